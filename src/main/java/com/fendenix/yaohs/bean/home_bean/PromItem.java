package com.fendenix.yaohs.bean.home_bean;

public class PromItem {
}
