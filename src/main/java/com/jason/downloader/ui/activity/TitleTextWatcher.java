/*
 * Copies the article title into articlePublishViewModel.file after every edit; despite its name,
 * that field holds the title text.
 */
package com.jason.downloader.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nmmedit.protect.NativeUtil;

public final class TitleTextWatcher implements TextWatcher {

    static {
        NativeUtil.classesInit0(176);
    }

    public final ArticlePublishActivity this$0;

    public TitleTextWatcher(ArticlePublishActivity articlePublishActivity) {
        this.this$0 = articlePublishActivity;
    }

    @Override  //  android.text.TextWatcher
    public final void afterTextChanged(Editable Editable) {
        // String.valueOf turns the editable into a fixed string; a null editable would become the
        // text null.
        this$0.articlePublishViewModel.file = String.valueOf(Editable);
    }

    /**
     * The before and during callbacks are not needed; only the finished text is stored.
     */
    @Override  //  android.text.TextWatcher
    public final void beforeTextChanged(CharSequence CharSequence, int start, int count, int after) {
    }

    @Override  //  android.text.TextWatcher
    public final void onTextChanged(CharSequence CharSequence, int start, int before, int count) {
    }
}
