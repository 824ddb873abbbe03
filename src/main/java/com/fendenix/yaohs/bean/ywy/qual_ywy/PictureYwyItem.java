package com.fendenix.yaohs.bean.ywy.qual_ywy;

/**
 * A picture slot of a client's qualification: the uploaded url, the local file, and whether it can
 * be changed.
 */
public class PictureYwyItem {
    public String url;
    public String bd_url;
    public boolean isEdit;

    /**
     * No-argument constructor for parsing; isEdit is then false.
     */
    public PictureYwyItem() {
    }

    /**
     * Pass true for a slot the user may change.
     */
    public PictureYwyItem(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
