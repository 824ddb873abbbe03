/*
 * Holds two int counters with accessors.
 */
package com.fendenix.yaohs.bean.common;

public class GoldCoinBg {
    private int jf;
    private int goldCoin;

    /**
     * Takes goldCoin first and jf second, the reverse of the field order: new GoldCoinBg(5, 2)
     * gives getGoldCoin() 5 and getJf() 2.
     */
    public GoldCoinBg(int goldCoin, int jf) {
        this.goldCoin = goldCoin;
        this.jf = jf;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getJf() {
        return jf;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setJf(int jf) {
        this.jf = jf;
    }


}
