package com.fendenix.yaohs.bean.cart_bean;

public class CouponBean {
}
