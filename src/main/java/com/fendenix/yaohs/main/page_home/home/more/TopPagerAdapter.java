/*
 * Pager adapter showing a prepared list of views, one per page. views has to be assigned before
 * the adapter is set on a ViewPager, because getCount reads it.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

class TopPagerAdapter extends PagerAdapter {

    public ArrayList views;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

    @Override
    public int getCount() {
        return views.isEmpty() ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is returned as the key, so isViewFromObject can compare by identity
        // and destroyItem removes the same view.
        container.addView((View) views.get(position));
        return views.get(position);
    }

}
