package app.viewmodel;

/**
 * Catch handler for comment searches. The posted CommentState has success true only when page is 1
 * at the moment of failure.
 */
public final class SearchErrorHandler extends i6.j_2 implements h6.p_2 {
    public final boolean refresh = false;

    public final CommentViewModel viewModel;

    public SearchErrorHandler(CommentViewModel commentViewModel) {
        super(2);
        this.viewModel = commentViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        th.printStackTrace();
        CommentViewModel commentViewModel = this.viewModel;
        // The stack trace is printed before the state is posted.
        commentViewModel.loadState.postValue(new CommentViewModel.CommentState(commentViewModel.page == 1, com.bumptech.glide.k_2.c(th)));
        if (this.refresh) {
            this.viewModel.page--;
        }
        return v5.i_2.a;
    }
}
