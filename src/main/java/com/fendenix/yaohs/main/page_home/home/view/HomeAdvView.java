/*
 * Advertising section made of a top image and a three-column grid of banner images, each shown or
 * hidden by its own setData overload. The whole view starts GONE and becomes visible as soon as
 * either part gets data. Neither overload hides the whole view again, so an emptied part just
 * disappears inside a visible container. Grid taps go to HomeAdvClickListener and top-image taps
 * go to a ViewClickListener tagged 22.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiItemAdapter;
import app.click.ViewClickListener;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdvView extends BaseXViewGroup {
    public List dataList;
    public MultiItemAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView topImg;
    public HomeBanner topBanner;

    public HomeAdvView(Context context) {
        super(context);
    }

    public HomeAdvView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RecyclerView getRe() {
        return recyclerView;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        dataList = new ArrayList<>();
        // The adapter starts on this empty list; setData later hands it the caller's list through
        // setNewData.
        adapter = new MultiItemAdapter(R.layout.re_adv_img, 21, dataList);

    }

    @Override
    public final void iniView() {
        super.iniView();
        topImg = findViewById(R.id.img_adv_top);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = topImg.getLayoutParams();
        // The top image height follows a 345:135 ratio of the width left after a 20dp margin. For
        // example, with a 60px margin on a 1080px screen it is 1020 * 135 / 345, which truncates
        // to 399px.
        params.height = (displayMetrics.widthPixels - DensityUtils.dip2px(getContext(), 20)) * 135 / 345;
        topImg.setLayoutParams(params);

        recyclerView = findViewById(R.id.view_adv_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        topImg.setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        topImg.setOnClickListener(new ViewClickListener(this, 22));
        adapter.setOnItemClickListener(new HomeAdvClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_adv;
    }

    /**
     * dataList is replaced by the caller's list even when that list is empty. In that case the
     * adapter is not updated and keeps its previous data, and only the grid is hidden.
     */
    public void setData(List<HomeBanner> data) {
        this.dataList = data;
        if (ListUtils.isEmpty(dataList)) {
            recyclerView.setVisibility(GONE);
        } else {
            adapter.setNewData(this.dataList);
            recyclerView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
    }

    /**
     * A non-null banner is shown even if its img is empty. topBanner is updated in both branches,
     * including to null.
     */
    public void setData(HomeBanner banner) {
        this.topBanner = banner;
        if (banner == null) {
            topImg.setVisibility(GONE);
        } else {
            topImg.setVisibility(VISIBLE);
            ImageLoader.loadRoundedBanner(topImg, topBanner.img);
            setVisibility(VISIBLE);
        }
    }


}
