package com.fendenix.yaohs.bean.ywy;

import com.fendenix.yaohs.base.http.bean.XPageData;

/**
 * One page of a salesman's commission records.
 */
public class AsseLeftRoot {
    /**
     * The paged records sit under the key log, as in AsserRightRoot.
     */
    public XPageData<AsseList> log;
}
