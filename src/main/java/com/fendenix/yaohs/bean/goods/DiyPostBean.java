package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;

/**
 * The filter of a custom goods list: its kind (hyType) and keywords.
 */
public class DiyPostBean implements Serializable {
    public int hyType;
    public String keyWords;

    /**
     * Leaves hyType 0 and keyWords null.
     */
    public DiyPostBean() {
    }

    public DiyPostBean(int hyType) {
        this.hyType = hyType;
    }
}
