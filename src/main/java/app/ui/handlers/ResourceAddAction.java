/*
 * One-argument callback that pairs a file name, supplied at call time, with the URL fixed at
 * construction into a Link, and appends that Link to the publish screen's resource list.
 */
package app.ui.handlers;

import app.binding.EditDetailBinding;
import app.model.Link;
import com.jason.downloader.ui.activity.ArticlePublishActivity;
import com.jason.downloader.views.ResourceView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 发布文章 — 资源添加回调。
 *
 * <p>封装了 "添加到资源列表" 的操作。</p>
 */
public final class ResourceAddAction extends Lambda implements Function1 {

    public final ArticlePublishActivity activity;

    /**
     * Link target captured when the action is created; every invocation adds a link with this same
     * URL.
     */
    public final String url;

    public ResourceAddAction(ArticlePublishActivity articlePublishActivity, String str) {
        super(1);
        this.activity = articlePublishActivity;
        this.url = str;
    }

    /**
     * @param obj 文件名
     * @return Unit.INSTANCE
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "fileName");
        ArticlePublishActivity articlePublishActivity = this.activity;
        int i = ArticlePublishActivity.DEFAULT_INDEX;
        EditDetailBinding editDetailBinding = (EditDetailBinding) articlePublishActivity.getBinding();
        // The name comes first in the Link and the URL second; for example, invoking with "a.mp4"
        // adds Link("a.mp4", url).
        Link link = new Link(str, this.url);
        ResourceView resourceView = editDetailBinding.resourceView;
        resourceView.items.add(link);
        ((EditDetailBinding) this.activity.getBinding()).resourceView.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
