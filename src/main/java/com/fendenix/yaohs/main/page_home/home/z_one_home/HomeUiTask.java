/*
 * Runnable that carries one of several home-page jobs, chosen by case_id, with three untyped slots
 * whose types depend on the case. Cases 0 and 1 apply style colours and the top image to a home
 * fragment. Case 2 calls a on the holder in firstArg. Case 4 runs a Callable and hands its result
 * to a Consumer on a Handler's thread, and case 5 runs a payment call and reports failure. Case 6
 * and the default fill a row of goods cards. Each case casts its slots, so slots that don't match
 * the case throw a ClassCastException in run.
 */
package com.fendenix.yaohs.main.page_home.home.z_one_home;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;

import app.home2.ClickHandler;
import app.home.adapter.HomeMultiAdapter;
import payapi.PayUtils;
import payment.PayPresenter;
import payresult.PayResultReporter;
import app.devicecompat.GoodsPriceBinder;
import live.goods.TickRunnable;

import com.ccb.ifpaysdk.activity.ResultActivity;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.main.page_home.home.z_tow_home.MainHomeFragment;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.concurrent.Callable;

// 按 case_id 执行不同的界面任务
public final class HomeUiTask implements Runnable {

    public final int case_id;

    public Object owner;

    public Object firstArg;

    public Object secondArg;


