package com.fendenix.yaohs.bean.base;

/**
 * One line of an order's money breakdown: its name, sign (1 added, -1 taken off, 0 neither),
 * amount and colour.
 */
public class AmountItem {
    public String name;
    public int type;
    public double value;
    /**
     * Kept as text exactly as the caller passes it; nothing here parses it.
     */
    public String color;

    /**
     * Nothing checks type against the values 1, -1 and 0.
     */
    public AmountItem(String name, int type, double value, String color) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public String getColor() {
        return color;
    }
}
