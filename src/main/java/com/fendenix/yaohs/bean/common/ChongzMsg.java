/*
 * One entry of ChongzBean.recharge_prize; getCozMsg reads only name, and num is kept as text.
 */
package com.fendenix.yaohs.bean.common;

public class ChongzMsg {
    public int id;
    public String name;
    public String num;
}
