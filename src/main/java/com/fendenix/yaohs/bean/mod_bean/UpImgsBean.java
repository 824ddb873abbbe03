/*
 * Holds an image path and a boolean flag. Every constructor leaves imgPath non-null.
 */
package com.fendenix.yaohs.bean.mod_bean;

public class UpImgsBean {
    public String imgPath;
    public boolean type;


    //默认添加
    public UpImgsBean(boolean type) {
        // This is the only constructor that can set type to true.
        this.imgPath = "";
        this.type = type;
    }

    //加入图片
    public UpImgsBean(String imgPath) {
        this.type = false;
        this.imgPath = imgPath;
    }

    //自我初始化
    public UpImgsBean() {
        this.type = false;
        this.imgPath = "";
    }

}
