/*
 * Holds one product as a serializable record of pricing, stock, promotion, image and labelling
 * fields, set and read through plain accessors. Its IGood overrides turn the raw fields into
 * values with defaults. Pack size falls back to 1 and piece count falls back to pack size. A
 * negative maximum becomes a cap of 9999999, the qg count falls back to 0, and the image is picked
 * from three sources in order. Some fields are exposed twice, through a plain getter and an
 * interface method, so setting one field changes both views. The nested Img type supplies image
 * URLs that fall back to each other.
 */
package com.fendenix.yaohs.bean.goods;

import app.util.ListUtils;

import android.text.TextUtils;

import com.fendenix.yaohs.bean.base.LadderPrice;
import com.fendenix.yaohs.bean.home_bean.GoodsJJgBean;
import com.fendenix.yaohs.bean.home_bean.GoodsZkBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so a Goods can be written with Java object serialization; its nested Img class is
 * Serializable as well.
 */
public class Goods implements IGood, Serializable {
    /**
     * 是否允许修改商品价格
     */
    private int can_change_price;
    private double cartBasketCount;
    private boolean check;
    private String description;
    private String flashSaleMessage;
    private String groupPurchaseSaleMessage;
    /**
     * Read by both getId and the IGood method getGoods_id, so the two always agree.
     */
    private int id;
    private List<String> label;//商品的标签
    private String name;
    private double minimum;//最小限
    private int fixed_buy;
    /**
     * Stored raw and returned unchanged by getMaximum and getBuyMax, while getMaxNum replaces a
     * negative value with 9999999.
     */
    private double maximum;//最大限
    private int ms_quantity;
    private int ms_number;

    /**
     * Public, so it can be written directly as well as through setPromotionMaximum;
     * getPromotionMaximum and promotionMaximum() both read this same field.
     */
    public double promotionMaximum;//促销最大购买量
    public double promotionMaximumNew;
    public double promotionMaximumFlash;
    /**
     * May be null; getQgNum checks for that before reading its qg number.
     */
    public DiffInfo promotionInfo;
    private double packages_r;
    private double promotionPrice;
    private double marketPrice;//市场价格
    private String manufacturerName;
    /**
     * Reported to IGood callers as the stock figure through getStockNum.
     */
    private double quantity;// 剩余库存
    /**
     * Kept as text rather than a number; getBuyPrice passes it to CommonHelper.appendTwo for
     * formatting.
     */
    private String sellingPrice;
    private String single_reduce_info;
    private String unit;
    private String limit_buy_message;
    private int goodsStatus;
    private int goods_type;// 商品类型

    private double franchisePrice;// 加盟价格

    /**
     * A value of 0 or below makes getPieceNum fall back to getMiddleNum.
     */
    private double piece;
    /**
     * A value of 0 or below makes getMiddleNum return 1 instead.
     */
    private double packages;
    private int brandId;
    /**
     * First source tried by getImg, which uses only element 0 of this list, through its thumbnail.
     */
    private List<Img> list;
    /**
     * Third source tried by getImg, which uses only element 0 of this list, through its watermark.
     */
    private List<Img> pictures;
    private int category;
    private int relationId;
    private String brandName;
    private int ac_type;
    private List<GoodsInfoMsg> activity_combination_info;
    /**
     * 规格
     */
    private String specification;
    /**
     * Returned by both stepValue() and getStepValue().
     */
    private double stepValue;
    private int itemSize;

    private String dosageForm;// 剂型
    private double mnum;
    private List<String> goodsLabel;
    private String zzgn;
    private List<String> goodsTag;
    private String salesmanCombinationMessage;// 组合销售营销短(给业务员)
    private String fullCombinationId;// 全单供货活动id
    private String combinationSaleDescription;
    private double initializeSellingPrice;
    private double initializeMinimum;

    private double ac_price;
    /**
     * Returned by both Restriction() and getRestriction().
     */
    private int restriction;

    /**
     * Boxed Double, so it can hold null, whereas the primitive price fields read as 0.0 when
     * unset.
     */
    private Double couponPrice;
    private double couponDiscount;
    private double couponDiscountPercent;
    private String couponMsg;
    private int is_zbz;
    private int is_online_pay;

