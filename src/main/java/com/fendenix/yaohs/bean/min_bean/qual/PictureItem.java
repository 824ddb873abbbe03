/*
 * Holds one picture: two address strings, an optional watermark and an edit-mode flag.
 */
package com.fendenix.yaohs.bean.min_bean.qual;

/**
 * @描述 图片信息实体
 */
public class PictureItem {
    public String url;//图片地址
    public String bd_url;//图片地址
    public String watermark;//如果带有水印则有此字段
    public boolean isEdit;//是否开启编辑模式

    /**
     * Both addresses start empty rather than null.
     */
    public PictureItem(boolean editFlg) {
        url = "";
        bd_url = "";
        isEdit = editFlg;
    }
}
