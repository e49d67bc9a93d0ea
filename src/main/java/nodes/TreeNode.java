package nodes;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an ordered tree: its parent, its position among the parent's children, and its own
 * children.
 */
public class TreeNode {
    public TreeNode parent;
    public int index;
    private final List<TreeNode> children = new ArrayList<>();

    public List<TreeNode> children() {
        return children;
    }

    public int childCount() {
        return children.size();
    }

    /** The node after this one under the same parent, or null for the last one and for a root. */
    public TreeNode nextSibling() {
        if (parent == null || index + 1 >= parent.childCount()) {
            return null;
        }
        return parent.children().get(index + 1);
    }
}
