/*
 * Opens ResourceInfoDialog for a given link inside a bare themed activity and checks what its
 * binding shows. show builds and sets up the host, shows the dialog through the support fragment
 * manager, and idles the main looper so the dialog's view exists before its binding is read. The
 * thunder cases build their link by Base64-encoding the wrapped url with "AA" before it and "ZZ"
 * after it. They expect the file name to be the last path segment of that url, percent-decoded.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mankson.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import app.binding.BaseUrlDownloadBinding;
import app.ui.util.FormatUtils;

/**
 * The sheet a typed link opens (UrlInputHandler): a thunder link is named after the url it wraps,
 * with its size row hidden; an ed2k link shows the name and size it carries. Neither goes to the
 * network.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceInfoDialogTest {

    /**
     * The app theme is set before super.onCreate, so the activity and the dialog shown in it
     * inflate with that theme.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private static BaseUrlDownloadBinding show(String url) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ResourceInfoDialog dialog = new ResourceInfoDialog(url);
        dialog.show(host.getSupportFragmentManager(), "info");
        // Idling runs the pending fragment transaction and the dialog's view creation, so
        // getBinding returns a filled binding.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getBinding();
    }

    @Test
    public void thunderLinkIsNamedAfterTheUrlItWraps() {
        String wrapped = "http://127.0.0.1/dir/a%20b.zip";
        String link = "thunder://" + Base64.getEncoder().encodeToString(("AA" + wrapped + "ZZ").getBytes(StandardCharsets.UTF_8));
        BaseUrlDownloadBinding binding = show(link);
        // %20 decodes to a space, and the name comes from the last segment of the wrapped url, not
        // of the thunder link.
        assertEquals("a b.zip", binding.fileNameEdit.getText().toString());
        // The url row shows the link as it was typed, not the decoded url.
        assertEquals(link, binding.fileUrlText.getText().toString());
        assertEquals(View.GONE, binding.fileSizeLayout.getVisibility());
        assertTrue(binding.confirmButton.isEnabled());
        // preview and favourite are offered only where the code shows them (media, torrent sheet)
        assertEquals(View.GONE, binding.previewButton.getVisibility());
        assertEquals(View.GONE, binding.addFavoriteButton.getVisibility());
    }

    @Test
    public void ed2kLinkShowsTheNameAndSizeItCarries() {
        // The ed2k fields are separated by bars. After "file" come the name, the size in bytes and
        // a hash field, and the size row must show 1048576 formatted by FormatUtils.
        BaseUrlDownloadBinding binding = show("ed2k://|file|My%20Film.mkv|1048576|0123456789ABCDEF0123456789ABCDEF|/");
        assertEquals("My Film.mkv", binding.fileNameEdit.getText().toString());
        assertEquals(View.VISIBLE, binding.fileSizeLayout.getVisibility());
        assertEquals(FormatUtils.formatFileSize(1048576), binding.fileSizeText.getText().toString());
    }

    @Test
    public void aPlusInTheNameStaysAndAnEd2kLinkWithNoSizeHidesTheSizeRow() {
        String wrapped = "http://127.0.0.1/dir/C++%20Primer.pdf";
        String link = "thunder://" + Base64.getEncoder().encodeToString(("AA" + wrapped + "ZZ").getBytes(StandardCharsets.UTF_8));
        // A plus sign stays as it is in the decoded name: only %-escapes are decoded, and + is not
        // turned into a space.
        assertEquals("C++ Primer.pdf", show(link).fileNameEdit.getText().toString());
        // The size field here is empty (two bars in a row), which must hide the size row instead
        // of showing a size.
        BaseUrlDownloadBinding binding = show("ed2k://|file|My%20Film.mkv||0123456789ABCDEF0123456789ABCDEF|/");
        assertEquals("My Film.mkv", binding.fileNameEdit.getText().toString());
        assertEquals(View.GONE, binding.fileSizeLayout.getVisibility());
    }
}
