package com.fendenix.yaohs.bean.base;

import java.io.Serializable;

/**
 * One step of a tiered price: from quantity on, price.
 */
public class LadderPrice implements Serializable {
    public int quantity;
    /**
     * A double, so sums of prices can show binary rounding, e.g. 0.1 + 0.2.
     */
    public double price;

    public int getQuantity() {
        return quantity;
    }

    public double getPrice() {
        return price;
    }
}
