/*
 * Filter values sent with each list request, shared by the activity and its listeners.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

public final class DaikeQueryBean {
    public int status;
    public int upload;
    public int province;
    public int city;
    public int area;
    public String name;
}
