package sorting;

import java.util.Comparator;

import filetree.FileNode;

/**
 * Orders the files found under a directory of the file tree (MediaUtilsKt.flattenSorted) by
 * path, so the files of one folder stay together.
 */
public final class FlatListComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((FileNode) obj).path.compareTo(((FileNode) obj2).path);
    }
}
