package app.viewmodel;

public final class NavigationLoadErrorHandler extends i6.j_2 implements h6.p_2 {
    public final NavigationViewModel viewModel;

    public NavigationLoadErrorHandler(NavigationViewModel navigationViewModel) {
        super(2);
        this.viewModel = navigationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        th.printStackTrace();
        // After the stack trace is printed, a failure replaces the navigation list with a fixed
        // value instead of leaving the previous list in place.
        this.viewModel.navigations.postValue(w5.m_2.a);
        return v5.i_2.a;
    }
}
