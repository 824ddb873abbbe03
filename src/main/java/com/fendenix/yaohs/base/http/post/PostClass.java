/*
 * Builds the JSON body for a paged goods query, writing paging values into the passed GoodsWords
 * (so the caller sees them changed) and leaving out negative category ids.
 */
package com.fendenix.yaohs.base.http.post;

import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.common.GoodsWords;

import java.util.Map;

public class PostClass {

    /**
     * @description: 按条件查询商品的请求参数(小于0的分类id不提交)
     */
    public static String post_onCondition(int pageNumber, GoodsWords words) {
        if (words.clinicCategoryId > 0) {
            words.columnType = 0;
        }
        words.pageSize = 40;
        words.pageNumber = pageNumber;
        // Turning the object into a map lets fields be dropped by key, so the keys must match the
        // JSON names of those fields; only values below 0 are removed, and an id of 0 is still
        // sent.
        Map<String, Object> mapA = JSONTools.fromJsonMap(JSONTools.toJSON(words));
        if (words.pharmaCategoryId < 0) {
            mapA.remove("pharmaCategoryId");
        }
        if (words.newCategoryLabelId < 0) {
            mapA.remove("newCategoryLabelId");
        }
        return JSONTools.toJSON(mapA);
    }

}
