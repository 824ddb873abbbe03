/*
 * Holds the image settings for one draw. getBackColor returns under_img, or the fixed colour
 * #FFE9C0 when under_img is null or empty according to TextUtils.isEmpty.
 */
package com.fendenix.yaohs.bean.redyu_bean;

import android.text.TextUtils;

public class RedySet
{
    public int id;
    public int channel;
    public int draw_id;
    public String upper_img;
    public String under_img;
    public String title_img;
    public String title_under_img;
    public String pop_img;

    public String getBackColor()
    {
//        upper_img  背景顶部逆时针45度
//        under_img  背景底 部
        if(TextUtils.isEmpty(under_img)) //#FFE9C0 淡
        {
            return  "#FFE9C0";
        }

            return under_img;

    }
}
