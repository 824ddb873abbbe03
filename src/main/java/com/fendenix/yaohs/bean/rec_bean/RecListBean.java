/*
 * Holds one reward tier and builds its display text from it. getDes and getDes_2 join the prize
 * item names for types 1 and 3, or show prize_points for type 2. getTitle builds a label from
 * root_type and type. For a type outside 1 to 3, both description methods return an empty string.
 */
package com.fendenix.yaohs.bean.rec_bean;

import app.util.ListUtils;

import android.text.TextUtils;

import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.List;

public class RecListBean
{
    /**	奖品可叠加，1，可叠加，0-不可叠加*/
    public int root_type;
    public String prize_points;
    public  int type;//类型 (1代金卷 2积分 3红包 )必传
    public  double moneyPass;//最低消费金额
    public  double moneyStep;//单笔订单阶梯叠加 订单每满XXX (元)

    public  boolean isClick;
    public List<RecItemBean> prize;
    public String getDes()
    {

        // Starts empty, and this empty string is returned unchanged when type is not 1, 2 or 3.
        String stData="";
        if(type==1||type==3)
        {
            // When ListUtils.isEmpty reports no items, the loop is skipped and stData stays empty,
            // so the step below is skipped too.
            if(!ListUtils.isEmpty(prize))
            {
                for (int i = 0; i < prize.size(); i++) {


                    // Each name goes through CommonUtils.trimTrailingZeros and is followed by a
                    // newline, so items A and B build A\nB\n before the final step.
                    stData = CommonHelper.startBuilder(stData).append(CommonUtils.trimTrailingZeros(prize.get(i).name)).append("\n").toString();
                }
            }


            // Only non-empty text is passed to CommonUtils.dropLastChar, after the loop has
            // appended its last separator.
            if(!TextUtils.isEmpty(stData))
            {
                stData = CommonUtils.dropLastChar(stData);
            }
        }
     // Type 2 ignores the item list, and stData is still empty here because the branch above runs
     // only for types 1 and 3.
     if(type==2)
     {
         stData = CommonHelper.startBuilder(stData).append(prize_points).toString();;
     }
        return  stData;
    }

    /**
     * Works like getDes, but every item gets the same num and a trailing comma, so num 2 with
     * items A and B builds Ax2,Bx2, before the final step.
     */
    public String getDes_2(int num)
    {
        String stData="";
        if(type==1||type==3)
        {
            if(!ListUtils.isEmpty(prize))
            {
                for (int i = 0; i < prize.size(); i++) {

                    stData = CommonHelper.startBuilder(stData).append(CommonUtils.trimTrailingZeros(prize.get(i).name)).append("x").append(num).append(",").toString();
                }
            }


            if(!TextUtils.isEmpty(stData))
            {
                stData = CommonUtils.dropLastChar(stData);
            }
        }
        if(type==2)
        {
            stData = CommonHelper.startBuilder(stData).append(prize_points).toString();;
        }
        return  stData;
    }

    //叠加标题
    public String getTitle()
    {
        // Starts empty and gets the 叠加 prefix only when root_type is 1; type holds one value, so
        // at most one label is appended after it.
        String stData="";
        if(root_type==1)
        {
            //叠加
            stData = "叠加";
        }

        if(type==1)
        {
            stData = CommonHelper.concatStrings(stData,"赠送优惠券");
        }
        if(type==2)
        {
            stData = CommonHelper.concatStrings(stData,"赠送积分");
        }
        if(type==3)
        {
            stData = CommonHelper.concatStrings(stData,"赠送红包");
        }

        return stData;
    }
}
