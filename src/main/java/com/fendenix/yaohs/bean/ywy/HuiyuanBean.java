package com.fendenix.yaohs.bean.ywy;

/**
 * A client store in a salesman's sales list.
 */
public class HuiyuanBean {
    public String enterpriseName;
    public String userName;
    /**
     * salesman is null when the key is absent; check it before reading name.
     */
    public Salesman salesman;
    public String admin;
    public double orderCount;
    public String sumMoney;

    /** The salesman of the store. */
    public static class Salesman {
        public String name;
    }
}
