/*
 * Writes a user's checkbox change for one position into the adapter's checkedMap, then passes the
 * whole map to selectionListener. In single-select mode it first nulls every existing entry, so at
 * most one position keeps a non-null value.
 */
package app.adapter;

import android.widget.CompoundButton;

import java.util.HashMap;

import app.model.PictureEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PictureCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PictureSelectAdapter adapter;
    public final int position;
    public final PictureEntity item;

    public PictureCheckListener(PictureSelectAdapter adapter, int position, PictureEntity item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean useSelection) {
        PictureSelectAdapter pictureSelectAdapter = adapter;
        int position = this.position;
        PictureEntity pictureEntity = item;
        Intrinsics.checkNotNullParameter(pictureSelectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(pictureEntity, "$item");
        // Only presses count. The adapter calls setChecked while an earlier listener is still
        // attached, and such programmatic changes leave isPressed false.
        if (compoundButton.isPressed()) {
            if (pictureSelectAdapter.singleSelect) {
                Iterable keySet = pictureSelectAdapter.checkedMap.keySet();
                Intrinsics.checkNotNullExpressionValue(keySet, "checkedMap.keys");
                for (Integer key : (Iterable<Integer>) keySet) {
                    Intrinsics.checkNotNullExpressionValue(key, "it");
                    // Replacing values of existing keys is not a structural change to a HashMap,
                    // so iterating keySet meanwhile does not throw.
                    pictureSelectAdapter.checkedMap.put(key, null);
                }
            }
            // Unchecking stores null instead of removing the key. In single-select mode, {2=A}
            // becomes {2=null, 5=B} when position 5 is checked.
            pictureSelectAdapter.checkedMap.put(position, !useSelection ? null : pictureEntity);
            Function1<? super HashMap<Integer, PictureEntity>, Unit> function1 = pictureSelectAdapter.selectionListener;
            if (function1 != null) {
                function1.invoke(pictureSelectAdapter.checkedMap);
            }
        }
    }
}
