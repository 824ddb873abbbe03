package com.fendenix.yaohs.bean.home_bean;

import java.util.List;

public class IndexFlashSale {

    public String name;
    public int status;  //  0 没有 ， 1则正在秒杀中
    public String startTime;
    public String endTime;
    public String startTimeDisplay;
    public String now;
    /**
     * list stays null until assigned, independent of status.
     */
    public List<SaleList> list;

    /** A goods of the flash sale. */
    public static class SaleList {
    }
}
