/*
 * A view group with no logic of its own that inflates view_cons_top. This is the same layout that
 * ConsoleGmListView inflates as its list header.
 */
package com.fendenix.yaohs.main_ywy.page_console.console_del;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

/**
 * 这个排行榜View
 */
public class ConsoleTopView extends BaseXViewGroup {

  public ConsoleTopView(Context context) {
    super(context);
  }

  public ConsoleTopView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConsoleTopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_cons_top;
  }
}
