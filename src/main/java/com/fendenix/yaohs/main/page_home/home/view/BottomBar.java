/*
 * Five-tab bottom navigation bar. It inflates its layout into itself, wires each tab container to
 * one click handler, and tracks which icon and label pair is currently selected. A tap goes
 * through onClick. For every tab except home, onClick first calls CommonUtils.checkLoginOrRedirect
 * and drops the tap when that returns true. It then calls selectTab and posts MyEvent 333333 with
 * the tab's container id, but only when the selection actually changed. setButIcon and setCartNum
 * update a floating image and the cart badge separately from tab state.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import app.home2.ClickHandler;
import session.UserSession;

public class BottomBar extends LinearLayout implements View.OnClickListener {
    public View mHomeIcon;
    public View mCateIcon;
    public View mCartIcon;
    public View mPtIcon;
    public View mMineIcon;

    /**
     * selectedView and mSelectedTv hold the current tab's icon and label. Both are null until the
     * first selectTab that returns true, and selectTab always replaces them together.
     */
    public View selectedView;

    public TextView mHomeTv;
    public TextView mCateTv;
    public TextView mCartTv;
    public TextView mPtTv;
    public TextView mMineTv;
    public TextView mSelectedTv;
    public TextView cartNumTv;
    public ImageView iconImg;

    public BottomBar(Context context) {
        super(context);
        initViews();
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RelativeLayout mineLayout;

    public final void initViews() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_bottombar, this);


        mHomeIcon = findViewById(R.id.view_bottombar_home_icon);
        mCateIcon = findViewById(R.id.view_bottombar_cate_icon);
        mCartIcon = findViewById(R.id.view_bottombar_cart_icon);
        mPtIcon = findViewById(R.id.view_bottombar_pt_icon);
        mMineIcon = findViewById(R.id.view_bottombar_mine_icon);
        mineLayout = findViewById(R.id.view_bottombar_mine);

        // The mine tab's visibility is read from UserSession only here, when the views are built.
        // A later change to that flag is not picked up by this method.
        boolean checke = UserSession.shouldHideMine();
        if (checke){
            mineLayout.setVisibility(GONE);
        }else {
            mineLayout.setVisibility(VISIBLE);
        }

        mHomeTv = findViewById(R.id.view_bottombar_home_tv);
        mCateTv = findViewById(R.id.view_bottombar_cate_tv);
        mCartTv = findViewById(R.id.view_bottombar_cart_tv);
        mPtTv = findViewById(R.id.view_bottombar_pt_tv);
        mMineTv = findViewById(R.id.view_bottombar_mine_tv);
        cartNumTv = findViewById(R.id.bott_cart_num);

        iconImg = findViewById(R.id.view_bottombar_icon_img);

        // Listeners go on the tab containers, not on the icons. onClick therefore switches on
        // container ids, and setDefSelection must be given one of these five ids.
        findViewById(R.id.view_bottombar_home).setOnClickListener(this);
        findViewById(R.id.view_bottombar_cate).setOnClickListener(this);
        findViewById(R.id.view_bottombar_cart).setOnClickListener(this);
        findViewById(R.id.view_bottombar_pt).setOnClickListener(this);
        findViewById(R.id.view_bottombar_mine).setOnClickListener(this);

    }

    /**
     * Simulates a tap, so the login check, the selection change and the event all run exactly as
     * they do for a user tap. The id must belong to a view inside this bar, otherwise findViewById
     * returns null.
     */
    public void setDefSelection(int id) {
        findViewById(id).performClick();
    }

    /**
     * Returns false without changing anything when both the icon and the label are already
     * selected, so a repeated tap on the active tab sends no event. Otherwise it clears the
     * previous pair, a step skipped on the first call while they are null, and selects the new
     * one. For example, tapping cart while home is active deselects home's icon and text and
     * returns true.
     */
    public final boolean selectTab(View newSelectedView, TextView tv) {
        if (newSelectedView.isSelected() && tv.isSelected())
            return false;

        if ((mSelectedTv != null) && (selectedView != null)) {
            selectedView.setSelected(false);
            mSelectedTv.setSelected(false);
        }
        selectedView = newSelectedView;
        mSelectedTv = tv;
        selectedView.setSelected(true);
        mSelectedTv.setSelected(true);
        return true;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_bottombar_home:
                if (selectTab(mHomeIcon, mHomeTv))
                    MyEvent.sendEvent(333333,R.id.view_bottombar_home);
                break;
            case R.id.view_bottombar_cate:
                // A true result returns here, leaving the previous tab selected and sending no
                // event. The same guard comes first for the cart, pt and mine tabs.
                if (CommonUtils.checkLoginOrRedirect(getContext())) return;
                if (selectTab(mCateIcon, mCateTv))
                    MyEvent.sendEvent(333333,R.id.view_bottombar_cate);
                break;
            case R.id.view_bottombar_cart:
                if (CommonUtils.checkLoginOrRedirect(getContext())) return;
                if (selectTab(mCartIcon, mCartTv))
                    MyEvent.sendEvent(333333,R.id.view_bottombar_cart);
                break;
            case R.id.view_bottombar_pt:
                if (CommonUtils.checkLoginOrRedirect(getContext())) return;
                if (selectTab(mPtIcon, mPtTv))
                    MyEvent.sendEvent(333333,R.id.view_bottombar_pt);
                break;
            case R.id.view_bottombar_mine:
                if (CommonUtils.checkLoginOrRedirect(getContext())) return;
                if (selectTab(mMineIcon, mMineTv))
                    MyEvent.sendEvent(333333,R.id.view_bottombar_mine);
                break;
        }
    }


    /**
     * A null banner or an empty img hides the image and leaves any earlier click listener
     * attached. Otherwise the image is loaded through ImageLoader.resolveUrl with Glide's disk
     * cache disabled, and a ClickHandler tagged 3 and bound to this banner is attached.
     */
    public void setButIcon(HomeBanner bean) {
        if (bean == null || TextUtils.isEmpty(bean.img)) {
            iconImg.setVisibility(GONE);
            return;
        }
        String img = bean.img;
        if (iconImg != null) {
            Glide.with(iconImg).load(ImageLoader.resolveUrl(img))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(iconImg);
        }
        iconImg.setVisibility(VISIBLE);
        iconImg.setOnClickListener(new ClickHandler(this, 3, bean));
    }

    /**
     * Only an exact zero hides the badge. Any other value, negative ones included, is shown as
     * decimal text, e.g. 12 gives "12".
     */
    public void setCartNum(int num) {
        if (num == 0) {
            cartNumTv.setVisibility(GONE);
        } else {
            cartNumTv.setVisibility(VISIBLE);
            cartNumTv.setText(num + "");
        }

    }

}
