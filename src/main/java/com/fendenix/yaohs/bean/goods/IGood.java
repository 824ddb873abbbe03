package com.fendenix.yaohs.bean.goods;

/**
 * What the shared quantity, price and cart code reads from any goods record (list goods, cart
 * line, add-to-cart pop data).
 */
public interface IGood {

    /**
     * The goods id, whatever name the record gives its own id field.
     */
    int getGoods_id();

    String getName();

    String getImg();

    String getSpecification();

    String getManufacturerName();

    String getUnit();

    /** The expiry date. */
    String getDateTime();

    /**
     * The price as display text, not a number.
     */
    String getBuyPrice();

    boolean isPriceEnable();

    int getCartBasketType();

    int promotionType();

    double promotionMaximum();

    /**
     * Starts with a capital letter; implementers must match the name exactly.
     */
    int Restriction();

    /** 1 when the goods is sold in whole middle packs. */
    int getIs_zbz();

    double stepValue();

    /** The middle pack size, at least 1. */
    double getMiddleNum();

    /**
     * The piece size; ActivitGoods falls back to the middle pack when it is unset.
     */
    double getPieceNum();

    /** The least one order takes. */
    double getMinNum();

    /** The most one order takes (9999999 when unlimited). */
    double getMaxNum();

    /** The raw purchase limit, negative when unlimited. */
    double getBuyMax();

    double getStockNum();

    /** The promotion's least quantity, 0 when none. */
    double getQgNum();
}
