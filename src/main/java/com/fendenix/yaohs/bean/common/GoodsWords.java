/*
 * Holds the current goods search and filter state with a one-level backup. saveInitValue copies
 * the filter fields into a fresh GoodsWords in oldWords, reset copies them back, and initOldData
 * drops the backup. Because of this, reset needs saveInitValue to have run since the last
 * initOldData, or it throws NullPointerException on oldWords. The get…String methods join the
 * multi-value lists into text, and the same-named String setters replace a list with a single
 * entry.
 */
package com.fendenix.yaohs.bean.common;

import app.util.ListUtils;

import com.fendenix.yaohs.tools.item_goods.GiftAdapterController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索和筛选标签结构
 */
public class GoodsWords implements Serializable {

    public int columnType;
    public int searchType;
    public int pageNumber;
    public int pageSize;
    public String keyWords;
    public int sortType;
    public int sortOrder;
    public String brandId;
    public List<String> manufacturer;
    public int preferential;
    public List<String> specification;
    public List<String> dosageForm;
    public int containEphedra;
    public int pharmaCategoryId;
    public int specialSale;
    public int label;
    public int miriDex;
    public String categoryLabel;
    public int customizedLabel;
    public int medicDevCatalogId;
    public int clinicCategoryId;
    public String title;
    public int newCategoryLabelId;
    public int isCoupon;

    public int cateParentId;
    public String cateName;
    public String spwName;
    public int cateLevel;
    /**
     * Reached only through setOldString and getOldString; neither saveInitValue nor reset touches
     * it, so its value survives a reset.
     */
    private String oldString;


    public GoodsWords oldWords;//上一个状态（备分）

    /**
     * Starts every list as an empty ArrayList, so the single-entry setters and the join methods
     * can use them at once. Several ids and labels start at -1, others at 0 or "", and sortOrder
     * starts at 1.
     */
    public GoodsWords() {
        keyWords = "";
        sortType = 0;
        sortOrder = 1;
        manufacturer = new ArrayList<>();
        preferential = 0;
        specification = new ArrayList<>();
        dosageForm = new ArrayList<>();
        containEphedra = 0;
        pharmaCategoryId = -1;
        specialSale = 0;
        label = -1;
        miriDex = -1;
        customizedLabel = 0;
        clinicCategoryId = -1;
        medicDevCatalogId = -1;
        newCategoryLabelId = -1;
        isCoupon = -1;
        cateParentId = 0;
        cateName = "";
        spwName = "";
        cateLevel = 0;
    }

    /**
     * Covers the filter and sort fields but leaves out paging, title, isCoupon, the cate fields,
     * oldString and oldWords, so printing never walks into the backup.
     */
    @Override
    public String toString() {
        return "GoodsWords{" +
                "columnType=" + columnType +
                "', searchType=" + searchType +
                "', keyWords='" + keyWords + '\'' +
                ", sortType=" + sortType +
                ", sortOrder=" + sortOrder +
                ", brandId='" + brandId + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", preferential=" + preferential +
                ", specification='" + specification + '\'' +
                ", dosageForm='" + dosageForm + '\'' +
                ", containEphedra=" + containEphedra +
                "', pharmaCategoryId=" + pharmaCategoryId +
                "', specialSale=" + specialSale +
                "', newCategoryLabelId=" + newCategoryLabelId +
                "', label=" + label +
                "', miriDex=" + miriDex +
                "', categoryLabel='" + categoryLabel +
                "', customizedLabel='" + customizedLabel +
                "', medicDevCatalogId='" + medicDevCatalogId +
                "', clinicCategoryId='" + clinicCategoryId + '\'' +
                '}';
    }

    public void setOldString(String str) {
        this.oldString = str;
    }

    public String getOldString() {
        return oldString;
    }

    /**
     * Drops the backup, so a reset before the next saveInitValue fails on the null oldWords.
     */
    public void initOldData() {
        this.oldWords = null;
    }

