/*
 * A shared single-argument function (INSTANCE) that casts its argument to ArticleItem and returns
 * its content; ArticleDetailActivity uses it to get the text to copy on a long press. Any other
 * argument type throws ClassCastException.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleItemFactory extends Lambda implements Function1 {

    static {
        NativeUtil.classesInit0(128);
    }

    public static final ArticleItemFactory INSTANCE = new ArticleItemFactory();

    public ArticleItemFactory() {
        super(1);
    }

    @Override
    /** The text of a comment. */
    public final Object invoke(Object ArticleItem) {
        return ((app.model.ArticleItem) ArticleItem).content;
    }
}
