package app.viewmodel;

/**
 * On failure it posts a ReplyState whose success equals refresh. When reset is true it undoes the
 * page step, so page 3 goes back to 2.
 */
public final class ReplyLoadErrorHandler extends i6.j_2 implements h6.p_2 {
    public final boolean refresh;

    public final ReplyViewModel viewModel;
    public final boolean reset;

    public ReplyLoadErrorHandler(boolean z, ReplyViewModel replyViewModel, boolean z2) {
        super(2);
        this.refresh = z;
        this.viewModel = replyViewModel;
        this.reset = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        String c2 = com.bumptech.glide.k_2.c(th);
        ReplyViewModel.ReplyState replyState = new ReplyViewModel.ReplyState(this.refresh, c2);
        viewModel.loadState.postValue(replyState);
        if (reset) {
            viewModel.page--;
        }
        return v5.i_2.a;
    }
}
