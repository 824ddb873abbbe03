/*
 * Request body for submitting qualifications: the user type, the applicant's document links and
 * the certificate pictures for each type.
 */
package com.fendenix.yaohs.bean.min_bean.qual;

import java.util.List;

/**
 * @描述 提交资质Post
 */
public class QualPost {
    public int userType;//用户类型,1:个人,2:非法人机构,3:法人机构;
    public PostQualBean.ApplyInfo applicantInformation;//众多申请信息
    public List<PostQualBean.ImgInfo> certificates;//资质图片
}
