/*
 * Holds one image record: an originalPicture String, a relation id, a type and two untyped Object
 * fields; only originalPicture has a getter.
 */
package com.fendenix.yaohs.bean.min_bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /**
     * originalPicture : 672
     * relationId : 1
     * thumbnail : 671
     * type : 3
     * watermarkPicture : 673
     */

    public Object thumbnail;
    public int relationId;
    public String originalPicture;
    public int type;
    public Object watermarkPicture;

    public String getOriginalPicture() {
        return originalPicture;
    }
}
