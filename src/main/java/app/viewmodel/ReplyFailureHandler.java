/*
 * Failure callback for a request on ReplyViewModel: it prints the stack trace, then posts the
 * error's message text to errorMessage. loadState and page are left as they are.
 */
package app.viewmodel;

public final class ReplyFailureHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ReplyViewModel viewModel;

    public ReplyFailureHandler(ReplyViewModel replyViewModel) {
        super(2);
        this.viewModel = replyViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        this.viewModel.errorMessage.postValue(app.net2.NetErrorKt.getErrorMessage(th));
        return kotlin.Unit.INSTANCE;
    }
}