    private double ybPrice;
    /**
     * Boxed like couponPrice, so a missing value stays null rather than 0.0.
     */
    private Double retailPrice;
    private String licenseNumber;
    private String giftRule;
    private String origin;
    private String giftDesc;
    private double giftPrice;
    private List<PlaceGoods.GiftGoods> giftGoodsViews;
    private GoodsZkBean ladanInfo;
    private int pt_maximum;
    private int pt_minimum;
    private int pt_buy_number_actual;
    private int pt_people_number_virtual;
    private int pt_people_number_actual;
    private int pt_people_number;
    private int pt_quantity_virtual;

    private double salesman_price;//业务员价

    private String after_discount_price;// 折后价
    private String after_discount_gift_price;// 折后预估赠品均价
    private List<GoodsInfoMsg> activity_discount_info;// 商品折扣活动列表
    private String activityOnlineDiscountInfo;
    private String combinationSaleName; //组合销售组合名称(给买家)
    private List<GoodsJJgBean> add_combination_info;// 换购活动列表
    private String combination_pack_info;
    private String combinationSaleStatus;
    private int combinationSaleId;
    private int cartBasketType;

    private String productionDate;//生产日期
    /**
     * Also returned by getDateTime, so the interface's date is the expiration date, not
     * productionDate.
     */
    private String expirationDate;//过期时间
    private String logo;
    private String manufacturerShortName;
    /**
     * Second source tried by getImg, used only when list is null or empty.
     */
    private String picture;
    private boolean priceEnable;//是不是真正的价格，不是客户保密
    private String marketingAuthorizationHolder;//产品上市许可持有人
    private boolean special_drugs;//是不是 特殊处方
    private int promotionType;
    private String promotionPreTime;
    private int expirationStatus;
    private boolean showCheck;
    private boolean showUnit;
    private List<LadderPrice> tieredPricingList;
    private String goodsRebateRule;
    private int favoriteStatus;
    private int hasVideo;
    private int inVogueCoin;
    private String inVogueDesc;
    private int inVogueQuantity;

    @Override
    public String getSpecification() {
        return specification;
    }

    /**
     * The interface's capitalised accessor; returns the same field as getRestriction.
     */
    @Override
    public int Restriction() {
        return restriction;
    }


