/*
 * Centered dialog that lists menu items. The constructor wires a MenuDialogAdapter to a click
 * handler, inflates the layout and binds the adapter to the RecyclerView. addMenuItem appends
 * unchecked items, and setTitle reveals the title view. On a click, the handler asks itemFilter
 * about the item and dismisses only when it returns true.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MenuDialogAdapter;
import app.ui.model.MenuItem2;

import com.jason.uikit.adapter.BaseRvAdapter;
import com.mankson.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MenuDialog extends BaseDialog {
    public final MenuDialogAdapter menuAdapter;
    /**
     * When null, clicks never dismiss the dialog; when set, returning true closes it.
     */
    public Function1<? super MenuItem2, Boolean> itemFilter;
    public TextView titleView;

    public MenuDialog(Context context) {
        super(context, R.style.DialogStyle);
        MenuDialogAdapter menuDialogAdapter = new MenuDialogAdapter();
        menuDialogAdapter.onClickObserver(new MenuItemClickHandler());
        menuAdapter = menuDialogAdapter;
        // Must run before the findViewById calls below, or they would return null.
        setContentView(R.layout.layout_menu_dialog);
        View titleFound = findViewById(R.id.tvTitle);
        titleView = (TextView) titleFound;
        View menuFound = findViewById(R.id.rvMenu);
        ((RecyclerView) menuFound).setAdapter(menuAdapter);
    }

    @Override
    public final void setTitle(CharSequence title) {
        titleView.setText(title);
        // The title starts in its layout visibility and is shown only once a title is set.
        titleView.setVisibility(0);
    }

    @Override
    public final void setTitle(int titleId) {
        titleView.setText(titleId);
        titleView.setVisibility(0);
    }

    public static void addMenuItem(MenuDialog dialog, int id, String title) {
        BaseRvAdapter adapter = dialog.menuAdapter;
        MenuItem2 item = new MenuItem2();
        item.id = id;
        item.title = title;
        // Items are added unchecked, with the given id and title.
        item.checked = false;
        adapter.addData(item);
        MenuDialogAdapter menuDialogAdapter = dialog.menuAdapter;
        // Notifies the last position after adding; with two existing items the count becomes 3 and
        // the insert is reported at 2.
        menuDialogAdapter.notifyItemRangeInserted(menuDialogAdapter.getItemCount() - 1, 1);
    }

    // Dismisses the dialog when the item listener reports the click as handled.
    private final class MenuItemClickHandler extends Lambda<Unit> implements Function3<Integer, MenuItem2, Object, Unit> {
        MenuItemClickHandler() {
            super(3);
        }

        @Override
        public final Unit invoke(Integer position, MenuItem2 item, Object holder) {
            Function1<? super MenuItem2, Boolean> filter = itemFilter;
            // Any false or missing filter result leaves the dialog open.
            if (filter != null && filter.invoke(item)) {
                dismiss();
            }
            return Unit.INSTANCE;
        }
    }
}
