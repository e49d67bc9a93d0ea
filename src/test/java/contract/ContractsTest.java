/*
 * Calls the result contracts' createIntent and parseResult directly, with no screen started. This
 * checks the extras each side writes and reads and which result codes count.
 */
package contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.contract.RequestPermission;
import app.model.PictureEntity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens open each other through these contracts and read back what the other screen set. */
@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void articleDetailOpensTheArticleAndHandsBackTheResultCode() {
        // The article id travels as the "articleId" extra of an intent aimed at
        // ArticleDetailActivity.
        Intent intent = new ArticleDetailContract().createIntent(context, "42");

        assertEquals("com.jason.downloader.ui.activity.ArticleDetailActivity", intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("articleId"));
        // The result code comes back unchanged, even with null data.
        assertEquals(1001, (int) new ArticleDetailContract().parseResult(1001, null));
    }

    @Test
    public void folderPickReturnsTheDirectoryOnlyWithCode200() {
        File dir = new File(context.getFilesDir(), "download");
        Intent data = new Intent().putExtra("dir", dir);

        assertEquals(dir, new FolderPickActivity<>().parseResult(200, data));
        // Only code 200 yields the "dir" extra; RESULT_OK gives null even though the extra is
        // present.
        assertNull(new FolderPickActivity<>().parseResult(Activity.RESULT_OK, data));
    }

    @Test
    public void pictureSelectReturnsTheCheckedPicturesInPositionOrder() {
        PictureEntity first = new PictureEntity("content://media/1", "a.jpg", 1, 1);
        PictureEntity second = new PictureEntity("content://media/2", "b.jpg", 2, 2);
        HashMap<Integer, PictureEntity> selected = new HashMap<>();
        // The keys go in out of order and key 3 maps to null. The result keeps key order, 0 then
        // 5, and drops the null entry.
        selected.put(5, second);
        selected.put(3, null);
        selected.put(0, first);

        assertEquals(Arrays.asList(first, second),
                new RequestPermission().parseResult(200, new Intent().putExtra("selectedMap", selected)));
        // A cancel with no data gives an empty list rather than null.
        assertEquals(0, new RequestPermission().parseResult(Activity.RESULT_CANCELED, null).size());
    }
}
