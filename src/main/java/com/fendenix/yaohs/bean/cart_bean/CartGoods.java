/*
 * Cart line for one product, holding goods, price, promotion and basket fields and exposing them
 * through IGood so shared goods code can read a cart entry. Several IGood methods map to fields
 * with other names (getImg to thumbnail, getStockNum to quantity, getDateTime to expirationDate),
 * and some return fixed values. getNumPrice and getNewBasketType both read goodsLadders;
 * getNumPrice also sorts that list once and caches it as orderLadders. Quantity readers apply
 * fallbacks: a negative cartTempNumber defers to cartNumber, a non-positive packages counts as 1,
 * a non-positive piece takes the packages value, and a negative purchase limit becomes 9999999.
 */
package com.fendenix.yaohs.bean.cart_bean;

import app.util.ListUtils;

import com.fendenix.yaohs.bean.base.LadderPrice;
import com.fendenix.yaohs.bean.goods.DiffInfo;
import com.fendenix.yaohs.bean.goods.GoodsInfoMsg;
import com.fendenix.yaohs.bean.goods.GoodsPricing;
import com.fendenix.yaohs.bean.goods.IGood;
import com.fendenix.yaohs.bean.goods.PlaceGoods;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.bean.home_bean.GoodsZkBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serializable both directly and through BaseBean; the nested VogueRule held in vogueRule also
 * implements Serializable.
 */
public class CartGoods extends BaseBean implements IGood, Serializable {

    private String after_coupon_price;
    private int cartGoodsId;
    private String single_reduce_info;
    private int basketStatus;
    /**
     * Returned unchanged by getBasketType and used as the fallback of getNewBasketType;
     * getCartBasketType ignores it and returns 1.
     */
    private int basketType;
    private String basketStatusStr;
    private int id;
    private String name;
    private String specification;
    private String unit;
    private String manufacturerName;
    /**
     * Base unit price, which getNumPrice returns when there are no ladders or the quantity reaches
     * none of them.
     */
    private double price;
    private double sellingPrice;
    private double originalPrice;

    private List<GoodsInfoMsg> activity_combination_info;

    private List<FullListBean> full_combination;
    private DiffInfo promotionInfo;
    private VogueRule vogueRule;


    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    private String thumbnail;
    /**
     * Exposed to IGood callers through getStockNum as well as through getQuantity.
     */
    private double quantity;
    /**
     * Int selection value kept separately from the boolean checked field; nothing in this class
     * keeps the two in step.
     */
    private int selection;
    private List<String> label;


    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    private String giftDesc;

    private List<PlaceGoods.GiftGoods> giftGoodsViews;

    /**
     * Values of zero or less make getMiddleNum report 1, and getPieceNum can inherit that value.
     */
    private double packages;
    /**
     * Values of zero or less make getPieceNum fall back to getMiddleNum.
     */
    private double piece;


    /**
     * Returned unchanged by the IGood method getMinNum, with no fallback for zero or negatives.
     */
    private double minimum;

    private List<MultiPrice> multiPrice;

    private boolean couponEnabled;

    public List<MultiPrice> getMultiPrice() {
        return multiPrice;
    }

    public void setMultiPrice(List<MultiPrice> multiPrice) {
        this.multiPrice = multiPrice;
    }

    public boolean isCouponEnabled() {
        return couponEnabled;
    }

    public void setCouponEnabled(boolean couponEnabled) {
        this.couponEnabled = couponEnabled;
    }

    /**
     * Ladder prices keyed by purchase quantity, in any order as set; getNewBasketType scans it
     * directly, while getNumPrice reads it through the sorted orderLadders.
     */
    private List<LadderPrice> goodsLadders;

    /**
     * Filled lazily by getNumPrice; because getOrderLadder sorts in place, it becomes the very
     * same list object as goodsLadders, now in ascending quantity order.
     */
    private List<LadderPrice> orderLadders;



    /**
     * Returned by the IGood method isPriceEnable.
     */
    private boolean priceEnable;

    @Override
    public boolean isPriceEnable() {
        return priceEnable;
    }

