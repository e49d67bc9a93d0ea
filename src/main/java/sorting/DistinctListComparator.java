package sorting;

import java.util.Comparator;

import filetree.FileNode;

/**
 * Orders the files of a file tree flattened without repeats (MediaUtilsKt.flattenDistinctSorted)
 * by path, so the files of one folder stay together.
 */
public final class DistinctListComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((FileNode) obj).path.compareTo(((FileNode) obj2).path);
    }
}
