/*
 * Catch callback for MessageViewModel network scopes: it receives the failed AndroidScope and the
 * Throwable, prints the trace and posts the text from getErrorMessage to errorMessage.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UploadErrorStringHandler extends Lambda implements Function2 {
    public UploadErrorStringHandler(MessageViewModel viewModel) {
        super(2);
        this.viewModel=viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object it) {

        com.drake.net.scope.AndroidScope scope;
        scope = (com.drake.net.scope.AndroidScope) receiver;
        Throwable it1;
        it1 = (Throwable) it;

        Intrinsics.checkNotNullParameter(scope, "$this$catch");
        Intrinsics.checkNotNullParameter(it, "it");
        it1.printStackTrace();
        MutableLiveData<String> errorMessage=viewModel.errorMessage;
        String message=app.net2.NetErrorKt.getErrorMessage(it1);
        // postValue makes the write valid off the main thread; observers see the message on the
        // main thread.
        errorMessage.postValue(message);
        return Unit.INSTANCE;
    }

    public final MessageViewModel viewModel;
}
