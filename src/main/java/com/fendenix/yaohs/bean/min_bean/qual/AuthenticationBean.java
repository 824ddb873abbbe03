/*
 * Holds a user's authentication review result: the review state, the refusal reason, the user and
 * authorization types, and picture lists for the identity documents of the agent and the legal
 * representative.
 */
package com.fendenix.yaohs.bean.min_bean.qual;

import java.util.List;

/**
 * @描述 认证信息
 */
public class AuthenticationBean {
    public int authState; //状态,0:待提交,1:审核中,2:已通过,3:已拒绝
    public String authRefuseReason;//拒绝原因;
    public int userType;//用户类型,1:个人,2:非法人机构,3:法人机构;
    public int authType;//授权信息,1:个人,2:授权
    public List<PictureItem> authAgentHeadFile;//经办人身份证人脸面复印件
    public List<PictureItem> authAgentBackFile;//经办人身份证国徽面复印件
    public List<PictureItem> authAgentEntrustFile;//经办委托方
    public List<PictureItem> authLegalHeadFile;//法定代表人身份证人脸面复印件
    public List<PictureItem> authLegalBackFile;//法定代表人身份证国徽面复印件
}
