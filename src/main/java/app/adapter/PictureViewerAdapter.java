package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;
import com.jason.uikit.adapter.BaseRvAdapter;
import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

import app.network.DefaultInterceptor;

public final class PictureViewerAdapter extends BaseRvAdapter {
    /**
     * When 0 or less, the index label is hidden; positions are not checked against it.
     */
    public int total;

    public PictureViewerAdapter() {
        super(null, 1, null);
    }

    @SuppressLint("SetTextI18n")
    public final void loadPicture(Context context, String url, PictureViewHolder holder) {
        // Cleared first so that a Glide load still running for this holder's previous url finds it
        // is no longer current. The local-file branch relies on this, since it sets no target.
        holder.loadTarget = null;
        // Returns to the loading state, because a recycled holder may still show the error layout
        // or buttons from its last url.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.errorLayout.setVisibility(View.GONE);
        holder.buttonLayout.setVisibility(View.GONE);
        if (kotlin.text.StringsKt.startsWith(url, "file://", false)) {
            Bitmap bitmap = BitmapFactory.decodeFile(kotlin.text.StringsKt.removePrefix(url, "file://"));
            // decodeFile returns null for a missing or undecodable file, and retry then repeats
            // the same decode.
            if (bitmap == null) {
                // Unreadable local file: show the error state
                holder.progressBar.setVisibility(View.GONE);
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.retryButton.setOnClickListener(new RetryClickListener(context, holder, this, url));
                return;
            }
            holder.photoView.setImage(ImageSource.bitmap(bitmap));
            // Shows the pixel size, for example "1080 × 1920".
            holder.sizeText.setText(bitmap.getWidth() + " × " + bitmap.getHeight());
            holder.progressBar.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.saveButton.setOnClickListener(new ActionClickListener2(bitmap, context, 0));
            holder.shareButton.setOnClickListener(new MixedClickListener(bitmap, context, 0));
        } else {
            RequestManager requestManager = Glide.with(context);
            // Glide does not send through the shared OkHttpClient: the server's fixed image host goes to the configured server.
            RequestBuilder requestBuilder = requestManager.asBitmap()
                    .load(DefaultInterceptor.rewrite(url));
            // The target is stored on the holder before into(), so any callback from this request
            // already matches holder.loadTarget.
            PictureLoadTarget target = new PictureLoadTarget(context, holder, this, url);
            holder.loadTarget = target;
            requestBuilder.into(target);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new PictureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picture_viewer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Context context, RecyclerView.ViewHolder viewHolder, int position, Object item) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) viewHolder;
        String url = (String) item;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pictureViewHolder, "holder");
        Intrinsics.checkNotNullParameter(url, "item");
        loadPicture(context, url, pictureViewHolder);
        // 8 is View.GONE and 0 is View.VISIBLE.
        pictureViewHolder.indexText.setVisibility((total > 0 ? 1 : 0) == 0 ? 8 : 0);
        // Positions are zero-based, so position 0 with a total of 5 reads "1/5".
        pictureViewHolder.indexText.setText(position + 1 + "/" + total);
    }

    /**
     * Glide target for one remote load; its fields keep everything a retry needs.
     */
    public static final class PictureLoadTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
        public final Context context;
        public final PictureViewHolder holder;
        public final PictureViewerAdapter adapter;
        public final String url;

        public PictureLoadTarget(Context context, PictureViewHolder holder, PictureViewerAdapter adapter, String url) {
            this.context = context;
            this.holder = holder;
            this.adapter = adapter;
            this.url = url;
        }

        @Override
        public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
            // A recycled or reloaded holder holds a newer target, so a late bitmap for an older
            // url is dropped instead of replacing the current image.
            if (holder.loadTarget != this) {
                return;
            }
            Bitmap bitmap2 = (Bitmap) bitmap;
            holder.photoView.setImage(ImageSource.bitmap(bitmap2));
            holder.progressBar.setVisibility(View.GONE);
            holder.sizeText.setText(bitmap2.getWidth() + " × " + bitmap2.getHeight());
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.saveButton.setOnClickListener(new SaveBitmapClickListener(bitmap2, context));
            // Share goes through ActionClickListener3 with kind 0, which casts the pair back to
            // Bitmap and Context.
            holder.shareButton.setOnClickListener(new ActionClickListener3(bitmap2, context, 0));
        }

        @Override
        public void onLoadCleared(Drawable drawable) {
        }

        @Override
        public void onLoadFailed(Drawable drawable) {
            // The same staleness check as in onResourceReady, so an old failure cannot show the
            // error layout over a newer load.
            if (holder.loadTarget != this) {
                return;
            }
            holder.progressBar.setVisibility(View.GONE);
            holder.errorLayout.setVisibility(View.VISIBLE);
            // The retry listener is rebuilt on each failure with this target's url.
            holder.retryButton.setOnClickListener(new RetryClickListener(context, holder, adapter, url));
        }
    }

    /**
     * loadTarget is the holder's only mutable field, and only loadPicture writes it. The lookups
     * below fail fast if the layout lacks any of these ids.
     */
    public final class PictureViewHolder extends RecyclerView.ViewHolder {
        public final View buttonLayout;
        public final ImageButton saveButton;
        public final ImageButton shareButton;
        public final View errorLayout;
        public final MaterialButton retryButton;
        public final SubsamplingScaleImageView photoView;
        public final ProgressBar progressBar;
        public final TextView sizeText;
        public final TextView indexText;
        public PictureLoadTarget loadTarget;

        public PictureViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.photoView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.photoView)");
            photoView = (SubsamplingScaleImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.progressBar)");
            progressBar = (ProgressBar) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.tvSize);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvSize)");
            sizeText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tvIndex);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tvIndex)");
            indexText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.ibSave);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.ibSave)");
            saveButton = (ImageButton) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.ibShare);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ibShare)");
            shareButton = (ImageButton) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.buttonLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.buttonLayout)");
            buttonLayout = findViewById7;
            View findViewById8 = itemView.findViewById(R.id.errorLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.errorLayout)");
            errorLayout = findViewById8;
            View findViewById9 = itemView.findViewById(R.id.btnRetry);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.btnRetry)");
            retryButton = (MaterialButton) findViewById9;
        }
    }
}
