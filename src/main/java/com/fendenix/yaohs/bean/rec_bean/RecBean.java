/*
 * Plain data holder for a named, typed entry whose prize list holds RecListBean tiers.
 */
package com.fendenix.yaohs.bean.rec_bean;

import java.util.List;

public class RecBean
{
    public  String name;//名称
    public  String des;//描述
    public int id;
    public int type;//类型
   public List<RecListBean> prize;//奖品列表
}
