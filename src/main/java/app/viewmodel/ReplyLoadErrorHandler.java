package app.viewmodel;

/**
 * On failure it posts a ReplyState with this refresh flag. When reset is true it undoes the
 * page step, so page 3 goes back to 2.
 */
public final class ReplyLoadErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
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
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        String c2 = app.net2.NetErrorKt.getErrorMessage(th);
        ReplyViewModel.ReplyState replyState = new ReplyViewModel.ReplyState(this.refresh, c2);
        viewModel.loadState.postValue(replyState);
        if (reset) {
            viewModel.page--;
        }
        return kotlin.Unit.INSTANCE;
    }
}
