/*
 * A View that draws a boolean array as a grid of rounded squares, one per piece. Each square is
 * filled or empty according to its value and is outlined in a border colour. Sizes and colours
 * come from the PiecesView styled attributes, with density-scaled fallbacks. In the layout editor
 * it makes a random sample of testPiecesCount pieces. onMeasure and onDraw share columns(), which
 * fits as many squares plus gaps as the inner width allows, so the measured height matches the
 * rows that get drawn. setPieces swaps in a new array and asks for both a new layout and a redraw.
 */
package com.jason.downloader.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import kotlin.random.RandomKt;

import com.nmmedit.protect.NativeUtil;

import com.mankson.reader.R;

import java.util.NoSuchElementException;

import kotlin.random.Random;

import kotlin.ranges.IntRange;

public final class PiecesView extends View {
    public final Paint paint = new Paint();
    /**
     * Starts empty, so until setPieces is called nothing is drawn and the measured height is just
     * the padding.
     */
    public boolean[] pieces = new boolean[0];
    public final RectF pieceRect = new RectF();

    // dimensions
    public float pieceSize = (int)(14 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    /**
     * Each default is a dp value rounded to whole pixels before it widens to float: 4dp at density
     * 2.75 gives 11 + 0.5, which the cast turns into 11.
     */
    public float pieceGap = (int)(4 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    public float cornerRadius = (int)(2 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    // colors
    @ColorInt
    public int filledColor;
    @ColorInt
    public int emptyColor;
    @ColorInt
    public int borderColor;

    static {
        NativeUtil.classesInit0(150);
    }

    public PiecesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PiecesView,
                0, 0
        );

        // Each value is read by its attribute's index in the styleable, which aapt sorts by attribute id.
        pieceSize = a.getDimension(R.styleable.PiecesView_size, pieceSize);
        // The gap between squares comes from the borderSize attribute, and the border colour below
        // comes from colorBackground.
        pieceGap = a.getDimension(R.styleable.PiecesView_borderSize, pieceGap);
        cornerRadius = a.getDimension(R.styleable.PiecesView_radius, cornerRadius);
        filledColor = a.getColor(R.styleable.PiecesView_colorMain, 0xff43a047);
        emptyColor = a.getColor(R.styleable.PiecesView_colorSecondary, 0xffdddddd);
        borderColor = a.getColor(R.styleable.PiecesView_colorBackground, 0xffffffff);
        // Used only by the edit-mode sample below; a value of 0 leaves the sample empty.
        int expected_pieces = a.getInt(R.styleable.PiecesView_testPiecesCount, 0);
        // The TypedArray goes back to the pool once every value is read, so no reads may follow
        // this line.
        a.recycle();
        paint.setAntiAlias(true);

        if (isInEditMode()) {
            // list of booleans telling if the piece's been downloaded or not
            this.pieces = new boolean[expected_pieces];
            for (int i=0; i<expected_pieces; i++) {
                boolean piece;
                try {
                    // IntRange(0, 1) includes both ends, so each sample piece is filled with odds
                    // of one in two.
                    piece = RandomKt.nextInt(Random.Default, new IntRange(0, 1)) == 0;
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                pieces[i] = piece;
            }
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // Pieces fill rows from the left, each a rounded square: downloaded ones in the filled colour, the rest empty.
        int columns = columns(getWidth());
        for (int i = 0; i < pieces.length; i++) {
            // Example: size 28, gap 8, no padding and 5 columns put piece 7 in column 2, row 1, at
            // left 72 and top 36.
            float left = getPaddingLeft() + (i % columns) * (pieceSize + pieceGap);
            float top = getPaddingTop() + (i / columns) * (pieceSize + pieceGap);
            pieceRect.set(left, top, left + pieceSize, top + pieceSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pieces[i] ? filledColor : emptyColor);
            canvas.drawRoundRect(pieceRect, cornerRadius, cornerRadius, paint);
            // The outline is drawn over the fill using the paint's stroke width. That width is
            // never set in this class, so it stays the default hairline.
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            canvas.drawRoundRect(pieceRect, cornerRadius, cornerRadius, paint);
        }
    }

    public final void setPieces(boolean[] pieces) {
        this.pieces = pieces;
        // The array length can change the row count, so the view is measured again and then
        // redrawn. The array is kept as given, not copied, and it must not be null because
        // onMeasure and onDraw read its length.
        requestLayout();
        invalidate();
    }

    private int columns(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        // n squares need n * size + (n - 1) * gap, so adding one gap before dividing counts whole
        // squares: inner 180, size 28 and gap 8 give 188 / 36 = 5. At least one column is
        // returned, so the row count never divides by zero.
        return Math.max(1, (int) ((inner + pieceGap) / (pieceSize + pieceGap)));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As wide as offered; as tall as the rows the pieces need.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Ceiling division: 12 pieces in 5 columns give (12 + 4) / 5 = 3 rows.
        int rows = (pieces.length + columns(width) - 1) / columns(width);
        // The last row has no trailing gap. Three rows of size 28 with gap 8 need 3 * 36 - 8 = 100
        // plus padding. With no pieces the result of -8 is clamped to 0.
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.max(0, rows * (pieceSize + pieceGap) - pieceGap);
        // The offered width is used whatever its mode, and resolveSize then fits the height to the
        // parent's limit.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

}
