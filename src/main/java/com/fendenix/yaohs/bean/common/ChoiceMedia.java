/*
 * Wraps one picture-library LocalMedia with an int state starting at 0, an int type and an upPath
 * string starting empty, so getUpPath returns "" rather than null until it is set.
 */
package com.fendenix.yaohs.bean.common;

import com.luck.picture.lib.entity.LocalMedia;

public class ChoiceMedia {

    private int state = 0;
    private String upPath = "";
    private int type;
    public LocalMedia localMedia;

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUpPath() {
        return upPath;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpPath(String upPath) {
        this.upPath = upPath;
    }

    /**
     * The only constructor, so every instance starts from a LocalMedia, which may be null;
     * localMedia is also public and can be replaced directly.
     */
    public ChoiceMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

}
