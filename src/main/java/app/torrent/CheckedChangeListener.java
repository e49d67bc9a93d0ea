/*
 * Calls a Boolean callback with the new checked state, but only for changes the user makes by
 * pressing the button.
 */
package app.torrent;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * 复选框选中状态变化监听
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 block;

    public CheckedChangeListener(Function1 block) {
        this.block = block;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Function1 function1 = block;
        Intrinsics.checkNotNullParameter(function1, "$block");
        // When setChecked is called from code while the button is not pressed, isPressed is false,
        // so those changes skip the callback.
        if (compoundButton.isPressed()) {
            function1.invoke(Boolean.valueOf(checked));
        }
    }
}
