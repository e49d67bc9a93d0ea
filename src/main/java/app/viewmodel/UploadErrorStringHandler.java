package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import h6.Function2;
import i6.Intrinsics;
import i6.Lambda;
import v5.Unit;

/**
 * Handles errors from a network scope: prints the throwable and posts a message derived from it to
 * errorMessage. If several errors arrive before the main thread runs, only the latest message is
 * kept.
 */
public final class UploadErrorStringHandler extends Lambda implements Function2 {
    public UploadErrorStringHandler(MessageViewModel viewModel) {
        super(2);
        this.viewModel=viewModel;
    }

    @Override
    public final Object invoke(Object receiver, Object it) {

        com.drake.net.scope.a_2 scope;
        scope = (com.drake.net.scope.a_2) receiver;
        Throwable it1;
        it1 = (Throwable) it;

        Intrinsics.e(scope, "$this$catch");
        Intrinsics.e(it, "it");
        it1.printStackTrace();
        MutableLiveData<String> errorMessage=viewModel.errorMessage;
        String message=com.bumptech.glide.k_2.c(it1);
        errorMessage.postValue(message);
        return Unit.INSTANCE;
    }

    public final MessageViewModel viewModel;
}
