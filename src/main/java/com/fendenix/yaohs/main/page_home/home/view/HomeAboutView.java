/*
 * Single rounded image block on the home page. It stays GONE until setData receives a banner that
 * has an image, and it reports taps through a ViewClickListener tagged 21.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.click.ViewClickListener;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.ImageLoader;

public class HomeAboutView extends BaseXViewGroup {

    public ImageView aboutImg;

    public HomeBanner banner;

    public HomeAboutView(Context context) {
        super(context);
    }

    public HomeAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAboutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniView() {
        super.iniView();
        aboutImg = findViewById(R.id.about_img);
        setVisibility(GONE);

    }

    /**
     * Depends on iniView having already set aboutImg; otherwise this call hits a null reference.
     */
    @Override
    public final void initListener() {
        super.initListener();
        aboutImg.setOnClickListener(new ViewClickListener(this, 21));

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_about;
    }

    /**
     * A null banner or an empty img hides the view but keeps the previously stored banner. The
     * banner field changes only when something is shown.
     */
    public void setData(HomeBanner banner) {
        if (banner == null || TextUtils.isEmpty(banner.img)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.banner = banner;
        ImageLoader.loadRoundedBanner(aboutImg, banner.img);
    }
}
