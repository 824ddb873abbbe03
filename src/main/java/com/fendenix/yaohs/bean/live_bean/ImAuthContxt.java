/*
 * Pairs an app token string with the nested ImAuth fields in one serializable object.
 */
package com.fendenix.yaohs.bean.live_bean;

import java.io.Serializable;

public class ImAuthContxt implements Serializable {

    public String app_token;
    public ImAuth auth;
}