    /**
     * Same value as getStepValue, exposed under the interface's name.
     */
    @Override
    public double stepValue() {
        return stepValue;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public double getCartBasketCount() {
        return cartBasketCount;
    }

    public String getFlashSaleMessage() {
        return flashSaleMessage;
    }

    public String getGroupPurchaseSaleMessage() {
        return groupPurchaseSaleMessage;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public double getMinimum() {
        return minimum;
    }

    public int getFixed_buy() {
        return fixed_buy;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getPackages_r() {
        return packages_r;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getSingle_reduce_info() {
        return single_reduce_info;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public boolean isCheck() {
        return check;
    }


    public List<Img> getList() {
        return list;
    }

    public int getCategory() {
        return category;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getAc_type() {
        return ac_type;
    }

    public List<GoodsInfoMsg> getActivity_combination_info() {
        return activity_combination_info;
    }

    public double getStepValue() {
        return stepValue;
    }

    public int getItemSize() {
        return itemSize;
    }

    public double getMnum() {
        return mnum;
    }

    public List<String> getLabel() {
        return label;
    }

    public List<String> getGoodsLabel() {
        return goodsLabel;
    }

    public String getZzgn() {
        return zzgn;
    }

    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public String getSalesmanCombinationMessage() {
        return salesmanCombinationMessage;
    }

    @Override

    public int getIs_zbz() {
        return is_zbz;
    }

    public int getIs_online_pay() {
        return is_online_pay;
    }

    public List<Img> getPictures() {
        return pictures;
    }

    public String getDosageForm() {
        return dosageForm;
    }

    /**
     * The interface's product id is the same id field that getId returns; no separate goods id is
     * stored.
     */
    @Override
    public int getGoods_id() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public double getYbPrice() {
        return ybPrice;
    }

    public String getLimit_buy_message() {
        return limit_buy_message;
    }

    public String getPicture() {
        return picture;
    }

    public double getPackages() {
        return packages;
    }

    public double getPromotionMaximum() {
        return promotionMaximum;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public int getExpirationStatus() {
        return expirationStatus;
    }

    public List<String> getGoodsTag() {
        return goodsTag;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public GoodsZkBean getLadanInfo() {
        return ladanInfo;
    }

    public String getOrigin() {
        return origin;
    }


    public int getPt_maximum() {
        return pt_maximum;
    }

    public int getPt_minimum() {
        return pt_minimum;
    }

    public int getPt_buy_number_actual() {
        return pt_buy_number_actual;
    }

    public int getPt_people_number_virtual() {
        return pt_people_number_virtual;
    }

    public int getPt_people_number_actual() {
        return pt_people_number_actual;
    }

    public int getPt_people_number() {
        return pt_people_number;
    }

    public int getPt_quantity_virtual() {
        return pt_quantity_virtual;
    }

    public double getAc_price() {
        return ac_price;
    }

    public List<LadderPrice> getTieredPricingList() {
        return tieredPricingList;
    }

    public String getActivityOnlineDiscountInfo() {
        return activityOnlineDiscountInfo;
    }

    public List<GoodsInfoMsg> getActivity_discount_info() {
        return activity_discount_info;
    }

    public List<GoodsJJgBean> getAdd_combination_info() {
        return add_combination_info;
    }

    public String getAfter_discount_gift_price() {
        return after_discount_gift_price;
    }

    public String getAfter_discount_price() {
        return after_discount_price;
    }

    public int getCan_change_price() {
        return can_change_price;
    }

    public String getCombinationSaleDescription() {
        return combinationSaleDescription;
    }

    public int getCombinationSaleId() {
        return combinationSaleId;
    }

    public String getCombinationSaleName() {
        return combinationSaleName;
    }

    public String getCombinationSaleStatus() {
        return combinationSaleStatus;
    }

    public String getCombination_pack_info() {
        return combination_pack_info;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getCouponDiscountPercent() {
        return couponDiscountPercent;
    }

    public String getCouponMsg() {
        return couponMsg;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public double getFranchisePrice() {
        return franchisePrice;
    }

    public List<PlaceGoods.GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public String getGiftRule() {
        return giftRule;
    }

    public String getGoodsRebateRule() {
        return goodsRebateRule;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public int getInVogueCoin() {
        return inVogueCoin;
    }

    public String getInVogueDesc() {
        return inVogueDesc;
    }

    public int getInVogueQuantity() {
        return inVogueQuantity;
    }

    public double getInitializeMinimum() {
        return initializeMinimum;
    }

    public double getInitializeSellingPrice() {
        return initializeSellingPrice;
    }

    public String getManufacturerShortName() {
        return manufacturerShortName;
    }

    public String getMarketingAuthorizationHolder() {
        return marketingAuthorizationHolder;
    }

    public int getMs_number() {
        return ms_number;
    }

    public int getMs_quantity() {
        return ms_quantity;
    }

    public DiffInfo getPromotionInfo() {
        return promotionInfo;
    }

    public double getPromotionMaximumFlash() {
        return promotionMaximumFlash;
    }

    public double getPromotionMaximumNew() {
        return promotionMaximumNew;
    }

    public String getPromotionPreTime() {
        return promotionPreTime;
    }

    public int getRestriction() {
        return restriction;
    }

    public Double getRetailPrice() {
        return retailPrice;
    }

    public double getSalesman_price() {
        return salesman_price;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public boolean isShowUnit() {
        return showUnit;
    }


    /**
     * Returns expirationDate, so IGood callers asking for a date get the expiry date.
     */
    @Override
    public String getDateTime() {
        return expirationDate;
    }

    /**
     * Returns maximum unchanged, so unlike getMaxNum a negative limit reaches the caller as is;
     * for example -1 stays -1.
     */
    @Override
    public double getBuyMax() {
        return maximum;
    }


    /**
     * Returns the qg number from promotionInfo only when promotionInfo is set and that number is
     * above 0. A null promotionInfo, a value of 0 or a negative value all give 0. For example, qg
     * 5 gives 5.0 and qg -2 gives 0.
     */
    @Override
    public double getQgNum() {
        // The null test comes first so that the short-circuiting && never calls getQg_number on a
        // missing promotionInfo.
        if (promotionInfo != null && promotionInfo.getQg_number() > 0) {
            return promotionInfo.getQg_number();
        }
        return 0;
    }


    /**
     * Any pack size of 0 or below becomes 1, so packages 0 gives 1 and packages 10 gives 10. A
     * positive fraction such as 0.5 is above 0 and passes through unchanged, so the result is
     * raised to 1 only for non-positive input.
     */
    @Override
    public double getMiddleNum() {
        return packages <= 0 ? 1 : packages;
    }


    /**
     * Returns minimum with no default, so an unset minimum reads as 0.0.
     */
    @Override
    public double getMinNum() {
        return minimum;
    }

    /**
     * Any negative maximum becomes 9999999, while 0 and positive values pass through: -1 gives
     * 9999999, 0 gives 0 and 50 gives 50.
     */
    @Override
    public double getMaxNum() {
        // 负数表示不限购
        return maximum < 0 ? 9999999 : maximum;
    }

    /**
     * Raw piece value; getPieceNum gives the figure with defaults applied.
     */
    public double getPiece() {
        return piece;
    }

    /**
     * Falls back in two steps: piece if above 0, else packages if above 0, else 1. With piece 0
     * and packages 12 the result is 12; with both at 0 it is 1; with piece 24 it is 24 whatever
     * packages holds.
     */
    @Override
    public double getPieceNum() {
        return piece <= 0 ? getMiddleNum() : piece;
    }

    /**
     * The interface's stock figure is the quantity field unchanged, with no floor at 0.
     */
    @Override
    public double getStockNum() {
        return quantity;
    }

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    public boolean isSpecial_drugs() {
        return special_drugs;
    }

    /**
     * Reads the public promotionMaximum field, the same one getPromotionMaximum returns.
     */
    @Override
    public double promotionMaximum() {
        return promotionMaximum;
    }

    @Override
    public int promotionType() {
        return promotionType;
    }

    @Override
    public int getCartBasketType() {
        return cartBasketType;
    }

    /**
     * Picks the first usable source in order: element 0 of list through getThumbnail, then the
     * picture string, then element 0 of pictures through getWatermark, and otherwise an empty
     * string. Only element 0 of each list is consulted. For example, with list empty, picture
     * empty and two entries in pictures, the first entry's watermark (or its thumbnail if the
     * watermark is empty) is returned.
     */
    @Override
    public String getImg() {
        if (list != null && list.size() > 0) {
            return list.get(0).getThumbnail();
        } else if (!TextUtils.isEmpty(picture)) {
            return picture;
        } else if (!ListUtils.isEmpty(pictures)) {
            return pictures.get(0).getWatermark();
        } else return "";
    }

    /**
     * A new StringBuilder is made on each call, so no text from an earlier call is carried into
     * the result; the formatting itself is left to CommonHelper.appendTwo, given sellingPrice and
     * an empty string.
     */
    @Override
    public String getBuyPrice() {
        StringBuilder builder = new StringBuilder();
        return CommonHelper.appendTwo(sellingPrice, "", builder);
    }

    public void setSpecial_drugs(boolean special_drugs) {
        this.special_drugs = special_drugs;
    }

    /**
     * Holds two URLs for one image. Each getter returns its own field unless that field is null or
     * empty, and then returns the other one. With thumbnail empty and watermark set, getThumbnail
     * returns the watermark; with both set, each getter returns its own.
     */
    public static class Img implements Serializable {
        private String watermark;
        private String thumbnail;

        public String getThumbnail() {
            if (TextUtils.isEmpty(thumbnail)) return watermark;
            return thumbnail;
        }

        public String getWatermark() {
            if (TextUtils.isEmpty(watermark)) return thumbnail;
            return watermark;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }


    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setCartBasketCount(double cartBasketCount) {
        this.cartBasketCount = cartBasketCount;
    }

    public void setFlashSaleMessage(String flashSaleMessage) {
        this.flashSaleMessage = flashSaleMessage;
    }

    public void setGroupPurchaseSaleMessage(String groupPurchaseSaleMessage) {
        this.groupPurchaseSaleMessage = groupPurchaseSaleMessage;
    }

    /**
     * Changes getId and getGoods_id together, as both read this field.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setFixed_buy(int fixed_buy) {
        this.fixed_buy = fixed_buy;
    }

    /**
     * A negative value is later reported as 9999999 by getMaxNum but returned as given by
     * getMaximum and getBuyMax.
     */
    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setPackages_r(double packages_r) {
        this.packages_r = packages_r;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * The string stored here is what getBuyPrice formats.
     */
    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSingle_reduce_info(String single_reduce_info) {
        this.single_reduce_info = single_reduce_info;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }


    public void setPriceEnable(boolean priceEnable) {
        this.priceEnable = priceEnable;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    /**
     * Passing 0 or a negative value makes getPieceNum use the pack size instead.
     */
    public void setPiece(double piece) {
        this.piece = piece;
    }

    /**
     * Passing 0 or a negative value makes getMiddleNum report 1, which also reaches getPieceNum
     * when piece is not above 0.
     */
    public void setPackages(double packages) {
        this.packages = packages;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * Stores the given list itself, not a copy; its first element becomes the first image choice
     * in getImg.
     */
    public void setList(List<Img> list) {
        this.list = list;
    }

    /**
     * Consulted by getImg only when list is null or empty and picture is empty.
     */
    public void setPictures(List<Img> pictures) {
        this.pictures = pictures;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setAc_type(int ac_type) {
        this.ac_type = ac_type;
    }

    public void setActivity_combination_info(List<GoodsInfoMsg> activity_combination_info) {
        this.activity_combination_info = activity_combination_info;
    }

    /**
     * Changes both stepValue() and getStepValue().
     */
    public void setStepValue(double stepValue) {
        this.stepValue = stepValue;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }


    public void setYbPrice(double ybPrice) {
        this.ybPrice = ybPrice;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Used by getImg only when list is null or empty.
     */
    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public void setLimit_buy_message(String limit_buy_message) {
        this.limit_buy_message = limit_buy_message;
    }

    /**
     * Sets the same field that callers may also assign directly, since it is public.
     */
    public void setPromotionMaximum(double promotionMaximum) {
        this.promotionMaximum = promotionMaximum;
    }

    /**
     * Also changes what getDateTime returns.
     */
    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
        this.marketingAuthorizationHolder = marketingAuthorizationHolder;
    }


    public void setCombination_pack_info(String combination_pack_info) {
        this.combination_pack_info = combination_pack_info;
    }

    public void setAc_price(double ac_price) {
        this.ac_price = ac_price;
    }

    public void setActivityOnlineDiscountInfo(String activityOnlineDiscountInfo) {
        this.activityOnlineDiscountInfo = activityOnlineDiscountInfo;
    }

    public void setActivity_discount_info(List<GoodsInfoMsg> activity_discount_info) {
        this.activity_discount_info = activity_discount_info;
    }

    public void setAdd_combination_info(List<GoodsJJgBean> add_combination_info) {
        this.add_combination_info = add_combination_info;
    }

    public void setAfter_discount_gift_price(String after_discount_gift_price) {
        this.after_discount_gift_price = after_discount_gift_price;
    }

    public void setAfter_discount_price(String after_discount_price) {
        this.after_discount_price = after_discount_price;
    }

    public void setCan_change_price(int can_change_price) {
        this.can_change_price = can_change_price;
    }

    public void setCartBasketType(int cartBasketType) {
        this.cartBasketType = cartBasketType;
    }

    public void setCombinationSaleDescription(String combinationSaleDescription) {
        this.combinationSaleDescription = combinationSaleDescription;
    }

    public void setCombinationSaleId(int combinationSaleId) {
        this.combinationSaleId = combinationSaleId;
    }

    public void setCombinationSaleName(String combinationSaleName) {
        this.combinationSaleName = combinationSaleName;
    }

    public void setCombinationSaleStatus(String combinationSaleStatus) {
        this.combinationSaleStatus = combinationSaleStatus;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponDiscountPercent(double couponDiscountPercent) {
        this.couponDiscountPercent = couponDiscountPercent;
    }

    public void setCouponMsg(String couponMsg) {
        this.couponMsg = couponMsg;
    }

    /**
     * Accepts null, which getCouponPrice then returns as null; unboxing that result into a double
     * throws a NullPointerException.
     */
    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpirationStatus(int expirationStatus) {
        this.expirationStatus = expirationStatus;
    }

    public void setFavoriteStatus(int favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public void setFranchisePrice(double franchisePrice) {
        this.franchisePrice = franchisePrice;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getGiftGoodsViews.
     */
    public void setGiftGoodsViews(List<PlaceGoods.GiftGoods> giftGoodsViews) {
        this.giftGoodsViews = giftGoodsViews;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGiftRule(String giftRule) {
        this.giftRule = giftRule;
    }

    public void setGoodsLabel(List<String> goodsLabel) {
        this.goodsLabel = goodsLabel;
    }

    public void setGoodsRebateRule(String goodsRebateRule) {
        this.goodsRebateRule = goodsRebateRule;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setInVogueCoin(int inVogueCoin) {
        this.inVogueCoin = inVogueCoin;
    }

    public void setInVogueDesc(String inVogueDesc) {
        this.inVogueDesc = inVogueDesc;
    }

    public void setInVogueQuantity(int inVogueQuantity) {
        this.inVogueQuantity = inVogueQuantity;
    }

    public void setInitializeMinimum(double initializeMinimum) {
        this.initializeMinimum = initializeMinimum;
    }

    public void setInitializeSellingPrice(double initializeSellingPrice) {
        this.initializeSellingPrice = initializeSellingPrice;
    }

    public void setIs_online_pay(int is_online_pay) {
        this.is_online_pay = is_online_pay;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    public void setLadanInfo(GoodsZkBean ladanInfo) {
        this.ladanInfo = ladanInfo;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public void setManufacturerShortName(String manufacturerShortName) {
        this.manufacturerShortName = manufacturerShortName;
    }

    public void setMnum(double mnum) {
        this.mnum = mnum;
    }

    public void setMs_number(int ms_number) {
        this.ms_number = ms_number;
    }

    public void setMs_quantity(int ms_quantity) {
        this.ms_quantity = ms_quantity;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Passing null makes getQgNum return 0.
     */
    public void setPromotionInfo(DiffInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setPromotionMaximumFlash(double promotionMaximumFlash) {
        this.promotionMaximumFlash = promotionMaximumFlash;
    }

    public void setPromotionMaximumNew(double promotionMaximumNew) {
        this.promotionMaximumNew = promotionMaximumNew;
    }

    public void setPromotionPreTime(String promotionPreTime) {
        this.promotionPreTime = promotionPreTime;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setPt_buy_number_actual(int pt_buy_number_actual) {
        this.pt_buy_number_actual = pt_buy_number_actual;
    }

    public void setPt_maximum(int pt_maximum) {
        this.pt_maximum = pt_maximum;
    }

    public void setPt_minimum(int pt_minimum) {
        this.pt_minimum = pt_minimum;
    }

    public void setPt_people_number(int pt_people_number) {
        this.pt_people_number = pt_people_number;
    }

    public void setPt_people_number_actual(int pt_people_number_actual) {
        this.pt_people_number_actual = pt_people_number_actual;
    }

    public void setPt_people_number_virtual(int pt_people_number_virtual) {
        this.pt_people_number_virtual = pt_people_number_virtual;
    }

    public void setPt_quantity_virtual(int pt_quantity_virtual) {
        this.pt_quantity_virtual = pt_quantity_virtual;
    }

    /**
     * Changes both getRestriction and the IGood method Restriction.
     */
    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    /**
     * Accepts null in the same way as setCouponPrice.
     */
    public void setRetailPrice(Double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSalesmanCombinationMessage(String salesmanCombinationMessage) {
        this.salesmanCombinationMessage = salesmanCombinationMessage;
    }

    public void setSalesman_price(double salesman_price) {
        this.salesman_price = salesman_price;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getTieredPricingList.
     */
    public void setTieredPricingList(List<LadderPrice> tieredPricingList) {
        this.tieredPricingList = tieredPricingList;
    }

    public void setZzgn(String zzgn) {
        this.zzgn = zzgn;
    }

}
