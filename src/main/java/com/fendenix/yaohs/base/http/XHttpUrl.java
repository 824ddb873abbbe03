/*
 * Holds the network addresses the app's HTTP code calls, as public static final String constants
 * with no methods and no mutable state. Four base addresses come first: ROOT, the main API base
 * URL, the live-streaming base URL2, and the H5 page base URL_WEB. Nearly every endpoint below is
 * URL or URL2 joined to a relative path, and because both bases end in a slash, those paths are
 * written without a leading one. The bases must stay declared above the constants built from them,
 * because Java rejects a static initializer that names a later field by its simple name. Every
 * value is a constant expression, so Java treats each one as a compile-time constant. A class that
 * reads one keeps the text it was built with until that class is rebuilt.
 */
package com.fendenix.yaohs.base.http;

/**
 * The class declares no constructor, so Java gives it a default public one, but it has no instance
 * fields and every member is static, so an instance carries nothing. Several names resolve to the
 * same address: goods_activityGoodsList and activityGoodsList_zyc, adIndexByPosition and
 * notRightPop, menu and qx_menu, getAllBasketApp and getGoodsBut, both upload-pay-image names,
 * both e-invoice names, and payOrder and ewmPay. Each is a separate constant, so editing the path
 * of one leaves its twin unchanged. A few values, such as flashSale_result and highQualityPoints,
 * end in a slash rather than a path segment.
 */
public class XHttpUrl {


    //根路由
    public static final String ROOT = "http://pctest.demo.example/";

    //接口层
    public static final String URL = "https://mall.shop.example/api/";
    /* 直播地址 */
    public static final String URL2 = "https://live.shop.example/api/addons/";


    /**
     * This endpoint is written as a full literal instead of URL plus a path. Its text currently
     * equals URL + "pay/AppWxInvestmentPromotionPayment", but it does not reference URL. If the
     * API host in URL changes, this address keeps pointing at the old host unless it is edited by
     * hand.
     */
    public static final String AppWxInvestmentPromotionPayment = "https://mall.shop.example/api/pay/AppWxInvestmentPromotionPayment";//招商微信支付
    /**
     * Like the line above, this is a standalone literal that matches URL +
     * "pay/AppZfbInvestmentPromotionPayment" only by its text. A change to URL does not carry over
     * to it, so the two stay in step only if both are updated together.
     */
    public static final String AppZfbInvestmentPromotionPayment = "https://mall.shop.example/api/pay/AppZfbInvestmentPromotionPayment";//招商支付宝支付


    //H5页面地址
    public static final String URL_WEB = "https://appweb.shop.example/#";





    /**
     * 登陆
     */

    /*用户登录*/ public static final String userLogin= URL+"user/login/userLogin";
    /*微信登录*/ public static final String wxLogin= URL+"user/login/wxLogin";
    /*验证码登录*/ public static final String codeLogin= URL+"user/login/codeLogin";
    /*退出登录接口*/ public static final String user_invalid= URL+"user/login/invalid";
    /*小程序检查绑定状态*/ public static final String checkBind= URL+"checkBind";
    /*小程序绑定*/ public static final String loginWxBind= URL+"user/login/wxBind";
    /*获取分享关键字*/ public static final String getKeyword= URL+"getKeyword";
    /*用户注册*/ public static final String userRegister= URL+"user/register/userRegister";
    /*注册发送验证码*/ public static final String user_register_sendSms= URL+"user/register/sendSms";
    /*注册验证*/ public static final String user_register_verification= URL+"user/register/verification";
    /*发送验证码*/ public static final String sendSms= URL+"user/common/sendSms";
    /*校验验证码*/ public static final String verifySms= URL+"user/common/verifySms";
    /*选择用户*/ public static final String chooseUser= URL+"user/common/chooseUser";
    /*切换用户*/ public static final String changeUser= URL+"user/common/changeUser";
    /*多账号列表*/ public static final String members= URL+"user/common/multipleList";
    /*多账号成员*/ public static final String user_multiple_members= URL+"user/multiple/members";
    /*切换成员*/ public static final String user_multiple_changeMember= URL+"user/multiple/changeMember";
    /*获取安卓应用信息*/ public static final String common_getAndroidAppInfo= URL+"common/getAndroidAppInfo";

