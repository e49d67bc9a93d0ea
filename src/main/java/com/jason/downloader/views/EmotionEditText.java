/*
 * An AppCompatEditText that sends every setText through EmotionTextView.withEmoticons, so emoticon
 * labels in the text appear as pictures sized to the current text size.
 */
package com.jason.downloader.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.nmmedit.protect.NativeUtil;

public final class EmotionEditText extends AppCompatEditText {
    static {
        NativeUtil.classesInit0(183);
    }

    public EmotionEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // The float text size in pixels is cut down to whole pixels, so 42.7 becomes 42.
        super.setText(EmotionTextView.withEmoticons(getContext(), text, (int) getTextSize()), type);
    }
}
