/*
 * Failure callback for a request on LinkViewModel: it prints the stack trace and posts the error's
 * message text into the title LiveData, so observers of title receive the error text in its place.
 */
package app.viewmodel;

public final class LinkTitleErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final LinkViewModel viewModel;

    public LinkTitleErrorHandler(LinkViewModel linkViewModel) {
        super(2);
        this.viewModel = linkViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.AndroidScope requestScope = (com.drake.net.scope.AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestScope, "$this$catch");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "it");
        th.printStackTrace();
        this.viewModel.title.postValue(app.net2.NetErrorKt.getErrorMessage(th));
        return kotlin.Unit.INSTANCE;
    }
}
