/*
 * A paged list of product sales rankings. The base list group handles refresh and load-more and
 * calls httpRequestData. That method sends searchBean to getXiaoshoubang, the same endpoint
 * ConXiaoshouBangView uses, with an XlListHttp callback bound to this view. Rows use adapter type
 * 11, the same type ConXiaoshouBangView uses.
 */
package com.fendenix.yaohs.main_ywy.page_console.console_del;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

import java.util.ArrayList;

import app.home.adapter.HomeMultiAdapter;

import app.console.XlListHttp;

/**
 * 这个排行榜View
 */
public class ConsoleXlListView extends BaseLitsViewGroup {
  /**
   * The search parameters can be set from outside. If none are set, a default bean is created at
   * the first request.
   */
  public PostSearchBean searchBean;

  public ConsoleXlListView(Context context) {
    super(context);
  }

  //供外部回调创建列表顶部视图
  public static View getTopViewOf(ConsoleXlListView view) {
    // This static accessor lets outside callbacks reach the private top-view inflater.
    return view.getTopView();
  }

  public ConsoleXlListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConsoleXlListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private View getTopView() {
    // Each call inflates a new view_xl_top header with no parent.
    return View.inflate(getContext(), R.layout.view_xl_top, null);
  }

  @Override
  public final boolean isRefresh() {
    return true;
  }

  @Override
  public final boolean isLoadMore() {
    // Pull-to-refresh and load-more are both enabled.
    return true;
  }

  @Override
  public final boolean isErr() {
    return false;
  }

  @Override
  public final void httpRequestData(int page) {
    // Creates default parameters once, so a request never runs without a bean.
    if (searchBean == null) {
      searchBean = new PostSearchBean();
    }
    PublicHttp.getInstance().getXiaoshoubang(searchBean,
        new XlListHttp(this));
  }

  @Override
  public final BaseQuickAdapter setAdapter() {
    // Each call builds a new adapter with its own empty list.
    return new HomeMultiAdapter(11, false, new ArrayList());
  }

}
