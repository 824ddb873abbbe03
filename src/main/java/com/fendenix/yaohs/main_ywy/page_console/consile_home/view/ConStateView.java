/*
 * A horizontal single-choice strip of text tabs that stays hidden until it holds at least one
 * entry. Plain strings are wrapped in ConStateBean items and exactly one is marked checked when
 * the index is in range. The list is then handed to the shared adapter. Whenever a selection is
 * made, the view reports it through its listener with code 100, the chosen index and its text.
 * Item clicks go to ConStateItemClickListener, which receives this view.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.ConStateBean;
import com.fendenix.yaohs.views.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;

import app.listener2.ConStateItemClickListener;

public class ConStateView extends BaseXViewGroup {

  public RecyclerView recyclerView;
  public HomeMultiAdapter adapter;
  public CenterLayoutManager layoutManager;
  /**
   * The list currently shown. showListWithCheck replaces this list as a whole, and after
   * setNewData it is the same list the adapter holds.
   */
  public List<ConStateBean> items;

  public ConStateView(Context context) {
    super(context);
  }

  public ConStateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConStateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_state_con;
  }

  @Override
  public final void iniCreate(Context context) {
    super.iniCreate(context);
    items = new ArrayList<>();
    // The adapter is created in iniCreate, with an empty list, so that it already exists when
    // iniView attaches it to the RecyclerView.
    adapter = new HomeMultiAdapter(R.layout.re_state_com, 8, items);
  }

  @Override
  public final void iniView() {
    super.iniView();
    recyclerView = findViewById(R.id.view_cte_re);
    recyclerView.setAdapter(adapter);
    //设置布局管理器
    layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // The strip starts hidden and only becomes visible once showListWithCheck receives a non-empty
    // list.
    setVisibility(GONE);
  }

  @Override
  public final void initListener() {
    super.initListener();
    adapter.setOnItemClickListener(new ConStateItemClickListener(this));
  }

  public void setListData(List<ConStateBean> items2) {
    // Always preselects the first entry, at index 0.
    showListWithCheck(0, items2);
  }

  /**
   * 这里不会滚动位置奥
   *
   * @param diqu2 默认选中的项
   * @param list  数据
   */
  public final void setDataWithSelection(String diqu2, List<String> list) {
    List<ConStateBean> items2 = new ArrayList<>();
    // If no entry matches diqu2, the index stays 0. If several entries match, the loop keeps
    // overwriting it, so the last match wins. For example, "省区" with ["全国","省区"] gives 1.
    int checkIndex = 0;
    for (int i = 0; i < list.size(); i++) {//填充数据
      ConStateBean bean = new ConStateBean();
      bean.txt = list.get(i);
      // Every entry in list must be non-null, because equals is called on it.
      if (bean.txt.equals(diqu2)) {
        checkIndex = i;
      }
      items2.add(bean);
    }
    showListWithCheck(checkIndex, items2);
  }

  /**
   * 显示列表并选中第i项，空列表时隐藏
   */
  public final void showListWithCheck(int i, List<ConStateBean> items2) {
    // An empty list hides the strip and returns early, so items and the adapter keep their
    // previous data.
    if (ListUtils.isEmpty(items2)) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    items = items2;
    for (int j = 0; j < items.size(); j++) {
      // Only index i is checked. An i outside 0..size-1 leaves every item unchecked.
      items.get(j).isCheck = j == i;//处理这个选中
    }
    adapter.setNewData(items);
    //回调出去一下
    if (i >= 0 && i < items.size()) {
      getListener().onCallback(100, i, items.get(i).txt);
    }
  }


  /**
   * 设置地区数据
   * 省区，全国，
   * 1、地址
   * 2、时间
   */
  public void setData(List<String> list) {
    // Passes "" as the wanted selection. Unless an entry equals that text, index 0 is chosen.
    setDataWithSelection("", list);
  }


  /**
   * 选择
   */
  public void setSelected(String txt) {
    // Does nothing before any data has been shown.
    if (ListUtils.isEmpty(items)) return;
    // The first entry whose text matches wins. Unknown text changes nothing and fires no callback.
    // Unlike showListWithCheck, this method refreshes the existing items in place and scrolls to
    // them.
    for (int index = 0; index < items.size(); index++) {//只能使用这个吧
      if (items.get(index).txt.equals(txt)) {
        for (ConStateBean bean : items) bean.isCheck = false;
        items.get(index).isCheck = true;
        adapter.notifyDataSetChanged();
        //滚动到第n个位置，平滑一些
        layoutManager.smoothScrollToPosition(recyclerView, null, index);
        getListener().onCallback(100, index, items.get(index).txt);//说明选中了
        break;
      }
    }
  }


}
