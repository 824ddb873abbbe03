/*
 * Public fields only: content, mobile, an int type and picture strings.
 */
package com.fendenix.yaohs.bean.common;

import java.util.List;

public class FeedPost {
    public String content;
    public String mobile;
    public int type;
    public List<String> picture;
}
