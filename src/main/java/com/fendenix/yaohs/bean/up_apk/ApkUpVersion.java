/*
 * Holds update details: a description, two integer flags, the latest and minimum version strings
 * and a url, with a getter and setter for each. getNewVersion and getMinVersion parse the version
 * strings as longs and return 0 when parsing throws.
 */
package com.fendenix.yaohs.bean.up_apk;

public class ApkUpVersion {

    private String description;

    private int isAppMarket;

    private int isDownApk;

    private String latestVersion;

    private String minimumVersion;

    private String url;

    public String getDescription() {
        return this.description;
    }

    public int getIsAppMarket() {
        return this.isAppMarket;
    }

    public int getIsDownApk() {
        return this.isDownApk;
    }

    public String getLatestVersion() {
        return this.latestVersion;
    }

    public long getMinVersion()
    {
        try
        {
            // Long.parseLong accepts only a whole decimal number, so dotted text such as 1.2.3, or
            // a null value, throws here and gives 0.
            return Long.parseLong(this.minimumVersion);
        } catch (Exception nfe)
        {
            return 0;
        }
    }

    /**
     * Returns the raw text, unlike getMinVersion, which parses it.
     */
    public String getMinimumVersion() {
        return this.minimumVersion;
    }

    public long getNewVersion()
    {
        try
        {
            // Follows the same rule as getMinVersion: 105 gives 105, while null or dotted text
            // gives 0.
            return Long.parseLong(this.latestVersion);
        } catch (Exception nfe)
        {
            return 0;
        }
    }

    public String getUrl() {
        return this.url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAppMarket(int isAppMarket) {
        this.isAppMarket = isAppMarket;
    }

    public void setIsDownApk(int isDownApk) {
        this.isDownApk = isDownApk;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMinimumVersion(String minimumVersion) {
        this.minimumVersion = minimumVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
