/*
 * Lists the play list held by the shared AppContext from PlayerHolder, and reloads that list each
 * time the panel itself becomes visible. A tap on the outer area only hides the panel. Picking a
 * row hides the panel and passes the row's position to setIndex on the shared player.
 */
package app.player.cover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppContext;
import app.player.selector.SelectAdapter;
import com.mankson.reader.R;

/**
 * The play list panel: shown from the episodes button, it plays the item picked.
 */
public final class VodComponent extends PanelComponent {
    public final SelectAdapter adapter = new SelectAdapter();

    @SuppressLint("NotifyDataSetChanged")
    public VodComponent(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_player_video_track_view, this, true);
        findViewById(R.id.outView).setOnClickListener(view -> setVisibility(GONE));
        RecyclerView recyclerView = findViewById(R.id.rvData);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The position is an index into the list taken from player.playList when the panel was
        // shown, so it matches the shared list only if that list has not changed since.
        adapter.listener = position -> {
            setVisibility(GONE);
            AppContext.PlayerHolder.getInstance().setIndex(position);
        };
        recyclerView.setAdapter(adapter);
    }

    // Each time it is shown the panel lists the shared play list, the current item marked.
    @Override
    @SuppressLint("NotifyDataSetChanged")
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The callback also fires when an ancestor's visibility changes, so only changes of this
        // view to VISIBLE reload the list; hiding the panel leaves the adapter untouched.
        if (changedView == this && visibility == VISIBLE) {
            AppContext player = AppContext.PlayerHolder.getInstance();
            adapter.setData(player.playList);
            // Marks the item currently playing, using the shared player's index at the moment the
            // panel opens.
            adapter.selectedIndex = player.index;
            adapter.notifyDataSetChanged();
        }
    }
}
