package traversal;

import nodes.TreeNode;

/**
 * Called by TorrentUtils.traverseTree on the way down to each node (enter) and on the way back up
 * (exit), with the node's depth below the walk's root.
 */
public interface TreeVisitor {
    void enter(TreeNode node, int depth);

    void exit(TreeNode node, int depth);
}
