/*
 * Tab title entry with a type code; isChack starts false.
 */
package com.fendenix.yaohs.bean.home_bean;

public class HomeButTitleInfo {

    public int type;
    public String title;
    public boolean isChack;
    public int title_img;

    /**
     * The two-argument form leaves title_img at 0.
     */
    public HomeButTitleInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public HomeButTitleInfo(String title, int type, int title_img) {
        this.title = title;
        this.type = type;
        this.title_img = title_img;
    }

    /**
     * The no-argument form leaves title null and type 0.
     */
    public HomeButTitleInfo() {
    }

}
