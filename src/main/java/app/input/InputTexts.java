package app.input;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The text typed in elsewhere, for the link dialog's paste button.
 */
public final class InputTexts {
    private InputTexts() {
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static CharSequence read(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        return clip.getItemAt(0).coerceToText(context);
    }
}
