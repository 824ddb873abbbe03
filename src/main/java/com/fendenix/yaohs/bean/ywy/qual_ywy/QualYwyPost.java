package com.fendenix.yaohs.bean.ywy.qual_ywy;

import java.util.List;

/**
 * The qualification a salesman uploads for a client.
 */
public class QualYwyPost {
    public int userType;
    public int clientid;
    /**
     * One ImgInfo per licence kind, each holding a comma-joined url list.
     */
    public List<PostYwyQualBean.ImgInfo> certificates;
}