    public void setPriceEnable(boolean priceEnable) {
        this.priceEnable = priceEnable;
    }

    private String tag;
    private int weizhi;

    public void setStepValue(double stepValue) {
        this.stepValue = stepValue;
    }

    /**
     * IGood form of getStepValue; both read the same stepValue field.
     */
    @Override
    public double stepValue() {
        return stepValue;
    }

    public double getStepValue() {
        return stepValue;
    }

    /**
     * IGood form of getRestriction; both read the same restriction field.
     */
    @Override
    public int Restriction() {
        return restriction;
    }

    public int getRestriction() {
        return restriction;
    }

    public void setRestriction(int restriction) {
        this.restriction = restriction;
    }

    private int restriction;
    private double stepValue;
    private int isUpdateNumber;

    @Override
    public int getIs_zbz() {
        return is_zbz;
    }

    /**
     * The IGood date is the expirationDate string; productionDate is not used here.
     */
    @Override
    public String getDateTime() {
        return expirationDate;
    }

    public void setIs_zbz(int is_zbz) {
        this.is_zbz = is_zbz;
    }

    private int is_zbz;

    public int getIsUpdateNumber() {
        return isUpdateNumber;
    }

    public void setIsUpdateNumber(int isUpdateNumber) {
        this.isUpdateNumber = isUpdateNumber;
    }

    private boolean checked;
    private boolean showUnit;
    private String unitR;
    private double packages_r;
    private int promotionType;
    private double promotionMaximum;
    private int group_purchase_sale_id;
    private int packId;

    private int fixed_buy;
    private double all_discount;

    public int getFixed_buy() {
        return fixed_buy;
    }

    public void setFixed_buy(int fixed_buy) {
        this.fixed_buy = fixed_buy;
    }

    public double getAll_discount() {
        return all_discount;
    }

    public void setAll_discount(double all_discount) {
        this.all_discount = all_discount;
    }

    public double getPromotionMaximum() {
        return promotionMaximum;
    }

    public void setPromotionMaximum(double promotionMaximum) {
        this.promotionMaximum = promotionMaximum;
    }

    //优惠后最大可购买量
    private double promotionMaximumNew;

    /**
     * Committed cart quantity that getCartTempNumber returns whenever the temporary value is
     * negative.
     */
    private double cartNumber;
    //小于0表示未设置临时数量，使用cartNumber
    private double cartTempNumber=-1;
    /**
     * Purchase limit kept raw here; getMaxNum maps negatives to 9999999, while
     * getRestrictBuyNumber returns the stored value.
     */
    private double restrictBuyNumber;

    private String basketId;

    private String salesmanCombinationMessage;//用户选中的组合优惠信息
    private String msg;

    private List<String> goodsTag;

    public List<String> getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(List<String> goodsTag) {
        this.goodsTag = goodsTag;
    }


    private List<GoodsInfoMsg> activity_discount_info;


    private String marketingAuthorizationHolder;//本商持证人

    private String expirationDate;//效期
    private String productionDate;//生产日期

    private int is_online_pay;

    private List<GoodsLabelsBean> goodsLabels;

    public List<GoodsLabelsBean> getGoodsLabels() {
        return goodsLabels;
    }

