/*
 * Binds PictureEntity items to square thumbnails with a checkbox. Each thumbnail loads its uri
 * through Glide with a timeout, configured by DefaultImageLoader, and tapping it opens the full
 * viewer. The checkbox state is read from checkedMap, which PictureCheckListener updates and
 * forwards to selectionListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.jason.uikit.views.SquareImageView;
import com.mankson.reader.R;

import java.util.HashMap;

import ui.binding.BaseBindingAdapter;
import app.binding.SelectableItemBindingBase;
import app.model.PictureEntity;
import app.image.ImageRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSelectAdapter extends BaseBindingAdapter {

    /**
     * Keyed by adapter position. A position counts as checked only when its value is non-null,
     * because unchecking stores null rather than removing the key.
     */
    public HashMap<Integer, PictureEntity> checkedMap = new HashMap<>();

    /**
     * When true, a new check nulls all other entries first.
     */
    public boolean singleSelect;

    /**
     * Receives the whole map after each user change; when null, changes are only recorded.
     */
    public Function1<? super HashMap<Integer, PictureEntity>, Unit> selectionListener;

    public PictureSelectAdapter() {
        super(R.layout.item_picture_select, null, 6);
    }

    @Override
    public final void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        BaseBindingAdapter.BindingViewHolder bindingViewHolder = (BaseBindingAdapter.BindingViewHolder) viewHolder;
        PictureEntity pictureEntity = (PictureEntity) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        Intrinsics.checkNotNullParameter(pictureEntity, "item");
        SquareImageView squareImageView = ((SelectableItemBindingBase) bindingViewHolder.binding).coverImage;
        Intrinsics.checkNotNullExpressionValue(squareImageView, "holder.binding.ivCover");
        Uri parse = Uri.parse(pictureEntity.uri);
        DefaultImageLoader defaultImageLoader = DefaultImageLoader.instance;
        RequestManager requestManager = Glide.with(squareImageView);
        com.bumptech.glide.request.BaseRequestOptions loadOptions = requestManager.load(parse);
        // HttpGlideUrlLoader.TIMEOUT is in milliseconds, so 30000 means 30 seconds.
        com.bumptech.glide.request.BaseRequestOptions timeoutOptions = loadOptions.set(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT, 30000);
        Intrinsics.checkNotNullExpressionValue(timeoutOptions, "with(this).load(uri).timeout(30000)");
        ImageRequest imageRequest = new ImageRequest(squareImageView, (RequestBuilder) timeoutOptions);
        if (defaultImageLoader != null) {
            defaultImageLoader.invoke(imageRequest);
        }
        // Loading starts here. The following lines wire the viewer click and restore the checked
        // state before a new PictureCheckListener for this position is attached. setChecked
        // therefore still reaches the previous listener, whose isPressed check ignores it.
        imageRequest.into(squareImageView);
        ((SelectableItemBindingBase) bindingViewHolder.binding).coverImage.setOnClickListener(new PictureViewerLauncher(context, pictureEntity));
        ((SelectableItemBindingBase) bindingViewHolder.binding).checkBox.setChecked(this.checkedMap.get(Integer.valueOf(position)) != null);
        ((SelectableItemBindingBase) bindingViewHolder.binding).checkBox.setOnCheckedChangeListener(new PictureCheckListener(this, position, pictureEntity));
    }
}
