/*
 * Holds keywords as a single words string plus a version string, both set and read through plain
 * accessors.
 */
package com.fendenix.yaohs.bean.live_bean;

public class LiveKeyword {

    private String version;
    private String words;

    public String getVersion() {
        return version;
    }

    public String getWords() {
        return words;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
