package app.util;

import android.content.Context;

import java.util.List;

import app.share.ConfigInvoker;
import emoticon.Emoticon;
import emoticon.EmoticonRegistry;

public final class ExtensionsKt {
    /**
     * Draws each emoticon label ([滑稽] ...) of EmoticonRegistry in the text as its 20dp picture. A Spannable
     * (an Editable) gets the spans in place; other text comes back as a new SpannableStringBuilder.
     */
    @SuppressWarnings("unchecked")
    public static CharSequence replaceWithRules(Context context, CharSequence text) {
        for (Emoticon emoticon : (List<Emoticon>) EmoticonRegistry.emoticons.getValue()) {
            text = TorrentUtils.replaceLiteral(text, emoticon.label, new ConfigInvoker(context, emoticon));
        }
        return text;
    }
}
