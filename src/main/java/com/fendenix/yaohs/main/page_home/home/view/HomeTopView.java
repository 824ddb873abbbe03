/*
 * Builds the home top bar. It has a logo or banner image (tigButton), a second banner button
 * (qdButton), and a message button whose badge is handled by MsgBadgeHelper. iniView finds the
 * buttons and creates the helper. initListener needs msgButton, so it must run after iniView. When
 * the view leaves the window, the helper is unregistered from MyEvent.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_min.msg.MsgBadgeHelper;
import com.fendenix.yaohs.tools.ImageLoader;

import app.click.ViewClickListener;

/**
 * 顶部banner视图
 */
public class HomeTopView extends BaseXViewGroup {

    /**
     * Created in iniView around msgButton, and unregistered from MyEvent in onDetachedFromWindow.
     */
    public MsgBadgeHelper msgPresenter;
    public ImageView tigButton;
    public ImageView qdButton;
    public ImageView msgButton;


    public HomeTopView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_top;
    }

    @Override
    public final void iniView() {
        super.iniView();

        tigButton = (ImageView) findViewById(R.id.btn_tig);
        qdButton = (ImageView) findViewById(R.id.btn_qd);
        msgButton = (ImageView) findViewById(R.id.btn_msg);
        // msgButton must already be found here, because the helper is given it.
        msgPresenter = new MsgBadgeHelper(getContext(), msgButton);


    }

    @Override
    public final void initListener() {
        super.initListener();
        // A message click goes through ViewClickListener with the code 29.
        msgButton.setOnClickListener(new ViewClickListener(this, 29));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a detach that happens before iniView has created the helper.
        if (msgPresenter != null) {
            MyEvent.unregister(msgPresenter);
        }
    }




    /**
     * Shows a logo with no click action. An empty string hides the button. Any exception thrown
     * while loading also hides it.
     */
    public void setData(String logo) {
        try {
            if (TextUtils.isEmpty(logo)) {
                tigButton.setVisibility(GONE);
            } else {
                tigButton.setVisibility(VISIBLE);
                ImageLoader.loadResolved(tigButton, logo);
            }
        } catch (Exception e) {
            tigButton.setVisibility(GONE);
        }
    }

    /**
     * Shows a banner in the same slot as the logo and sets a click with index 1. A null banner or
     * an empty img hides the button, and so does an exception while loading.
     */
    public void setData(HomeBanner homeBanner){
        try {
            if (homeBanner == null || TextUtils.isEmpty(homeBanner.img)) {
                tigButton.setVisibility(GONE);
            }else {
                tigButton.setVisibility(VISIBLE);
                ImageLoader.loadResolved(tigButton, homeBanner.img);
                tigButton.setOnClickListener(new BannerClickListener(this, homeBanner, 1));
            }
        } catch (Exception e){
            tigButton.setVisibility(GONE);
        }
    }


    /**
     * Sets the second banner with click index 0. A null banner or an empty img hides the button.
     * icon_home_top_qd is passed as the error image, and unlike setData, there is no catch here.
     */
    public void setQdImage(HomeBanner homeBanner){
        if (homeBanner == null) {
            qdButton.setVisibility(GONE);
            return;
        } else {
            if (TextUtils.isEmpty(homeBanner.img)) {
                qdButton.setVisibility(GONE);
            }else {
                qdButton.setVisibility(VISIBLE);
                ImageLoader.loadWithErrorRes(qdButton, homeBanner.img, R.drawable.icon_home_top_qd);
                qdButton.setOnClickListener(new BannerClickListener(this, homeBanner, 0));
            }
        }

    }


    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
