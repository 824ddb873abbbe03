/*
 * Shows a vertical list of HomeBanner recommendations. The view is hidden until setData gets a
 * non-empty list. iniCreate creates the adapter over an empty list, and iniView attaches it and
 * hides the view, so iniCreate must come first. getRe gives callers the recycler itself.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtils;
import app.home.recommend.RecommendBannerAdapter;

/**
 * 猜你喜欢
 */
public class HomeReco2View extends BaseXViewGroup {

    public RecommendBannerAdapter recoAdapter;
    public RecyclerView recoRecycler;


    public HomeReco2View(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_reco2_list;
    }



    /**
     * Returns the recycler found in iniView. It is null before iniView has run.
     */
    public RecyclerView getRe() {
        return recoRecycler;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        List<HomeBanner> recos;
        recos = new ArrayList<>();
        recoAdapter = new RecommendBannerAdapter(R.layout.view_reco2_item, recos);
    }

    @Override
    public final void iniView() {
        super.iniView();

        recoRecycler = (RecyclerView) findViewById(R.id.view_reco_list);
        recoRecycler.setAdapter(recoAdapter);
        // A LinearLayoutManager with no orientation given lays items out vertically, one per row.
        recoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recoRecycler.setNestedScrollingEnabled(false);
        // Hidden until setData gets items.
        setVisibility(View.GONE);

    }

    /**
     * A null or empty list hides the view and returns early. The adapter keeps its previous items.
     */
    public void setData(List<HomeBanner> reco){
        if (ListUtils.isEmpty(reco)) {
            setVisibility(View.GONE);
            return;
        }
        recoAdapter.setNewData(reco);
        setVisibility(View.VISIBLE);
    }



    public HomeReco2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeReco2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
