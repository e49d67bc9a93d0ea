package app.viewmodel;

/**
 * Posts to errorMessage without printing the stack trace. ReplyFailureHandler does the same and
 * also logs it.
 */
public final class ReplyErrorHandler extends i6.j_2 implements h6.p_2 {
    public final ReplyViewModel viewModel;

    public ReplyErrorHandler(ReplyViewModel replyViewModel) {
        super(2);
        this.viewModel = replyViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        viewModel.errorMessage.postValue(com.bumptech.glide.k_2.c(th));
        return v5.i_2.a;
    }
}
