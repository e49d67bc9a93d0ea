/*
 * Renders a ButtonItem as one list row. createViewHolder inflates the button layout into a
 * ButtonHolder, and bind copies the item's text, sizes, icon and tint onto its MaterialButton and
 * wires the click to the item's action. Holders are reused, so bind sets the text and the click
 * listener on every call.
 */
package app.settings.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mankson.reader.R;

import app.binding2.ItemDelegate;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.LazyKt;

public final class ButtonDelegate extends ItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_set_button_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ButtonHolder(view);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, Object item) {
        ButtonHolder h = (ButtonHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        
        ButtonItem i = (ButtonItem) item;
        // A blank title clears the text so a reused holder does not keep the previous row's label.
        if (!StringsKt.isBlank(i.title)) {
            h.getButton().setText(i.title);
        } else {
            h.getButton().setText("");
        }
        // A string resource, when set, replaces whatever title was applied above.
        if (i.textRes != -1) {
            h.getButton().setText(i.textRes);
        }

        h.getButton().setTextSize(i.textSize);
        h.getButton().setIconSize(i.iconSize);
        h.getButton().setIconResource(i.icon);
        if (i.color != -1) {
            h.getButton().setIconTint(ColorStateList.valueOf(i.color));
        }

        // Applied after the color int, so a set tintColorRes wins when both are given.
        if (i.tintColorRes != -1) {
            h.getButton().setIconTintResource(i.tintColorRes);
        }

        // The lambda reads action at click time; a null action makes the click do nothing.
        h.getButton().setOnClickListener(v -> { if (i.action != null) i.action.invoke(); });
    }

    public static final class ButtonHolder extends RecyclerView.ViewHolder {
        public final Lazy button;

        public ButtonHolder(View view) {
            super(view);
            // The lookup is handed to LazyKt.lazy; getButton reads it through getValue.
            button = LazyKt.lazy(new Function0() {
                public final Object invoke() {
                    return (MaterialButton) view.findViewById(R.id.button);
                }
            });
        }

        /**
         * The first call runs findViewById once, later calls return the cached button, and a
         * missing id fails the non-null check.
         */
        public final MaterialButton getButton() {
            Object value = button.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-button>(...)");
            return (MaterialButton) value;
        }
    }


}
