/*
 * Describes one image slot; isShowClear starts true under every constructor.
 */
package com.fendenix.yaohs.bean.min_bean;

public class XImgsBean {
    public boolean type;
    public String imgPath;
    public boolean isLocal;
    public boolean isShowClear=true;
    public XImgsBean() {
        this.type=false;
    }

    public XImgsBean(boolean type) {
        this.type=type;
    }

    public XImgsBean(String imgPath) {
        this.imgPath = imgPath;
        this.type=false;
        // Any path not starting with "http" counts as local, so https URLs are remote and
        // "/sdcard/a.jpg" is local; a null path throws NullPointerException.
        this.isLocal=!imgPath.startsWith("http");
    }
}
