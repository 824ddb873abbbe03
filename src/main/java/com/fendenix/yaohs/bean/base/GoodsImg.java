/*
 * Mutable image record with seven fields, each exposed through a getter and a setter that pass
 * values straight through with no checks or conversion.
 */
package com.fendenix.yaohs.bean.base;

/**
 * 商品图片
 */
public class GoodsImg {

    /**
     * Fields are public, so direct writes and setter calls reach the same storage; strings never
     * set read as null and ints never set read as 0.
     */
    public int relationId;
    public String originalPicture;
    public String watermarkPicture;
    public String original;
    public String watermark;
    public int type;
    public String thumbnail;

    public String getOriginal() {
        return original;
    }

    public String getOriginalPicture() {
        return originalPicture;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getWatermarkPicture() {
        return watermarkPicture;
    }

    /**
     * Setters return nothing, so calls cannot be chained.
     */
    public void setOriginal(String original) {
        this.original = original;
    }

    public void setOriginalPicture(String originalPicture) {
        this.originalPicture = originalPicture;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setWatermarkPicture(String watermarkPicture) {
        this.watermarkPicture = watermarkPicture;
    }
}
