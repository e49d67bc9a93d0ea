/*
 * Failure callback for a request on ReplyViewModel that converts the error into message text and
 * posts it to errorMessage, without printing a stack trace. ReplyFailureHandler does the same but
 * also prints it.
 */
package app.viewmodel;

public final class ReplyErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ReplyViewModel viewModel;

    public ReplyErrorHandler(ReplyViewModel replyViewModel) {
        super(2);
        this.viewModel = replyViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        viewModel.errorMessage.postValue(app.net2.NetErrorKt.getErrorMessage(th));
        return kotlin.Unit.INSTANCE;
    }
}
