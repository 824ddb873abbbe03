/*
 * Models company and qualification data exchanged as JSON through fastjson. Four ItemBean lists,
 * one for each business kind, describe the certificate types that kind must supply, with photo
 * limits, pictures already returned and images picked locally. AuthenticationBean holds review
 * state and identity picture lists. PictureItem carries returned pictures, and ImgItem tracks one
 * locally picked image and its load status. Nothing here checks counts or states.
 */
package com.fendenix.yaohs.bean.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息/资质信息
 */
public class QualificationBean {
    private String type;

    /**
     * The JSONField names map these fields to JSON keys that are the Chinese names of each kind
     * (business company, chain company, clinic, pharmacy). Renaming a Java field keeps the
     * mapping, but changing a name string breaks it.
     */
    @JSONField(name = "商业公司")
    private List<ItemBean> business;
    @JSONField(name = "连锁公司")
    private List<ItemBean> chain;
    @JSONField(name = "诊所")
    private List<ItemBean> clinic;
    @JSONField(name = "药店")
    private List<ItemBean> pharmacy;

    // 是否显示提交按钮
    private boolean submitButton;
    /**
     * The field is public and also reachable through its getter and setter, so both paths read and
     * write the same field.
     */
    public AuthenticationBean authentication;


    public String getType() {
        return type;
    }

    public List<ItemBean> getBusiness() {
        return business;
    }

    public List<ItemBean> getChain() {
        return chain;
    }

    public List<ItemBean> getClinic() {
        return clinic;
    }

    public List<ItemBean> getPharmacy() {
        return pharmacy;
    }

    /**
     * JavaBean rules accept the get prefix for a boolean, so the property is still named
     * submitButton.
     */
    public boolean getSubmitButton () {
        return  submitButton;
    }
    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBusiness(List<ItemBean> business) {
        this.business = business;
    }

    public void setChain(List<ItemBean> chain) {
        this.chain = chain;
    }

    public void setClinic(List<ItemBean> clinic) {
        this.clinic = clinic;
    }

    public void setPharmacy(List<ItemBean> pharmacy) {
        this.pharmacy = pharmacy;
    }

    public void setSubmitButton(boolean submitButton) {
        this.submitButton = submitButton;
    }

    public void setAuthentication(AuthenticationBean authentication) {
        this.authentication = authentication;

    }

    /**
     * Describes one certificate type required of a business kind. atLeast and atMost bound its
     * photo count, but nothing here enforces them against imgItems or qualifyPicture. imgItems
     * starts as an empty list, so local picks can be added without a null check unless setImgItems
     * replaces it with null; qualifyPicture stays null until set.
     */
    public static class ItemBean {
        // "qualifyTypeName": "企业证_药品生产企业",
        private String qualifyTypeName;
        // 企业证资质分类ID
        private int qualifyTypeId;
        // 企业证至少几张
        private int atLeast;
        // 企业证最多几张
        private int atMost;
        // 需要对应最少的证照编号
        private int number;
        // 本地已经选择的图片记录
        private List<ImgItem> imgItems = new ArrayList<>();
        // 请求回来的图片
        private List<PictureItem> qualifyPicture ;

        public String getQualifyTypeName() {
            return qualifyTypeName;
        }

        public int getQualifyTypeId() {
            return qualifyTypeId;
        }

        public int getAtLeast() {
            return atLeast;
        }

        public int getAtMost() {
            return atMost;
        }

        public int getNumber() {
            return number;
        }

        public List<ImgItem> getImgItems() {
            // Returns the live list, so adding to it changes this ItemBean's picks directly.
            return imgItems;
        }

        public List<PictureItem> getQualifyPicture() {
            return qualifyPicture;
        }

        public void setQualifyTypeName(String qualifyTypeName) {
            this.qualifyTypeName = qualifyTypeName;
        }

        public void setQualifyTypeId(int qualifyTypeId) {
            this.qualifyTypeId = qualifyTypeId;
        }

        public void setAtLeast(int atLeast) {
            this.atLeast = atLeast;
        }

        public void setAtMost(int atMost) {
            this.atMost = atMost;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setImgItems(List<ImgItem> imgItems) {
            this.imgItems = imgItems;
        }

        public void setQualifyPicture(List<PictureItem> qualifyPicture) {
            this.qualifyPicture = qualifyPicture;
        }
    }


    /**
     * Review state for identity checks: authState, authType and userType codes, a refusal reason,
     * and five picture lists named for agent and legal files, each null until set.
     */
    public static class AuthenticationBean {
        /**
         * userType : 1
         * authState : 0
         * authAgentBackFile :
         * authAgentEntrustFile :
         * authAgentHeadFile :
         * authLegalBackFile :
         * authLegalHeadFile :
         * authRefuseReason : 审核没通过
         */

        private int authState;
        private int authType;
        private String authRefuseReason;

        private List<PictureItem> authAgentBackFile;
        private List<PictureItem> authAgentEntrustFile;
        private List<PictureItem> authAgentHeadFile;
        private List<PictureItem> authLegalBackFile;
        private List<PictureItem> authLegalHeadFile;
        private int userType;

        public List<PictureItem> getAuthAgentBackFile() {
            return authAgentBackFile;
        }

        public List<PictureItem> getAuthAgentEntrustFile() {
            return authAgentEntrustFile;
        }

        public List<PictureItem> getAuthAgentHeadFile() {
            return authAgentHeadFile;
        }

        public List<PictureItem> getAuthLegalBackFile() {
            return authLegalBackFile;
        }

        public List<PictureItem> getAuthLegalHeadFile() {
            return authLegalHeadFile;
        }

        public int getAuthState() {
            return authState;
        }

        public int getAuthType() {
            return authType;
        }

        public int getUserType() {
            return userType;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public String getAuthRefuseReason() {
            return authRefuseReason;
        }

        public void setAuthRefuseReason(String authRefuseReason) {
            this.authRefuseReason = authRefuseReason;
        }

        public void setAuthAgentBackFile(List<PictureItem> authAgentBackFile) {

            this.authAgentBackFile = authAgentBackFile;
        }

        public void setAuthAgentEntrustFile(List<PictureItem> authAgentEntrustFile) {

            this.authAgentEntrustFile = authAgentEntrustFile;
        }

        public void setAuthAgentHeadFile(List<PictureItem> authAgentHeadFile) {

            this.authAgentHeadFile = authAgentHeadFile;
        }

        public void setAuthLegalBackFile(List<PictureItem> authLegalBackFile) {

            this.authLegalBackFile = authLegalBackFile;
        }

        public void setAuthLegalHeadFile(List<PictureItem> authLegalHeadFile) {

            this.authLegalHeadFile = authLegalHeadFile;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
    public static class PictureItem{

        public String url;
        public String watermark;
    }
    /**
     * A locally picked image; its watermark field is named water, unlike PictureItem's watermark,
     * so converting between the two means mapping fields by hand.
     */
    public static class ImgItem{

        public String url;
        public String water;
        public int status;  //0=初始状态；1=加载中；2=加载成功；-1=加载失败
        public int typeId;

        /**
         * The picture selector library's LocalMedia for the picked file; it is null until
         * assigned.
         */
        public LocalMedia localMedia;

    }
}
