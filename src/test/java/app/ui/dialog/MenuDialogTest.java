/*
 * Shows a MenuDialog with two rows, lays its RecyclerView out by hand and clicks each row,
 * recording the ids itemFilter receives. The filter's return value decides dismissal: false for id
 * 1 keeps the dialog open, true for id 3 closes it.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.mankson.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The seed and navigation menus: a click on a row hands that row's item to itemFilter, which says
 * whether the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MenuDialogTest {

    @Test
    public void rowClickReachesTheFilterWhichDecidesTheDismiss() {
        // The test runs with a plain Application, so the dialog gets its theme attributes from
        // this wrapper.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MenuDialog dialog = new MenuDialog(context);
        MenuDialog.addMenuItem(dialog, 1, "复制镜像链接");
        MenuDialog.addMenuItem(dialog, 3, "取消");
        List<Integer> clicked = new ArrayList<>();
        dialog.itemFilter = item -> {
            clicked.add(item.id);
            return item.id == 3;
        };
        dialog.show();
        RecyclerView menu = dialog.findViewById(R.id.rvMenu);
        // Measuring and laying out the list at 480×800 makes it bind its rows; before that,
        // findViewHolderForAdapterPosition has no holder to return.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);

        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(dialog.isShowing());
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(dialog.isShowing());
        // Both clicks reached the filter, in row order.
        assertEquals(List.of(1, 3), clicked);
    }
}
