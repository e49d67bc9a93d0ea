/*
 * Receives the count of resource links from ResourceCountObserver and shows
 * ArticlePublishActivity's resource list only when the count is above zero.
 */
package com.jason.downloader.ui.activity;

import com.nmmedit.protect.NativeUtil;
import android.view.View;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticlePublishLambda extends Lambda implements Function1 {

    static {
        NativeUtil.classesInit0(174);
    }

    public final ArticlePublishActivity this$0;

    public ArticlePublishLambda(ArticlePublishActivity articlePublishActivity) {
        super(1);
        this.this$0 = articlePublishActivity;
    }

    @Override
    /** The number of resource links: the list shows only when there is one. */
    public final Object invoke(Object obj) {
        // For example, 0 gives GONE and 2 gives VISIBLE; an argument that is not an Integer throws
        // ClassCastException.
        this$0.getBinding().resourceView.setVisibility((Integer) obj > 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
