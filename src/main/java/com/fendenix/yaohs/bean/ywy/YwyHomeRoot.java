package com.fendenix.yaohs.bean.ywy;

import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import java.util.List;

/**
 * The salesman home page: its banner.
 */
public class YwyHomeRoot {
    /**
     * banner is null when the key is absent.
     */
    public Banner banner;

    /** The banner's pictures. */
    public static class Banner {
        public List<HomeBanner> item;
    }
}
