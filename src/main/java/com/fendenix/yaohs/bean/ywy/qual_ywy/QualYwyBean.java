package com.fendenix.yaohs.bean.ywy.qual_ywy;

import com.alibaba.fastjson.annotation.JSONField;
import com.fendenix.yaohs.bean.min_bean.qual.AuthenticationBean;
import java.util.List;

/**
 * A client's qualification as a salesman sees it: its state, the lists of expired licences.
 */
public class QualYwyBean {
    public AuthenticationBean authentication;
    /**
     * expire and expireWill are separate lists; either is null when its key is absent.
     */
    public List<QualYwyMsg> expire;
    public List<QualYwyMsg> expireWill;
    public String expireStatusName;
    /**
     * These keys must equal the case labels in getListByName; change both together.
     */
    @JSONField(name = "药店")
    public List<QualYwyItemBean> pharmacy;
    @JSONField(name = "诊所")
    public List<QualYwyItemBean> clinic;
    @JSONField(name = "连锁公司")
    public List<QualYwyItemBean> chain;
    @JSONField(name = "商业公司")
    public List<QualYwyItemBean> business;

    /**
     * The documents asked of a user type by its name (as UserSession.getLevelName gives it); null
     * for an unknown name.
     */
    public List<QualYwyItemBean> getListByName(String name) {
        // Switching on a null String throws NullPointerException, so null is returned first.
        if (name == null) return null;
        switch (name) {
            case "药店":
                return pharmacy;
            case "诊所":
                return clinic;
            case "连锁公司":
                return chain;
            case "商业公司":
                return business;
        }
        // Any other name also gives null; callers must check the result.
        return null;
    }
}
