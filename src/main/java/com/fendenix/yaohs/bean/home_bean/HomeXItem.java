package com.fendenix.yaohs.bean.home_bean;

public class HomeXItem {

    /**
     * Each section is a separate HomeXActTitle and stays null when unassigned.
     */
    public HomeXActTitle specialFlash;//特价团购
    public HomeXActTitle buyGift; //满减
    public HomeXActTitle promotional;//促销
    public HomeXActTitle hotProduct;//热销
    public HomeXActTitle jingpinProduct;//精品

    public HomeXActTitle flashSaleData; //限时抢购秒杀
    public HomeXActTitle groupPurchaseData; //拼购
}
