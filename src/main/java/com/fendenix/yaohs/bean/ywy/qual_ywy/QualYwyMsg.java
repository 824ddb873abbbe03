package com.fendenix.yaohs.bean.ywy.qual_ywy;

/**
 * A line of the licence notice: licence name, note and date.
 */
public class QualYwyMsg {
    public String name;
    public String value;
    /**
     * licenceTime is shown as given; nothing here parses the date.
     */
    public String licenceTime;
}
