/*
 * List of exchangeable coupons that loads everything in one request. Refresh is enabled and
 * load-more is disabled. Each refresh asks for page 1 with a size of 3000. DuihListCallback fills
 * the list and also writes the balance into pointsText once one has been set.
 */
package com.fendenix.yaohs.main.page_min.duihuan_coupon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class DuihListView extends BaseLitsViewGroup {
	/**
	 * Null until setTextView is called. The callback skips the balance text while it is null.
	 */
	public TextView pointsText;
	public DuihListView(@NonNull Context context) { super(context); }
	public DuihListView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }
	public DuihListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
	@Override
	public final boolean isLoadMore() { return false; }
	@Override
	public final boolean isRefresh() { return true; }
	@Override
	public final BaseQuickAdapter setAdapter() {
		return new MultiTypeItemAdapter(R.layout.re_duih_item, 7,new ArrayList());
	}
	@Override
	public final int setHeander_color() { return getContext().getColor(R.color.C7); }
	@Override
	public final void httpRequestData(int currentPage) {
		HashMap<String,Object> httpParams = new HashMap<>();
		httpParams.put("pageSize", 3000);
		httpParams.put("pageNumber", 1);
		OKHttp.get(httpParams, "https://shop.example/api/person/exchange/coupon", new DuihListCallback(this,MyApp.instance));
	}

	public void setTextView(TextView pointsText) { this.pointsText = pointsText; }
}
