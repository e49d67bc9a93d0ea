/*
 * Fragment base that inflates a data-binding layout in onCreateView. It then calls the subclass's
 * initView either in onViewCreated or, when lazyLoad is on, at the first onResume after each view
 * creation. The loaded flag limits initView to once per view: it is set when initView runs and
 * cleared in onDestroyView, so a recreated view is initialized again.
 */
package ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param <VB> 泛型参数 [ViewDataBinding]
 */
public abstract class BaseBindingFragment<VB extends ViewDataBinding> extends Fragment {

	public final int layoutId;
	public VB binding;
	public Context viewContext;

	public BaseBindingFragment() {
		this(0);
	}

	public BaseBindingFragment(@LayoutRes int layoutId) {
		this.layoutId = layoutId;
	}

	/**
	 * Throws an uninitialized-property exception if read before onCreateView has run.
	 */
	@NonNull
	public final VB getBinding() {
		VB vb = binding;
		if (vb != null) {
			return vb;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	@NonNull
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The view is not attached here because the fragment framework adds the returned view
		// itself. binding and viewContext must be set before onViewCreated and onResume read them.
		VB vb = DataBindingUtil.inflate(inflater, layoutId, container, false);
		Intrinsics.checkNotNullExpressionValue(vb, "inflate(inflater, conten…youtId, container, false)");
		binding = vb;
		Context context = getBinding().getRoot().getContext();
		Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
		viewContext = context;
		return getBinding().getRoot();
	}

	@Override
	public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		if (!lazyLoad) {
			// Set before initView here, but after it in onResume, so on the lazy path an initView
			// that throws is retried on the next resume.
			loaded = true;
			Context context = viewContext;
			if (context == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewContext");
				throw null;
			}
			initView(context);
		}
	}

	/**
	 * 开启懒加载后在onResume初始化视图
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if (lazyLoad && !loaded) {
			Context context = viewContext;
			if (context == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewContext");
				throw null;
			}
			initView(context);
			loaded = true;
		}
	}

	/**
	 * 视图销毁后重置加载状态
	 */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		loaded = false;
	}

	/**
	 * 创建fragment初始化时候加载视图 - false
	 * 重新恢复fragment时候重新加载视图 - true
	 */
	public boolean lazyLoad = true;

	/**
	 * 视图是否已被加载
	 */
	public boolean loaded;

	/**
	 * 初始化视图
	 * @param viewContext BindingView建立的上下文引用
	 */
	public abstract void initView(Context viewContext);
}
