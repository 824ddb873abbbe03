package com.fendenix.yaohs.bean.min_bean.qual;

import com.fendenix.yaohs.bean.user_bean.LicenceBean;

import java.util.List;

/**
 * @描述 执业资格证
 */
public class QualLicenceBean {
    /**
     * This is a string, so compare it to "1" rather than to a number.
     */
    public String button; //'1':可提交 0:不可点击 图标切灰色,
    public List<LicenceBean> licence; //执业证列表
}
