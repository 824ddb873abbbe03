/*
 * Custom view group for the home top area. It inflates view_home_state_img and shows the nav
 * entries from INIData.getHomeTop in a five-column grid. iniCreate must run before iniView,
 * because iniView binds the navAdapter that iniCreate builds. The public fields are shared with
 * HomeTopPageListener and TopItemClickListener, which read navList, navAdapter, viewPager and
 * tabItems. viewPager and the contents of tabItems are filled from outside this class.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.home.adapter.HomeMultiAdapter;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.HomeNav;
import com.fendenix.yaohs.bean.min_bean.INIData;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class HomeStateTopView extends BaseXViewGroup {

    /**
     * Entry i here must line up with page i of viewPager and fragment i of tabItems, because the
     * listeners use one position for all three.
     */
    public List<HomeNav> navList;
    public RecyclerView recyclerView;
    public HomeMultiAdapter navAdapter;

    public ViewPager viewPager;

    public ArrayList<Fragment> tabItems;
    public ArrayList<String> cachedItems;

    public HomeStateTopView(Context context) {
        super(context);
    }

    public HomeStateTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeStateTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_state_img;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
      navList =INIData.getHomeTop();
      navAdapter=new HomeMultiAdapter(5,navList);
        tabItems = new ArrayList<>();
        cachedItems = new ArrayList<>();
    }


    @Override
    public final void iniView() {
        super.iniView();
        recyclerView=findViewById(R.id.state_htop_re);
        recyclerView.setAdapter(navAdapter);
        // Five spans per row, so the nav entries wrap after every fifth one.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

    }
}