    /**
    为你推荐
     */
    /*返回主菜单的字母和一级栏目*/ public static final String menu= URL+"goods/category/menu";
    /*app跳app的方法*/ public static final String promotion_getMenus= URL+"promotion/getMenus";
    /*根据id获取菜单*/ public static final String promotion_getMenusById= URL+"promotion/getMenusById";
    /*商品详情接口*/ public static final String goods_goodsInfo_detail= URL+"goods/goodsInfo/detail";
    /*说明书接口*/ public static final String goods_goodsInfo_instruction= URL+"goods/goodsInfo/instruction";
    /*获取商品数量*/ public static final String goods_goodsInfo_barCode= URL+"goods/goodsInfo/barCode";
    /*查询商品列表*/ public static final String goods_goodsInfo_listGoods= URL+"goods/goodsInfo/listGoods";
    /*newPersonList接口*/ public static final String goods_newPersonList= URL+"goods/goodsInfo/newPersonList";
    /*组合商品详情*/ public static final String goods_combinations_info= URL+"goods/combinations/info";
    /*组合商品列表*/ public static final String goods_listCombinationGoods= URL+"goods/listCombinationGoods";
    /*活动商品列表*/ public static final String goods_activityGoodsList= URL+"goods/activityGoodsList";
    /*活动商品列表*/ public static final String activityGoodsList_zyc= URL+"goods/activityGoodsList";
    /*套餐商品列表*/ public static final String goods_pack_list= URL+"goods/pack/list";
    /*商品详情浏览记录*/ public static final String goods_viewDetailLog= URL+"goods/viewDetailLog";
    /*商品浏览*/ public static final String goods_browse= URL+"goods/browse";

    /**
    在售商品
     */
    /*search接口*/ public static final String onCondition= URL+"goods/search/onCondition";
    /*查询剂型下的品牌等条件*/ public static final String goods_search_dosageForm= URL+"goods/search/dosageForm";
    /*查询规格接口*/ public static final String goods_search_specification= URL+"goods/search/specification";
    /*查询生产厂商*/ public static final String goods_search_manufacturers= URL+"goods/search/manufacturers";
    /*搜索框联想*/ public static final String goods_search_suggest= URL+"goods/search/suggest";
    /*查询热门搜索词*/ public static final String goods_search_hotWords= URL+"goods/search/hotWords";


    /**
    首页ui
     */
    /*首页*/ public static final String getHome= URL+"promotion/ad/index";
    /*轮播图*/ public static final String promotion_ad_adPromotion= URL+"promotion/ad/adPromotion";
    /*查询首页所有广告*/ public static final String promotion_ad_byPage= URL+"promotion/ad/byPage";
    /*查询广告位(APP)*/ public static final String goods_ad_byPage= URL+"goods/ad/byPage";
    /*查询广告位(APPv4去掉增值保底广告标识)*/ public static final String goods_ad_adIndexByApp= URL+"goods/ad/adIndexByApp";
    /*claBannerId接口*/ public static final String goodsCate_appIndexMenu= URL+"goodsCate/appIndexMenu";
    /*分类标签*/ public static final String goodsCate_cateLabel= URL+"GoodsCate/cateLabel";
    /*分类子标签*/ public static final String goodsCate_cateLabelChild= URL+"goodsCate/cateLabelChild";
    /*诊所菜单*/ public static final String goodsCate_clinicMenu= URL+"GoodsCate/clinicMenu";
    /*器械菜单*/ public static final String goodsCate_instrumentMenu= URL+"goodsCate/instrumentMenu";
    /*静态菜单*/ public static final String goodsCate_staticMenu_app= URL+"GoodsCate/staticMenu/app";
    /*器械广告*/ public static final String goods_ad_instrument= URL+"goods/ad/instrument";
    /*中药广告*/ public static final String indexMiriDex= URL+"goods/ad/indexMiriDex";
    /*flashSale接口*/ public static final String ad_extend_flashSale= URL+"ad/extend/flashSale";
    /*squareIcon接口*/ public static final String promotion_adContent= URL+"promotion/ad/adContent";
    /*按位置查询广告*/ public static final String adIndexByPosition= URL+"promotion/ad/adIndexByPosition";
    /*按位置查询广告*/ public static final String notRightPop= URL+"promotion/ad/adIndexByPosition";
    /*guoChanEntry接口*/ public static final String goods_ad_adIndexByPosition= URL+"goods/ad/adIndexByPosition";
    /*其他首页*/ public static final String common_otherIndex= URL+"common/otherIndex";
    /*zz接口*/ public static final String common_zz= URL+"common/zz";
    /*视频广告列表*/ public static final String videoAdvertisement_list= URL+"videoAdvertisement/list";
    /*活动背景*/ public static final String promotion_background= URL+"promotion/background";


