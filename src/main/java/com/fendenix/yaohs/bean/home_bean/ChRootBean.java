/*
 * Groups the page's blocks: every field is a list of HomeBanner except MiriDexNewGoods, which
 * holds a single banner.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

/**
 * 中医首页
 */
public class ChRootBean {

    public List<HomeBanner> MiriDexAuthenticMedicinalMaterials;// 正品中药材
    public List<HomeBanner> MiriDexBanner;//中草药banner
    public List<HomeBanner> MiriDexClinicColumn;//中医栏目
    public List<HomeBanner> MiriDexCustomize;//中药材定制
    public List<HomeBanner> MiriDexNavigation;//中草药导航
    public HomeBanner MiriDexNewGoods;

}
