/*
 * Shows short toasts from any thread. Each helper shows the toast directly when already on the
 * main looper, and otherwise posts the same work to a main-looper Handler. A null activity,
 * context or fragment shows nothing, and this is checked again when a posted toast runs. Text
 * helpers need non-null text and fail on the calling thread before anything is posted; resource
 * helpers take a string id that is resolved when the toast is built.
 */
package app.torrent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToastUtilsKt {
    /**
     * messageRes must name a string resource. It is resolved through the activity's resources when
     * the toast is built, so an unknown id throws then, on the main thread in the posted case.
     */
    public static final void showToastResource(final Activity activity, @StringRes final int messageRes) {
        // Comparing loopers tells whether this is the main thread; a thread without a looper gets
        // null and takes the posting path.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Activity activity2 = activity;
            if (activity2 != null) {
                Toast.makeText(activity2, activity2.getResources().getString(messageRes), 0).show();
                return;
            }
            return;
        }
        // The posted runnable keeps a reference to the activity until it runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Activity activity3 = activity;
                if (activity3 != null) {
                    Toast.makeText(activity3, activity3.getResources().getString(messageRes), 0).show();
                }
            }
        });
    }

    public static final void showToast(final Activity activity, final CharSequence text) {
        // A null text throws here, even when activity is null.
        Intrinsics.checkNotNullParameter(text, "text");
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Activity activity2 = activity;
            if (activity2 != null) {
                Toast.makeText(activity2, text, 0).show();
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Activity activity3 = activity;
                if (activity3 != null) {
                    Toast.makeText(activity3, text, 0).show();
                }
            }
        });
    }

    public static final void showContextToastResource(final Context context, @StringRes final int messageRes) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Context context2 = context;
            if (context2 != null) {
                // Toast.makeText with an id resolves the string itself, so no getResources call is
                // needed here.
                Toast.makeText(context2, messageRes, 0).show();
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Context context3 = context;
                if (context3 != null) {
                    Toast.makeText(context3, messageRes, 0).show();
                }
            }
        });
    }

    /**
     * Same flow as showToast, but any Context will do, such as an application context from a
     * background thread.
     */
    public static final void showContextToast(final Context context, final CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Context context2 = context;
            if (context2 != null) {
                Toast.makeText(context2, text, 0).show();
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Context context3 = context;
                if (context3 != null) {
                    Toast.makeText(context3, text, 0).show();
                }
            }
        });
    }

    /**
     * Unlike the other helpers, this one needs the fragment to be attached, not just non-null.
     */
    public static final void showFragmentToast(final Fragment fragment, final CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            Fragment fragment2 = fragment;
            if (fragment2 != null && fragment2.getContext() != null) {
                // A fragment that is not attached (null getContext()), now or when the posted
                // toast runs, shows nothing.
                Toast.makeText(fragment2.getContext(), text, 0).show();
                return;
            }
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Fragment fragment3 = fragment;
                if (fragment3 != null && fragment3.getContext() != null) {
                    Toast.makeText(fragment3.getContext(), text, 0).show();
                }
            }
        });
    }
}
