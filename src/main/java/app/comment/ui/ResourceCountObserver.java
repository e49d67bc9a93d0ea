/*
 * Reports the ResourceView adapter's item count to a callback each time the observed adapter sends
 * a full onChanged notification.
 */
package app.comment.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.jason.downloader.ui.activity.ArticlePublishLambda;
import com.jason.downloader.views.ResourceView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * 资源计数观察者
 */
public final class ResourceCountObserver extends RecyclerView.AdapterDataObserver {
    public final Function1<Integer, Unit> countCallback;
    public final ResourceView resourceView;

    public ResourceCountObserver(ArticlePublishLambda countCallback, ResourceView resourceView) {
        this.countCallback = countCallback;
        this.resourceView = resourceView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        Function1<Integer, Unit> function1 = countCallback;
        // Only onChanged is handled, so range inserts or removes on their own do not reach the
        // callback. For example, three items after notifyDataSetChanged passes 3.
        function1.invoke(Integer.valueOf(resourceView.adapter.getItemCount()));
    }
}
