package com.fendenix.yaohs.bean.common;

/**
 * A hot search word: the text shown, the keywords it searches, and "1" when it stays in the app.
 */
public class HotWord {
    public String hotWords;
    public String keywords;
    /**
     * type is a string, so compare it with "1" as text, not as a number.
     */
    public String type;

    public String getHotWords() {
        return hotWords;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getType() {
        return type;
    }
}