    /**
     * 重置数据
     */
    public void reset() {
        // Restores only the fields saveInitValue stored; sortType, sortOrder, pageNumber,
        // pageSize, title, cateParentId, spwName and cateLevel keep their current values. oldWords
        // stays in place, so reset can run again against the same snapshot.
        this.columnType = this.oldWords.columnType;
        this.searchType = this.oldWords.searchType;
        this.keyWords = this.oldWords.keyWords;
        this.brandId = this.oldWords.brandId;
        this.manufacturer = ListUtils.copyOf(this.oldWords.manufacturer);
        this.preferential = this.oldWords.preferential;
        this.specification = ListUtils.copyOf(this.oldWords.specification);
        this.dosageForm = ListUtils.copyOf(this.oldWords.dosageForm);
        this.containEphedra = this.oldWords.containEphedra;
        this.pharmaCategoryId = this.oldWords.pharmaCategoryId;
        this.newCategoryLabelId = this.oldWords.newCategoryLabelId;
        this.specialSale = this.oldWords.specialSale;
        this.label = this.oldWords.label;
        this.miriDex = this.oldWords.miriDex;
        this.categoryLabel = this.oldWords.categoryLabel;
        this.cateName = this.oldWords.cateName;
        this.customizedLabel = this.oldWords.customizedLabel;
        this.medicDevCatalogId = this.oldWords.medicDevCatalogId;
        this.clinicCategoryId = this.oldWords.clinicCategoryId;
        this.isCoupon = this.oldWords.isCoupon;
    }

    /**
     * 保存全处数据
     */
    public void saveInitValue() {
        // Replaces any earlier backup with a new GoodsWords whose own oldWords is null, so only
        // one level is kept. Fields not copied below keep that object's constructor defaults; for
        // example, its sortOrder is 1 whatever this object's is.
        this.oldWords = new GoodsWords();
        this.oldWords.columnType = this.columnType;
        this.oldWords.searchType = this.searchType;
        this.oldWords.keyWords = this.keyWords;
        this.oldWords.brandId = this.brandId;
        // The lists go through ListUtils.copyOf instead of plain assignment, matching the way
        // reset reads them back.
        this.oldWords.manufacturer = ListUtils.copyOf(this.manufacturer);
        this.oldWords.preferential = this.preferential;
        this.oldWords.specification = ListUtils.copyOf(this.specification);
        this.oldWords.dosageForm = ListUtils.copyOf(this.dosageForm);
        this.oldWords.containEphedra = this.containEphedra;
        this.oldWords.pharmaCategoryId = this.pharmaCategoryId;
        this.oldWords.newCategoryLabelId = this.newCategoryLabelId;
        this.oldWords.specialSale = this.specialSale;
        this.oldWords.label = this.label;
        this.oldWords.miriDex = this.miriDex;
        this.oldWords.categoryLabel = this.categoryLabel;
        this.oldWords.cateName = this.cateName;
        this.oldWords.customizedLabel = this.customizedLabel;
        this.oldWords.medicDevCatalogId = this.medicDevCatalogId;
        this.oldWords.clinicCategoryId = this.clinicCategoryId;
        this.oldWords.isCoupon = this.isCoupon;
    }

    /**
     * Returns "" early when ListUtils.isEmpty reports no entries. Otherwise each entry, empty ones
     * included, goes to appendTwo with ',' onto the text so far, and the joined text is finally
     * passed to trimString(1, 0, …).
     */
    public String getDosageFormString() {
        if (ListUtils.isEmpty(dosageForm))
            return "";
        String str = "";
        for (int i = 0; i < dosageForm.size(); i++) {
            str = GiftAdapterController.appendTwo(dosageForm.get(i), ",", GiftAdapterController.startBuilder(str));
        }
        return GiftAdapterController.trimString(1, 0, str);
    }

    /**
     * Same joining steps as getDosageFormString, applied to manufacturer.
     */
    public String getManufacturerString() {
        if (ListUtils.isEmpty(manufacturer))
            return "";
        String str = "";
        for (int i = 0; i < manufacturer.size(); i++) {
            str = GiftAdapterController.appendTwo(manufacturer.get(i), ",", GiftAdapterController.startBuilder(str));
        }
        return GiftAdapterController.trimString(1, 0, str);
    }

    /**
     * Same joining steps, applied to specification.
     */
    public String getSpecificationString() {
        if (ListUtils.isEmpty(specification))
            return "";
        String str = "";
        for (int i = 0; i < specification.size(); i++) {
            str = GiftAdapterController.appendTwo(specification.get(i), ",", GiftAdapterController.startBuilder(str));
        }
        return GiftAdapterController.trimString(1, 0, str);
    }

    /**
     * Replaces the whole list with one entry rather than adding to it: after setManufacturer("A")
     * the list is ["A"] whatever it held before.
     */
    public void setManufacturer(String str) {
        manufacturer.clear();
        manufacturer.add(str);
    }

    /**
     * Same single-entry replacement, for specification.
     */
    public void setSpecification(String str) {
        specification.clear();
        specification.add(str);
    }

    /**
     * Same single-entry replacement, for dosageForm.
     */
    public void setDosageForm(String str) {
        dosageForm.clear();
        dosageForm.add(str);
    }
}
