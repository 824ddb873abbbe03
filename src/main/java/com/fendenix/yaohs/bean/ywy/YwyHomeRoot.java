package com.fendenix.yaohs.bean.ywy;

public class YwyHomeRoot {
}
