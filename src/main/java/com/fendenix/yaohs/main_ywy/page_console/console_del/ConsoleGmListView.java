/*
 * A paged list of purchase rankings. The base list group drives refresh and load-more, and it
 * calls httpRequestData to fetch data. Each request sends searchBean to getGoumaibang with a
 * GmListHttp callback bound to this view. Rows use adapter type 9.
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

import app.console.GmListHttp;

/**
 * 这个排行榜View
 */
public class ConsoleGmListView extends BaseLitsViewGroup {
  /**
   * The search parameters can be set from outside. If none are set, a default bean is created at
   * the first request.
   */
  public PostSearchBean searchBean;

  public ConsoleGmListView(Context context) {
    super(context);
  }

  //供外部回调创建列表顶部视图
  public static View getTopViewOf(ConsoleGmListView view) {
    // This static accessor lets outside callbacks reach the private top-view inflater.
    return view.getTopView();
  }

  public ConsoleGmListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConsoleGmListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private View getTopView() {
    // Each call inflates a new header with no parent.
    return View.inflate(getContext(), R.layout.view_cons_top, null);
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
    PublicHttp.getInstance().getGoumaibang(searchBean,
        new GmListHttp(this));
  }

  @Override
  public final BaseQuickAdapter setAdapter() {
    // Each call builds a new adapter with its own empty list.
    return new HomeMultiAdapter(9, false, new ArrayList());
  }

}
