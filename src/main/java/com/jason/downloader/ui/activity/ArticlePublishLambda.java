package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that holds the publish activity in this$0.
 */
public final class ArticlePublishLambda extends Lambda implements Function1 {

    static {
        NativeUtil.classesInit0(174);
    }

    public final ArticlePublishActivity this$0;

    public ArticlePublishLambda(ArticlePublishActivity articlePublishActivity) {
        // Arity 1 matches invoke(obj).
        super(1);
        this.this$0 = articlePublishActivity;
    }

    @Override
    public final native Object invoke(Object obj);
}
