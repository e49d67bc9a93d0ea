package app.viewmodel;

public final class ResultErrorHandler extends i6.j_2 implements h6.p_2 {
  public final LocalVideoViewModel2 this$0;

  @Override
  public final Object invoke(Object receiver, Object error) {
    com.drake.net.scope.a_2 scope = (com.drake.net.scope.a_2) receiver;
    Throwable it = (Throwable) error;
    i6.i_2.e(scope, "$this$catch");
    i6.i_2.e(it, "it");
    LocalVideoViewModel2 localVideoViewModel2 = this.this$0;
    // Reports the failure as a pair of false and text taken from the error. postValue allows this
    // to run off the main thread.
    localVideoViewModel2.result.postValue(new v5.e_2<>(Boolean.FALSE, com.bumptech.glide.k_2.c(it)));
    return v5.i_2.a;
  }

  public ResultErrorHandler(LocalVideoViewModel2 localVideoViewModel2) {
    super(2);
    this.this$0 = localVideoViewModel2;
  }
}
