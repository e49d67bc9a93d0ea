package filetree;

import java.util.Comparator;

/**
 * Orders file tree nodes by name.
 */
public final class NodeComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((FileNode) obj).name.compareTo(((FileNode) obj2).name);
    }
}
