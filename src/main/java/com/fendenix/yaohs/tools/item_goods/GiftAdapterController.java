package com.fendenix.yaohs.tools.item_goods;

/**
 * Another name callers use for CommonHelper's string helpers.
 */
public abstract class GiftAdapterController extends CommonHelper {
}
