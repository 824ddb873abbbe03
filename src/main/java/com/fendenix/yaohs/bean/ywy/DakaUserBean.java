package com.fendenix.yaohs.bean.ywy;

import java.io.Serializable;

/**
 * A client a salesman can report a visit to.
 */
public class DakaUserBean implements Serializable {
    /**
     * Serializable so it can be passed between screens; isCheck marks the chosen client.
     */
    public int id;
    public String business_name;
    public String address;
    public boolean isCheck;
}
