package com.fendenix.yaohs.bean.home_bean;

// 中医列表页
public class MoreListBean {

}