    /*
    营销活动界面
     */
    /*获得优惠券列表*/ public static final String promotion_CouponList= URL+"promotion/Coupon/List";
    /*combination接口*/ public static final String goods_combinations_open= URL+"goods/combinations/open";
    /*查组合营销活动*/ public static final String promotion_fullCombinationList= URL+"promotion/fullCombinationList";
    /*查组合营销商品列表*/ public static final String promotion_fullCombinationInfo= URL+"promotion/fullCombinationInfo";
    /*查询品牌专区及品牌筛选的品牌列表*/ public static final String goods_brandArea_brandByCondition= URL+"goods/brandArea/brandByCondition";
    /*查询品牌信息接口*/ public static final String promotion_specialDistrictList= URL+"promotion/specialDistrictList";
    /*组合活动列表*/ public static final String promotion_combinationList= URL+"promotion/combinationList";
    /*组合销售列表*/ public static final String combinationSale_list= URL+"CombinationSale/list";
    /*折扣活动列表*/ public static final String promotion_discountActivityList= URL+"promotion/discountActivityList";
    /*赠品列表*/ public static final String promotion_GiftList= URL+"promotion/GiftList";
    /*促销活动*/ public static final String promotion_promotionActivity= URL+"promotion/promotionActivity";
    /*参团*/ public static final String promotion_groupPurchase_joinGroup= URL+"promotion/groupPurchase/joinGroup";
    /*团购活动列表*/ public static final String promotion_groupPurchase_listActivityNew= URL+"promotion/groupPurchase/listActivityNew";
    /*团购商品列表*/ public static final String promotion_groupPurchase_listGoodsNew= URL+"promotion/groupPurchase/listGoodsNew";
    /*秒杀加入购物车*/ public static final String promotion_flashSale_addFlashSaleBasket= URL+"promotion/flashSale/addFlashSaleBasket";
    /*秒杀商品数量*/ public static final String promotion_flashSale_getFlashSaleGoodQuantity= URL+"promotion/flashSale/getFlashSaleGoodQuantity";
    /*秒杀分组及商品*/ public static final String promotion_flashSale_getGroupAndGoods= URL+"promotion/flashSale/getGroupAndGoods";
    /*秒杀结果*/ public static final String flashSale_result= URL+"flashSale/result/";
    /*阶梯价列表*/ public static final String ladderPrice_searchList= URL+"ladderPrice/searchList";
    /*优惠券首页*/ public static final String promotion_coupon_couponHomePage= URL+"promotion/coupon/couponHomePage";
    /*领取优惠券*/ public static final String getCoupon= URL+"promotion/coupon/getCoupon";
    /*领券中心优惠券列表*/ public static final String couponCollectionCenter_getCouponList= URL+"CouponCollectionCenter/getCouponList";
    /*领券中心购买列表*/ public static final String couponCollectionCenter_purchaseList= URL+"CouponCollectionCenter/purchaseList";
    /*未领取优惠券*/ public static final String notReceivedCoupon= URL+"coupon/notReceivedCoupon";
    /*未领取提示*/ public static final String notReceivedTips= URL+"promotion/coupon/notReceivedTips";
    /*未领取红包弹窗*/ public static final String notReceivedHongbaoPop= URL+"promotion/coupon/notReceivedHongbaoPop";
    /*订单未领取提示*/ public static final String orderNotReceivedTips= URL+"promotion/coupon/orderNotReceivedTips";
    /*领取红包*/ public static final String receiveHongbao= URL+"promotion/coupon/receiveHongbao";
    /*获取红包*/ public static final String promotion_hongbaoGet= URL+"promotion/coupon/hongbaoGet";


    /*
    特惠专区界面
     */
    /*查询特殊商品专区分类信息专区分类(主界面)*/ public static final String promotion_specialList= URL+"promotion/specialList";
    /*查询特惠分类下的字分类*/ public static final String promotion_specialDistrictChildList= URL+"promotion/specialDistrictChildList";
    /*查询特惠商品专区下的商品详情*/ public static final String promotion_CouponGoodsList= URL+"promotion/CouponGoodsList";
    /*查询特殊商品专区下的商品详情*/ public static final String promotion_autoGoodsList= URL+"promotion/autoGoodsList";


