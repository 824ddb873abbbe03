package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;
import java.util.List;

/**
 * A goods' promotion terms: the least quantity and, for price type 1, the ladder of prices.
 */
public class DiffInfo implements Serializable {
    /**
     * Only price type 1 carries a price ladder, per the class rule.
     */
    public int price_type;
    /**
     * GoodsPricing.discount reads this and treats 0 or less as none.
     */
    public double qg_number;
    public List<DiffPrice> differential_price;

    public int getPrice_type() {
        return price_type;
    }

    public double getQg_number() {
        return qg_number;
    }

    public List<DiffPrice> getDifferential_price() {
        return differential_price;
    }
}
