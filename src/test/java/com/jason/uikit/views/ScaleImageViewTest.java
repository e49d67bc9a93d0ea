/*
 * Measures a ScaleImageView with an exact 1280 spec in both directions and checks that setRatio
 * decides the other side. The first measure keeps the width; after setBasedOnWidth(false), the
 * second keeps the height.
 */
package com.jason.uikit.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Article covers and snapshots take their shape from setRatio(width, height); the player cover
 * follows the height instead of the width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaleImageViewTest {

    @Test
    public void measuresToTheRatioFromWidthOrFromHeight() {
        ScaleImageView view = new ScaleImageView(RuntimeEnvironment.getApplication(), null);
        int spec = View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY);

        // With the width kept, 1280 × 720 / 1280 gives a height of 720.
        view.setRatio(1280, 720);
        view.measure(spec, spec);
        assertEquals(1280, view.getMeasuredWidth());
        assertEquals(720, view.getMeasuredHeight());

        view.setBasedOnWidth(false);
        view.setRatio(600, 900);
        view.measure(spec, spec);
        // With the height kept, 1280 × 600 / 900 = 853.3, cut to 853.
        assertEquals(853, view.getMeasuredWidth());
        assertEquals(1280, view.getMeasuredHeight());
    }
}
