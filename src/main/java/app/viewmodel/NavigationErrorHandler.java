package app.viewmodel;

/**
 * A failure only posts to message. navigations keeps its previous value and no stack trace is
 * printed.
 */
public final class NavigationErrorHandler extends i6.j_2 implements h6.p_2 {
    public final WebNavigationViewModel viewModel;

    public NavigationErrorHandler(WebNavigationViewModel webNavigationViewModel) {
        super(2);
        this.viewModel = webNavigationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        viewModel.message.postValue(com.bumptech.glide.k_2.c(th));
        return v5.i_2.a;
    }
}
