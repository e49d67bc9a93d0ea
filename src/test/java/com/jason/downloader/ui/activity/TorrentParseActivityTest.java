/*
 * Checks the torrent parse screen's file selection without running a parse. The setup builds a
 * flat list of nodes, turns it into a tree with TorrentUtils.listChildEntries and hands it to a
 * DispatchObserver as a parse result, and each test then clicks the binding's check boxes. The
 * selection is read back as a set of file indexes from the screen's torrentState and as the
 * summary text, so the order of the checked ids does not matter.
 */
package com.jason.downloader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.binding.FavoriteSelectBindingBase;
import app.torrent2.DirectoryHelper;
import app.ui.handlers.DispatchObserver;
import app.util.TorrentUtils;
import com.mankson.reader.R;
import filetree.FileNode;

/**
 * The parse screen with a parsed torrent (its file tree handed to the screen's observer, as the
 * view model hands it; no libtorrent needed): the type and "all" boxes select just those files,
 * and the summary line counts them; Download can be pressed only with files chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class TorrentParseActivityTest {
    private TorrentParseActivity activity;
    private FavoriteSelectBindingBase binding;

    /**
     * Builds one tree node from its path. A trailing slash marks a directory, and the name is the
     * last path segment: split drops trailing empty strings, so "/Movie/" gives "Movie" and
     * "/readme.txt" gives "readme.txt".
     */
    private static FileNode node(String path, int index, long size) {
        FileNode node = new FileNode();
        node.path = path;
        node.isDirectory = path.endsWith("/");
        String[] parts = path.split("/");
        node.name = parts[parts.length - 1];
        node.index = index;
        node.size = size;
        return node;
    }

    @Before
    public void parsedTorrent() {
        activity = Robolectric.buildActivity(TorrentParseActivity.class, new Intent()).setup().get();
        binding = activity.getBinding();
        // The file indexes 0 to 6 each belong to one file, and the directories have size 0, so
        // they add nothing to the totals. The video files are a.mp4, b.mkv and c.mp4 (100 + 200 +
        // 7 = 307 bytes), song.mp3 is the only audio file, and all seven files come to 373 bytes.
        List<FileNode> flat = Arrays.asList(
                node("/Movie/", 1, 0), node("/Movie/Subs/", 2, 0), node("/Movie/Subs/a.srt", 2, 10),
                node("/Movie/a.mp4", 0, 100), node("/Movie/b.mkv", 1, 200), node("/Movie/cover.jpg", 3, 5),
                node("/Movies/", 1, 0), node("/Movies/c.mp4", 6, 7),
                node("/readme.txt", 4, 1), node("/song.mp3", 5, 50));
        ArrayList<FileNode> tree = TorrentUtils.listChildEntries("/", flat);
        // The observer is fed directly with a result that names a torrent file in the cache dir;
        // the test does not create that file.
        new DispatchObserver(2, activity).onChanged(
                new DirectoryHelper.ParseResult(new File(activity.getCacheDir(), "t.torrent"), null, tree));
    }

    /** The summary line as the app's resource words it. */
    private String summary(int count, String size) {
        // Fills the same template the screen uses, so the expected text follows the resource's
        // wording.
        return activity.getString(R.string.selected_files_count_template).replace("%count", "" + count).replace("%size", size);
    }

    private HashSet<Integer> checked() {
        // Copied into a set so the assertions ignore both the order and any repeat of ids.
        return new HashSet<>(activity.torrentState.getCheckedIds());
    }

    @Test
    public void aTypeBoxSelectsJustThoseFilesAndTheSummaryCountsThem() {
        binding.checkVideo.performClick();

        assertEquals(new HashSet<>(Arrays.asList(0, 1, 6)), checked());
        assertEquals(summary(3, "307 B"), binding.tvSelected.getText().toString());
        assertTrue(binding.checkVideo.isChecked());
        // Only the video files are chosen, so the all box stays clear.
        assertFalse(binding.checkAll.isChecked());

        binding.checkAudio.performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 5, 6)), checked());

        // Unchecking video removes its three files and leaves only the audio file, 50 bytes.
        binding.checkVideo.performClick();
        assertEquals(new HashSet<>(Arrays.asList(5)), checked());
        assertEquals(summary(1, "50 B"), binding.tvSelected.getText().toString());
    }

    @Test
    public void downloadCanBePressedOnlyWithFilesChosen() {
        // Nothing is checked after parsing, so Download starts disabled, and unchecking the last
        // chosen file disables it again.
        assertFalse(binding.btnSend.isEnabled());
        binding.checkAudio.performClick();
        assertTrue(binding.btnSend.isEnabled());
        binding.checkAudio.performClick();
        assertFalse(binding.btnSend.isEnabled());
    }

    @Test
    public void theAllBoxSelectsEveryFileOfTheTreeAndClearsThemAgain() {
        binding.checkAll.performClick();

        // Every file index of the tree, 0 through 6, totalling 10 + 100 + 200 + 5 + 7 + 1 + 50 =
        // 373 bytes.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)), checked());
        assertEquals(summary(7, "373 B"), binding.tvSelected.getText().toString());
        assertTrue(binding.checkVideo.isChecked() && binding.checkImage.isChecked()
                && binding.checkAudio.isChecked() && binding.checkOthers.isChecked());

        // A second click on the all box clears every file and unchecks the type boxes with them.
        binding.checkAll.performClick();
        assertTrue(checked().isEmpty());
        assertFalse(binding.checkVideo.isChecked());
    }
}
