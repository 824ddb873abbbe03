/*
 * Shows one image that stays hidden until setData receives a non-empty URL, which it loads through
 * ImageLoader.loadSize750 before showing the view.
 */
package com.fendenix.yaohs.main.page_home.diy_room.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.ImageLoader;

public class DiyImageView extends BaseXViewGroup {


    public ImageView image;

    public DiyImageView(Context context) {
        super(context);
    }

    public DiyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_diy_img;
    }

    @Override
    public final void iniView() {
        super.iniView();
        image = findViewById(R.id.diy_timg);
        // Starts hidden so the layout takes no space before data arrives.
        setVisibility(GONE);
    }

    public void setData(String url) {
        // A null or empty URL hides the view and loads nothing.
        if (TextUtils.isEmpty(url)) {
            setVisibility(GONE);
            return;
        }
        ImageLoader.loadSize750(image, url);
        setVisibility(VISIBLE);
    }
}
