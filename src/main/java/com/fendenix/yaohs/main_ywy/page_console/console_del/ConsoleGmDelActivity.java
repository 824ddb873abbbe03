/*
 * The screen for the customer purchase ranking. initCreate builds a search bean that asks for 100
 * rows, plus the region and time option lists. initView then finds the filter strips and the list,
 * and loads the time options into timeFilterView. Selection changes go to GmRegionCallback and
 * GmDateClick. The start and end labels go to GmLabelClick and GmCountClick. The confirm button
 * goes to NoDoubleClickListener with index 2. Each of these handlers receives this activity, so
 * they all reach the same searchBean and listView fields.
 */
package com.fendenix.yaohs.main_ywy.page_console.console_del;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_console.consile_home.view.ConStateView;

import java.util.ArrayList;

import app.listener2.NoDoubleClickListener;

import app.console.GmLabelClick;
import app.console.GmCountClick;
import app.console.GmRegionCallback;
import app.console.GmDateClick;

public class ConsoleGmDelActivity extends BaseXActivity {

  public static final int DEFAULT_INDEX = 0;
  public TextView timeStartView;
  public TextView timeEndView;
  public ConStateView regionView;
  public ConStateView timeFilterView;
  public ImageView okView;

  public ArrayList regionItems;
  /**
   * The order of entries gives the index that timeFilterView reports. For example, "本周" is index
   * 2.
   */
  public ArrayList timeItems;

  public PostSearchBean searchBean;
  public ConsoleGmListView listView;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_console_gmdel;
  }

  @Override
  public final void initCreate(Bundle savedInstanceState) {
    super.initCreate(savedInstanceState);
    setTitleText("客户购买榜单");


    searchBean = new PostSearchBean();
    // Asks for 100 rows per request.
    searchBean.limit= 100;//请求多一点数据

    regionItems = new ArrayList();
    regionItems.add("全国");
    regionItems.add("省区");

    timeItems = new ArrayList();
    timeItems.add("今日");
    timeItems.add("昨日");
    timeItems.add("本周");
    timeItems.add("上周");
    timeItems.add("本月");
    timeItems.add("上月");
  }

  @Override
  public final void initView() {
    super.initView();
    // The views must be found before the setData and listener calls below use them.
    regionView = findViewById(R.id.lyconso_del_qidu);
    timeFilterView = findViewById(R.id.lyconso_del_shijian);
    listView = findViewById(R.id.lyconso_del_List);
    okView = findViewById(R.id.lyconso_del_ok);

    timeStartView = findViewById(R.id.lyconso_del_time1);
    timeEndView = findViewById(R.id.lyconso_del_time2);
    timeFilterView.setData(timeItems);

    regionView.setOnViewChangeListener(new GmRegionCallback(this));
    timeFilterView.setOnViewChangeListener(new GmDateClick(this));
    // GmDateClick is already attached at this point, so the initial selection, index 0 "今日", is
    // reported to it with code 100.
    timeFilterView.setData(timeItems);
  }

  @Override
  public final void initListener() {
    super.initListener();

    // Index 2 tells the shared NoDoubleClickListener which screen it is handling.
    okView.setOnClickListener(new NoDoubleClickListener(this, 2));

    // A tap on the start label is handled by GmLabelClick.
    timeStartView.setOnClickListener(new GmLabelClick(this));

    // A tap on the end label is handled by GmCountClick.
    timeEndView.setOnClickListener(new GmCountClick(this));

  }
}
