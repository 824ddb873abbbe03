/*
 * Names in a grab notice: who grabbed, and which goods.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

public class QgInfo implements Serializable {
    public String u_name;//用户名
    public String goods_name;//商品名
}
