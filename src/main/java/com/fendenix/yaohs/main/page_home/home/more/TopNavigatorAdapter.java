/*
 * Builds the MagicIndicator navigator for the category pager. Titles are empty DummyPagerTitleView
 * instances, so the only visible part is a rounded line whose width depends on the page count.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fendenix.yaohs.R;

import color.ColorUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

class TopNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Page count given by HomeMoreTopView, fixed for this instance.
     */
    private final int count;

    public TopNavigatorAdapter(int pages) {
        count = pages;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        return new DummyPagerTitleView(context);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        // Integer division shares 60dp among the pages: 2 pages give 30dp, 3 give 20dp and 7 give
        // 8dp.
        indicator.setLineWidth(UIUtil.dip2px(context, 60 / count));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(3f));
        indicator.setColors(ColorUtil.getColor(context, R.color.C1));
        return indicator;
    }

}
