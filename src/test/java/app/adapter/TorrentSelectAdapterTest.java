/*
 * Builds a small torrent file tree from flat FileNode entries, fills a TorrentSelectAdapter with
 * it before each test, and checks folder sizes and what the adapter's checked ids, checked items
 * and byte totals come to. node() turns a path into an entry, TorrentUtils.listChildEntries nests
 * the entries under "/", and the @Before step loads the resulting top-level nodes into the
 * adapter's data, children, expanded folders and allItems in that order. The tests then toggle a
 * folder, a single file or everything, and read the selection back.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.util.TorrentUtils;
import app.utils.MediaUtilsKt;
import filetree.FileNode;

/**
 * The parse screen's file tree and its selection: the tree is built from a torrent's flat entry
 * list (TorrentUtils.listChildEntries, as buildFileTree does once libtorrent has read the files),
 * and the adapter is filled as DispatchObserver fills it for a parsed torrent.
 */
@RunWith(RobolectricTestRunner.class)
public class TorrentSelectAdapterTest {
    private ArrayList<FileNode> tree;
    private final TorrentSelectAdapter adapter = new TorrentSelectAdapter();

    /**
     * A trailing slash marks a folder, and the name is the last path segment: Java's split drops
     * trailing empty strings, so "/Movie/" splits to ["", "Movie"] and is named Movie. Folder
     * entries carry indexes too, but only file indexes appear among the checked ids the tests
     * expect.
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

    /**
     * Searches one level only, by name; a missing node fails the test with an AssertionError
     * naming it.
     */
    private static FileNode child(List<FileNode> nodes, String name) {
        for (FileNode node : nodes) {
            if (node.name.equals(name)) {
                return node;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Before
    public void parsedTorrent() {
        List<FileNode> flat = Arrays.asList(
                node("/Movie/", 1, 0), node("/Movie/Subs/", 2, 0), node("/Movie/Subs/a.srt", 2, 10),
                node("/Movie/a.mp4", 0, 100), node("/Movie/b.mkv", 1, 200), node("/Movie/cover.jpg", 3, 5),
                node("/Movies/", 1, 0), node("/Movies/c.mp4", 6, 7),
                node("/readme.txt", 4, 1), node("/song.mp3", 5, 50));
        tree = TorrentUtils.listChildEntries("/", flat);
        adapter.setData(tree);
        adapter.children.addAll(tree);
        adapter.expandedFolders.add(adapter.children);
        // allItems is flattened from children, so it has to be filled after children is; the tests
        // expect it to hold the seven files and no folder.
        adapter.allItems.addAll(MediaUtilsKt.flattenDistinctSorted(adapter.children));
    }

    private HashSet<Integer> checkedIds() {
        return new HashSet<>(adapter.getCheckedIds());
    }

    private long checkedBytes() {
        long bytes = 0;
        for (FileNode item : adapter.getCheckedItems()) {
            bytes += item.size;
        }
        return bytes;
    }

    @Test
    public void folderPathsNestTheirFilesAndSumTheirSizes() {
        // Four top-level entries: Movie, Movies, readme.txt and song.mp3.
        assertEquals(4, tree.size());
        FileNode movie = child(tree, "Movie");
        // "/Movies/c.mp4" starts with "/Movie" but is no file of "/Movie/".
        assertEquals(100 + 200 + 5 + 10, movie.size);
        // Subs, a.mp4, b.mkv and cover.jpg; Subs sums to 10 from its one file.
        assertEquals(4, movie.children.size());
        FileNode subs = child(movie.children, "Subs");
        assertEquals(10, subs.size);
        assertEquals("a.srt", subs.children.get(0).name);
        assertEquals(7, child(tree, "Movies").size);
        // The files of every folder, and no folder, are what the selection counts.
        assertEquals(7, adapter.allItems.size());
    }

    @Test
    public void checkingAFolderSelectsJustTheFilesBeneathIt() {
        adapter.setItemChecked(child(tree, "Movie"), true);

        // The files under Movie, Subs/a.srt included, have indexes 0, 1, 2 and 3, and 100 + 200 +
        // 10 + 5 gives 315 bytes.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3)), checkedIds());
        assertEquals(315, checkedBytes());
        assertTrue(adapter.isItemChecked(child(tree, "Movie")));
        assertFalse(adapter.isItemChecked(child(tree, "Movies")));
        // Two of the three videos are checked, so the video box stays unchecked.
        assertFalse(adapter.isTypeFullyChecked(3));

        // Checking c.mp4 (index 6) adds one item to the four, for five in all.
        adapter.setItemChecked(child(tree, "Movies").children.get(0), true);
        assertTrue(adapter.isTypeFullyChecked(3));
        assertFalse(adapter.isTypeFullyChecked(1));
        assertEquals(5, adapter.getCheckedItems().size());
    }

    @Test
    public void selectAllCoversEveryFileOfTheTreeAndDeselectAllClearsIt() {
        int[] refreshed = {0};
        // The callback is a Kotlin function type seen from Java, so the lambda returns
        // Unit.INSTANCE; the counter shows one refresh per setAllChecked call.
        adapter.dataChangedCallback = () -> {
            refreshed[0]++;
            return kotlin.Unit.INSTANCE;
        };

        adapter.setAllChecked(true);
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)), checkedIds());
        // All seven files: the 315 bytes under Movie plus 7, 1 and 50.
        assertEquals(373, checkedBytes());
        assertTrue(adapter.isTypeFullyChecked(1));

        adapter.setAllChecked(false);
        assertTrue(adapter.getCheckedItems().isEmpty());
        assertEquals(2, refreshed[0]);
    }
}