    public void setGoodsLabels(List<GoodsLabelsBean> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    /**
     * True only when goodsLabels is non-null, ListUtils reports it non-empty, and it holds a
     * label of type 4.
     */
    public boolean isGiftGoods() {
        // A null list skips straight to the final false, and an empty list returns false early, so
        // both end the same way.
        if (goodsLabels!=null) {
            if (ListUtils.isEmpty(goodsLabels)) {
                return false;
            }


            // Returns on the first label of type 4, so label order and any further labels do not
            // change the result.
            for (GoodsLabelsBean labelsBean : goodsLabels) {
                if (labelsBean.type==4) {
                    return true;
                }
            }

        }

        return false;
    }

    public int getIs_online_pay() {
        return is_online_pay;
    }

    public void setIs_online_pay(int is_online_pay) {
        this.is_online_pay = is_online_pay;
    }

    private String activityOnlineDiscountInfo;//满减优惠

    public String getActivityOnlineDiscountInfo() {
        return activityOnlineDiscountInfo;
    }

    public void setActivityOnlineDiscountInfo(String activityOnlineDiscountInfo) {
        this.activityOnlineDiscountInfo = activityOnlineDiscountInfo;
    }

    private String ableDiscountDes;//抵扣说明

    public String getAbleDiscountDes() {
        return ableDiscountDes;
    }

    public void setAbleDiscountDes(String ableDiscountDes) {
        this.ableDiscountDes = ableDiscountDes;
    }

    public GoodsZkBean getLadanInfo() {
        return ladanInfo;
    }

    public void setLadanInfo(GoodsZkBean ladanInfo) {
        this.ladanInfo = ladanInfo;
    }

    private GoodsZkBean ladanInfo;


    public String getSingle_reduce_info() {
        return single_reduce_info;
    }

    public void setSingle_reduce_info(String single_reduce_info) {
        this.single_reduce_info = single_reduce_info;
    }

    public double getPromotionMaximumNew() {
        return promotionMaximumNew;
    }

    public void setPromotionMaximumNew(double promotionMaximumNew) {
        this.promotionMaximumNew = promotionMaximumNew;
    }

    public List<FullListBean> getFull_combination() {
        return full_combination;
    }

    public void setFull_combination(List<FullListBean> full_combination) {
        this.full_combination = full_combination;
    }

    public DiffInfo getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(DiffInfo promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public List<GoodsInfoMsg> getActivity_discount_info() {
        return activity_discount_info;
    }

    public void setActivity_discount_info(List<GoodsInfoMsg> activity_discount_info) {
        this.activity_discount_info = activity_discount_info;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public VogueRule getVogueRule() {
        return vogueRule;
    }

    public void setVogueRule(VogueRule vogueRule) {
        this.vogueRule = vogueRule;
    }

    public String getAfter_coupon_price() {
        return after_coupon_price;
    }

    public void setAfter_coupon_price(String after_coupon_price) {
        this.after_coupon_price = after_coupon_price;
    }

    public int getCartGoodsId() {
        return cartGoodsId;
    }

    public void setCartGoodsId(int cartGoodsId) {
        this.cartGoodsId = cartGoodsId;
    }

    public int getBasketStatus() {
        return basketStatus;
    }

    public void setBasketStatus(int basketStatus) {
        this.basketStatus = basketStatus;
    }

    public int getBasketType() {
        return basketType;
    }

    // 购买数量达到任一阶梯时返回4，否则返回原篮子类型
    public int getNewBasketType(double number) {
        // Any single ladder the number reaches returns 4, so scan order does not matter: with
        // ladder quantities 10 and 50, a number of 10 gives 4 and 9 gives basketType. A null or
        // empty ladder list also yields basketType.
        if (goodsLadders != null && goodsLadders.size() >= 1) {
            for (int i = goodsLadders.size() - 1; i >= 0; i--) {
                if (number >= goodsLadders.get(i).getQuantity()) {
                    return 4;
                }
            }
            return basketType;
        }
        return basketType;
    }

    // 按购买数量匹配阶梯价，未达到任何阶梯时返回原价
    public double getNumPrice(double number) {
        // Scanning the ascending list from its end picks the highest ladder the number reaches:
        // with ladders 10 at 9.5 and 50 at 9.0 and price 10, a number of 60 gives 9.0, 30 gives
        // 9.5, and 5 falls through to 10.
        if (goodsLadders != null && goodsLadders.size() >= 1) {
            if (orderLadders == null) {
                // Runs only while orderLadders is null, so later calls reuse the cached list;
                // after setGoodsLadders with a new list, orderLadders still holds the earlier list
                // until setOrderLadders(null) is called.
                orderLadders = getOrderLadder(goodsLadders);
            }
            for (int i = orderLadders.size() - 1; i >= 0; i--) {
                if (number >= orderLadders.get(i).getQuantity()) {
                    return orderLadders.get(i).getPrice();
                }
            }
            return price;
        }
        return price;
    }

    /**
     * The IGood goods id is the same value as getId.
     */
    @Override
    public int getGoods_id() {
        return getId();
    }

    /**
     * Always returns an empty string, whatever the price fields hold.
     */
    @Override
    public String getBuyPrice() {
        return "";
    }

    /**
     * Returns 1 for every CartGoods, independent of the basketType field.
     */
    @Override
    public int getCartBasketType() {
        return 1;
    }

    public void setBasketType(int basketType) {
        this.basketType = basketType;
    }

    /**
     * Maps a null status text to an empty string, so callers can display or compare it without a
     * null check.
     */
    public String getBasketStatusStr() {
        return basketStatusStr==null?"":basketStatusStr;
    }

    public void setBasketStatusStr(String basketStatusStr) {
        this.basketStatusStr = basketStatusStr;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The IGood image is the thumbnail string.
     */
    @Override
    public String getImg() {
       return getThumbnail();
    }

    /**
     * Packages of 0 or -2 give 1, while packages of 12 give 12.
     */
    @Override
    public double getMiddleNum() {

        if (packages <= 0) {
            return 1;
        }

        return packages;
    }

    /**
     * With piece 0 and packages 12 this gives 12; with both at 0 it gives 1; with piece 6 it gives
     * 6 whatever packages holds.
     */
    @Override
    public double getPieceNum() {
        if (piece<=0)
        {
            return getMiddleNum();
        }
        return piece;
    }

    @Override
    public double getMinNum() {
        return minimum;
    }

    @Override
    public double getMaxNum() {
        // 限购数量小于0视为不限购
        if (restrictBuyNumber < 0)
        {
            return 9999999;
        }
        // Zero and positive limits pass through unchanged, so a limit of 0 yields a maximum of 0
        // rather than unlimited; -1 gives 9999999 and 5 gives 5.
        return restrictBuyNumber;
    }

    public double getRestrictBuyNumber() {
        return restrictBuyNumber;
    }

    public void setRestrictBuyNumber(double restrictBuyNumber) {
        this.restrictBuyNumber = restrictBuyNumber;
    }

    /**
     * The IGood stock figure is the quantity field.
     */
    @Override
    public double getStockNum() {
        return getQuantity();
    }


    @Override
    public String getManufacturerName() {
        return manufacturerName;
    }

    @Override
    public String getSpecification() {
        return specification;
    }

    /**
     * Always 0 for a cart entry; the purchase limit for IGood callers comes from getMaxNum
     * instead.
     */
    @Override
    public double getBuyMax() {
        return 0;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public List<PlaceGoods.GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public void setGiftGoodsViews(List<PlaceGoods.GiftGoods> giftGoodsViews) {
        this.giftGoodsViews = giftGoodsViews;
    }

    public double getPackages() {
        return packages;
    }

    public void setPackages(double packages) {
        this.packages = packages;
    }

    public double getPiece() {
        return piece;
    }

    public void setPiece(double piece) {
        this.piece = piece;
    }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public List<LadderPrice> getGoodsLadders() {
        return goodsLadders;
    }

    public void setGoodsLadders(List<LadderPrice> goodsLadders) {
        this.goodsLadders = goodsLadders;
    }

    public List<LadderPrice> getOrderLadders() {
        return orderLadders;
    }

    public void setOrderLadders(List<LadderPrice> orderLadders) {
        this.orderLadders = orderLadders;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getWeizhi() {
        return weizhi;
    }

    public void setWeizhi(int weizhi) {
        this.weizhi = weizhi;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowUnit() {
        return showUnit;
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    public String getUnitR() {
        return unitR;
    }

    public void setUnitR(String unitR) {
        this.unitR = unitR;
    }

    public double getPackages_r() {
        return packages_r;
    }

    public void setPackages_r(double packages_r) {
        this.packages_r = packages_r;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }

    public void setGroup_purchase_sale_id(int group_purchase_sale_id) {
        this.group_purchase_sale_id = group_purchase_sale_id;
    }

    public int getPackId() {
        return packId;
    }

    public void setPackId(int packId) {
        this.packId = packId;
    }

    /**
     * The IGood accessor reads promotionMaximum, not promotionMaximumNew.
     */
    @Override
    public double promotionMaximum() {
        return promotionMaximum;
    }

    @Override
    public int promotionType() {
        return promotionType;
    }

    public double getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(double cartNumber) {
        this.cartNumber = cartNumber;
    }

    /**
     * Any negative value counts as unset, including the initial -1, while a temporary value of 0
     * is returned as 0. For example, cartNumber 5 with temp -1 gives 5, and with temp 3 gives 3.
     */
    public double getCartTempNumber() {
        if (cartTempNumber < 0) {
            return cartNumber;
        } else {
            return cartTempNumber;
        }
    }

    /**
     * Pass any negative value, such as -1, to make getCartTempNumber fall back to cartNumber
     * again.
     */
    public void setCartTempNumber(double cartTempNumber) {
        this.cartTempNumber = cartTempNumber;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public String getSalesmanCombinationMessage() {
        return salesmanCombinationMessage;
    }

    public void setSalesmanCombinationMessage(String salesmanCombinationMessage) {
        this.salesmanCombinationMessage = salesmanCombinationMessage;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<GoodsInfoMsg> getActivity_combination_info() {
        return activity_combination_info;
    }

    public void setActivity_combination_info(List<GoodsInfoMsg> activity_combination_info) {
        this.activity_combination_info = activity_combination_info;
    }


    public String getFullCombinationId() {
        return fullCombinationId;
    }

    public void setFullCombinationId(String fullCombinationId) {
        this.fullCombinationId = fullCombinationId;
    }

    private String fullCombinationId;

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getMarketingAuthorizationHolder() {
        return marketingAuthorizationHolder;
    }

    public void setMarketingAuthorizationHolder(String marketingAuthorizationHolder) {
        this.marketingAuthorizationHolder = marketingAuthorizationHolder;
    }

    //是否显示售价/个  单个标准化商品
    private int isDisplayPreviewPrice;
    private double previewPrice;

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    //优惠后价格
    private double discountPrice;

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getIsDisplayPreviewPrice() {
        return isDisplayPreviewPrice;
    }

    public void setIsDisplayPreviewPrice(int isDisplayPreviewPrice) {
        this.isDisplayPreviewPrice = isDisplayPreviewPrice;
    }

    public double getPreviewPrice() {
        return previewPrice;
    }

    public void setPreviewPrice(double previewPrice) {
        this.previewPrice = previewPrice;
    }

    /**
     * Computed on each call by GoodsPricing.discount from this object rather than stored; final,
     * so subclasses cannot replace it.
     */
    @Override
    public final double getQgNum() {
        return GoodsPricing.discount(this);
    }

    // 按数量升序排列阶梯价
    public List<LadderPrice> getOrderLadder(List<LadderPrice> orderLadders_) {
        // Sorts the passed list in place and returns that same object, so the caller's list is
        // reordered too; a null argument throws from Collections.sort, and getNumPrice only passes
        // a non-empty goodsLadders.
        Collections.sort(orderLadders_, new Comparator<LadderPrice>() {
            @Override
            public int compare(LadderPrice o1, LadderPrice o2) {
                // Negative, zero or positive as o1's quantity is below, equal to or above o2's;
                // Collections.sort is stable, so ladders with equal quantity keep their input
                // order.
                return o1.getQuantity()-o2.getQuantity();
            }
        });
        return orderLadders_;
    }

    /**
     * Value type held in vogueRule: an id, inVogueCoin, msg, quantity and unit, each read and
     * written through a plain accessor.
     */
    public static class VogueRule implements Serializable {
        private int id;
        private int inVogueCoin;
        private String msg;
        private int quantity;
        private String unit;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInVogueCoin() {
            return inVogueCoin;
        }

        public void setInVogueCoin(int inVogueCoin) {
            this.inVogueCoin = inVogueCoin;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
