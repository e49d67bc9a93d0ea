package com.jason.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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

    /**
     * The view that is neither a state view nor null: the first other child added.
     */
    public View contentView;

    /**
     * Shows the empty view with the text of resId.
     */
    public static void switchState(StateLayout layout, int resId) {
        layout.showEmpty(layout.getContext().getString(resId), null);
    }

    /**
     * Registers the layout as the state view for the tag; setStateClickListener(tag, ...) shows it.
     */
    public final void showState(int layoutId, Object tag) {
        View view = View.inflate(getContext(), layoutId, null);
        view.setTag(tag);
        stateViews.put(tag, view);
    }

    // The other overloads reach this one through FrameLayout.
    @Override
    public final void addView(View child) {
        super.addView(child);
    }

    @Override
    public final void addView(View child, int index) {
        super.addView(child, index);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (contentView == null && !stateViews.containsValue(child)) {
            contentView = child;
            // defaultState follows the styleable's order: 1 empty, 2 error, 3 loading.
            if (defaultState == 1) {
                showEmpty(null, null);
            } else if (defaultState == 2) {
                showError(null, null);
            } else if (defaultState == 3) {
                showLoading(null);
            }
        }
    }

    @Override
    public final void addView(View child, int width, int height) {
        super.addView(child, width, height);
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
    }

    /**
     * Shows the view alone: it is added on first use and every other child is hidden. Off the main
     * thread the switch is posted to it.
     */
    public final void b(View view) {
        StateViewAttacher attacher = new StateViewAttacher(this, view);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attacher.invoke();
        } else {
            post(attacher::invoke);
        }
    }

    public final void showContent() {
        b(contentView);
    }

    public final void showEmpty(CharSequence msg, Function0<Unit> listener) {
        showStateView("empty", msg, listener);
    }

    public final void showErrorResource(int resId, Function0<Unit> listener) {
        showError(getContext().getString(resId), listener);
    }

    public final void showError(CharSequence msg, Function0<Unit> listener) {
        showStateView("error", msg, listener);
    }

    /**
     * Shows the loading view with the text of resId (the callers pass "loading ..." texts).
     */
    public final void showEmptyResource(int resId) {
        showLoading(getContext().getString(resId));
    }

    public final void showLoading(CharSequence msg) {
        showStateView("loading", msg, null);
    }

    /**
     * Shows the state view registered under the tag and hands it to the listener, which wires its
     * buttons.
     */
    public final void setStateClickListener(Object tag, Function1<? super View, Unit> listener) {
        View view = stateViews.get(tag);
        if (view == null) {
            return;
        }
        b(view);
        if (listener != null) {
            listener.invoke(view);
        }
    }

    /**
     * A null msg keeps the view's text. The view tagged retryTag is shown only with a listener,
     * which a click on it runs.
     */
    private void showStateView(Object key, CharSequence msg, Function0<Unit> listener) {
        View view = stateViews.get(key);
        View msgView = view.findViewWithTag(messageTag);
        if (msg != null && msgView instanceof TextView) {
            ((TextView) msgView).setText(msg);
        }
        View retryView = view.findViewWithTag(retryTag);
        if (retryView != null) {
            retryView.setVisibility(listener != null ? View.VISIBLE : View.GONE);
            retryView.setOnClickListener(listener != null ? v -> listener.invoke() : null);
        }
        b(view);
    }

    /**
     * 设置重试的Tag
     *
     * @param tag 传递的Tag
     */
    public final void setRetryTag(Object tag) {
        retryTag = tag;
    }

}
