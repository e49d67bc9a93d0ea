/*
 * Button-click callback that keeps the adapter, MediaItem and row holder given to its constructor.
 * When invoked with the clicked MaterialButton, it hands them to ArticleAdapter.fetchArticleData
 * and returns Unit.
 */
package app.adapter;

import com.google.android.material.button.MaterialButton;

import app.binding.PostItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.MediaItem;
import ui.binding.BaseBindingAdapter;

// 按钮点击：获取文章数据
public final class TaskClickSecond extends Lambda implements Function1 {
    public final ArticleAdapter adapter;
    public final MediaItem item;
    public final BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder;

    @Override
    public final Object invoke(Object obj) {
        MaterialButton it = (MaterialButton) obj;
        // Apart from the null check the button is ignored, and the request uses the item captured
        // at construction even if the holder has been rebound since.
        Intrinsics.checkNotNullParameter(it, "it");
        ArticleAdapter.fetchArticleData(adapter, item, holder);
        return Unit.INSTANCE;
    }

    public TaskClickSecond(ArticleAdapter adapter, MediaItem item, BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder) {
        super(1);
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
}
