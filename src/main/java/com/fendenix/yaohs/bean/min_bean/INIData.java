/*
 * Builds the fixed entries of several menus, each entry having a label and a drawable resource:
 * home navigation items, order-status tiles with badge views, asset summary rows and three groups
 * of menu items. Each static method allocates a new ArrayList, so a caller may change its copy
 * without affecting other callers. Menu and asset ids often differ from list positions, so a
 * handler must match on id rather than on index.
 */
package com.fendenix.yaohs.bean.min_bean;

import android.content.Context;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeNav;
import com.fendenix.yaohs.tools.badge.QBadgeView;

import java.util.ArrayList;
import java.util.List;

public class INIData {

    public static List<HomeNav> getHomeTop(){
        List<HomeNav> nav=new ArrayList<>();
        nav.add(new HomeNav("商城首页", R.drawable.icon_shtop_sy));
        nav.add(new HomeNav("全部商品", R.drawable.icon_shtop_cx));
        nav.add(new HomeNav("畅销精品", R.drawable.icon_shtop_zs));
        nav.add(new HomeNav("本月甄选", R.drawable.icon_shtop_qx));
        nav.add(new HomeNav("进店常购", R.drawable.icon_shtop_jf));
        return nav;
    }

    /**
     * Needs a Context because each tile gets its own new QBadgeView; these badges use the
     * constructor's defaults rather than the styling newQb applies, and none is shared between
     * calls.
     */
    public static List<MinTopBean> getMinTop(Context context){
        List<MinTopBean> tops=new ArrayList<>();
        tops.add(new MinTopBean("待付款",R.drawable.icon_my_dfk,new QBadgeView(context)));
        tops.add(new MinTopBean("待完成",R.drawable.icon_my_dwc,new QBadgeView(context)));
        tops.add(new MinTopBean("已完成",R.drawable.icon_my_ywc,new QBadgeView(context)));
        tops.add(new MinTopBean("已取消",R.drawable.icon_my_yqx,new QBadgeView(context)));
        return tops;
    }



    /**
     * An instance method, unlike the static builders, so it needs an INIData object. It sets the
     * badge background from the C8 colour resource, text size 9 and padding 1, and turns the
     * shadow off; Context.getColor(int) needs API level 23 or higher.
     */
    private QBadgeView newQb(Context context){
        QBadgeView mMsgBadge=new QBadgeView(context);
        mMsgBadge.setBadgeBackgroundColor(context.getColor(R.color.C8));
        mMsgBadge.setBadgeTextSize(9, true);
        mMsgBadge.setBadgePadding(1, true);
        mMsgBadge.setShowShadow(false);
        return mMsgBadge;
    }

    /**
     * Every value starts as the placeholder "***"; the ids 8, 0, 5 and 2 do not follow list order,
     * so the third row has id 5 while its index is 2.
     */
    public static List<AssetsItem> getMinZc(){
        List<AssetsItem> assets=new ArrayList<>();
        assets.add(new AssetsItem(8,"优惠券","***","张"));
        assets.add(new AssetsItem(0,"余额","***","元"));
        assets.add(new AssetsItem(5,"红包","***","元"));
        assets.add(new AssetsItem(2,"积分","***",""));
        return assets;
    }

    /**
     * Nine entries whose ids run 0 to 4, then 10, 11, 7 and 13, so the eighth entry, for example,
     * has id 7.
     */
    public static List<MenuItem> getMinnTools(){
        List<MenuItem> menus=new ArrayList<>();
        menus.add(new MenuItem(0, R.drawable.icon_min_zc,"我的资产"));
        menus.add(new MenuItem(1,R.drawable.icon_min_qiug,"我的求购"));
        menus.add(new MenuItem(2,R.drawable.icon_min_ziz,"我的资质"));
        menus.add(new MenuItem(3,R.drawable.icon_min_jfsc,"积分商城"));
        menus.add(new MenuItem(4,R.drawable.icon_min_jfdd,"积分订单"));
        menus.add(new MenuItem(10,R.drawable.icon_min_czdd,"充值订单"));
        menus.add(new MenuItem(11,R.drawable.icon_min_zjjl,"中奖记录"));
        menus.add(new MenuItem(7,R.drawable.icon_min_yjfk,"意见反馈"));
        menus.add(new MenuItem(13,R.drawable.icon_min_bzzx,"帮助中心"));
        return menus;
    }

    public static List<MenuItem> getMinCenter(){
        List<MenuItem> list=new ArrayList<>();
        list.add(new MenuItem(0,R.drawable.icon_about_menu_1,"我的收藏"));
        list.add(new MenuItem(1,R.drawable.icon_about_menu_2,"常购清单"));
        list.add(new MenuItem(4,R.drawable.icon_about_menu_5,"我的求购"));
        list.add(new MenuItem(3,R.drawable.icon_about_menu_4,"积分订单"));
        list.add(new MenuItem(2,R.drawable.icon_about_menu_3,"我的资产"));
        list.add(new MenuItem(5,R.drawable.icon_about_menu_13,"我的资质"));
        list.add(new MenuItem(6,R.drawable.icon_about_menu_15,"药学习"));
        list.add(new MenuItem(7,R.drawable.icon_about_menu_17,"发票信息"));
        return list;
    }

    public static List<MenuItem> getMinBut(){
        List<MenuItem> list=new ArrayList<>();
        list.add(new MenuItem(0,R.drawable.icon_about_menu_6,"切换用户"));
        list.add(new MenuItem(4,R.drawable.icon_about_menu_16,"联系客服"));
        list.add(new MenuItem(1,R.drawable.icon_about_menu_7,"帮助中心"));
        list.add(new MenuItem(2,R.drawable.icon_about_menu_14,"反馈"));
        list.add(new MenuItem(3,R.drawable.icon_about_setting,"设置"));
        return list;
    }
}
