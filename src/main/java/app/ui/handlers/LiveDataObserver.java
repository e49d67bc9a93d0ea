/*
 * onChanged switches on the type given at construction, and only type 3 does anything. For type 3
 * the new list replaces the snapshot adapter's items, the adapter is redrawn, and the fragment's
 * state layout either shows the content or an empty message.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jason.uikit.views.StateLayout;
import com.mankson.reader.R;

import java.util.List;

import app.binding.SnapshotsBaseBinding;
import app.taskdetail.SnapshotsFragment;

/**
 * Observer of a screen's list data, chosen by type. Type 3: the snapshots of the task detail's
 * snapshot tab; an empty list shows "no snapshots yet".
 */
public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 3: {
                SnapshotsFragment fragment = (SnapshotsFragment) target;
                List items = (List) value;
                SnapshotsBaseBinding binding = fragment.getBinding();
                // Clearing before addAll replaces the contents rather than appending, so entries
                // missing from the new list disappear.
                fragment.adapter.items.clear();
                fragment.adapter.items.addAll(items);
                fragment.adapter.notifyDataSetChanged();
                // Decided from the incoming list, which at this point holds the same entries as
                // the adapter.
                if (items.isEmpty()) {
                    StateLayout.switchState(binding.stateLayout, R.string.snapshots_not_yet_available);
                } else {
                    binding.stateLayout.showContent();
                }
                return;
            }
            // Any other type is ignored.
            default:
        }
    }
}
