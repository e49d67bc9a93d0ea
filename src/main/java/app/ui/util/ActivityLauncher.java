/*
 * Starts an activity for a Kotlin class reference and lets the caller fill in the Intent before it
 * is sent. The three startActivity overloads take a nullable Activity, Context or Fragment host.
 * Each one does nothing when the host is null, or when a fragment has no context. Otherwise it
 * hands off to launchActivity, which builds the Intent, applies the optional params function and
 * starts the activity from the context.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * <pre>
 *     desc   : 启动 Activity
 * </pre>
 */
public final class ActivityLauncher {
    
    /**
     * <pre>
     *     desc   : 启动 Activity
     * </pre>
     */
    public static final void launchActivity(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.NotNull()
    KClass<?> cls, @org.jetbrains.annotations.Nullable()
    Function1<? super Intent, Unit> params) {
        // JvmClassMappingKt.getJavaClass turns the KClass into the java.lang.Class that the Intent
        // constructor needs.
        Intent intent = new Intent(context, JvmClassMappingKt.getJavaClass(cls));
        if (params != null) {
            // params runs before startActivity, so any extras or flags it adds are part of this
            // launch; a null params launches a bare intent.
            params.invoke(intent);
        }
        context.startActivity(intent);
    }
    
    public static final void startActivity(@org.jetbrains.annotations.Nullable()
    Activity activity, @org.jetbrains.annotations.NotNull()
    KClass<?> cls, @org.jetbrains.annotations.Nullable()
    Function1<? super Intent, Unit> params) {
        if (activity != null) {
            // An Activity is itself a Context, so it is passed straight through; a null activity
            // is ignored without an error.
            launchActivity(activity, cls, params);
        }
    }
    
    public static final void startActivity(@org.jetbrains.annotations.Nullable()
    Context context, @org.jetbrains.annotations.NotNull()
    KClass<?> cls, @org.jetbrains.annotations.Nullable()
    Function1<? super Intent, Unit> params) {
        if (context != null) {
            launchActivity(context, cls, params);
        }
    }
    
    public static final void startActivity(@org.jetbrains.annotations.Nullable()
    Fragment fragment, @org.jetbrains.annotations.NotNull()
    KClass<?> cls, @org.jetbrains.annotations.Nullable()
    Function1<? super Intent, Unit> params) {
        if (fragment != null) {
            Context context = fragment.getContext();
            // a detached fragment has no context to start from
            if (context != null) {
                launchActivity(context, cls, params);
            }
        }
    }
}
