/*
 * Drives the shopping-cart screen: it binds the cart views, loads the filter tabs, list and coupon
 * tip once, switches between the list and the empty-cart view, and handles the bottom-bar buttons
 * (clear invalid items, delete, add to favorites, select all, submit). Selection state lives in
 * the static CartManager, which this fragment both reads and feeds by assigning
 * CartManager.listView. initListener relies on the fields that initView assigns, and the listener
 * objects all receive this fragment so they can call back into it. Submitting checks the required
 * gift groups, may first show a coupon prompt, then posts the selected goods and gift choices to
 * the settle-account endpoint.
 */
package com.fendenix.yaohs.main.page_cart;

import app.util.ListUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.click.ViewClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.MyCallback;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartItem;
import com.fendenix.yaohs.bean.cart_bean.CartPrice;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;
import com.fendenix.yaohs.bean.cart_bean.CartZhmzBean;
import com.fendenix.yaohs.bean.cart_bean.ChoiceGoods;
import com.fendenix.yaohs.bean.place_bean.GiftMzList;
import com.fendenix.yaohs.bean.place_bean.GiftPost;
import com.fendenix.yaohs.main.page_cart.cart_emp.CartEmpView;
import com.fendenix.yaohs.main.page_cart.cart_view.CartAboveView;
import com.fendenix.yaohs.main.page_cart.cart_view.CartTopView;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import toast.ToastUtils;