    //账户信息
    //资产管理
    /*查询用户信息*/ public static final String user_getAccount= URL+"user/account/getAccount";
    /*查询钻石流水路*/ public static final String user_account_getDebit= URL+"user/account/getDebit";
    /*查询钻石提现流水*/ public static final String user_account_getDebitUse= URL+"user/account/getDebitUse";
    /*查询余额流水*/ public static final String user_account_getCredit= URL+"user/account/getCredit";
    /*查询余额使用流水*/ public static final String user_account_getCreditUse= URL+"user/account/getCreditUse";
    /*查询代金券流水*/ public static final String user_account_getVogueCoin= URL+"user/account/getVogueCoin";
    /*查询代金券使用流水*/ public static final String user_account_getVogueCoinItem= URL+"user/account/getVogueCoinItem";
    /*查询金豆流水*/ public static final String user_account_getGoldCoin= URL+"user/account/getGoldCoin";
    /*查询金豆使用流水*/ public static final String user_account_getGoldCoinUse= URL+"user/account/getGoldCoinUse";
    /*查询金币流水*/ public static final String user_account_getMemberPoints= URL+"user/account/getMemberPoints";
    /*查询金币使用流水*/ public static final String user_account_getMemberPointsUse= URL+"user/account/getMemberPointsUse";
    /*查询钻石使用流水*/ public static final String user_account_findCreditType= URL+"user/account/findCreditType";
    /*查询账户流水订单*/ public static final String user_transaction_getCreditOrders= URL+"user/account/getCreditOrders";
    /*根据钻石流水查看商品订单*/ public static final String user_transaction_getOrderItem= URL+"user/transaction/getOrderItem";
    /*我的优惠券*/ public static final String user_assets_getCoupon= URL+"user/assets/getCoupon";
    /*我的红包*/ public static final String user_assets_getHongbao= URL+"user/assets/getHongbao";
    /*资产使用记录*/ public static final String user_assets_useLog= URL+"user/assets/useLog";
    /*提现记录*/ public static final String user_assets_getWithdrawalRecordApp= URL+"user/assets/getWithdrawalRecordApp";
    /*金豆明细*/ public static final String statistics_goldenBeanDetails= URL+"statistics/goldenBeanDetails";
    /*金豆提现明细*/ public static final String statistics_goldenBeanWithdrawalDetail= URL+"statistics/goldenBeanWithdrawalDetail";
    /*兑换金币*/ public static final String exchangeGoldCoins= URL+"ExchangeGoldCoins/exchange";
    /*抵扣账户抵扣*/ public static final String deductionAccount_deduction= URL+"DeductionAccount/deduction";
    /*优质积分及明细*/ public static final String highQualityPoints= URL+"HighQualityPoints/highQualityPointsAndItem/";
    //修改绑定
    /*微信账号去绑定*/ public static final String user_info_wxUnbind= URL+"user/info/wxUnbind";
    /*微信绑定*/ public static final String infoWxBind= URL+"user/info/wxBind";

    //密码管理
    /*通过手机方式修改密码*/ public static final String user_password_mobileChange= URL+"user/password/mobileChange";
    /*通过手机发送验证码*/ public static final String user_password_mobileSendSms= URL+"user/password/mobileSendSms";
    /*通过手机验证码修改密码*/ public static final String user_password_mobileVerification= URL+"user/password/mobileVerification";
    /*修改密码*/ public static final String verifyResetPassword= URL+"user/accountSecurity/verifyResetPassword";
    /*修改手机*/ public static final String user_password_modifySendSms= URL+"user/password/modifySendSms";
    /*验证手机验证码*/ public static final String user_password_modifyVerification= URL+"user/password/modifyVerification";
    /*无登陆重置密码*/ public static final String user_password_resetSendSms= URL+"user/password/resetSendSms";
    /*找回手机号*/ public static final String user_password_findMobile= URL+"user/password/findMobile";
    /*更换手机号*/ public static final String mobileChange= URL+"user/accountSecurity/mobileChange";
    /*找回手机号*/ public static final String findMobile= URL+"user/accountSecurity/findMobile";

    /*
    收藏
     */
    /*收藏多个商品*/ public static final String addGoods= URL+"goods/favorite/addGoods";
    /*我的收藏商品*/ public static final String user_info_myCollectionGoods= URL+"user/info/myCollectionGoods";
    /*删除收藏商品*/ public static final String delGoods= URL+"goods/favorite/delGoods";

    /*
    默认默认
     */
    //地址管理
    /*查询会员收货地址*/ public static final String deliveryAddress= URL+"user/info/deliveryAddress";
    /*通过父类id获取地址的子类*/ public static final String user_common_userList= URL+"user/common/userList";
    /*通过商户id获取地址的子类*/ public static final String district= URL+"common/district";
    /*修改收货地址*/ public static final String updateContact= URL+"user/info/updateContact";
    /*新增会员收货地址*/ public static final String contactInfo= URL+"user/info/contactInfo";
    /*删除收货地址*/ public static final String freightLine= URL+"user/info/freightLine";


    //成长值接口
    /*签到任务*/ public static final String activity_signIn_signTask= URL+"activity/signIn/signTask";
    /*app签到传参*/ public static final String activity_signIn_sign= URL+"activity/signIn/sign";
    /*成长值传全部任务积分*/ public static final String activity_signIn_pageStay= URL+"activity/signIn/pageStay";
    /*用户等级*/ public static final String userRank= URL+"user/info/userRank";


