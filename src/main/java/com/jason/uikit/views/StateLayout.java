package com.jason.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mankson.reader.R;
import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import kotlin.Unit;

/**
 * 状态控件
 */
public final class StateLayout extends FrameLayout {

    /**
     * These defaults are shared by every StateLayout. At -1 the "> 0" checks fail and the built-in
     * layouts are used.
     */
    public static int errorLayoutId = -1;
    public static int emptyLayoutId = -1;
    public static int loadingLayoutId = -1;
    /**
     * Keys are "error", "empty" and "loading", and each view carries its key as its tag. After the
     * constructor all three keys are always present.
     */
    public final HashMap<Object, View> stateViews = new HashMap<>();
    public final String messageTag = "msg";
    public Object retryTag = "retry";
    public int defaultState = -1;

    static {
        // 加载本类的本地方法实现
        NativeUtil.classesInit0(1);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);
        // This is the attribute's resource id, or the static default when unset. Only ids above 0
        // are inflated here.
        int error = typedArray.getResourceId(2, errorLayoutId);
        if (error > 0) {
            // Inflating with a null parent drops the root's XML layout params until the view is
            // added to a container.
            View errorView = View.inflate(context, error, null);
            errorView.setTag("error");
            stateViews.put("error", errorView);
        }
        int empty = typedArray.getResourceId(1, emptyLayoutId);
        if (empty > 0) {
            View emptyView = View.inflate(context, empty, null);
            emptyView.setTag("empty");
            stateViews.put("empty", emptyView);
        }
        int loading = typedArray.getResourceId(3, loadingLayoutId);
        if (loading > 0) {
            View loadingView = View.inflate(context, loading, null);
            loadingView.setTag("loading");
            stateViews.put("loading", loadingView);
        }
        // This is -1 when no default state is given.
        defaultState = typedArray.getInt(0, -1);
        typedArray.recycle();
        // Fallbacks fill only the states left unconfigured above, so a configured layout is never
        // replaced.
        if (stateViews.get("error") == null) {
            View errorView = View.inflate(context, R.layout.layout_state_error, null);
            errorView.setTag("error");
            stateViews.put("error", errorView);
        }
        if (stateViews.get("empty") == null) {
            View emptyView = View.inflate(context, R.layout.layout_state_empty, null);
            emptyView.setTag("empty");
            stateViews.put("empty", emptyView);
        }
        if (stateViews.get("loading") == null) {
            View loadingView = View.inflate(context, R.layout.layout_state_loading, null);
            loadingView.setTag("loading");
            stateViews.put("loading", loadingView);
        }
    }

    public static native void e(StateLayout layout, int state);

    public final native void a(int state, Object retryTag);

    @Override
    public final native void addView(View child);

    @Override
    public final native void addView(View child, int index);

    @Override
    public final native void addView(View child, int index, ViewGroup.LayoutParams params);

    @Override
    public final native void addView(View child, int width, int height);

    @Override
    public final native void addView(View child, ViewGroup.LayoutParams params);

    public final native void b(View view);

    public final native void c();

    public final native void d(CharSequence msg, Function0<Unit> listener);

    public final native void f(int resId, Function0<Unit> listener);

    public final native void g(CharSequence msg, Function0<Unit> listener);

    public final native void h(int resId);

    public final native void i(CharSequence msg);

    public final native void j(Object tag, Function1<? super View, Unit> listener);

    /**
     * 设置重试的Tag
     *
     * @param tag 传递的Tag
     */
    public final native void setRetryTag(Object tag);

}
