/*
 * Describes one qualification type: its count, whether it is required, an optional template, and
 * its pictures. It also has an edit flag that setEdit copies onto each picture.
 */
package com.fendenix.yaohs.bean.min_bean.qual;

import app.util.ListUtils;

import java.util.List;

/**
 * @描述 资质实体
 */
public class QualItemBean {
    // 资质基本信息
    public int qualifyTypeId; // 资质id
    public String qualifyTypeName; // 资质名字
    public int qualifyTypeNumber; // 资质数量
    public int qualifyTypeMust; // 是否必须,0:不必须,1:必须
    public String qualifyTemplateUrl;//证件模板,当存在时需要做跳转
    public String qualifyTemplateTitle;//证件模板标题
    public List<PictureItem> qualifyPicture;

    // 页面UI控制
    public boolean isEdit;

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // When ListUtils reports the picture list empty, the loop is skipped and only the item's
        // own flag changes.
        if (!ListUtils.isEmpty(qualifyPicture)) {
            for (int i = 0; i < qualifyPicture.size(); i++) {
                qualifyPicture.get(i).isEdit = isEdit;
            }
        }
    }
}
