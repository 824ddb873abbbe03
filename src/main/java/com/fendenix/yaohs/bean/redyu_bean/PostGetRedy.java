/*
 * Carries a list of strings in the field named get.
 */
package com.fendenix.yaohs.bean.redyu_bean;

import java.util.List;

public class PostGetRedy
{
    public List<String> get ;
}
