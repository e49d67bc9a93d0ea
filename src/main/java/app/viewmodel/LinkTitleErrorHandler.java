package app.viewmodel;

/**
 * On failure the title LiveData receives a value computed from the throwable in place of a title,
 * after the stack trace is printed.
 */
public final class LinkTitleErrorHandler extends i6.j_2 implements h6.p_2 {
    public final LinkViewModel viewModel;

    public LinkTitleErrorHandler(LinkViewModel linkViewModel) {
        super(2);
        this.viewModel = linkViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        th.printStackTrace();
        this.viewModel.title.postValue(com.bumptech.glide.k_2.c(th));
        return v5.i_2.a;
    }
}
