/*
 * Holds one freight line's name, its type and a list of weekday codes. getStringTime turns those
 * codes into a single text of Chinese weekday names separated by full-width commas.
 */
package com.fendenix.yaohs.bean.mod_bean;

import android.text.TextUtils;

import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.util.List;

public class XluLineBean {

    public String name;
    public int type;
    public List<Integer> freight_time_type;

    /**
     * Codes 0 to 6 map to Sunday through Saturday, and every code, known or not, is followed by a
     * full-width comma. So [1, 3] builds 星期一，星期三， before trimming, and an unknown 7 adds only a
     * comma. A null list throws at size().
     */
    public String getStringTime() {
        String str = "";
        for (int i = 0; i < freight_time_type.size(); i++) {
            switch (freight_time_type.get(i)) {
                case 0:
                    str = CommonHelper.concatStrings(str, "星期天");
                    break;
                case 1:
                    str = CommonHelper.concatStrings(str, "星期一");
                    break;
                case 2:
                    str = CommonHelper.concatStrings(str, "星期二");
                    break;
                case 3:
                    str = CommonHelper.concatStrings(str, "星期三");
                    break;
                case 4:
                    str = CommonHelper.concatStrings(str, "星期四");
                    break;
                case 5:
                    str = CommonHelper.concatStrings(str, "星期五");
                    break;
                case 6:
                    str = CommonHelper.concatStrings(str, "星期六");
                    break;
            }
            str = CommonHelper.concatStrings(str, "，");
        }
        // An empty list leaves str empty, so dropLastChar runs only when a trailing comma exists
        // to remove.
        if (!TextUtils.isEmpty(str)) {
            str = CommonUtils.dropLastChar(str);
        }
        return str;
    }
}