    /**
     * Slots are taken in call order: owner, then case, then firstArg, then secondArg.
     */
    public HomeUiTask(Object obj, int i, Object obj2, Object obj3) {
        this.case_id=i;
        this.owner = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    /**
     * The order here differs from the other constructor: the first argument becomes firstArg, the
     * String becomes secondArg, and the last argument becomes owner.
     */
    public HomeUiTask(Object obj, String str, int i, Object obj2) {
        this.case_id=i;
        this.firstArg = obj;
        this.secondArg = str;
        this.owner = obj2;
    }

    /**
     * Defaults to case 4 with every slot null, so the Callable, Consumer and Handler have to be
     * stored in firstArg, secondArg and owner before run.
     */
    public HomeUiTask() {
        this.case_id=4;
    }

    @Override
    public final void run() {
        switch (this.case_id) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                HomeColorBean homeColorBean = (HomeColorBean) this.firstArg;
                HomeColorBean tabColorBean = (HomeColorBean) this.secondArg;
                // A null bean or an empty colour skips that part. Color.parseColor throws
                // IllegalArgumentException on text it can't parse, and that is not caught here.
                if (homeColorBean != null) {
                    if (!TextUtils.isEmpty(homeColorBean.color)) {
                        homeFragment.homeBackground.setBackgroundColor(Color.parseColor(homeColorBean.color));
                    }
                    // The image is loaded whenever the bean exists, even if its colour was empty.
                    ImageLoader.loadResolved(homeFragment.topImage, homeColorBean.img);
                }
                if (tabColorBean != null && !TextUtils.isEmpty(tabColorBean.color)) {
                    homeFragment.tabLayout.setTextSelectColor(Color.parseColor(tabColorBean.color));
                    homeFragment.tabLayout.setTextUnselectColor(Color.parseColor(tabColorBean.color));
                    // One colour serves for selected text, unselected text and the indicator.
                    homeFragment.tabLayout.setIndicatorColor(Color.parseColor(tabColorBean.color));
                    return;
                }
                return;
            case 1:
                // Works like case 0 on MainHomeFragment's background and top image, but
                // tabColorBean2 sets no view.
                MainHomeFragment mainHomeFragment = (MainHomeFragment) this.owner;
                HomeColorBean homeColorBean2 = (HomeColorBean) this.firstArg;
                HomeColorBean tabColorBean2 = (HomeColorBean) this.secondArg;
                if (homeColorBean2 != null) {
                    if (!TextUtils.isEmpty(homeColorBean2.color)) {
                        mainHomeFragment.newHomeBg.setBackgroundColor(Color.parseColor(homeColorBean2.color));
                    }
                    ImageLoader.loadResolved(mainHomeFragment.newHomeTopImg, homeColorBean2.img);
                }
                if (tabColorBean2 != null) {
                    TextUtils.isEmpty(tabColorBean2.color);
                    return;
                }
                return;
            case 2:
                com.unionpay.h_2 payCallbackHolder = (com.unionpay.h_2) this.firstArg;
                // A null holder makes this case do nothing.
                if (payCallbackHolder != null) {
                    payCallbackHolder.a((String) this.secondArg, (com.unionpay.e_2) this.owner);
                    return;
                }
                return;
            case 3:
                // Kind 3 was the fling runnable of appbar.ScrollBehaviorHelper, a copy of
                // material's package-private header behaviour that stays out of the build (see
                // README); AppBarLayout.Behavior runs its own flings.
                return;
            case 4:
                Object obj = null;
                try {
                    // The Callable runs on whichever thread calls run. Any exception leaves obj
                    // null, so to the consumer a null result and a failure look the same.
                    obj = ((Callable) this.firstArg).call();
                } catch (Exception unused) {
                }
                final Object result = obj;
                // Only the delivery of the result moves to the owner Handler's thread.
                final Consumer<Object> consumer = (Consumer<Object>) this.secondArg;
                ((Handler)this.owner).post(() -> consumer.accept(result));
                return;
            case 5:
                PayPresenter payPresenter = (PayPresenter) this.owner;
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                try {
                    // firstArg and secondArg go to PayUtils.execute in that order, and its result
                    // goes to handleResult; an exception from either call lands in the catch.
                    payPresenter.handleResult(PayUtils.execute(str, str2));
                    return;
                } catch (Exception unused) {
                    int i = payPresenter.payChannel;
                    // Channel 11 posts a TickRunnable of kind 4 on the activity's UI thread, which
                    // needs payPresenter.activity to be a ResultActivity. Every other channel
                    // reports code -1 with a retry message instead.
                    if (i != 11) {
                        PayResultReporter.report("-1", "支付失败，请重试。参考码：SDKWL1");
                    } else {
                        ResultActivity resultActivity = (ResultActivity) payPresenter.activity;
                        TickRunnable tickRunnable = new TickRunnable(payPresenter, 4);
                        resultActivity.runOnUiThread(tickRunnable);
                    }
                    return;
                }
            case 6:
                LinearLayout linearLayout = (LinearLayout) this.firstArg;
                // Clearing first means a second run rebuilds the row instead of appending a second
                // copy.
                linearLayout.removeAllViews();
                // Every list item gets a card, and nothing limits the count to three.
                for (int i2 = 0; i2 < ((List) this.secondArg).size(); i2++) {
                    // Each card is a third of the container width minus 30dp, recomputed for every
                    // item. For example, a 1080px container at density 3 gives (1080 - 90) / 3 =
                    // 330px.
                    int width = (linearLayout.getWidth() - DensityUtils.dp2px(((HomeMultiAdapter) this.owner).getContext(), 30)) / 3;
                    HomeXGoods homeXGoods = (HomeXGoods) ((List) this.secondArg).get(i2);
                    HomeMultiAdapter homeMultiAdapter = (HomeMultiAdapter) this.owner;
                    View viewInflate = View.inflate(homeMultiAdapter.getContext(), R.layout.re_home_mini_item, null);
                    LinearLayout linearLayout2 = viewInflate.findViewById(R.id.re_rco_root);
                    ViewGroup.LayoutParams layoutParams = linearLayout2.getLayoutParams();
                    ImageView imageView = viewInflate.findViewById(R.id.re_rco_img);
                    TextView textView = viewInflate.findViewById(R.id.re_rco_name);
                    TextView textView2 = viewInflate.findViewById(R.id.re_rco_des);
                    TextView textView3 = viewInflate.findViewById(R.id.re_rco_price);
                    TextView textView4 = viewInflate.findViewById(R.id.re_rco_price_0);
                    // Click kind 22 marks this row's cards; the default branch differs only by
                    // using 24.
                    linearLayout2.setOnClickListener(new ClickHandler(homeMultiAdapter, 22, homeXGoods));
                    // A 5dp right margin is 15px at density 3, so three cards take 3 × (330 + 15)
                    // = 1035px of the 1080px.
                    int marginRight = DensityUtils.dp2px(homeMultiAdapter.getContext(), 5);
                    // Existing margin params are edited in place. Otherwise new ones use the
                    // computed width and -2 (WRAP_CONTENT) for the height.
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        marginLayoutParams.width = width;
                        marginLayoutParams.rightMargin = marginRight;
                        linearLayout2.setLayoutParams(marginLayoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(width, -2);
                        marginLayoutParams2.rightMargin = marginRight;
                        linearLayout2.setLayoutParams(marginLayoutParams2);
                    }
                    ImageLoader.loadGoodsImage(imageView, homeXGoods.getImg());
                    textView.setText(homeXGoods.name);
                    textView2.setText(homeXGoods.specification);
                    GoodsPriceBinder.bindHomeGoodsPrice(homeXGoods, textView3, textView4);
                    linearLayout.addView(viewInflate);
                }
                return;
            default:
                // Reached by any case_id not listed above; it builds the same row as case 6 but
                // puts click kind 24 on each card.
                LinearLayout linearLayout3 = (LinearLayout) this.firstArg;
                linearLayout3.removeAllViews();
                for (int i3 = 0; i3 < ((List) this.secondArg).size(); i3++) {
                    int width2 = (linearLayout3.getWidth() - DensityUtils.dp2px(((HomeMultiAdapter) this.owner).getContext(), 30)) / 3;
                    HomeXGoods homeXGoods2 = (HomeXGoods) ((List) this.secondArg).get(i3);
                    HomeMultiAdapter homeMultiAdapter2 = (HomeMultiAdapter) this.owner;
                    View viewInflate2 = View.inflate(homeMultiAdapter2.getContext(), R.layout.re_home_mini_item, null);
                    LinearLayout linearLayout4 = viewInflate2.findViewById(R.id.re_rco_root);
                    ViewGroup.LayoutParams layoutParams2 = linearLayout4.getLayoutParams();
                    ImageView imageView2 = viewInflate2.findViewById(R.id.re_rco_img);
                    TextView textView5 = viewInflate2.findViewById(R.id.re_rco_name);
                    TextView textView6 = viewInflate2.findViewById(R.id.re_rco_des);
                    TextView textView7 = viewInflate2.findViewById(R.id.re_rco_price);
                    TextView textView8 = viewInflate2.findViewById(R.id.re_rco_price_0);
                    linearLayout4.setOnClickListener(new ClickHandler(homeMultiAdapter2, 24, homeXGoods2));
                    int marginRight2 = DensityUtils.dp2px(homeMultiAdapter2.getContext(), 5);
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams2;
                        marginLayoutParams3.width = width2;
                        marginLayoutParams3.rightMargin = marginRight2;
                        linearLayout4.setLayoutParams(marginLayoutParams3);
                    } else {
                        ViewGroup.MarginLayoutParams marginLayoutParams4 = new ViewGroup.MarginLayoutParams(width2, -2);
                        marginLayoutParams4.rightMargin = marginRight2;
                        linearLayout4.setLayoutParams(marginLayoutParams4);
                    }
                    ImageLoader.loadGoodsImage(imageView2, homeXGoods2.getImg());
                    textView5.setText(homeXGoods2.name);
                    textView6.setText(homeXGoods2.specification);
                    GoodsPriceBinder.bindHomeGoodsPrice(homeXGoods2, textView7, textView8);
                    linearLayout3.addView(viewInflate2);
                }
                return;
        }
    }
}
