/*
 * Failure callback for a comment search on CommentViewModel: it prints the stack trace and posts a
 * CommentState that carries the error text, with page == 1 as its first flag.
 */
package app.viewmodel;

public final class SearchErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean refresh = false;

    public final CommentViewModel viewModel;

    public SearchErrorHandler(CommentViewModel commentViewModel) {
        super(2);
        this.viewModel = commentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        CommentViewModel commentViewModel = this.viewModel;
        // Example: a failure while page is 1 posts a state whose success field is true; a failure
        // on page 3 posts false.
        commentViewModel.loadState.postValue(new CommentViewModel.CommentState(commentViewModel.page == 1, app.net2.NetErrorKt.getErrorMessage(th)));
        if (this.refresh) {
            this.viewModel.page--;
        }
        return kotlin.Unit.INSTANCE;
    }
}
