/*
 * Serializable wrapper around a list of HomeBanner entries named item.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerRoot implements Serializable {

    public List<HomeBanner> item;
}
