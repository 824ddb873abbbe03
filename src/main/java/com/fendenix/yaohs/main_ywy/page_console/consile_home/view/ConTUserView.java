/*
 * Shows the current user's summary card. After the inner MinyUserView is found, the home-page
 * request is sent, and MinyUserCallback receives that view so the response can fill it.
 */
package com.fendenix.yaohs.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

import callback.MinyUserCallback;

public class ConTUserView extends BaseXViewGroup {

  public MinyUserView userView;

  public ConTUserView(Context context) {
    super(context);
  }

  public ConTUserView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ConTUserView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_tuser_con;
  }


  @Override
  public final void iniView() {
    super.iniView();
    userView = findViewById(R.id.miny_user_view);
    // userView must be looked up before this line, because the callback is given it. The request
    // is sent again each time iniView runs.
    PublicHttp.getInstance().getYwyHomePage(new MinyUserCallback(userView));
  }


}
