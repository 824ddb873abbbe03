/*
 * Plain data holder for a reward page: its name, a remark, des text lines, an is_get flag, image
 * addresses and a hongbao id.
 */
package com.fendenix.yaohs.bean.rec_bean;

import java.util.List;

public class RecRoot {


    public int id;

    public String name;

    public String remark;

    public List<RecTxtBean> des;

    public int is_get;

    public String app_top_background_img;

    public String app_top_banner_img;

    public String app_bottom_background_img;

    public int hongbao_id;

    public String app_hongbao_img;
}
