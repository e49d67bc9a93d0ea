/*
 * A dialog in the DialogStyle theme that inflates its content view together with a data binding,
 * so setMessage can reach the message text.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mankson.reader.R;

import app.binding.SingleTextBaseBinding;
import app.ui.dialog.BaseDialog;

/**
 * 加载提示框
 */
public final class LoadingDialog extends BaseDialog {

    public ViewDataBinding binding;

    /**
     * Both the constructor and setContentView(int) come here, so binding always belongs to the
     * layout currently shown.
     */
    public final void inflateLayout(int r) {
        View view = View.inflate(getContext(), r, null);
        super.setContentView(view);
        binding = DataBindingUtil.bind(view);
        getBinding();
    }

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        inflateLayout(R.layout.layout_loading_dialog);
    }

    public final ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Casts the binding to SingleTextBaseBinding, so it only works while a layout with that
     * binding is shown; it also makes the message line visible.
     */
    public final void setMessage(String title) {
        ((SingleTextBaseBinding) getBinding()).tvMessage.setText(title);
        View tvMessage = ((SingleTextBaseBinding) getBinding()).tvMessage;
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setContentView(int r) {
        inflateLayout(r);
    }
}
