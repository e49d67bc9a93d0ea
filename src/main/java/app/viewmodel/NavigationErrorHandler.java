/*
 * Failure callback for a request on WebNavigationViewModel: it converts the error into message
 * text and posts it to message, leaving navigations unchanged and printing no stack trace.
 */
package app.viewmodel;

public final class NavigationErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final WebNavigationViewModel viewModel;

    public NavigationErrorHandler(WebNavigationViewModel webNavigationViewModel) {
        super(2);
        this.viewModel = webNavigationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        viewModel.message.postValue(app.net2.NetErrorKt.getErrorMessage(th));
        return kotlin.Unit.INSTANCE;
    }
}
