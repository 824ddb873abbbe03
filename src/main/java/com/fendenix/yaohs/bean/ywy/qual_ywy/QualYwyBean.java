package com.fendenix.yaohs.bean.ywy.qual_ywy;

import com.fendenix.yaohs.bean.min_bean.qual.AuthenticationBean;
import java.util.List;

/**
 * A client's qualification as a salesman sees it: its state, the lists of expired licences.
 */
public class QualYwyBean {
    public AuthenticationBean authentication;
    public List<QualYwyMsg> expire;
    public List<QualYwyMsg> expireWill;
    public String expireStatusName;
}
