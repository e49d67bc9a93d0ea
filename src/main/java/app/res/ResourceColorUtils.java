package app.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Colour lists read from styled attributes, handed on to Material's {@link MaterialResources}.
 */
public final class ResourceColorUtils {

    private ResourceColorUtils() {
    }

    /** The colour list at the index: a colour state list resource or a plain colour; null if unset. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
