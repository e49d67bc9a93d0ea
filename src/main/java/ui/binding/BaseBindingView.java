/*
 * Bottom sheet dialog base whose view is inflated plainly from layoutId and then wrapped in a data
 * binding once onContentViewCreated receives it.
 */
package ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.BaseBottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * @param <VB> 泛型参数 [ViewDataBinding]
 */
public abstract class BaseBindingView<VB extends ViewDataBinding> extends BaseBottomSheetDialog {

	public final int layoutId;
	public VB binding;

	public BaseBindingView(@LayoutRes int layoutId) {
		super(layoutId);
		this.layoutId = layoutId;
	}

	@Override
	public void onContentViewCreated(@NonNull View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		// bind works on the view that is already inflated; checkNotNull throws if it returns null.
		ViewDataBinding dataBinding = DataBindingUtil.bind(view);
		Intrinsics.checkNotNull(dataBinding);
		binding = (VB) dataBinding;
	}

	/**
	 * Throws an uninitialized-property exception until onContentViewCreated has stored a binding.
	 */
	public final VB getBinding() {
		VB vb = binding;
		if (vb != null) {
			return vb;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		return inflater.inflate(layoutId, container, false);
	}
}
