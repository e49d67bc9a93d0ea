/*
 * Bottom-sheet menu whose whole configuration lives in the arguments bundle. setTitle,
 * showCloseButton and addItem write to it, and onContentViewCreated reads it back once, when the
 * view is built. It then applies the drag handle, the close button, the title row and the items.
 * The items are appended to the SetView, followed by a spacer, so changes made after the view
 * exists are not shown.
 */
package app.ui.dialog;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import app.settings.item.ButtonItem;
import app.settings.item.SpacerItem;
import app.ui.handlers.ViewClickRouter;

import com.jason.uikit.views.set.SetView;
import com.mankson.reader.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class BottomMenuDialog extends BaseBottomSheetDialog {
    public static final int DEFAULT_THEME2 = 0;
    public static final int DEFAULT_THEME = 0;
    /**
     * Items gathered by addItem; the same list object is stored in the bundle under "items".
     */
    public final ArrayList<Serializable> items = new ArrayList<>();

    @Override
    public final void onContentViewCreated(View view) {
        // The handle appears only when "showHandler" is true, and its callback updates the handle
        // while the sheet slides.
        if (requireArguments().getBoolean("showHandler", false)) {
            View handlerView = view.findViewById(R.id.ivHandler);
            if (handlerView != null) {
                handlerView.setVisibility(0);
                getBehavior().addBottomSheetCallback(new MenuSheetCallback(handlerView));
            }
        }
        View closeButton = view.findViewById(R.id.ibClose);
        if (closeButton != null) {
            // Visibility 0 is VISIBLE and 8 is GONE, so the close button is hidden unless
            // showCloseButton was called.
            closeButton.setVisibility(requireArguments().getBoolean("showCloseButton", false) ? 0 : 8);
            closeButton.setOnClickListener(new ViewClickRouter(5, this));
        }
        TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
        if (titleView != null) {
            String string = requireArguments().getString("title", "");
            // A blank or missing title leaves the title row in its layout state.
            if (!StringsKt.isBlank(string)) {
                titleView.setText(string);
                View titleLayout = view.findViewById(R.id.titleLayout);
                if (titleLayout != null) {
                    titleLayout.setVisibility(0);
                }
            }
            // The resource title is applied after the text title, so when both are set the
            // resource text wins.
            int titleRes = requireArguments().getInt("titleRes", -1);
            if (titleRes != -1) {
                titleView.setText(titleRes);
                View titleLayout = view.findViewById(R.id.titleLayout);
                if (titleLayout != null) {
                    titleLayout.setVisibility(0);
                }
            }
        }
        SetView setView = (SetView) view.findViewById(R.id.setView);
        if (setView != null) {
            Serializable serializable = requireArguments().getSerializable("items");
            // When there is no list, or the value is not an ArrayList, no items or spacer are
            // added.
            if (serializable != null && (serializable instanceof ArrayList)) {
                List list = (List) serializable;
                // The old size marks where the new items start; with an empty SetView and three
                // items the insert is reported at 0.
                int size = setView.itemList.size();
                setView.itemList.addAll(list);
                setView.itemAdapter.notifyItemInserted(size);
                setView.itemAdapter.notifyItemRangeChanged(size, setView.itemList.size());
                // 20dp spacer below the menu items
                SpacerItem spacerItem = new SpacerItem((int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
                // The +0.5 makes the int cast round to the nearest pixel; density 2.75 gives 55.5,
                // which becomes 55. The spacer goes at the current end, after the menu items.
                int spacerPosition = setView.itemList.size();
                setView.itemList.add(spacerItem);
                setView.itemAdapter.notifyItemInserted(spacerPosition);
                setView.itemAdapter.notifyItemRangeChanged(spacerPosition, setView.itemList.size());
            }
        }
    }

    public final void setTitle(String title) {
        // Stored only; the title is read when the view is created.
        requireArguments().putString("title", title);
    }

    public BottomMenuDialog() {
        super(R.layout.layout_bottom_menu_dialog);
    }

    /**
     * The whole list is put into the bundle again on each call, so the bundle always holds every
     * item added so far.
     */
    public final void addItem(ButtonItem buttonItem) {
        items.add(buttonItem);
        requireArguments().putSerializable("items", items);
    }

    /**
     * Asks for the title row (TasksFragment's task menu). The row shows whenever a title is set,
     * so there is nothing more to store.
     */
    public final void enableTitle() {
    }

    public final void showCloseButton() {
        // Read once in onContentViewCreated, so it must be called before the sheet's view is
        // created.
        requireArguments().putBoolean("showCloseButton", true);
    }
}
