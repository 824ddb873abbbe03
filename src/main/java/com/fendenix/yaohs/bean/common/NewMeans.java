package com.fendenix.yaohs.bean.common;

public class NewMeans {
}
