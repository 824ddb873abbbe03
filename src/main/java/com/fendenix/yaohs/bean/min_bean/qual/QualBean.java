/*
 * Maps the qualification page response: a submit flag, authentication details, one qualification
 * list per institution category, and expiry notices. Gson fills each category list from the JSON
 * key named in its SerializedName. getListByName switches on the same Chinese keys, so the
 * annotation keys and the case labels must stay identical.
 */
package com.fendenix.yaohs.bean.min_bean.qual;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @描述 认证信息
 */
public class QualBean {

    /**
     * ------------------------------------获取企业信息
     */
    public boolean submitButton;    // 是否允许提交
    public AuthenticationBean authentication;
    // 此处控制显示哪个类别数据   链锁总部 零售企业  批发企业  社区服务站  卫生院  医院  诊所
    @SerializedName("连锁总部")
    public List<QualItemBean> chainHead;
    @SerializedName("零售企业")
    public List<QualItemBean> retailEnterprise;
    @SerializedName("批发企业")
    public List<QualItemBean> wholesale;
    @SerializedName("社区服务站")
    public List<QualItemBean> communityStation;
    @SerializedName("卫生院")
    public List<QualItemBean> healthCenter;
    @SerializedName("医院")
    public List<QualItemBean> hospital;
    @SerializedName("诊所")
    public List<QualItemBean> clinic;

    // 资质过期信息
    public String type;    // 控制显示/隐藏过期信息
    public String expireStatusName;
    public List<QualMsg> expire;            // 已失效
    public List<QualMsg> expireWill;        // 即将失效

    //根据资质类型返回对应list数据
    public List<QualItemBean> getListByName(String name) {
        // This check comes first because a switch on a null String throws NullPointerException.
        if (name == null) return null;
        switch (name) {
            case "连锁总部":
                return chainHead;
            case "零售企业":
                return retailEnterprise;
            case "批发企业":
                return wholesale;
            case "社区服务站":
                return communityStation;
            case "卫生院":
                return healthCenter;
            case "医院":
                return hospital;
            case "诊所":
                return clinic;
        }
        // An unknown name also gives null. So does a category missing from the response, since
        // Gson leaves unmatched fields null.
        return null;
    }
}
