/*
 * Records a suppressed exception on a cause, choosing Throwable.addSuppressed or the Kotlin
 * platform fallback by the Android API level read when the class loads.
 */
package util.compat;

import kotlin.internal.PlatformImplementations;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingThrowableHelper extends PlatformImplementations {

  @Override
  public final void addSuppressed(Throwable cause, Throwable exception) {
    Intrinsics.checkNotNullParameter(cause, "cause");
    Intrinsics.checkNotNullParameter(exception, "exception");
    java.lang.Integer sdkInt = AndroidSdk.SDK_INT;
    // A null level means the code is not on Android or the level could not be read, and
    // Throwable.addSuppressed is used; below 19 the inherited implementation handles it.
    if (sdkInt == null || sdkInt >= 19) {
      cause.addSuppressed(exception);
    } else {
      super.addSuppressed(cause, exception);
    }
  }

  public static final class AndroidSdk {
    public static final java.lang.Integer SDK_INT;

    static {
      java.lang.Integer sdkInt;
      try {
        Class<?> clazz = Class.forName("android.os.Build$VERSION");
        Object version = clazz.getField("SDK_INT").get(null);
        if (version instanceof java.lang.Integer) {
          sdkInt = (java.lang.Integer) version;
        } else {
          sdkInt = null;
        }
      } catch (Throwable t) {
        sdkInt = null;
      }

      // Zero or negative readings are treated like a failed read and stored as null.
      SDK_INT = (sdkInt != null && sdkInt > 0)
          ? sdkInt
          : null;
    }
  }
}
