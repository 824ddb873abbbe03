package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;

/**
 * An account the user can switch to or buy for.
 */
public class AccountItem implements Serializable {
    /**
     * Serializable, so an item can be put into an Intent or Bundle extra.
     */
    public String id;
    public String username;
    public String business_name;
}
