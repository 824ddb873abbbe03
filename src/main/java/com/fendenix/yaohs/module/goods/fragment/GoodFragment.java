/*
 * Shows one goods item's detail page. onCreate reads the "goodsId" argument. onCreateView inflates
 * and binds the layout once, sets up the media banner and a horizontal recommendation list, then
 * starts loadDetail and three independent requests (detail-page ad units, instruction URL, common
 * config). loadDetail stores the response in goodsDetail and fills the banner, price blocks,
 * buy-button state, labels, attribute table and favorite state from it. The brand, add-to-cart and
 * favorite click handlers read goodsDetail, so they depend on an earlier successful load.
 * onDestroy removes the banner controller's pending runnable and layout listener, then clears the
 * controller's references.
 */
package com.fendenix.yaohs.module.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.GoodsStatusHelper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXLoadToolView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsMedia;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.goods.GoodsDetailDesc;
import com.fendenix.yaohs.bean.home_bean.GoodsDetail;
import com.fendenix.yaohs.bean.mod_bean.GdelConfigBean;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.fendenix.yaohs.main.page_min.signIn.del.SignInDelView;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.module.goods.adapter.BannerMediaAdapter;
import com.fendenix.yaohs.module.goods.adapter.BannerPlayRunnable;
import com.fendenix.yaohs.module.goods.adapter.BannerVideoController;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;
import com.fendenix.yaohs.module.goods.view.GDelHtmlView;
import com.fendenix.yaohs.module.goods.view.GDelShopLyoutView;
import com.fendenix.yaohs.module.goods.view.GDelZkView;
import com.fendenix.yaohs.module.goods.view.GDelZuheView;
import com.fendenix.yaohs.module.goods.view.GdelCouponView;
import com.fendenix.yaohs.module.goods.view.GdelHuodongView;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.item_goods.GoodsActTipView;
import com.fendenix.yaohs.tools.item_goods.GoodsJinshouView;
import com.fendenix.yaohs.tools.item_goods.GoodsPriceView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;
import com.fendenix.yaohs.tools.item_goods.pop.GoodsAddPop;
import com.fendenix.yaohs.ui.activits.CartActivity;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;

import math.DecimalMath;

import toast.ToastUtils;

