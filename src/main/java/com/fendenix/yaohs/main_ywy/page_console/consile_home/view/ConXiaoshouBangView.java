/*
 * A compact sales ranking panel. It has two filter strips, region and time, above a list that does
 * not scroll by itself. Each filter strip reports selection changes to a callback holding this
 * view: AddressTypeCallback for region and SearchDateCallback for time. loadSalesRank shows the
 * loading state, then sends searchBean to getXiaoshoubang with an OrderListHttpCallback bound to
 * this view. Clicks on the container go to NoDoubleClickListener with index 0.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

import drawable.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;

import app.listener2.NoDoubleClickListener;
import app.listener2.AddressTypeCallback;
import app.listener2.SearchDateCallback;
import app.listener2.OrderListHttpCallback;

/**
 * 这个排行榜View
 */
public class ConXiaoshouBangView extends BaseXViewLoadingGroup {

  public LinearLayout container;
  public ConStateView regionView;
  public ConStateView timeView;
  public RecyclerView listView;
  public HomeMultiAdapter adapter;
  /**
   * The same request parameters object is reused by every loadSalesRank call.
   */
  public PostSearchBean searchBean;

  public ConXiaoshouBangView(Context context) {
    super(context);
  }

  public ConXiaoshouBangView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConXiaoshouBangView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_xiaoshou_bang_list;
  }

  @Override
  public final void iniCreate(Context context) {
    super.iniCreate(context);
    ArrayList items = new ArrayList<>();
    // Created in iniCreate so that iniView can attach it. It starts with an empty raw list.
    adapter = new HomeMultiAdapter(11, false, items);

    //设置请求数据
    searchBean = new PostSearchBean();
    // Asks for 10 rows per request.
    searchBean.limit = 10;
  }

  @Override
  public final void iniView() {
    super.iniView();
    container = findViewById(R.id.xsbang_lyout);
    regionView = findViewById(R.id.xsbang_state_diqu);
    timeView = findViewById(R.id.xsbang_state_time);
    LinearLayout top_lyout = findViewById(R.id.xsbang_top_lyout);
    // The top block's background is built from the two color strings.
    top_lyout.setBackground(DrawableUtils.createBackground("#25FEAE1C", "#FFFFFF"));

    listView = findViewById(R.id.xsbang_list_re);
    listView.setAdapter(adapter);
    //设置布局管理器
    listView.setLayoutManager(new LinearLayoutManager(getContext()));
    //是否可以拖拽
    listView.setNestedScrollingEnabled(false);
    // This must run after the findViewById calls, because it uses regionView and timeView.
    setupFilters();
  }

  public final void setupFilters() {
    regionView.setOnViewChangeListener(new AddressTypeCallback(this));

    List<String> items1 = new ArrayList<>();
    items1.add("全国");
    items1.add("省区");

    // The listener is attached before setData. setData's initial selection, index 0 "本月", fires
    // callback 100, and that callback must reach SearchDateCallback.
    timeView.setOnViewChangeListener(new SearchDateCallback(this));
    List<String> items2 = new ArrayList<>();
    items2.add("本月");
    items2.add("今日");
    timeView.setData(items2);
  }

  @Override
  public final void initListener() {
    super.initListener();
    // The index 0 tells the shared NoDoubleClickListener which case it is handling.
    container.setOnClickListener(new NoDoubleClickListener(this, 0));
  }

  //请求升排行榜数据
  public final void loadSalesRank() {
    // The loading state is shown before the request. OrderListHttpCallback receives this view for
    // the result.
    showViewLoading();
    PublicHttp.getInstance().getXiaoshoubang(searchBean, new OrderListHttpCallback(this));
  }
}
