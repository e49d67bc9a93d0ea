package app.settings.item;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click on a content row flips item.checked and shows it on the checkbox and the switch, then
 * calls onCheckedChange with the new value and then onClick; both are optional.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final ContentItem item;
    public final ContentDelegate.ContentHolder holder;

    public ContentClickListener(ContentItem item, ContentDelegate.ContentHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        item.checked = !item.checked;
        holder.getCheckBox().setChecked(item.checked);
        ((SwitchCompat) holder.switcher.getValue()).setChecked(item.checked);
        Function1<? super Boolean, Unit> onCheckedChange = item.onCheckedChange;
        if (onCheckedChange != null) {
            onCheckedChange.invoke(item.checked);
        }
        Function0<Unit> onClick = item.onClick;
        if (onClick != null) {
            onClick.invoke();
        }
    }
}
