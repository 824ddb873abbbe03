package com.fendenix.yaohs.bean.ywy;

import com.fendenix.yaohs.base.http.bean.XPageData;

/**
 * One page of a salesman's withdrawals.
 */
public class AsserRightRoot {
    /**
     * Same log key as AsseLeftRoot, but its rows are AsseRightList.
     */
    public XPageData<AsseRightList> log;
}
