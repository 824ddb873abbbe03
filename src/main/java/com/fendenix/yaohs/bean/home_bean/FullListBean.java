/*
 * Describes one full-reduction or full-discount activity and the goods it covers. The type,
 * condition, status, sort and limit fields are plain int codes, and all four time fields are
 * Strings. GoodsDetail holds one of these in full_combination_info.
 */
package com.fendenix.yaohs.bean.home_bean;

import com.fendenix.yaohs.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

/**
 * 满减满折
 */
public class FullListBean implements Serializable {

    public int id;
    public String name;
    public String describe;
    public int district_business_id;
    public int discount_type;
    public int discount_condition;
    public int status;
    public int is_limit_district;
    public int is_limit_user;
    public int is_limit_user_group;
    public String start_time;
    public String end_time;
    public String join_type;
    public int sort;
    public String create_time;
    public String update_time;
    public List<Goods> item;
}
