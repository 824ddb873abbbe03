/*
 * Groups two nested payload shapes used by QualPost: applicant document links in ApplyInfo, and
 * one pairing of qualification id to picture string per ImgInfo.
 */
package com.fendenix.yaohs.bean.min_bean.qual;

public class PostQualBean {

    public static class ApplyInfo { //认证申请人信息
        public int type;//认证信息方式,1:个人自己认证,2:法人认证(只有非个人才上chuan)
        public String legalHeadFile;//法定代表人人脸面复印件
        public String legalBackFile;//法定代表人身份证国徽面复印件
        public String agentHeadFile;//申请人身份证人脸面复印件
        public String agentBackFile;//申请人身份证国徽面复印件
        public String agentEntrustFile;//经办委托方
    }

    public static class ImgInfo { //提交的资质照片信息
        public int typeId;//资质 id
        public String picture; //资质图片对应图片链接字符串集合

        /**
         * Sets both values in one call; the fields stay public and can be changed afterwards.
         */
        public ImgInfo(int typeId, String picture) {
            this.typeId = typeId;
            this.picture = picture;
        }
    }
}