    /*
    资质认证
     */
    /*提交认证申请*/ public static final String confirm= URL+"user/qualification/confirm";
    /*查询认证状态*/ public static final String getNeedQualification= URL+"user/qualification/getNeedQualification";
    /*查询需要认证的分类列表*/ public static final String getUserQualifyList= URL+"user/qualification/getUserQualification";
    /*查询供应商的资质*/ public static final String goodsQualification= URL+"goods/goodsQualification";
    /*弹层*/ public static final String popLicence= URL+"user/qualification/popLicence";
    /*获取图片*/ public static final String getlicence= URL+"user/info/licence";
    /*提交资质*/ public static final String submitQualification= URL+"user/qualification/submitQualification";


    /*首页*/
    /*广告位*/ public static final String promotion_mainUrl= URL+"promotion/mainUrl";
    /*红包信息*/ public static final String promotion_hongbaoGetInfo= URL+"promotion/coupon/hongbaoGetInfo";
    /*公告列表*/ public static final String getquee= URL+"announcement/list";
    /*公告详情*/ public static final String getquee_detail= URL+"announcement/detail";

    //首页红包雨
    /*红包雨首页*/ public static final String hongBaoRain_index= URL+"hongBaoRain";
    /*红包雨参与抽奖*/ public static final String hongBaoRain_prize_draw= URL+"hongBaoRain/prize_draw";
    /*我的抽奖记录*/ public static final String hongBaoRain_my_award= URL+"hongBaoRain/my_award";
    /*中奖通告*/ public static final String hongBaoRain_award_publicity= URL+"hongBaoRain/award_publicity";
    /*提交领取的兑换券*/
    public static final String hongBaoRain= URL+"/hongBaoRain";

    //抽奖
    /*抽奖首页*/ public static final String draw_index= URL+"draw";
    /*参与抽奖*/ public static final String draw_prize_draw= URL+"draw/prize_draw";
    /*我的抽奖记录*/ public static final String draw_my_award= URL+"draw/my_award";
    /*中奖通告*/ public static final String draw_award_publicity= URL+"draw/award_publicity";
    /*zbAward接口*/ public static final String draw_zbAward= URL+"draw/zbAward";
    /*去抽奖*/ public static final String toDraw= URL+"draw/toDraw";

    /*新人专区*/
    /*专区列表*/ public static final String get_choujiang_status= URL+"promotion/get_choujiang_status";
    /*专区楼层列表*/ public static final String recommended_floor= URL+"promotion/ad/intact/recommended_floor";
    /*品牌专区*/ public static final String brand_floor= URL+"promotion/ad/intact/brand_floor";
    /*抽奖次数判断*/ public static final String judge_pass= URL+"promotion/ad/intact/judge_pass";
    /*想起是否展示*/ public static final String style_info= URL+"promotion/ad/intact/style_info";
    /*大转盘模板*/ public static final String diy_floor= URL+"promotion/ad/intact/diy_floor";
    /*秒杀模板*/ public static final String activity_floor= URL+"promotion/ad/intact/activity_floor";
    /*麒麟专区楼层列表*/ public static final String qx_recommended_floor= URL+"promotion/ad/intact/qx_recommended_floor";
    /*麒麟专区楼层列表*/ public static final String qx_diy_floor= URL+"promotion/ad/intact/qx_diy_floor";
    /*麒麟专区菜单列表*/ public static final String qx_menu= URL+"goods/category/menu";


    /*
   购物车
    */
    /*获得购物车列表*/ public static final String getAllBasketApp= URL+"goods/cart/getAllBasketApp";
    /*获取购物车商品数量*/ public static final String goods_cart_getBasketCount= URL+"goods/cart/getBasketCount";
    /*数量更改*/ public static final String updateGoodsCart= URL+"goods/cart/updateGoodsCart";
    /*商品删除*/ public static final String delBasket= URL+"goods/cart/delBasket";
    /*结算*/ public static final String settleAccount= URL+"goods/cart/settleAccount";
    /*选中状态更改*/ public static final String updateSelect= URL+"goods/cart/updateSelect";
    /*加入购物车*/ public static final String cart_addCart= URL+"goods/cart/addCart";
    /*加入购物车*/ public static final String cart_addGoodsCart= URL+"goods/cart/addGoodsCart";
    /*购物车标签*/ public static final String cart_carTab= URL+"goods/cart/carTab";
    /*优惠券金额*/ public static final String cart_getCouponAmount= URL+"goods/cart/getCouponAmount";
    /*全部优惠券金额*/ public static final String cart_getALlCouponAmount= URL+"goods/cart/getALlCouponAmount";

