/*
 * Serializable search parameters whose fields start as empty strings, an empty list and zero
 * rather than null.
 */
package com.fendenix.yaohs.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostDiy implements Serializable {
    public String keyWords = "";
    public String ctieString = "";
    public List<Integer> cties =new ArrayList<>();
    public int specialDistrictId=0;
}
