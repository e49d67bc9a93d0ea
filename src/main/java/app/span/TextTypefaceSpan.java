package app.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Draws its text in the given typeface (the reply hint's bold name).
 */
public final class TextTypefaceSpan extends TypefaceSpan {
    public TextTypefaceSpan(Context context, Typeface typeface) {
        super(typeface);
    }
}
