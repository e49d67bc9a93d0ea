package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divides the rows of a vertical list: a gap between rows with a hairline across its middle.
 * topSpacing is the gap above each row (a 1 px hairline when not set); above the first row there is
 * one only with includeFirst. Below the last row there is one of bottomSpacing (of topSpacing when
 * that is 0) only with includeLast. leftSpacing and rightSpacing inset the hairline from the list's
 * sides.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public boolean includeFirst;
    public boolean includeLast;
    public int topSpacing = 1;
    public int bottomSpacing;
    public int leftSpacing;
    public int rightSpacing;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context) {
        paint.setColor(0x1F000000);
    }

    private int gapAbove(int position) {
        return position > 0 || includeFirst ? topSpacing : 0;
    }

    private int gapBelow(int position, int count) {
        return position == count - 1 && includeLast ? (bottomSpacing > 0 ? bottomSpacing : topSpacing) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            outRect.set(0, gapAbove(position), 0, gapBelow(position, state.getItemCount()));
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        float left = parent.getPaddingLeft() + leftSpacing;
        float right = parent.getWidth() - parent.getPaddingRight() - rightSpacing;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int above = gapAbove(position);
            if (above > 0) {
                float y = child.getTop() - above / 2f;
                canvas.drawRect(left, y - 0.5f, right, y + 0.5f, paint);
            }
            int below = gapBelow(position, state.getItemCount());
            if (below > 0) {
                float y = child.getBottom() + below / 2f;
                canvas.drawRect(left, y - 0.5f, right, y + 0.5f, paint);
            }
        }
    }
}
