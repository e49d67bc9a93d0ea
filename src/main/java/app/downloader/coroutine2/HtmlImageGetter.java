/*
 * Supplies images for Html-parsed text shown in a TextView. Each image request returns an empty
 * placeholder at once and starts an asynchronous Glide load of the URL after
 * DefaultInterceptor.rewrite has been applied. When the load finishes, DrawableLoadTarget fills
 * the placeholder and refreshes the view.
 */
package app.downloader.coroutine2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textview.MaterialTextView;

import app.network.DefaultInterceptor;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final TextView textView;

    public HtmlImageGetter(MaterialTextView textView) {
        this.textView = textView;
    }


    @Override
    public Drawable getDrawable(String str) {
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable();
        // A null source still gets a placeholder, which stays empty and draws nothing.
        if (str != null) {
            Context context = textView.getContext();
            RequestManager requestManager = Glide.with(context);
            // Glide does not send through the shared OkHttpClient: the server's fixed image host goes to the configured server.
            RequestBuilder<Drawable> request = requestManager.asDrawable().load(DefaultInterceptor.rewrite(str));
            request.into(new DrawableLoadTarget(placeholderDrawable, this));
        }
        return placeholderDrawable;
    }

    /**
     * 占位 Drawable，加载完成后会替换成真实图片
     */
    public static final class PlaceholderDrawable extends BitmapDrawable {

        /**
         * Null until the load finishes; DrawableLoadTarget sets it.
         */
        public Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Read once into a local so the null check and the draw call use the same reference.
            Drawable drawable = this.drawable;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

    }
}