    /*获得购物车里面有几个商品*/ public static final String getGoodsBut= URL+"goods/cart/getAllBasketApp";


    /*
    商品订单
     */

    /*单个商品加入到购物车*/ public static final String cart_addGoods= URL+"goods/cart/addGoods";
    /*提交到团购商品订单的接口*/ public static final String goods_combinations_addDiscountGift= URL+"goods/combinations/addDiscountGift";
    /*提交轻享订单*/ public static final String user_order_submitOrder= URL+"user/order/submitOrder";
    /*线下支付*/ public static final String user_order_getPayImg= URL+"user/order/getPayImg";
    /*线下支付上传图片*/ public static final String user_order_uploadPayImg= URL+"user/order/uploadPayImg";
    /*线下支付上传图片*/ public static final String user_order_uploadPayImg2= URL+"user/order/uploadPayImg";
    /*获取支付方式*/ public static final String pay_getPayChannel= URL+"pay/getPayChannel";
    /*轻享获取支付的方式*/ public static final String pay_config= URL+"pay/config";
    /*确认收货*/ public static final String user_order_comfirmGet= URL+"user/order/comfirmGet";
    /*商品交易物流信息*/ public static final String user_logistics= URL+"user/logistics";
    /*取消订单*/ public static final String user_transaction_cancel= URL+"user/transaction/cancel";
    /*常购清单*/ public static final String user_transaction_frequentPurchase= URL+"user/transaction/frequentPurchase";
    /*业务员分组*/ public static final String order_findSManGroup= URL+"order/findSManGroup";
    /*电子发票*/ public static final String einvoice= URL+"user/invoicing";
    /*电子发票提交*/ public static final String einvoice_up= URL+"user/invoicing";
    /*开票订单*/ public static final String invoicing_order= URL+"user/invoicing_order";

    //支付
    /*订单支付*/ public static final String payOrder= URL+"pay/payOrder";
    /*二维码支付*/ public static final String ewmPay= URL+"pay/payOrder";
    /*支付方式列表*/ public static final String payList= URL+"pay/list";
    /*支付状态*/ public static final String paymentStatus= URL+"pay/paymentStatus";
    /*支付宝支付*/ public static final String pay_aliPay= URL+"pay/aliPay";
    /*微信支付*/ public static final String pay_wechatPay= URL+"pay/wechatPay";
    /*银联支付*/ public static final String pay_unionpay= URL+"pay/unionpay";
    /*翼支付支付宝*/ public static final String pay_bestPayAli= URL+"pay/bestPayAli";
    /*富友支付*/ public static final String pay_fuYouAppPay= URL+"pay/fuYouAppPay";
    /*tp支付*/ public static final String tpPay= URL+"pay/tpPay";
    /*tp app支付*/ public static final String tpAppPay= URL+"pay/tpPayApp";
    /*农行支付*/ public static final String agriculturalJspay= URL+"pay/agriculturalJspay";








    /*
    个人信息
     */
    /*查询会员区域信息*/ public static final String myHomePage= URL+"user/info/myHomePage";
    /*个人中心(APP)*/ public static final String myHomePageApp= URL+"user/info/myHomePageApp";
    /*用户信息*/ public static final String userInfo= URL+"user/info/userInfo";
    /*修改头像*/ public static final String uploadPicture= URL+"common/uploadPicture";
    /*提交发货*/ public static final String user_orderShipping= URL+"user/orderShipping";
    /*我的业务员*/ public static final String salesman= URL+"user/info/salesman";
    /*添加反馈*/ public static final String addFeedback= URL+"user/info/addFeedback";
    /*添加建议*/ public static final String addProposal= URL+"user/info/addProposal";
    /*我的建议*/ public static final String user_info_myProposal= URL+"user/info/myProposal";

    //消息
    /*反馈消息*/ public static final String user_message_feedbackMessage= URL+"user/message/feedbackMessage";
    /*建议消息*/ public static final String user_message_proposalMessage= URL+"user/message/proposalMessage";
    /*系统消息*/ public static final String user_message_systemMessage= URL+"user/message/systemMessage";
    /*读消息*/ public static final String user_message_readMessage= URL+"user/message/readMessage";
    /*读反馈消息*/ public static final String user_message_readFeedbackMessage= URL+"user/message/readFeedbackMessage";
    /*读建议消息*/ public static final String user_message_readProposalMessage= URL+"user/message/readProposalMessage";
    /*读系统消息*/ public static final String user_message_readSystemMessage= URL+"user/message/readSystemMessage";



