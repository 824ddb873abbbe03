/*
 * Holds a nonce, role, user id and long timestamp, nested inside ImAuthContxt.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class ImAuth implements Serializable {

    public String nonce;
    public String role;
    public String user_id;//":"uid1",
    public long timestamp;//":15923428084
}
