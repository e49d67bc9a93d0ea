/*
 * Inflates the task detail layout's SetView, a list of settings rows. Rows are added through its
 * helpers or straight into its item list, and the view is laid out so the row views can be reached
 * through their view holders. Handler calls are gathered in one list, in order, so a test can
 * check both which handlers ran and in what order.
 */
package com.jason.uikit.views.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.mankson.reader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.settings.item.ButtonItem;
import kotlin.Unit;

/**
 * The settings tab, the download settings and the bottom menus are rows of a SetView: a click on a
 * row must reach the row's handlers, and a row changed by tag must be redrawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetViewTest {
    private SetView setView;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void inflate() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_task_detail_info, null);
        setView = root.findViewById(R.id.setView);
    }

    /**
     * View holders exist only after layout, so each lookup first measures and lays out the list at
     * a fixed 480 by 1600. A row outside that area gives no holder.
     */
    private View row(int position) {
        setView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        setView.layout(0, 0, 480, 1600);
        return setView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void clickOnContentRowFlipsCheckedThenRunsItsHandlers() {
        setView.addTitle("其它设置", false);
        setView.addContentView(item -> {
            item.title = "下载设置";
            item.onCheckedChange = checked -> {
                calls.add("checked " + checked);
                return Unit.INSTANCE;
            };
            item.onClick = () -> {
                calls.add("click");
                return Unit.INSTANCE;
            };
            return Unit.INSTANCE;
        }, true);

        // The title takes position 0, so the content row is at 1.
        View row = row(1);
        row.performClick();

        // The check box flips before either handler runs, and the checked handler runs before the
        // click handler.
        assertEquals(List.of("checked true", "click"), calls);
        assertTrue(((CheckBox) row.findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void refreshItemRedrawsTheRowFoundByTag() {
        setView.addContentView(item -> {
            item.tag = 10;
            item.title = "清理缓存";
            item.endText = "0 B";
            return Unit.INSTANCE;
        }, true);
        // Laying out once first means the row is already bound before the item changes.
        row(0);

        setView.findItem(10).setEndText("12 MB");
        // The item is changed through findItem, and refreshItem with the same tag redraws it, so
        // the next layout shows the new text.
        setView.refreshItem(10);

        assertEquals("12 MB", ((TextView) row(0).findViewById(R.id.tvEndText)).getText().toString());
    }

    @Test
    public void clickOnMenuButtonRunsItsAction() {
        ButtonItem item = new ButtonItem();
        item.title = "取消";
        item.action = () -> {
            calls.add("cancel");
            return Unit.INSTANCE;
        };
        // The ButtonItem goes straight into the item list, so the adapter is told of the insert
        // before layout.
        setView.itemList.add(item);
        setView.itemAdapter.notifyItemInserted(0);

        // The click goes to the row's button, not to the row itself.
        row(0).findViewById(R.id.button).performClick();

        assertEquals(List.of("cancel"), calls);
    }
}
