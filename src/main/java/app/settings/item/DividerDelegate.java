/*
 * Builds and binds thin divider rows for DividerItem. createView makes a MaterialDivider with 15dp
 * insets, the divider color and a height from the divider_size dimension; bindView then applies
 * the item's pixel values, falling back to those same defaults, so a reused view never keeps
 * another item's insets or height.
 */
package app.settings.item;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import app.binding2.ViewBinder;

import com.google.android.material.divider.MaterialDivider;
import com.mankson.reader.R;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDelegate extends ViewBinder {

    @Override
    public View createView(Context context) {
        MaterialDivider view = new MaterialDivider(context, null);
        // 15dp rounded to pixels: at density 2, 30 + 0.5 truncates to 30.
        view.setDividerInsetEnd((int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        view.setDividerInsetStart((int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        view.setDividerColorResource(R.color.colorDivider);
        // getDimension returns a float pixel size; the cast drops any fraction.
        float x = context.getResources().getDimension(R.dimen.divider_size);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) x));
        return view;
    }

    @Override
    public void bindView(View view, Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        MaterialDivider v = (MaterialDivider) view;
        DividerItem i = (DividerItem) item;
        // -1 fields restore the defaults set in createView.
        int defaultInset = (int) (15 * Resources.getSystem().getDisplayMetrics().density + 0.5F);
        if (i.insetEnd != -1) {
            v.setDividerInsetEnd(i.insetEnd);
        } else {
            v.setDividerInsetEnd(defaultInset);
        }
        if (i.insetStart != -1) {
            v.setDividerInsetStart(i.insetStart);
        } else {
            v.setDividerInsetStart(defaultInset);
        }
        // A fresh LayoutParams replaces the old one on each bind, keeping full width.
        if (i.height != -1) {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i.height));
        } else {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) v.getContext().getResources().getDimension(R.dimen.divider_size)));
        }
    }
}
