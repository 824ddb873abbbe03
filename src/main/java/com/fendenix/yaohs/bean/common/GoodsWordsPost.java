/*
 * Holds the same search fields as GoodsWords, without its backup, oldString or isCoupon members,
 * as public fields with no method beyond the constructor.
 */
package com.fendenix.yaohs.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * 接口：商品搜索请求参数
 */
public class GoodsWordsPost implements Serializable {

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
    public int cateParentId;
    public String cateName;
    public String spwName;
    public int cateLevel;

    /**
     * Leaves manufacturer, specification and dosageForm null, unlike GoodsWords, so anything
     * adding to them must create the lists first. customizedLabel starts at -1 here but at 0 in
     * GoodsWords.
     */
    public GoodsWordsPost() {
        keyWords = "";
        sortType = 0;
        sortOrder = 1;
        preferential = 0;
        containEphedra = 0;
        pharmaCategoryId = -1;
        specialSale = 0;
        label = -1;
        miriDex = -1;
        customizedLabel = -1;
        clinicCategoryId = -1;
        medicDevCatalogId = -1;
        newCategoryLabelId = -1;
        cateParentId = 0;
        cateName = "";
        spwName = "";
        cateLevel = 0;
    }
}
