package com.jason.downloader.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import com.nmmedit.protect.NativeUtil;

public final class EmotionTextView extends MaterialTextView {
    static {
        NativeUtil.classesInit0(141);
    }

    public EmotionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * setText(CharSequence) and text from layout attributes during construction both pass through
     * this overload.
     */
    @Override
    public final native void setText(CharSequence text, BufferType type);
}
