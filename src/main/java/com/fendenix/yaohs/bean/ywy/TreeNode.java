package com.fendenix.yaohs.bean.ywy;

import java.util.List;

/**
 * A node of a tree: its id, name, depth (level, 0 at the root), children and whether it is open.
 */
public class TreeNode {
    public int id;
    public String name;
    /**
     * level is never computed here; whoever builds the tree must set it.
     */
    public int level;
    public boolean expand;
    /**
     * child is null for a leaf whose key is absent; check before iterating.
     */
    public List<TreeNode> child;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Returns the list itself, so changing it changes the tree.
     */
    public List<TreeNode> getChild() {
        return child;
    }
}