    /*个人积分兑换优惠券*/ public static final String person_exchange_coupon = URL+"person/exchange/coupon";
    /*兑换优惠券*/ public static final String person_exchangeCoupon = URL+"person/exchange/exchangeCoupon";
    /*积分首页红包*/ public static final String person_hongbao = URL+"person/PointsHomePage/hongbao";
    /*红包兑换*/ public static final String person_redPacket_exchange = URL+"person/redPacket/exchange";
    /*修改密码*/ public static final String updatePassword = URL+"salesman/updatePassword";

    //业务员
    /*佣金商品*/ public static final String commissionGoods = URL + "salesman/commissionGoods";
    /*佣金提现*/ public static final String salesman_commissionCash = URL + "salesman/commissionCash";
    /*订单列表*/ public static final String orderList = URL + "salesman/orderList";
    /*商品销售列表*/ public static final String goods_sale_list = URL + "salesman/goods_sale_list";
    /*客户购买列表*/ public static final String customer_buy_list = URL + "salesman/customer_buy_list";
    /*lang_ya列表*/ public static final String lang_ya_list = URL + "salesman/lang_ya_list";
    /*我的记录*/ public static final String my_record = URL + "salesman/my_record";
    /*团队记录*/ public static final String team_record = URL + "salesman/team_record";
    /*业务员信息*/ public static final String salesman_msg = URL + "salesman/salesman_msg";
    /*业务员头像*/ public static final String send_head = URL + "salesman/head";
    /*赠品列表*/ public static final String giftList = URL + "salesman/goods/giftList";
    /*业务员商品列表*/ public static final String salesman_goods_list = URL + "salesman/goods/list";
    /*签约广告*/ public static final String sign_banner = URL + "salesman/ad";
    /*签约*/ public static final String sign_qm = URL + "salesman/sign";
    /*创建签约*/ public static final String sign_create = URL + "salesman/sign/create";
    /*签约列表*/ public static final String sign_list = URL + "salesman/sign/list";
    /*签约客户列表*/ public static final String customer_list = URL + "salesman/sign/customer_list";
    /*客户统计*/ public static final String customer_statistics = URL + "salesman/center/customer_statistics";
    /*商品销售统计*/ public static final String goods_sale_statistics = URL + "salesman/center/goods_sale_statistics";
    /*业务员统计*/ public static final String salesman_statistics = URL + "salesman/center/salesman_statistics";
    /*总统计*/ public static final String total_statistics = URL + "salesman/center/total_statistics";
    /*客户资质详情*/ public static final String salesman_customer_qualifications_info = URL + "salesman/center/customer_qualifications_info";
    /*客户资质列表*/ public static final String salesman_customer_qualifications_list = URL + "salesman/center/customer_qualifications_list";
    /*客户资质提交*/ public static final String salesman_customer_qualifications_submit = URL + "salesman/center/customer_qualifications_submit";

    //返利
    /*返利商品列表*/ public static final String rebate_goodsList = URL + "rebate/goodsList";
    /*返利总额*/ public static final String totalAmount = URL + "rebate/totalAmount";
    /*按月返利*/ public static final String byMonth = URL + "rebate/byMonth";
    /*按单号返利*/ public static final String byNo = URL + "rebate/byNo";
    /*当前返利*/ public static final String byNow = URL + "rebate/byNow";

    //充值
    /*充值开关*/ public static final String rechargeSwitch = URL + "common/rechargeSwitch";
    /*充值首页*/ public static final String recharge_index = URL + "recharge/index";
    /*充值下单*/ public static final String recharge_order = URL + "recharge/order";
    /*充值支付方式*/ public static final String recharge_pay_list = URL + "recharge/pay/list";
    /*充值订单列表*/ public static final String user_getRechargeOrderList = URL + "user/transaction/getRechargeOrderList";
    /*充值套餐*/ public static final String user_transaction_getRechargePackage = URL + "user/transaction/getRechargePackage";
    /*充值套餐下单*/ public static final String user_transaction_rechargePackageOrder = URL + "user/transaction/rechargePackageOrder";
    /*提交预付*/ public static final String placeOrder_submitPrepaid = URL + "placeOrder/submitPrepaid";

    //券包
    /*券包首页*/ public static final String couponPackage_index = URL + "couponPackage/index";
    /*券包下单*/ public static final String couponPackage_order = URL + "couponPackage/order";
    /*购买优惠券*/ public static final String placeOrder_buyCoupons = URL + "placeOrder/buyCoupons";
    /*券包订单列表*/ public static final String user_getCouponPackageOrderList = URL + "user/transaction/getCouponPackageOrderList";

