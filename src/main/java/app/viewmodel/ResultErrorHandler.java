/*
 * Two-argument failure callback bound to a LocalVideoViewModel2. It converts the Throwable to a
 * message and posts a pair of false and that message to result, so observers see a failed outcome
 * with its reason. It returns Unit.
 */
package app.viewmodel;

public final class ResultErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final LocalVideoViewModel2 this$0;

  @Override
  public final Object invoke(Object receiver, Object error) {
    com.drake.net.scope.AndroidScope scope = (com.drake.net.scope.AndroidScope) receiver;
    Throwable it = (Throwable) error;
    // Both arguments must be non-null; a null throws before anything is posted.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$catch");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    LocalVideoViewModel2 localVideoViewModel2 = this.this$0;
    localVideoViewModel2.result.postValue(new kotlin.Pair<>(Boolean.FALSE, app.net2.NetErrorKt.getErrorMessage(it)));
    return kotlin.Unit.INSTANCE;
  }

  public ResultErrorHandler(LocalVideoViewModel2 localVideoViewModel2) {
    // 2 is the arity of this function.
    super(2);
    this.this$0 = localVideoViewModel2;
  }
}
