/*
 * Plain serializable pair of a level name and level type, both set through its only constructor.
 */
package com.fendenix.yaohs.bean.user_bean;

import java.io.Serializable;

public class UserLevelBean implements Serializable {
    public String level_name;
    public int level_type;

    public UserLevelBean(String level_name, int level_type) {
        this.level_name = level_name;
        this.level_type = level_type;
    }
}
