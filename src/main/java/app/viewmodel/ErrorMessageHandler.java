/*
 * Two-argument callback bound to a LocalVideoViewModel2. Given a scope receiver and a Throwable,
 * it turns the error into a message string, posts it to the model's title, and returns Unit.
 */
package app.viewmodel;

public final class ErrorMessageHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final LocalVideoViewModel2 this$0;

  @Override
  public final Object invoke(Object receiver, Object error) {
    com.drake.net.scope.AndroidScope scope = (com.drake.net.scope.AndroidScope) receiver;
    Throwable it = (Throwable) error;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$catch");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    LocalVideoViewModel2 localVideoViewModel2 = this.this$0;
    // postValue can be called from a background thread; observers get the value on the main
    // thread.
    localVideoViewModel2.title.postValue(app.net2.NetErrorKt.getErrorMessage(it));
    return kotlin.Unit.INSTANCE;
  }

  public ErrorMessageHandler(LocalVideoViewModel2 localVideoViewModel2) {
    // 2 is the arity of this function.
    super(2);
    this.this$0 = localVideoViewModel2;
  }
}
