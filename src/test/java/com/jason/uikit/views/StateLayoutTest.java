/*
 * Inflates the tasks fragment layout and switches its StateLayout between the content, empty,
 * loading, error and a registered state. Each switch is checked by which single child is visible
 * and by the text of its child tagged "msg". State views are fetched from the layout's stateViews
 * map by key, so each assertion compares the exact view instance.
 */
package com.jason.uikit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.mankson.reader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The lists (tasks, trackers, peers, comments, cast devices ...) switch their StateLayout between
 * the content and the empty, error, loading or a registered state view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateLayoutTest {
    private StateLayout stateLayout;
    private View content;

    @Before
    public void inflate() {
        // The application is wrapped in the app's theme before the layout is inflated from it.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_tasks, null);
        stateLayout = root.findViewById(R.id.stateLayout);
        content = root.findViewById(R.id.rvDownload);
    }

    private View shown() {
        View shown = null;
        // Fails if two children are visible at once, and returns null when none is.
        for (int i = 0; i < stateLayout.getChildCount(); i++) {
            if (stateLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("one visible child", null, shown);
                shown = stateLayout.getChildAt(i);
            }
        }
        return shown;
    }

    private String message() {
        // The message view is looked up by its "msg" tag inside the state view now shown.
        return ((TextView) shown().findViewWithTag("msg")).getText().toString();
    }

    @Test
    public void switchesBetweenContentAndTheStateViews() {
        // Right after inflation the list is the only visible child.
        assertSame(content, shown());

        stateLayout.showEmpty("没有任务", null);
        assertSame(stateLayout.stateViews.get("empty"), shown());
        assertEquals("没有任务", message());

        // A string resource passed to showEmptyResource brings up the view stored under "loading",
        // showing that string.
        stateLayout.showEmptyResource(R.string.torrent_parsing);
        assertSame(stateLayout.stateViews.get("loading"), shown());
        assertEquals(stateLayout.getContext().getString(R.string.torrent_parsing), message());

        stateLayout.showContent();
        assertSame(content, shown());
    }

    @Test
    public void errorRetryButtonShowsOnlyWithAHandlerAndRunsIt() {
        List<String> calls = new ArrayList<>();
        stateLayout.showError("加载失败", () -> {
            calls.add("retry");
            return Unit.INSTANCE;
        });
        // The handle is kept from the first error so that the second call can be checked on the
        // same view.
        View retry = shown().findViewWithTag("retry");
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(List.of("retry"), calls);

        stateLayout.showError("当前种子没有可用跟踪器", null);
        // A second error without a handler reuses the error view and hides its retry button.
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("当前种子没有可用跟踪器", message());
    }

    @Test
    public void registeredStateIsShownAndHandedToTheListener() {
        stateLayout.showState(R.layout.layout_media_cast_state_scan, "scanning");
        List<View> handed = new ArrayList<>();

        // The listener is set after the state is already shown, and it is still handed that view
        // right away, once.
        stateLayout.setStateClickListener("scanning", view -> {
            handed.add(view);
            return Unit.INSTANCE;
        });

        assertSame(stateLayout.stateViews.get("scanning"), shown());
        assertEquals(List.of(shown()), handed);
    }
}
