package app.viewmodel;

public final class ErrorMessageHandler extends i6.j_2 implements h6.p_2 {
  public final LocalVideoViewModel2 this$0;

  @Override
  public final Object invoke(Object receiver, Object error) {
    com.drake.net.scope.a_2 scope = (com.drake.net.scope.a_2) receiver;
    Throwable it = (Throwable) error;
    i6.i_2.e(scope, "$this$catch");
    i6.i_2.e(it, "it");
    LocalVideoViewModel2 localVideoViewModel2 = this.this$0;
    // Puts the error text in title rather than result, so observers of result are not told of this
    // failure.
    localVideoViewModel2.title.postValue(com.bumptech.glide.k_2.c(it));
    return v5.i_2.a;
  }

  public ErrorMessageHandler(LocalVideoViewModel2 localVideoViewModel2) {
    super(2);
    this.this$0 = localVideoViewModel2;
  }
}
