/*
 * Lets subclasses work with plain views: createViewHolder wraps the result of createView in a
 * BinderViewHolder, and bind unwraps it, tags the view with its holder and calls bindView.
 */
package app.binding2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

public abstract class ViewBinder<T, V extends View> extends ItemDelegate {
    public abstract void bindView(V v, T t);

    public abstract V createView(Context context);

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        // The cast holds only for holders made by createViewHolder here; any other holder throws
        // ClassCastException.
        V view = ((BinderViewHolder<V>) holder).view;
        view.setTag(R.id.tagViewHolder, holder);
        // The holder tag is set first so bindView code can reach the holder from the view; the T
        // cast is unchecked, so a wrong item type fails inside bindView.
        bindView(view, (T) item);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        return new BinderViewHolder<>(createView(context));
    }

    public static final class BinderViewHolder<V extends View> extends RecyclerView.ViewHolder {
        public final V view;

        public BinderViewHolder(V view) {
            super(view);
            this.view = view;
        }
    }
}
