/*
 * Shows a single floating banner image with a close button, hidden until a caller makes it
 * visible. setImg stores the banner and loads its image. Both views send their clicks to
 * DfcClickListener, which is given this view.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.ImageLoader;

public class HomeDfcView extends BaseXViewGroup {
    public ImageView clearButton;
    public ImageView image;
    public HomeBanner banner;

    public HomeDfcView(Context context) {
        super(context);
    }

    public HomeDfcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDfcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_dfc;
    }

    @Override
    public final void iniView() {
        super.iniView();
        image = (ImageView) findViewById(R.id.home_dfc_img);
        clearButton = (ImageView) findViewById(R.id.home_dfc_clear);
        // Starts hidden; nothing in this class makes it visible again.
        setVisibility(GONE);

        // Tag 0 marks the close button and tag 1 the image.
        clearButton.setOnClickListener(new DfcClickListener(this,0));
        image.setOnClickListener(new DfcClickListener(this,1));
    }

    /**
     * The banner is kept in a public field where click handling can reach it; it must not be null,
     * since its img is read at once.
     */
    public void setImg(HomeBanner banner){
        this.banner = banner;
        ImageLoader.loadSize350(image, banner.img);
    }
}
