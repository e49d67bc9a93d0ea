/*
 * A MaterialTextView that sends every setText through withEmoticons. That method copies the text
 * into a SpannableStringBuilder and lays an ImageSpan over each occurrence of each registered
 * emoticon label. Each picture is a square with sides equal to the given size, so it scales along
 * with the text.
 */
package com.jason.downloader.views;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textview.MaterialTextView;
import com.nmmedit.protect.NativeUtil;

import java.util.List;

import emoticon.Emoticon;
import emoticon.EmoticonRegistry;

public final class EmotionTextView extends MaterialTextView {
    static {
        NativeUtil.classesInit0(141);
    }

    public EmotionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        super.setText(withEmoticons(getContext(), text, (int) getTextSize()), type);
    }

    /**
     * The text with each emoticon label ([滑稽] ...) of EmoticonRegistry drawn as its picture, as
     * high as the text.
     */
    @SuppressWarnings("unchecked")
    static CharSequence withEmoticons(Context context, CharSequence text, int size) {
        // Null or empty text is returned as given, and no builder is made.
        if (text == null || text.length() == 0) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The search runs on a plain copy while the spans go onto the builder. Indexes agree
        // between the two because the builder starts with the same characters.
        String plain = text.toString();
        for (Emoticon emoticon : (List<Emoticon>) EmoticonRegistry.emoticons.getValue()) {
            // Restarting one character after each hit finds every occurrence. For a four-character
            // label that appears twice back to back, spans go on 0 to 4 and on 4 to 8.
            for (int at = plain.indexOf(emoticon.label); at >= 0; at = plain.indexOf(emoticon.label, at + 1)) {
                // A Drawable is fetched for each occurrence so every span has its own bounds. When
                // the drawable is null, that label stays as plain text.
                Drawable drawable = ContextCompat.getDrawable(context, emoticon.iconRes);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    builder.setSpan(new ImageSpan(drawable), at, at + emoticon.label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }
}
