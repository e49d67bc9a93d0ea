package app.adapter;

import android.content.Context;

import com.mankson.reader.R;

import app.binding.PostItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.MediaItem;
import ui.binding.BaseBindingAdapter;
import app.torrent.ToastUtilsKt;

// 处理取消收藏操作的结果
public final class UnstarOnResult extends Lambda implements Function1 {
    public final ArticleAdapter adapter;
    public final BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder;
    public final Context context;
    private final MediaItem item;

    @Override
    public final Object invoke(Object obj) {
        boolean result = (boolean) obj;
        // This undoes StarOnResult. On success the item captured when this callback was created is
        // unhidden and its sortOrder goes down by one; the button is rebound if the holder still
        // shows it. On failure the same fail_to_star message is shown.
        if (result) {
            if (item != null) {
                item.hidden = false;
                item.sortOrder--;
                if (adapter.getDataAt(holder) == item) {
                    ArticleAdapter.bindActionButton(adapter, holder);
                }
            }
        } else {
            ToastUtilsKt.showContextToastResource(context, R.string.fail_to_star);
        }
        return Unit.INSTANCE;
    }

    public UnstarOnResult(ArticleAdapter adapter, BaseBindingAdapter.BindingViewHolder<PostItemBinding> holder, Context context) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument, the boolean result.
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.context = context;
        this.item = (MediaItem) adapter.getDataAt(holder);
    }
}