    //超级会员
    /*会员广告*/ public static final String vip_banner = URL + "superMember/banner";
    /*会员组合列表*/ public static final String vip_combinationList = URL + "superMember/combinationList";
    /*会员信息*/ public static final String vip_info = URL + "superMember/vipInfo";
    /*会员列表*/ public static final String vip_list = URL + "superMember/list";
    /*会员弹窗*/ public static final String vip_pop = URL + "superMember/getPop";
    /*会员记录*/ public static final String vip_record = URL + "superMember/vipRecord";

    //学习
    /*学习分类列表*/ public static final String study_tab_list = URL + "study/category/list";
    /*课程列表*/ public static final String study_course_list = URL + "study/course/list";
    /*剧集列表*/ public static final String study_episode_list = URL + "study/episode/list";
    /*剧集详情*/ public static final String study_episode_info = URL + "study/episode/info";

    //直播
    /*直播加入购物车*/ public static final String live_addCart = URL2 + "live/live/addCart";
    /*创建直播*/ public static final String live_create = URL2 + "live/live/create";
    /*添加关注*/ public static final String live_focus_add = URL2 + "live/focus/add";
    /*检查关注*/ public static final String live_focus_check = URL2 + "live/focus/check";
    /*取消关注*/ public static final String live_focus_del = URL2 + "live/focus/del";
    /*直播商品列表*/ public static final String live_goodsList = URL2 + "live/live/goodsList";
    /*直播商品数量列表*/ public static final String live_goodsQuantityList = URL2 + "live/live/goodsQuantityList";
    /*直播商品加入购物车*/ public static final String live_goods_addCart = URL2 + "live/goods/addCart";
    /*直播商品列表*/ public static final String live_goods_list = URL2 + "live/goods/list";
    /*直播商品数量*/ public static final String live_goods_quantity = URL2 + "live/goods/quantity";
    /*直播推荐商品*/ public static final String live_goods_recommend = URL2 + "live/goods/recommend";
    /*直播详情*/ public static final String live_info = URL2 + "live/live/info";
    /*直播聊天*/ public static final String live_live_chat = URL2 + "live/live/chat";
    /*直播聊天记录*/ public static final String live_live_chatLog = URL2 + "live/live/chatLog";
    /*直播投诉列表*/ public static final String live_live_complainList = URL2 + "live/live/complainList";
    /*直播礼物*/ public static final String live_live_getGift = URL2 + "live/live/getGift";
    /*最新直播列表*/ public static final String live_newList = URL2 + "live/live/newList";
    /*抢红包*/ public static final String live_redPacket_grab = URL2 + "live/redPacket/grab";
    /*抢红包雨*/ public static final String live_redRain_grab = URL2 + "live/redRain/grab";
    /*回放列表*/ public static final String live_replay_list = URL2 + "live/replay/list";


    //底部消息数量提示
    /*未读消息数*/ public static final String getUnreadMessageNumber = URL + "user/message/getUnreadMessageNumber";


    //铺货申请
    /*获取商品信息*/ public static final String goodsList = URL + "goods/goodsInfo/list";
    /* 获取铺货申请配置项 */ public static final String getConfig = URL + "common/getConfig";
    /* 铺货提交申请 */ public static final String commissionItem = URL + "salesman/commissionItem";
    /*获取资产总额*/  public static final String allAmount = URL + "user/assets/allAmount";
    /*预计运费线路*/ public static final String expectedFreightLine = URL + "user/expectedFreightLine";
    /*获取批次*/ public static final String getBatch = URL + "user/transaction/getBatch";
    /*获取我的订单*/ public static final String getGoodsOrderList = URL + "user/transaction/getGoodsOrderList";
    //转账
    /*转账接口*/ public static final String user_transaction_transferAccount = URL + "user/transaction/transferAccount";
    /*获取订单数量*/ public static final String getGoodsOrderListCount = URL + "user/transaction/getGoodsOrderListCount";
    //提现
    /*获取用户银行卡列表*/
    public static final String bankList = URL + "pay/bankList";
    /*获取银行信息*/
    public static final String getBankInfo = URL + "common/getBankInfo";
    /*建行绑定发送验证码*/
    public static final String bankApply = URL + "pay/bankApply";
    /*建行绑定确认*/
    public static final String bankConfirm = URL + "pay/bankConfirm";
    /*银行支付发送验证码*/
    public static final String bankPayApply = URL + "pay/bankPayApply";
    /*银行支付确认*/
    public static final String bankPayConfirm = URL + "pay/bankPayConfirm";
    /*提现申请 余额和货款*/
    public static final String user_assets_withdrawCash = URL + "user/assets/withdrawCash";
    //消息
    /*消息通知*/
    public static final String activity_messageNotification = URL + "activity/message/messageNotification";
    /*余额消费*/
    public static final String user_transaction_goods = URL + "user/transaction/goods";





}
