/*
 * Failure callback for a request scope on FavoriteViewModel: it turns the thrown error into
 * message text and posts it to the view model's message LiveData, without printing a stack trace.
 */
package app.viewmodel;

public final class ErrorForwardHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final FavoriteViewModel viewModel;

    public ErrorForwardHandler(FavoriteViewModel favoriteViewModel) {
        super(2);
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        // postValue lets this run off the main thread; observers still get the text on the main
        // thread.
        viewModel.message.postValue(app.net2.NetErrorKt.getErrorMessage(th));
        return kotlin.Unit.INSTANCE;
    }
}
