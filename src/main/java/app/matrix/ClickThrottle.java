package app.matrix;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View, dialog and file helpers shared by the screens.
 */
public final class ClickThrottle {

    private ClickThrottle() {
    }

    /** Same as {@link #throttleClick(long, View, Function1)} with 500 ms. */
    public static <V extends View> void throttleClick(V view, Function1<? super V, Unit> block) {
        throttleClick(500L, view, block);
    }

    /**
     * Runs block on a click of view, unless the last click that ran it was less than interval ms
     * ago: repeated taps in that time are dropped.
     */
    public static <V extends View> void throttleClick(long interval, V view, Function1<? super V, Unit> block) {
        view.setOnClickListener(new View.OnClickListener() {
            long last = -1;

            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (last < 0 || now - last >= interval) {
                    last = now;
                    block.invoke((V) v);
                }
            }
        });
    }

    /**
     * The first match of matcher's pattern in input at or after index from, or null when there is
     * none.
     */
    public static kotlin.text.MatchResult matchAt(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return new kotlin.text.Regex(matcher.pattern()).find(input, from);
    }

    /**
     * Keeps an input panel of a bottom-sheet dialog above the soft keyboard: the panel is padded by
     * the keyboard's height, and the sheet is expanded while the keyboard shows.
     */
    public static void setupRootView(BottomSheetDialogFragment dialog, View panel) {
        int bottom = panel.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(panel, (v, insets) -> {
            int keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom + keyboard);
            if (keyboard > 0 && dialog.getDialog() instanceof BottomSheetDialog) {
                ((BottomSheetDialog) dialog.getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            return insets;
        });
    }

    /**
     * The app's own directory of that name on the external storage (its files directory when there
     * is none), made if missing. No permission is needed to use it.
     */
    public static File getDirectory(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir;
    }

    /** Every file under dir, in its subdirectories too; empty when dir is no directory. */
    public static List<File> listFilesRecursive(File dir) {
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(listFilesRecursive(child));
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }
}
