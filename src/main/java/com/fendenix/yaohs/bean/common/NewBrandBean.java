package com.fendenix.yaohs.bean.common;

import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import java.util.List;

/**
 * The brand page: its banners and the brands.
 */
public class NewBrandBean {
    public List<HomeBanner> banner;
    /**
     * Each brand is a HomeUnit, read with the same getters as a home floor.
     */
    public List<HomeUnit> list;
}
