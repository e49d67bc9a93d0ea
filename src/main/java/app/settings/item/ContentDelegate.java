/*
 * Renders a ContentItem as a settings row with a cover image, title, subtitle, trailing text,
 * corner arrow and an optional checkbox. createViewHolder inflates the row layout into a
 * ContentHolder whose child views are looked up on first use; bind then copies the item's fields
 * onto those views. Because RecyclerView reuses holders, bind sets text, visibility and sizes on
 * every call instead of only when a field is present, so values left by a previously bound item
 * are overwritten. The cornerSize field applies to every row this delegate binds.
 */
package app.settings.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import app.binding2.ItemDelegate;

import app.image.ImageLoader;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.LazyKt;

public final class ContentDelegate extends ItemDelegate {
    /**
     * Pixel size of the corner arrow, set by SetView.setCornerSize; 0 keeps the layout's size.
     */
    public int cornerSize;

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_content_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ContentHolder(view);
    }

    /**
     * The item must be a ContentItem; the cast fails for any other type.
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        ContentHolder h = (ContentHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        ContentItem i = (ContentItem) item;
        Object value = h.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-tvTitle>(...)");
        ((TextView) value).setText(i.title);
        Object value1 = h.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value1, "<get-tvTitle>(...)");
        ((TextView) value1).setTextSize(i.titleSize);
        h.getSubtitle().setText(i.subtitle);
        // 0 is View.VISIBLE and 8 is View.GONE; a blank subtitle removes the line so the title can
        // sit alone.
        h.getSubtitle().setVisibility(!StringsKt.isBlank(i.subtitle) ? 0 : 8);
        h.getSubtitle().setTextSize(i.subtitleSize);
        // -1 means no limit; MAX_VALUE is set explicitly because a reused TextView would otherwise
        // keep the previous row's line cap.
        if (i.maxLines != -1) {
            h.getSubtitle().setMaxLines(i.maxLines);
        } else {
            h.getSubtitle().setMaxLines(Integer.MAX_VALUE);
        }
        Object value2 = h.endTextView.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-tvEndText>(...)");
        ((TextView) value2).setText(i.endText);
        Object value3 = h.endTextView.getValue();
        Intrinsics.checkNotNullExpressionValue(value3, "<get-tvEndText>(...)");
        ((TextView) value3).setVisibility(!StringsKt.isBlank(i.endText) ? 0 : 8);
        Object value4 = h.endTextView.getValue();
        Intrinsics.checkNotNullExpressionValue(value4, "<get-tvEndText>(...)");
        ((TextView) value4).setTextSize(i.endTextSize);
        // The dot is always hidden by this delegate.
        Object value5 = h.dotView.getValue();
        Intrinsics.checkNotNullExpressionValue(value5, "<get-viewDot>(...)");
        ((View) value5).setVisibility(8);
        Object value6 = h.cornerView.getValue();
        Intrinsics.checkNotNullExpressionValue(value6, "<get-ivConner>(...)");
        ((ImageView) value6).setVisibility(i.cornerVisible ? 0 : 8);
        // Both sides get the same pixel value, so the arrow stays square; the layout params are
        // changed in place.
        if (cornerSize > 0) {
            ((ImageView) value6).getLayoutParams().width = cornerSize;
            ((ImageView) value6).getLayoutParams().height = cornerSize;
        }
        // The progress bar is always hidden here.
        Object value7 = h.progressBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value7, "<get-progressBar>(...)");
        ((ProgressBar) value7).setVisibility(8);
        // This runs before the new listener is attached further down, so the listener still on a
        // reused checkbox belongs to the earlier item; CheckedListener ignores such unpressed
        // changes.
        h.getCheckBox().setChecked(i.checked);
        // The switch mirrors checked but is hidden further down.
        Object value8 = h.switcher.getValue();
        Intrinsics.checkNotNullExpressionValue(value8, "<get-switcher>(...)");
        ((SwitchCompat) value8).setChecked(i.checked);
        // -1 clears any filter a previous item left on the cover.
        if (i.coverTint != -1) {
            h.getCover().setColorFilter(i.coverTint);
        } else {
            h.getCover().setColorFilter(null);
        }
        // A drawable resource wins over a URL, and with neither the cover is removed from the
        // layout. A URL load goes through AvatarStyle.
        if (i.coverRes != -1) {
            h.getCover().setImageResource(i.coverRes);
            h.getCover().setVisibility(0);
        } else if (!StringsKt.isBlank(i.coverUrl)) {
            h.getCover().setVisibility(0);
            ImageLoader.loadUrl(h.getCover(), i.coverUrl, AvatarStyle.INSTANCE);
        } else {
            h.getCover().setVisibility(8);
        }

        // Without a background resource the cover's background becomes transparent color 0.
        if (i.backgroundRes != -1) {
            h.getCover().setBackgroundResource(i.backgroundRes);
        } else {
            h.getCover().setBackgroundColor(0);
        }

        // The checkbox only shows when the item has a callback to receive changes.
        if (i.onCheckedChange != null) {
            h.getCheckBox().setVisibility(0);
            h.getCheckBox().setOnCheckedChangeListener(new CheckedListener(i));
        } else {
            h.getCheckBox().setVisibility(8);
        }
        Object value9 = h.switcher.getValue();
        Intrinsics.checkNotNullExpressionValue(value9, "<get-switcher>(...)");
        ((SwitchCompat) value9).setVisibility(8);
        // minHeight is in dp; 52dp at density 3 gives 156 + 0.5, truncated to 156 pixels.
        h.itemView.setMinimumHeight((int) (i.minHeight * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        // A fresh listener built from this item and this holder replaces the one set by the
        // previous bind.
        h.itemView.setOnClickListener(new ContentClickListener(i, h));
    }

    /**
     * Each view is found through a callback given to LazyKt.lazy and read with getValue.
     */
    public static final class ContentHolder extends RecyclerView.ViewHolder {
        public final Lazy coverView;
        public final Lazy titleView;
        public final Lazy subtitleView;
        public final Lazy endTextView;
        public final Lazy dotView;
        public final Lazy checkBox;
        public final Lazy switcher;
        public final Lazy progressBar;
        public final Lazy cornerView;

        public ContentHolder(View view) {
            super(view);
            coverView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (ImageView) view.findViewById(R.id.ivCover);
                }
            });
            titleView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (TextView) view.findViewById(R.id.tvTitle);
                }
            });
            subtitleView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (TextView) view.findViewById(R.id.tvSubtitle);
                }
            });
            endTextView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (TextView) view.findViewById(R.id.tvEndText);
                }
            });
            dotView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return view.findViewById(R.id.viewDot);
                }
            });
            checkBox = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (CheckBox) view.findViewById(R.id.checkBox);
                }
            });
            switcher = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (SwitchCompat) view.findViewById(R.id.switcher);
                }
            });
            progressBar = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (ProgressBar) view.findViewById(R.id.progressBar);
                }
            });
            cornerView = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (ImageView) view.findViewById(R.id.ivConner);
                }
            });
        }

        /**
         * Each getter reads its lazy view, running findViewById only on the first call, and throws
         * if the layout lacks the id.
         */
        public final ImageView getCover() {
            Object value = coverView.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-ivCover>(...)");
            return (ImageView) value;
        }

        public final TextView getSubtitle() {
            Object value = subtitleView.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-tvSubtitle>(...)");
            return (TextView) value;
        }

        public final CheckBox getCheckBox() {
            Object value = checkBox.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-checkBox>(...)");
            return (CheckBox) value;
        }
    }
}
