package com.jason.uikit_binding;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity whose content is the layout given to the constructor, bound through DataBindingUtil;
 * initView() runs once the binding exists.
 *
 * @param <VB> the layout's binding class
 */
public abstract class BaseBindActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public final int layoutId;
    public VB binding;

    public BaseBindActivity(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setLifecycleOwner(this);
        initView();
    }

    public final VB getBinding() {
        VB vb = binding;
        if (vb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return vb;
    }

    /**
     * The activity itself, for code that needs a context or an activity.
     */
    public final AppCompatActivity getContext() {
        return this;
    }

    public abstract void initView();
}
