/*
 * Serializable search option record carrying ids, a URL and an isCheck selection flag.
 */
package com.fendenix.yaohs.bean.base;

import java.io.Serializable;

public class DiySearchItem implements Serializable {
    public int id;
    public String name;
    public String url;
    public int tag_id;
    public int group_id;
    public boolean isCheck;
}
