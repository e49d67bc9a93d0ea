/*
 * Copies the article body into articlePublishViewModel.content after every edit, so the view model
 * holds the latest text when the article is published.
 */
package com.jason.downloader.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nmmedit.protect.NativeUtil;

public final class ContentTextWatcher implements TextWatcher {

    static {
        NativeUtil.classesInit0(178);
    }

    public final ArticlePublishActivity this$0;

    public ContentTextWatcher(ArticlePublishActivity articlePublishActivity) {
        this.this$0 = articlePublishActivity;
    }

    @Override  //  android.text.TextWatcher
    public final void afterTextChanged(Editable Editable) {
        // String.valueOf stores the text as a fixed string, not as a live reference to the
        // changing buffer.
        this$0.articlePublishViewModel.content = String.valueOf(Editable);
    }

    /**
     * Only the final text is needed, so the before and during callbacks do nothing.
     */
    @Override  //  android.text.TextWatcher
    public final void beforeTextChanged(CharSequence CharSequence, int start, int count, int after) {
    }

    @Override  //  android.text.TextWatcher
    public final void onTextChanged(CharSequence CharSequence, int start, int before, int count) {
    }
}
