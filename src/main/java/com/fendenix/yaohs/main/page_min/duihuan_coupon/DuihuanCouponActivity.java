/*
 * Screen for exchanging points for coupons. It shows a banner from the points ad page, the balance
 * text and the coupon list, and wires up the row clicks and the bottom button. initListener uses
 * listView and okButton, so it must run after initView has found them. The banner and the list are
 * loaded by two separate requests.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.home.view.HomeAcrossbannerView;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;

import java.util.HashMap;

public class DuihuanCouponActivity extends BaseXActivity {
	public static final int DEFAULT_POSITION = 0;
	public HomeAcrossbannerView bannerView;
	public DuihListView listView;
	public TextView pointsText;
	public LinearLayout okButton;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_duihuan_coupon;
	}

	@Override
	public final void initCreate(Bundle savedInstanceState) {
		super.initCreate(savedInstanceState);
		isTopVisible(true);//是否显示标题
		isTitleVisible(true);
		setTitleText("积分兑换优惠券");//设置标题
	}

	@Override
	public final void initView() {
		super.initView();
		bannerView = findViewById(R.id.duihuan_banner_view);
		bannerView.setRound(5);
		listView = findViewById(R.id.duihuan_list_view);
		pointsText = findViewById(R.id.duihuan_jifen);
		okButton = findViewById(R.id.duihuan_ok);
		// The balance view is handed to the list before refreshLoading starts the first request,
		// so the first response can already fill it.
		listView.setTextView(pointsText);
		listView.refreshLoading();
		//数据联网
		HashMap<String,Object> pageParam = new HashMap<>();
		// Asks for the ads of page "points" with client type 1. PointsBannerCallback reads the
		// "pointsCoupon" unit from the reply.
		pageParam.put("clientType",1);
		pageParam.put("pageName","points");
		OKHttp.get(pageParam,"https://shop.example/api/promotion/ad/byPage",new PointsBannerCallback(this,MyApp.instance));
	}

	@Override
	public final void initListener() {
		super.initListener();
		// The row listener reads this same adapter's data when a row's exchange button is tapped.
		listView.getAdapter().setOnItemChildClickListener(new CouponItemChildClickListener(this));
		okButton.setOnClickListener(new HomeMultiClickListener(this,16));
	}
}
