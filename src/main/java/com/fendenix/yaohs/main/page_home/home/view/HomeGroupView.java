/*
 * Shows an activity block made of a backdrop image, a tinted card background, a more button and a
 * three-column grid, and hides itself when there is nothing to show. iniCreate builds the list and
 * adapter that iniView later attaches to the grid, so iniCreate has to run first. initListener
 * wires the more button. setData sets visibility and replaces the grid's data on every call.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.RatioLayout;
import adapter.MultiItemAdapter;
import app.click.ViewClickListener;
import app.util.ListUtils;
import drawable.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeGroupView extends BaseXViewGroup {

    public FrameLayout actviewBg;
    public ImageView actviewImg;
    public RatioLayout recoMore;
    public RecyclerView grouRecycler;

    /**
     * After setData this is the bean's own list or a subList view over it, not a copy.
     */
    public List list;
    public MultiItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_home_group;
    }

    public HomeGroupView(Context context) {
        super(context);
    }

    public HomeGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        list = new ArrayList();
        adapter = new MultiItemAdapter(R.layout.view_home_group_item,
                26, list);
    }

    @Override
    public final void iniView() {
        super.iniView();

        actviewBg = (FrameLayout) findViewById(R.id.actview_bg);
        actviewImg = (ImageView) findViewById(R.id.actview_img);
        recoMore = (RatioLayout) findViewById(R.id.reco_more);

        grouRecycler = findViewById(R.id.view_grou_re);
        grouRecycler.setAdapter(adapter);
        grouRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grouRecycler.setNestedScrollingEnabled(false);
        // Adds the 5dp spacing only when no decoration exists, so repeating this setup on the same
        // grid does not stack gaps.
        if (grouRecycler.getItemDecorationCount() == 0) {
            grouRecycler.addItemDecoration(new GridItemDecoration(3,
                    DensityUtils.dpToPx(5), false, true));
        }

        // Stays hidden until setData receives a non-empty list.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        recoMore.setOnClickListener(new ViewClickListener(this, 25));
    }

    public void setData(HomeXActTitle actBean) {
        // Any exception from loading, tinting or trimming hides the whole block rather than
        // leaving it half-filled.
        try {
            if (actBean == null || ListUtils.isEmpty(actBean.list)) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
            ImageLoader.loadSize750(actviewImg, actBean.img_backdrop);
            actviewBg.setBackground(DrawableUtils.tintDrawable(getContext(),
                    R.drawable.icon_radius_c7_act_10dp, actBean.color_backdrop));
            list = actBean.list;
            // Keeps one full row of the three-span grid: 5 items become subList(0, 3), which holds
            // items 0 to 2.
            if (list.size() > 3) {
                list = list.subList(0, 3);
            }
            adapter.setNewData(list);
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }
}
