package app.viewmodel;

/**
 * Works like ReplyErrorHandler but prints the stack trace first. loadState and page are left
 * untouched on this path.
 */
public final class ReplyFailureHandler extends i6.j_2 implements h6.p_2 {
    public final ReplyViewModel viewModel;

    public ReplyFailureHandler(ReplyViewModel replyViewModel) {
        super(2);
        this.viewModel = replyViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        th.printStackTrace();
        this.viewModel.errorMessage.postValue(com.bumptech.glide.k_2.c(th));
        return v5.i_2.a;
    }
}
