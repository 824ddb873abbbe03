package com.fendenix.yaohs.bean.home_bean.wheel;

public class WhereBean {
}
