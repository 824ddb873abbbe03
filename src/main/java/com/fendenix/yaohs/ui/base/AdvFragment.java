/*
 * Hosts a top advertising carousel of HomeItem images. onCreateView inflates the layout and
 * configures the banner once, then caches the root view so later calls reuse it. setDatas refills
 * the advs list that the adapter reads, and shows or hides the whole fragment view. setDatas must
 * come after onCreateView, because rootView and adapter are null before it runs.
 */
package com.fendenix.yaohs.ui.base;

import app.util.ListUtils;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class AdvFragment extends Fragment {

    private View rootView;
    /**
     * Backing list handed to the adapter; setDatas refills it in place rather than replacing it.
     */
    private List<HomeItem> advs = new ArrayList<>();
    private Banner<HomeItem, AdvBannerAdapter> banner;
    private AdvBannerAdapter adapter;

    /**
     * banner 初始化
     */
    private void initView() {
        banner = rootView.findViewById(R.id.adv_banner);
        //设置图片的大小
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams();
        // The height keeps a 750:210 width-to-height ratio using integer arithmetic: a screen 1080
        // px wide gives 1080 * 210 / 750 = 302 px.
        int globalHeight = (outMetrics.widthPixels * 210 / 750);
        linearParams.height = globalHeight;
        banner.setLayoutParams(linearParams);

        adapter = new AdvBannerAdapter(advs);
        // Ties the banner to this fragment's lifecycle; the page advances on its own every 6000
        // ms, as set below.
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new RectangleIndicator(getContext()));
        banner.setIndicatorWidth(DensityUtils.dpToPx(15), DensityUtils.dpToPx(15))
                .setIndicatorSpace(DensityUtils.dpToPx(3))
                .setIndicatorNormalColor(0xffE0E0E0)
                .setIndicatorSelectedColor(getResources().getColor(R.color.C1))
                .setLoopTime(6000);
    }

    public static AdvFragment newInstance() {
        Bundle args = new Bundle();
        AdvFragment fragment = new AdvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_top_adv, container, false);
            initView();
        }
        return rootView;
    }

    public void setDatas(List<HomeItem> data) {
        // Null or empty input hides the banner and leaves the previous items in advs untouched.
        if (data == null || ListUtils.isEmpty(data)) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            advs.clear();
            advs.addAll(data);
            adapter.setDatas(advs);
            adapter.notifyDataSetChanged();
        }
    }
}