import session.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodFragment extends Fragment {
    @BindView(R.id.v_banner)
    Banner banner;

    @BindView(R.id.gdel_xq_img)
    ImageView gdel_xq_img;
    @BindView(R.id.tv_buy_cj)
    TextView tv_buy_cj;
    @BindView(R.id.view_sign_del)
    SignInDelView view_sign_del;
    @BindView(R.id.price_lyout)
    LinearLayout price_lyout;
    @BindView(R.id.ll_lsj_lyout)
    LinearLayout ll_lsj_lyout;
    @BindView(R.id.tv_price_shop)
    TextView tvPriceShop;
    @BindView(R.id.tv_price_mli)
    TextView tv_price_mli;
    @BindView(R.id.tv_buy_efftext)
    TextView tvbuyEfftext;
    @BindView(R.id.tv_buy_spetext)
    TextView tvbuySpetext;

    @BindView(R.id.ll_activit_pp_lyout)
    LinearLayout llactivitPPlyout;
    @BindView(R.id.ll_activit_pp)
    LinearLayout llActivitPP;
    @BindView(R.id.img_activit_pp)
    ImageView imgActivitPP;
    @BindView(R.id.tv_activit_pp_text)
    TextView tvActivitPPtext;
    @BindView(R.id.tl_content)
    TableLayout tlContent;
    @BindView(R.id.view_gdel_numlyout)
    LinearLayout view_gdel_numlyout;
    @BindView(R.id.view_gdel_num)
    TextView view_gdel_num;


    @BindView(R.id.gdel_huodong_view)
    GdelHuodongView gdel_huodong_view;
    @BindView(R.id.gdel_ok_txt)
    TextView gdel_ok_txt;
    @BindView(R.id.gdel_ok)
    LinearLayout gdel_ok;
    @BindView(R.id.gdel_ok_lyout)
    FrameLayout gdel_ok_lyout;
    @BindView(R.id.gdel_no_lyout)
    TextView gdel_no_lyout;
    @BindView(R.id.gdel_ok_num)
    TextView gdel_ok_num;
    @BindView(R.id.tv_price_ybj)
    TextView tv_price_ybj;
    @BindView(R.id.ll_ybj_lyout)
    LinearLayout ll_ybj_lyout;
    @BindView(R.id.tv_price_ybcj)
    TextView tv_price_ybcj;

    @BindView(R.id.del_tvzx)
    TextView del_tvzx;
    /**
     * 详情
     */
    @BindView(R.id.del_tvsm)
    TextView del_tvsm;
    @BindView(R.id.detail_lyout)
    LinearLayout detailLyout;
    @BindView(R.id.goods_price_view)
    GoodsPriceView goods_price_view;
    @BindView(R.id.gdel_fl_img)
    ImageView gdel_fl_img;
    @BindView(R.id.gdel_coupon_view)
    GdelCouponView gdel_coupon_view;

    @BindView(R.id.gdel_jtj_re)
    RecyclerView gdel_jtj_re;
    /**
     * Cached across view recreation. onCreateView inflates, binds and fires its requests only
     * while this is null, so later calls return the same view and skip all setup.
     */
    public View rootView;
    public XXLoadToolView loadTool;
    /**
     * 视频/图片集
     */
    public BannerMediaAdapter bannerAdapter;
    /**
     * One list object is kept for the fragment's lifetime. It is handed to BannerMediaAdapter at
     * construction, and loadDetail clears it, refills it and passes this same object to
     * banner.setDatas.
     */
    public final ArrayList bannerData = new ArrayList();

    /**
     * 特殊配置
     */
    @BindView(R.id.detail_config_lyout)
    LinearLayout detailConfigLyout;
    @BindView(R.id.detail_config_img)
    ImageView detailConfigImg;

    /**
     * 视频轮播断续
     */
    public BannerVideoController bannerHelper;

    /**
     * 基础信息
     */
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_cart)
    TextView tvCart;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.detail_cprice)
    TextView detail_cprice;
    @BindView(R.id.del_zk)
    GDelZkView del_zk;
    @BindView(R.id.del_zuhe_view)
    GDelZuheView del_zuhe_view;
    @BindView(R.id.goods_tab_view)
    GoodsStateTabsView goods_tab_view;
    @BindView(R.id.del_shop_view)
    GDelShopLyoutView del_shop_view;
    @BindView(R.id.goods_actip_view)
    GoodsActTipView goods_actip_view;
    @BindView(R.id.del_web)
    GDelHtmlView del_web;
    @BindView(R.id.del_jinshou_view)
    GoodsJinshouView del_jinshou_view;


    /**
     * 猜你喜欢
     */
    public GoodsDetailAdapter recommendAdapter;

    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    /**
     * Sent as the key in the detail, instruction and favorite requests. It is -1 when arguments
     * exist but lack "goodsId", and keeps the int default 0 when there are no arguments at all.
     */
    public int goodsId;

    /**
     * Set only by a perfect detail response. onViewClicked and updateChangeCollect read it
     * directly, and updateChangeCollect also writes the favorite status back into it.
     */
    public GoodsDetail goodsDetail;

    /**
     * Set to 1 while a favorite add or remove request is outstanding, and 0 otherwise.
     * updateChangeCollect ignores taps while it is 1, and each of the three request callbacks
     * resets it to 0.
     */
    public int collectBusy = 0;

    /**
     * Reads the id before any view exists, because onCreateView sends it in the instruction
     * request and in loadDetail.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            goodsId = arguments.getInt("goodsId", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_detail_goods, container, false);
            // Binding has to run before any annotated field below is used. loadTool is looked up
            // separately because it has no @BindView annotation.
            ButterKnife.bind(this, rootView);
            loadTool = rootView.findViewById(R.id.v_load);

            Context context = getContext();

            this.bannerAdapter = new BannerMediaAdapter(bannerData);
            this.bannerAdapter.context = context;
            // The controller is built before the banner gets its adapter. loadDetail later posts
            // playback through bannerHelper.banner, so the controller must exist by then.
            this.bannerHelper = new BannerVideoController(this, banner, bannerAdapter);
            banner.setAdapter(this.bannerAdapter);
            banner.isAutoLoop(false);
            banner.setLoopTime(3000);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvRecommend.setLayoutManager(layoutManager);
            // The adapter is given its own empty ArrayList here, so the ad callback can cast data
            // to ArrayList and refill it in place.
            recommendAdapter = new GoodsDetailAdapter(0);
            recommendAdapter.data = new ArrayList<>();
            recommendAdapter.context = getContext();
            rvRecommend.setAdapter(recommendAdapter);

            // Two separate BannerPageListener instances handle clicks and page changes, and each
            // holds this fragment.
            banner.setOnBannerListener(new BannerPageListener(this));
            banner.addOnPageChangeListener(new BannerPageListener(this));
            loadTool.setOnRetryListener(new DispatchClickListener(this, 10));

            // The detail load starts first. The three requests below are sent right after without
            // waiting for it, and nothing here orders their responses relative to each other or to
            // the detail.
            loadDetail();
            // The double-brace map is an anonymous HashMap subclass, which holds a reference to
            // this fragment. Its parameters request the ad units for the "detail" page.
            OKHttp.get(new HashMap() {{
                put("clientType", 1);
                put("pageName", "detail");
            }}, "https://api.shop.example/api/goods/ad/byPage", new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(MyApp.instance) {

                @Override
                public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                    // Only the "detailRecommendFor" unit of the returned map is used. The
                    // recommendation row is made visible only when that unit has at least one
                    // item.
                    HomeUnit homeUnit = response.body().content.get("detailRecommendFor");
                    if (homeUnit.getItems().size() > 0) {
                        llRecommend.setVisibility(View.VISIBLE);
                        List<HomeItem> items = homeUnit.getItems();
                        // The adapter's list is cleared and refilled in place, and
                        // notifyDataSetChanged then redraws the whole row.
                        ArrayList data = (ArrayList) recommendAdapter.data;
                        data.clear();
                        if (data != null) {
                            data.addAll(items);
                        }
                        recommendAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {

                }

                @Override
                public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {

                }
            });
            OKHttp.get(new HashMap() {{
                put("id", goodsId);
            }}, "https://api.shop.example/api/goods/goodsInfo/instruction", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                    // An empty string, or exactly one space, counts as no instruction. Anything
                    // else is handed to del_web as a URL, and the detail section is made visible.
                    if (!TextUtils.isEmpty(response.body().content) && !response.body().content.equals(" ")) {
                        del_web.setUrl(response.body().content);
                        detailLyout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<HttpRoot<String>> response) {

                }

                @Override
                public void onSuccessOther(Response<HttpRoot<String>> response) {

                }
            });

            //获取配置
            OKHttp.get("https://api.shop.example/api/common/getConfig", new StringCallBack<HttpRoot<GdelConfigBean>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<GdelConfigBean>> response) {
                    // Only a non-empty buy_after_imageurl from the shared config makes the
                    // special-config row visible, showing that URL as a rounded banner image.
                    if (!TextUtils.isEmpty(response.body().content.buy_after_imageurl)) {
                        detailConfigLyout.setVisibility(View.VISIBLE);
                        ImageLoader.loadRoundedBanner(detailConfigImg, response.body().content.buy_after_imageurl);
                    }
                }

                @Override
                public void onError(Response<HttpRoot<GdelConfigBean>> response) {

                }

                @Override
                public void onSuccessOther(Response<HttpRoot<GdelConfigBean>> response) {

                }
            });


        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerVideoController helper = bannerHelper;
        if (helper != null) {
            // 停止轮播视频并释放监听
            View bannerView = helper.banner;
            if (bannerView != null) {
                BannerPlayRunnable playRunnable = helper.playRunnable;
                if (playRunnable != null) {
                    // Removing the queued BannerPlayRunnable from the banner's message queue keeps
                    // a pending playback step from running after destruction. Nulling the field
                    // stops a later teardown from trying the removal again.
                    bannerView.removeCallbacks(playRunnable);
                    helper.playRunnable = null;
                }
            }
            if (helper.layoutListener != null) {
                // The layout listener is looked up on the target view derived from helper.banner.
                // This happens before helper.banner is set to null below.
                View targetView = BannerVideoController.findRecyclerView(helper.banner);
                if (targetView != null) {
                    targetView.removeOnLayoutChangeListener(helper.layoutListener);
                }
                helper.layoutListener = null;
            }
            // The controller's references are cleared only after both removals that need
            // helper.banner are done. This leaves the controller holding nothing that leads back
            // to this fragment or its views.
            helper.banner = null;
            helper.fragment = null;
            helper.adapter = null;
        }
        view_sign_del.hideView();
    }

    /** Retry from the load view (DispatchClickListener kind 10). */
    public void onActionClick() {
        loadDetail();
    }

    /**
     * Shows the loading state and posts goodsId. A perfect response fills every detail widget from
     * the returned GoodsDetail. On a network error a toast is shown and the page switches to the
     * empty state, whose retry path calls this method again.
     */
    public void loadDetail() {
        loadTool.showLoading();
        OKHttp.post(new HashMap() {{
            put("goodsId", goodsId);
        }}, "https://api.shop.example/api/goods/goodsInfo/detail", new StringCallBack<HttpRoot<GoodsDetail>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GoodsDetail>> response) {
                // loadTool is hidden before content is checked. With null content, or a fragment
                // no longer attached to a context, none of the widgets below are filled.
                loadTool.hide();
                goodsDetail = response.body().content;

                Context context = getContext();
                final Goods goods = goodsDetail;
                if (goods != null && context != null) {
                    // Any status other than 1 schedules DelayedStateRunnable (kind 1) to run 300
                    // ms later. It goes through a Handler created on the thread running this
                    // callback.
                    if (goods.getGoodsStatus() != 1) {
                        new Handler().postDelayed(new DelayedStateRunnable(GoodFragment.this, 1, context), 300);
                    }
                    // The media list is rebuilt on every load. The counter always starts at the
                    // first item, so for example a video plus three pictures shows "1/4".
                    bannerData.clear();

                    ArrayList<GoodsMedia> goodsMedia = loadMedia(goodsDetail);
                    bannerData.addAll(goodsMedia);
                    view_gdel_num.setText("1/" + bannerData.size());

                    banner.setDatas(bannerData);
                    banner.start();
                    // A new kind-1 play runnable is posted only after the banner has its data and
                    // has started. It is stored on the controller so onDestroy can remove it if it
                    // has not run yet.
                    bannerHelper.playRunnable = new BannerPlayRunnable(bannerHelper, 1);
                    bannerHelper.banner.post(bannerHelper.playRunnable);

                    //基础商品信息
                    tvName.setText(goodsDetail.getName());

                    del_jinshou_view.setType(1);
                    del_jinshou_view.setData(goodsDetail);
                    boolean priceHidden = GoodsStatusHelper.isPriceHidden(goodsDetail);
                    price_lyout.setVisibility(priceHidden ? View.GONE : View.VISIBLE);
                    // The buy button is disabled and greyed when quantity is 0 or less, when
                    // restriction is 1 and maximum is 0 or less, or when the price is hidden. For
                    // example, quantity 5 with restriction 1 and maximum 0 disables it, and
                    // quantity 5 with restriction 0 enables it.
                    boolean noStock = goodsDetail.getQuantity() <= 0;
                    boolean limitStock = goodsDetail.getRestriction() == 1 && goodsDetail.getMaximum() <= 0;
                    if (noStock || limitStock || priceHidden) {
                        gdel_ok.setEnabled(false);
                        gdel_ok.setBackgroundResource(R.drawable.bg_card_c4_100dp);
                    } else {
                        gdel_ok.setEnabled(true);
                        gdel_ok.setBackgroundResource(R.drawable.bg_card_c1_100dp);
                    }
                    //阶梯价格
                    if (goodsDetail.getPromotionInfo() != null && goodsDetail.getPromotionInfo().getPrice_type() == 1 && !ListUtils.isEmpty(goodsDetail.getPromotionInfo().getDifferential_price())) {
                        //设置阶梯价
                        for (int i = 0; i < goodsDetail.getPromotionInfo().getDifferential_price().size(); i++) {
                            // Tiered pricing applies only when price_type is 1 and the
                            // differential_price list is non-empty. Each tier is stamped with the
                            // goods unit before the list goes to the type-28 adapter, and the
                            // horizontal tier list then replaces goods_price_view.
                            goodsDetail.getPromotionInfo().getDifferential_price().get(i).setUnit(goodsDetail.getUnit());
                        }
                        gdel_jtj_re.setAdapter(new MultiTypeItemAdapter(28, goodsDetail.getPromotionInfo().getDifferential_price()));
                        gdel_jtj_re.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                        gdel_jtj_re.setVisibility(View.VISIBLE);
                        goods_price_view.setVisibility(View.GONE);
                    } else {
                        //商品价格
                        try {
                            // pinPrice is set before setData, so the price view binds the detail
                            // with that flag already on. State 1 is applied after the data.
                            goods_price_view.pinPrice = true;
                            goods_price_view.setData(goodsDetail);
                            goods_price_view.setState(1);
                            goods_price_view.setVisibility(View.VISIBLE);
                            gdel_jtj_re.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                    }
                    // The label is a list of codes, so only the code "43" shows the flag image.
                    if (goodsDetail.getLabel() != null && goodsDetail.getLabel().contains("43")) {
                        gdel_fl_img.setVisibility(View.VISIBLE);
                    } else {
                        gdel_fl_img.setVisibility(View.GONE);
                    }

                    //医保
                    if (goodsDetail.getYbPrice() > 0) {
                        String labelAddr = CommonHelper.concatPair("<font color='#222222'>医保价：</font>", "<font color='#0890F1'>" +
                                PriceFormatter.priceSpan(goodsDetail.getYbPrice()) + "</font>");
                        tv_price_ybj.setText(Html.fromHtml(labelAddr));

                        // The difference shown starts at 0. It is replaced only when
                        // DecimalMath.difference of the parsed selling price and the yb price is
                        // positive. A selling price string that fails to parse, such as "abc", is
                        // logged and leaves 0 on screen.
                        double s = 0.0d;
                        try {
                            double f = Double.parseDouble(goodsDetail.getSellingPrice());
                            if (DecimalMath.difference(f, goodsDetail.getYbPrice()) > 0) {
                                s = DecimalMath.difference(f, goodsDetail.getYbPrice());
                            }
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                        String ybj = CommonHelper.concatPair("<font color='#222222'>医保差价：</font>", "<font color='#0890F1'>" +
                                PriceFormatter.priceSpan(s) + "</font>");
                        tv_price_ybcj.setText(Html.fromHtml(ybj));

                        ll_ybj_lyout.setVisibility(View.VISIBLE);
                    } else {
                        ll_ybj_lyout.setVisibility(View.GONE);
                    }
                    // The retail block is hidden when mly is empty, or when mly is "0" and the
                    // market price is below 0.01. For example, mly "0" with a market price of 5.00
                    // still shows the block, with the suggested-retail line visible and the margin
                    // line hidden.
                    if (TextUtils.isEmpty(goodsDetail.getMly()) || (goodsDetail.getMly().equals("0") && goodsDetail.getMarketPrice() < 0.01)) {
                        ll_lsj_lyout.setVisibility(View.GONE);
                    } else {
                        ll_lsj_lyout.setVisibility(View.VISIBLE);
                        if (goodsDetail.getMarketPrice() > 0) {
                            tvPriceShop.setVisibility(View.VISIBLE);
                            String labelAddr = CommonHelper.concatPair("<font color='#222222'>建议零售价：</font>", "<font color='#0890F1'>" + PriceFormatter.priceSpan(goodsDetail.getMarketPrice()) + "</font>");
                            tvPriceShop.setText(Html.fromHtml(labelAddr));
                        } else {
                            tvPriceShop.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(goodsDetail.getMly()) || goodsDetail.getMly().equals("0")) {
                            tv_price_mli.setVisibility(View.GONE);
                        } else {
                            tv_price_mli.setVisibility(View.VISIBLE);
                            String labelAddr = CommonHelper.concatPair("<font color='#222222'>毛利率：</font>", "<font color='#0890F1'>" + goodsDetail.getMly() + "</font>");
                            tv_price_mli.setText(Html.fromHtml(labelAddr));
                        }
                    }
                    if (TextUtils.isEmpty(goodsDetail.getExpirationDate())) {
                        tvbuyEfftext.setText("效期：暂无");
                    } else {
                        // An expiration status of 1 draws the date in red (#E62129). Any other
                        // status draws it in the same dark colour as the label.
                        String buyEff = CommonHelper.concatPair("<font color='#222222'>效期：</font>",
                                goodsDetail.getExpirationStatus() == 1 ? "<font color='#E62129'>" + goodsDetail.getExpirationDate() + "</font>" : "<font color='#222222'>" + goodsDetail.getExpirationDate() + "</font>");
                        tvbuyEfftext.setText(Html.fromHtml(buyEff));
                    }
                    try {
                        // Only the code "3" in the label list shows this image. A null label drops
                        // into the catch and hides it.
                        if (goodsDetail.getLabel().contains("3")) {
                            gdel_xq_img.setVisibility(View.VISIBLE);
                        } else {
                            gdel_xq_img.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        gdel_xq_img.setVisibility(View.GONE);
                    }
                    tvbuySpetext.setText("规格：" + goodsDetail.getSpecification());
                    tv_buy_cj.setText("厂家：" + goodsDetail.getManufacturerName());
                    //品牌
                    if (TextUtils.isEmpty(goodsDetail.getBrandName()) || goodsDetail.getBrandId() <= 0) {
                        llActivitPP.setVisibility(View.GONE);
                    } else {
                        llActivitPP.setVisibility(View.VISIBLE);
                        ImageLoader.loadGoodsImage(imgActivitPP, goodsDetail.getLogo());
                        tvActivitPPtext.setText(goodsDetail.getBrandName());
                    }

                    // For special drugs the buy area is replaced by the row that onViewClicked
                    // handles by opening the dialer.
                    if (goodsDetail.isSpecial_drugs()) {
                        gdel_ok_lyout.setVisibility(View.GONE);
                        gdel_no_lyout.setVisibility(View.VISIBLE);
                    } else {
                        gdel_ok_lyout.setVisibility(View.VISIBLE);
                        gdel_no_lyout.setVisibility(View.GONE);
                    }
                    // 优惠券
                    gdel_coupon_view.setData(goodsDetail.getCoupon_info());
                    GoodsStatusHelper.setDetailPrice(goodsDetail, detail_cprice);
                    // An empty zzgn hides del_tvsm instead of leaving it showing whatever text it
                    // had.
                    if (!TextUtils.isEmpty(goodsDetail.getZzgn())) {
                        del_tvsm.setText(goodsDetail.getZzgn());
                        del_tvsm.setVisibility(View.VISIBLE);
                    } else {
                        del_tvsm.setVisibility(View.GONE);
                    }
                    GoodsStatusHelper.setOnlinePay(del_tvzx, goodsDetail.getIs_online_pay());
                    del_zk.setData(goodsDetail.getLadanInfo());
                    del_zuhe_view.setData(goodsDetail);
                    goods_tab_view.setTabs(goodsDetail);
                    gdel_huodong_view.setData(goodsDetail);
                    del_shop_view.setData(goodsDetail);
                    // A new listener holding this fragment is attached to the shop view on every
                    // successful load.
                    del_shop_view.setOnViewChangeListener(new InstructionRefreshListener(GoodFragment.this));
                    //签到,浏览商品
                    view_sign_del.browseGoods("" + goodsId);

                    goods_actip_view.setData(goodsDetail);

                    // Attribute rows come from desc_r when it is non-empty. Otherwise they come
                    // from the desc map, where a null value shows as an empty string and the map's
                    // iteration order decides the row order.
                    if (ListUtils.isEmpty(goodsDetail.getDesc_r())) {
                        Map<String, Object> goodsDetailMap = goodsDetail.getDesc();
                        if (goodsDetailMap != null) {
                            Set<Map.Entry<String, Object>> entrySet = goodsDetailMap.entrySet();
                            for (Map.Entry<String, Object> entry : entrySet) {
                                // Inflating with tlContent as parent but attachToRoot false gives
                                // the row that parent's layout params. The following addView is
                                // what actually attaches it.
                                View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_attr, tlContent, false);

                                TextView tvKey = view.findViewById(R.id.tv_key);
                                TextView tvVal = view.findViewById(R.id.tv_val);

                                tvKey.setText(entry.getKey());
                                tvVal.setText(entry.getValue() == null ? "" : String.valueOf(entry.getValue()));

                                tlContent.addView(view);
                            }
                        }
                    } else {
                        for (GoodsDetailDesc goodsDetailDesc : goodsDetail.getDesc_r()) {
                            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_attr, tlContent, false);

                            TextView tvKey = view.findViewById(R.id.tv_key);
                            TextView tvVal = view.findViewById(R.id.tv_val);

                            tvKey.setText(goodsDetailDesc.name);
                            tvVal.setText(goodsDetailDesc.value);

                            tlContent.addView(view);
                        }
                    }
                    // A non-empty certificate number adds one more row after the attributes. Its
                    // copy control is wired to CouponClickListener2 kind 1 with this fragment.
                    if (!TextUtils.isEmpty(goodsDetail.getCert_number())) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_attr_xuke, tlContent, false);

                        TextView tvKey = view.findViewById(R.id.tv_key);
                        TextView tvVal = view.findViewById(R.id.tv_val);
                        TextView tvCopy = view.findViewById(R.id.tv_key_cope);

                        tvKey.setText("生产企业许可证号");
                        tvVal.setText(goodsDetail.getCert_number());
                        tvCopy.setOnClickListener(new CouponClickListener2(GoodFragment.this, 1));
                        tlContent.addView(view);
                    }

                    // 是否已经收藏
                    setCollectState(context, goodsDetail.getFavoriteStatus());
                }
            }

            @Override
            public void onError(Response<HttpRoot<GoodsDetail>> response) {
                ToastUtils.show("查询失败,请检查网络是否通畅");
                loadTool.showEmpty();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<GoodsDetail>> response) {
                // A non-perfect reply shows the server's message and closes the host activity.
                // Only when the fragment has no activity does it fall back to the empty state.
                ToastUtils.show(response.body().message);
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    loadTool.showEmpty();
                }
            }
        });
    }

    /**
     * Builds banner items in display order. When hasVideo is 1 the video comes first (type 1, with
     * its cover), followed by one type-2 item per picture using its watermark URL. The configured
     * default goods image is added only if both gave nothing. For example, no video and two
     * pictures give two items. With no default image configured, the list can come back empty.
     */
    private ArrayList<GoodsMedia> loadMedia(GoodsDetail goodsDetail) {
        ArrayList<GoodsMedia> goodsMediaList = new ArrayList<>();
        // 1. 视频
        if (goodsDetail.getHasVideo() == 1) {
            String videoUr = goodsDetail.getVideo();
            String videoCover = goodsDetail.getCover();
            goodsMediaList.add(new GoodsMedia(1, "", videoUr, videoCover));
        }
        // 2. 图片
        List<Goods.Img> pictures = goodsDetail.getPictures();
        for (Goods.Img pic : pictures) {
            GoodsMedia goodsMedia = new GoodsMedia(2, "", pic.getWatermark(), "");
            goodsMediaList.add(goodsMedia);
        }
        // 3. 默认商品图
        if (ListUtils.isEmpty(goodsMediaList) && !TextUtils.isEmpty(UserSession.getConfig().goods_default_imageurl)) {
            goodsMediaList.add(new GoodsMedia(2, "", UserSession.getConfig().goods_default_imageurl, ""));
        }
        return goodsMediaList;
    }

    @OnClick({R.id.tv_cart, R.id.ll_activit_pp_lyout, R.id.gdel_no_lyout, R.id.gdel_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //购物车
            case R.id.tv_cart:
                CartActivity.launch(getContext());
                break;

            //品牌信息
            case R.id.ll_activit_pp_lyout:
                if (TextUtils.isEmpty(goodsDetail.getBrandName()) || goodsDetail.getBrandId() == 0)
                    return;
                // The brand id goes to the goods list as a string filter, with the brand name as
                // the title.
                GoodsWords words = new GoodsWords();
                words.brandId = goodsDetail.getBrandId() + "";
                GoodsListActivity.start(getContext(), goodsDetail.getBrandName(), words);
                break;
            case R.id.gdel_no_lyout:
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is involved.
                Uri data = Uri.parse("tel:01000000000");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(data);
                getContext().startActivity(intent);
                break;

            case R.id.gdel_ok:
                // The add-to-cart popup gets mode 1 and a one-element array holding a bean built
                // from the loaded detail.
                GoodsAddPop goodsAddPop = new GoodsAddPop(getContext(), 1, new Object[]{GoodsAddPop.buildPopBean(goodsDetail)});
                goodsAddPop.show();
                break;

            default:
                break;
        }
    }

    /**
     * 收藏与否
     */
    public void setCollectState(Context context, int favoriteStatus) {
        // With a null context, for example when a callback arrives after the fragment is detached,
        // nothing is redrawn.
        if (context == null) return;
        // Only status 1 counts as favorited. Any other value shows the un-favorited icon and text.
        if (favoriteStatus == 1) {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    context.getResources().getDrawable(R.drawable.icon_good_detail_collect), null, null);
            tvCollect.setText("已收藏");
        } else {
            tvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                    context.getResources().getDrawable(R.drawable.icon_good_detail_uncollect), null, null);
            tvCollect.setText("收藏");
        }
    }

    @OnClick(R.id.tv_collect)
    public void updateChangeCollect() {
        if (collectBusy == 1) {
            return;
        }
        collectBusy = 1;
        // The icon flips before the request is sent, but goodsDetail's status changes only on a
        // perfect response. For example, status 0 shows "已收藏" at once, posts to addGoods, and
        // becomes 1 only when that succeeds.
        setCollectState(getContext(),
                goodsDetail.getFavoriteStatus() == 1 ? 0 : 1);
        int toFavStatus = goodsDetail.getFavoriteStatus() == 1 ? 0 : 1;
        HashMap map = new HashMap();
        // The body holds a one-element ids list with goodsId, plus type 1, and is serialised to
        // JSON.
        map.put("ids", Arrays.asList(goodsId));
        map.put("type", 1);
        String toUrl = toFavStatus == 1 ? "https://api.shop.example/api/goods/favorite/addGoods"
                : "https://api.shop.example/api/goods/favorite/delGoods";
        OKHttp.post(JSONTools.toJSON(map),
                toUrl, new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        // The stored status flips only here, so it still holds the pre-tap value
                        // that the failure branches redraw from.
                        goodsDetail.setFavoriteStatus(goodsDetail.getFavoriteStatus() == 1 ? 0 : 1);
                        collectBusy = 0;
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        // Redrawing from the unchanged stored status undoes the early icon flip. A
                        // stored 1 means the failed action was a removal, which picks the toast
                        // text.
                        setCollectState(getContext(), goodsDetail.getFavoriteStatus());
                        if (goodsDetail.getFavoriteStatus() == 1) {
                            ToastUtils.show("取消收藏失败,请检查网络是否通畅");
                        } else {
                            ToastUtils.show("收藏失败,请检查网络是否通畅");
                        }
                        collectBusy = 0;
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        // This undoes the early flip the same way as onError, but the toast shows
                        // the server's message instead of a network hint.
                        setCollectState(getContext(), goodsDetail.getFavoriteStatus());
                        ToastUtils.show(response.body().message);
                        collectBusy = 0;
                    }
                });
    }

}