import session.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NewCartFragment extends BaseXFragment {
    public LinearLayout tv_yh_price_lyout;
    public TextView tv_no_couprice;//未抵扣金额
    public LinearLayout ll_yh_lyout;
    public TextView tv_couprice;//优惠金额
    public TextView ll_yh_cd;
    public TextView tv_yh_text;
    public TextView ll_yh_mx;
    //顶部View
    public CartTopView topView;
    //上部View
    public CartAboveView aboveView;
    //购物车列表
    public CartListView listView;
    //布局
    public LinearLayout cartLayout;
    //空购物车布局
    public CartEmpView emptyView;
    //全选
    public ImageView checkAllImg;
    //编辑布局
    public LinearLayout editLayout;
    //底部总价
    public TextView priceText;
    //样式
    public int type;
    //优惠弹框
    public String couponTip;
    //是否加载过数据
    public boolean isLoadData = false;
    public Timer timer = new Timer();



    /**
     * Stores index under the "type" key; onCreate reads it back, and initView hides the top back
     * button when it is 0 and shows it for any other value.
     */
    public static NewCartFragment newInstance(int index) {
        Bundle args = new Bundle();
        NewCartFragment fragment = new NewCartFragment();
        args.putInt("type", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        //修改状态栏字体颜色
        getImmersionBar().upStatusBarTextDark(false);
        // The flag makes loadData run only on the first initEvery call; later calls only reset the
        // status-bar text colour.
        if (!isLoadData){
            isLoadData = true;
            //加载数据
            loadData();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each listener is given this fragment so that list-item, top-bar, filter-tab and
        // coupon-detail events can call back into its methods and fields.
        listView.getAdapter().setOnItemChildClickListener(new CartItemClickListener(this));
        topView.setOnViewChangeListener(new CartEventListener(this));
        aboveView.setOnViewChangeListener(new SiftChangeListener(this));
        ll_yh_cd.setOnClickListener(new ViewClickListener(this,5));
        ll_yh_mx.setOnClickListener(new CouponAmountClickListener(this));
    }



    @Override
    public final void initView() {
        super.initView();
        tv_yh_price_lyout =  findViewById(R.id.tv_yh_price_lyout);
        ll_yh_lyout = findViewById(R.id.ll_yh_lyout);
        tv_no_couprice = findViewById(R.id.tv_no_couprice);
        tv_couprice = findViewById(R.id.tv_couprice);
        ll_yh_cd = findViewById(R.id.ll_yh_cd);
        tv_yh_text = findViewById(R.id.tv_yh_text);
        findViewById(R.id.tv_yh_price);
        ll_yh_mx = findViewById(R.id.ll_yh_mx);

        topView = findViewById(R.id.view_cart_top);
        aboveView = findViewById(R.id.view_cart_above);
        cartLayout = findViewById(R.id.cart_lyout);
        emptyView = findViewById(R.id.cart_emp_view);
        emptyView.setFragmentManager(getChildFragmentManager());
        checkAllImg = findViewById(R.id.check_all_img);
        listView = findViewById(R.id.cart_list_view);
        listView.setFragment(this);
        // Publishes the list view through a static field on CartManager, so CartManager code can
        // reach the same list this fragment shows.
        CartManager.listView = listView;
        editLayout = findViewById(R.id.ll_edit);
        priceText = findViewById(R.id.tv_price);
        // type comes from the arguments set in newInstance, and defaults to 0 when none were
        // given.
        if (type == 0) {
            topView.getBackView().setVisibility(View.GONE);
        } else {
            topView.getBackView().setVisibility(View.VISIBLE);
        }
        topView.setBjView(editLayout);
        // Clicks on these five ids are handled by the switch in onClick below.
        setOnClick(R.id.tv_btn_clear, R.id.tv_btn_addcollect, R.id.tv_btn_dell, R.id.check_all, R.id.tv_btn_submit);
    }

    private void loadData() {
        //更新标题
        aboveView.getUpTab();
        //初始化列表
        CartSiftBean bean = new CartSiftBean();
        // A fresh CartSiftBean becomes the list's filter before the first refresh, so the first
        // load uses the bean's default filter values.
        listView.siftBean = bean;
        listView.refreshNullLoading();
        //优惠券提示
        OKHttp.get("https://api.store.example/api/promotion/coupon/orderNotReceivedTips", new MyCallback(MyApp.instance) {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    couponTip = (String) obj;
                }
            }
        });
        topView.getCheckBoxView().loadHomePage();
    }

    /**
     * An empty list shows the empty-cart view only when the first filter tab is active (or there
     * are no tabs), there is no search keyword and the user is logged in. For example, a search
     * for "abc" with no results keeps cartLayout visible, so the filter and search controls stay
     * usable. Every other case shows the list.
     */
    public final void upDataList(List<?> cartList) {
        //判断是否需要显示列表
        if (ListUtils.isEmpty(cartList)) {
            //空购物车时
            //判断头部是否选中全部、是否有搜索文本、是否登录
            if ((ListUtils.isEmpty(aboveView.getSiftList()) || aboveView.getSiftList().get(0).isClick)
                    && TextUtils.isEmpty(listView.getSiftBean().keyword)
                    && UserSession.isLogin()) {
                // The status-bar text turns dark only in the empty-cart state; every branch that
                // shows the list resets it to light.
                cartLayout.setVisibility(View.GONE);

                //修改状态栏字体颜色
                getImmersionBar().upStatusBarTextDark(true);
                emptyView.setVis(true);
            } else {
                cartLayout.setVisibility(View.VISIBLE);
                //修改状态栏字体颜色
                getImmersionBar().upStatusBarTextDark(false);
                emptyView.setVis(false);
            }
        } else {
            cartLayout.setVisibility(View.VISIBLE);
            //修改状态栏字体颜色
            getImmersionBar().upStatusBarTextDark(false);
            emptyView.setVis(false);
        }
        //刷新购物车空布局
        emptyView.setOnViewChangeListener(new ReloadListener(this));
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The bottom view is hidden before the confirm popup opens; if the user confirms, the
            // clearing is done by CartClickListener(0).
            case R.id.tv_btn_clear:
                //清空失效
                if (ListUtils.isEmpty(CartManager.getInvalidGoods())) {
                    getContext();
                    ToastUtils.show("无失效产品");
                } else {
                    if (topView.getBottomView() != null) {
                        topView.getBottomView().setVisibility(View.GONE);
                    }
                    new XXPopup(getActivity(), "温馨提示",
                            "是否确定清除无效商品", "确定",
                            "取消", new CartClickListener(0),
                            null).show();
                }
                break;
            // Deletion works like clearing, but the confirm action is CartClickListener(1).
            case R.id.tv_btn_dell:
                //删除购物车
                if (ListUtils.isEmpty(CartManager.getSelectedGoods())) {
                    getContext();
                    ToastUtils.show("还未选择产品");
                } else {
                    if (topView.getBottomView() != null) {
                        topView.getBottomView().setVisibility(View.GONE);
                    }
                    new XXPopup(getActivity(), "温馨提示",
                            "是否确定删除这些商品", "确定",
                            "取消", new CartClickListener(1),
                            null).show();
                }
                break;
            // Each gift group with must_buy == 1 must be satisfied: for discount_type 0 it needs a
            // non-empty gift list, and for any other type at least one gift with select == 1. For
            // example, a group with discount_type 2 whose gifts all have select 0 stops the submit
            // with "请选择" plus the group name. Only the first unmet group is reported.
            case R.id.tv_btn_submit:
                //提交订单
                if (ListUtils.isEmpty(CartManager.getSelectedGoods())) {
                    getContext();
                    ToastUtils.show("还未选择产品");
                } else {
                    String tipText = null;
                    List<CartZhmzBean> list = CartManager.getMzBeans();
                    if (!ListUtils.isEmpty(list)) {
                        for (CartZhmzBean bean : list) {
                            if (bean.must_buy == 1) {
                                boolean goOn = false;
                                if (bean.discount_type == 0) {
                                    goOn = !ListUtils.isEmpty(bean.gift);
                                } else {
                                    if (!ListUtils.isEmpty(bean.gift)) {
                                        for (GiftMzList gift : bean.gift) {
                                            if (gift.select == 1) {
                                                goOn = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!goOn) {
                                    tipText = "请选择" + bean.name;
                                    break;
                                }
                            }
                        }
                    }
                    if (tipText != null) {
                        getContext();
                        ToastUtils.show(tipText);
                    } else {
                        // With no coupon tip the order is settled at once. Otherwise the popup's
                        // first button goes to CartHeaderClickListener(…,0) and the second,
                        // "直接结算", to CartHeaderClickListener(…,1).
                        if (TextUtils.isEmpty(couponTip)) {
                            submitOrder();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            String message = CommonHelper.appendTwo(couponTip, "", builder);
                            new XXPopup(getActivity(), "温馨提示", message, "前往领取", "直接结算", new CartHeaderClickListener(NewCartFragment.this,0),new CartHeaderClickListener(NewCartFragment.this,1)).show();
                        }
                    }
                }
                break;
            // Sends the cart-goods ids of every selected item to the favorites endpoint with type
            // 1, and shows a toast when the call succeeds.
            case R.id.tv_btn_addcollect:
                //加入收藏
                if (ListUtils.isEmpty(CartManager.getSelectedGoods())) {
                    getContext();
                    ToastUtils.show("还未选择产品");
                } else {
                    if (topView.getBottomView() != null) {
                        topView.getBottomView().setVisibility(View.GONE);
                    }
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < CartManager.getSelectedGoods().size(); i++) {
                        CartGoods goods = CartManager.getSelectedGoods().get(i);
                        list.add(goods.getCartGoodsId());
                    }
                    if (list.size() <= 0) {
                        ToastUtils.show("暂无选择商品");
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("ids", list);
                        map.put("type", 1);
                        OKHttp.post(JSONTools.toJSON(map), "https://api.store.example/api/goods/favorite/addGoods", new MyCallback(MyApp.instance) {
                            @Override
                            public void onSuccess(Object obj) {
                                ToastUtils.show("收藏成功");
                            }
                        });
                    }
                }
                break;
            case R.id.check_all:
                //全选按钮
                List<CartGoods> goodsList = CartManager.getGoodsItems();
                List<CartItem> cartList = CartManager.getCartItems();
                // Returns only when both lists are empty.
                if (ListUtils.isEmpty(goodsList) && ListUtils.isEmpty(cartList)) {
                    return;
                }
                // Acts as a toggle. When everything is already selected, every goods row and cart
                // item is set to 0; otherwise every one is set to 1, and the check-all icon
                // follows the new state.
                if (CartManager.isAllSelected()) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        CartGoods goods = goodsList.get(i);
                        goods.setSelection(0);
                    }
                    for (int i = 0; i < cartList.size(); i++) {
                        CartItem item = cartList.get(i);
                        item.setSelection(0);
                    }
                    checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_un);
                } else {
                    for (int i = 0; i < goodsList.size(); i++) {
                        CartGoods goods = goodsList.get(i);
                        goods.setSelection(1);
                    }
                    for (int i = 0; i < cartList.size(); i++) {
                        CartItem item = cartList.get(i);
                        item.setSelection(1);
                    }
                    checkAllImg.setImageResource(R.drawable.icon_checkbox_regist_h);
                }
                //更新列表
                listView.getAdapter().notifyDataSetChanged();
                //统计价格
                CartPrice price = CartManager.getCartPrice();
                priceText.setText(PriceFormatter.priceSpan(price.price));
                CartManager.updateSelect(CartManager.getCheckGoods());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its field default of 0, which hides the back button.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cart_new;
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    //获取优惠券支付金额
    public final void getCouponAmount() {
        // With at least one selection, posts the list and writes coupon_price, parsed as a Double
        // (so "12" displays as "12.0"), into tv_couprice, and no_coupon_price as-is into
        // tv_no_couprice. With none, the three coupon layouts are hidden and no request is sent.
        ArrayList<?> choiceSelected = CartManager.getChoiceSelected();

        if (choiceSelected.size() > 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("list", choiceSelected);
            OKHttp.post(JSONTools.toJSON(map), "https://api.store.example/api/goods/cart/getCouponAmount", new MyCallback(MyApp.instance) {
                @Override
                public void onSuccess(Object obj) {
                    if (obj != null) {
                        Map<String, Object> data = (Map<String, Object>) obj;
                        tv_couprice.setText(Double.valueOf(data.get("coupon_price").toString()) + "");
                        tv_no_couprice.setText(data.get("no_coupon_price") + "");
                    }
                }
            });
        } else {
            ll_yh_lyout.setVisibility(View.GONE);
            tv_yh_price_lyout.setVisibility(View.GONE);
            ll_yh_mx.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each selected CartGoods in a ChoiceGoods. If none are selected it shows a toast,
     * otherwise it shows the loading view and posts the settle-account request.
     */
    public final void submitOrder() {
        List<ChoiceGoods> list = new ArrayList<>();
        for (int i = 0; i < CartManager.getSelectedGoods().size(); i++) {
            CartGoods goods = CartManager.getSelectedGoods().get(i);
            list.add(new ChoiceGoods(goods));
        }
        if (list.size() <= 0) {
            getContext();
            ToastUtils.show("暂无选择商品");
        } else {
            showLoadingView();
            HashMap<String, Object> map = new HashMap<>();
            // paymentMethod and activityDiscount are always sent as -1 from here, and is_ywy comes
            // from the user session.
            map.put("paymentMethod", -1);
            map.put("is_ywy", UserSession.getIsYwy());
            map.put("activityDiscount", -1);
            map.put("list", list);
            List<GiftPost> selects = new ArrayList<>();
            List<CartZhmzBean> mzBeans = CartManager.getMzBeans();
            if (!ListUtils.isEmpty(mzBeans)) {
                for (CartZhmzBean bean : mzBeans) {
                    // Groups without gifts add nothing to the gift selection list.
                    if (ListUtils.isEmpty(bean.gift)) continue;
                    for (GiftMzList giftMz : bean.gift) {
                        if (giftMz.select == 1) {
                            int num = giftMz.num;
                            // For discount_type 3 the gift count is multiplied by check_number,
                            // and a check_number of 0 or less counts as 1. For example, num 2 with
                            // check_number 3 posts 6, while with check_number 0 it posts 2.
                            if (bean.discount_type == 3) {
                                int check = giftMz.check_number > 0 ? giftMz.check_number : 1;
                                num = num * check;
                            }
                            selects.add(new GiftPost(giftMz.id, giftMz.gift_id, num));
                        }
                    }
                }
            }
            map.put("full_combination_gift_select", selects);
            // The add-combination gift list is always sent empty, and coupon_select_id is always
            // null.
            map.put("add_combination_gift_select", new ArrayList<>());
            map.put("coupon_select_id", null);
            // The response goes to SettleAccountCallback, which receives this fragment and the
            // same ChoiceGoods list that was posted.
            OKHttp.post(JSONTools.toJSON(map), "https://api.store.example/api/goods/cart/settleAccount", new SettleAccountCallback(this, MyApp.instance, list));
        }
    }
}
