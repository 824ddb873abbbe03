package com.fendenix.yaohs.bean.goods;

import java.io.Serializable;

/**
 * One step of a ladder price: from number on, price per unit.
 */
public class DiffPrice implements Serializable {
    /**
     * number is a string, so parse it before comparing steps: as text "10" sorts before "9".
     */
    public String number;
    public double price;
    public String unit;

    public String getNumber() {
        return number;
    }

    public double getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * unit is the only field with a setter.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }
}
