package com.fendenix.yaohs.bean.ywy;

/**
 * A salesman group, the root of the group tree.
 */
public class AuthGroup extends TreeNode {
}
