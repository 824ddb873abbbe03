package com.fendenix.yaohs.bean.ywy.qual_ywy;

/**
 * Holds the uploaded pictures of one licence kind.
 */
public class PostYwyQualBean {

    /** A licence kind and its pictures' urls, comma separated. */
    public static class ImgInfo {
        public int qualifyTypeId;
        /**
         * Joins one kind's picture urls with commas, e.g. "a.jpg,b.jpg".
         */
        public String url;

        public ImgInfo(int qualifyTypeId, String url) {
            this.qualifyTypeId = qualifyTypeId;
            this.url = url;
        }
    }
}
