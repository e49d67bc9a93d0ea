/*
 * Fills the shared list layout with six scale rows, each row's index serving both as its id and as
 * the value passed to wrapper.setScreenScaleType. A tap on the outer area goes to
 * ViewClickListener with code 7. Picking a row marks it, redraws the list, applies the scale,
 * closes the panel and fades out the controls. show opens the panel above its sibling views.
 */
package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.selector.ScaleAdapter;
import app.ui.handlers.ViewClickListener;
import com.mankson.reader.R;
import model.ScaleItem;

/**
 * The picture scale panel: shown from the scale button, it sets the scale picked.
 */
public final class TitleComponent extends PanelComponent {
    public static final int DEFAULT_ID = 0;
    private static final String[] NAMES = {"默认", "16:9", "4:3", "填充", "原始", "裁剪"};
    public final ScaleAdapter adapter = new ScaleAdapter();

    @SuppressLint("NotifyDataSetChanged")
    public TitleComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(new ViewClickListener(7, this));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The row index is the scale type sent to the player, so the order of NAMES decides what
        // each row does: the third row, index 2, calls setScreenScaleType(2).
        for (int i = 0; i < NAMES.length; i++) {
            adapter.addData(new ScaleItem(i, NAMES[i]));
        }
        adapter.listener = item -> {
            adapter.selectedIndex = item.index;
            // A full redraw lets both the previously marked row and the new one update their
            // marks.
            adapter.notifyDataSetChanged();
            // wrapper is set only by attach, so the panel must be attached before a row is picked.
            wrapper.setScreenScaleType(item.index);
            setVisibility(GONE);
            wrapper.startFadeOut();
        };
        recyclerView.setAdapter(adapter);
    }

    public final void show() {
        setVisibility(VISIBLE);
        // Moves the panel to the end of its parent's child order, so it draws above the other
        // components that share the parent.
        bringToFront();
    }
}
