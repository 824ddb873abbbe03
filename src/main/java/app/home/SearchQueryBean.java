/*
 * Serializable search entry whose keyword is the text QueeAdapter's type 0 shows in the search
 * marquee; it also carries a target type and a url.
 */
package app.home;

import java.io.Serializable;

public class SearchQueryBean implements Serializable {
    public int target_type;
    public String url;
    public String keyword;

    public SearchQueryBean(String keyword) {
        this.keyword = keyword;
    }

    public SearchQueryBean() {
    }
}
