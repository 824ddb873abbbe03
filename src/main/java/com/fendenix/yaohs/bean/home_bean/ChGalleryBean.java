/*
 * Pairs an int nameImg with a HomeBanner gallery; only the two-argument constructor exists, so
 * both must be supplied.
 */
package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class ChGalleryBean {

    public int nameImg;
    public List<HomeBanner> galleryList;

    public ChGalleryBean(int nameImg, List<HomeBanner> galleryList) {
        this.nameImg = nameImg;
        this.galleryList = galleryList;
    }
}
