// Stand-in for the AliVC IM SDK: order of a listed page.
package com.aliyun.im.interaction;

public enum ImSortType {
    ASC, DESC
}
