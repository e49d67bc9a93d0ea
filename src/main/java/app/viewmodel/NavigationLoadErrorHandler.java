/*
 * Failure callback for a request on NavigationViewModel: it prints the stack trace and posts an
 * empty list to navigations, so observers get an empty list rather than no update. No error text
 * is passed on.
 */
package app.viewmodel;

public final class NavigationLoadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final NavigationViewModel viewModel;

    public NavigationLoadErrorHandler(NavigationViewModel navigationViewModel) {
        super(2);
        this.viewModel = navigationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        this.viewModel.navigations.postValue(kotlin.collections.EmptyList.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
