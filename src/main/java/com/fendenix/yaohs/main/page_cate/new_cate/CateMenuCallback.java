/*
 * Builds the category page's tabs from the category menu reply. For each top-level NewCateBean it
 * adds the name to the outer fragment's tabTitles and adds an NCateRightFragment, carrying the
 * children and the id, to tabFragments. The two lists therefore stay index-aligned. The pager
 * adapter is created on the first load and only notified afterwards, and onFinish hides loading
 * whatever the result.
 */
package com.fendenix.yaohs.main.page_cate.new_cate;

import app.util.ListUtils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.tools.TabPagerAdapter;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the category menu response, building one NCateRightFragment per top-level category with
 * its children and id as arguments.
 */
class CateMenuCallback extends StringCallBack<HttpRoot<List<NewCateBean>>> {
    final NCateFragment outer;

    public CateMenuCallback(NCateFragment nCateFragment, Context context) {
        super(context);
        this.outer = nCateFragment;
    }

    @Override
    public void onError(Response<HttpRoot<List<NewCateBean>>> response) {
        // 0 is View.VISIBLE, so a failed request shows the empty layout.
        this.outer.emptyLayout.setVisibility(0);
    }

    @Override
    public void onFinish() {
        this.outer.hideLoadingView();
    }

    @Override
    public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
        List<NewCateBean> content = response.body().content;
        if (ListUtils.isEmpty(content)) {
            this.outer.emptyLayout.setVisibility(0);
            return;
        }
        // Items are appended to tabTitles and tabFragments without clearing, so a second
        // successful load adds its categories after the earlier ones.
        this.outer.emptyLayout.setVisibility(8);
        for (int i = 0; i < content.size(); i++) {
            this.outer.tabTitles.add(content.get(i).name);
            ArrayList fragments = this.outer.tabFragments;
            List<NewCateBean> children = content.get(i).children;
            int id = content.get(i).id;
            Bundle bundle = new Bundle();
            Fragment fragment = new NCateRightFragment();
            // The children list is cast to Serializable, so the concrete list type produced by
            // parsing must implement it, or this cast throws ClassCastException.
            bundle.putSerializable("CateBean", (Serializable) children);
            bundle.putInt("parent_id", id);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The adapter is built and bound only while the tab strip has no tabs; later loads reuse
        // it and only ask for a redraw.
        if (this.outer.tabLayout.getTabCount() == 0) {
            this.outer.tabAdapter = new TabPagerAdapter(this.outer.getChildFragmentManager(), this.outer.tabFragments,
                    ListUtils.isEmpty(this.outer.tabTitles) ? new String[0] : (String[]) this.outer.tabTitles.toArray(new String[0]));
            this.outer.viewPager.setAdapter(this.outer.tabAdapter);
            this.outer.tabLayout.setViewPager(this.outer.viewPager);
            return;
        }
        // Both the adapter and the tab strip are notified, so the pages and the tab titles pick up
        // the appended entries.
        this.outer.tabAdapter.notifyDataSetChanged();
        this.outer.tabLayout.notifyDataSetChanged();
    }
}
