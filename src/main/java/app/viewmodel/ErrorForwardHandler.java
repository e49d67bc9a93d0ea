package app.viewmodel;

/**
 * Only forwards the failure to FavoriteViewModel.message. Nothing is logged and no other state
 * changes.
 */
public final class ErrorForwardHandler extends i6.j_2 implements h6.p_2 {
    public final FavoriteViewModel viewModel;

    public ErrorForwardHandler(FavoriteViewModel favoriteViewModel) {
        super(2);
        this.viewModel = favoriteViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.drake.net.scope.a_2 requestScope = (com.drake.net.scope.a_2) obj;
        Throwable th = (Throwable) obj2;
        i6.i_2.e(requestScope, "$this$catch");
        i6.i_2.e(th, "it");
        viewModel.message.postValue(com.bumptech.glide.k_2.c(th));
        return v5.i_2.a;
    }
}
