/*
 * Shows emoticons in a RecyclerView; each row loads its emoticon's icon resource into the row's
 * image view through ImageLoader, sized by the shared EmotionIconConfigurer.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import java.util.ArrayList;

import app.binding.BaseImageBinding;
import emoticon.Emoticon;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.BaseBindingAdapter;

// 表情适配器
public final class EmotionAdapter extends BaseBindingAdapter {
    /**
     * The list goes to the base adapter as its data; the null check can only run after super,
     * because the super call must come first, so a null list reaches the base constructor before
     * it fails here.
     */
    public EmotionAdapter(ArrayList<Emoticon> emotions) {
        super(R.layout.item_emotion, emotions, 2);
        Intrinsics.checkNotNullParameter(emotions, "emotions");
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int i, Object downloadModel) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Emoticon item = (Emoticon) downloadModel;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = ((BaseImageBinding) holder.binding).imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivEmotion");
        // iconRes is loaded as a drawable resource. The shared configurer forces the image to 24dp
        // square.
        ImageLoader.loadResource(imageView, item.iconRes, EmotionIconConfigurer.instance);
    }
}
