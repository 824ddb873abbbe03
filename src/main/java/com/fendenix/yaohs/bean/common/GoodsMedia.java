/*
 * Describes one gallery entry of a goods. Type 1 marks a video, other values a picture. url gives
 * the media and cover its cover image.
 */
package com.fendenix.yaohs.bean.common;

/**
 * A picture or video (type 1) of a goods' gallery.
 */
public class GoodsMedia {
    public int type;
    public String title;
    public String url;
    public String cover;

    /**
     * Sets all four fields; the class has no setters.
     */
    public GoodsMedia(int type, String title, String url, String cover) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }
}
