/*
 * Shows one GoodsWords group in a MoreListView. newInstance stores the group in the arguments
 * under the "HomeNav" key, and onCreate reads it back. initView finds the list, initListener
 * routes child clicks to GoodsWordsClickListener, and initData hands the group to the list.
 * initListener and initData both use listView, so they depend on initView having run first.
 */
package com.fendenix.yaohs.main.page_home.home.more;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.common.GoodsWords;

public class GoodsWordsFragment extends BaseXFragment {

    public GoodsWords goodsWords;
    public MoreListView listView;

    public static GoodsWordsFragment newInstance(final GoodsWords goodsWords) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("HomeNav", goodsWords);
        final GoodsWordsFragment goodsWordsFragment = new GoodsWordsFragment();
        goodsWordsFragment.setArguments(bundle);
        return goodsWordsFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frgament_more_new;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments goodsWords stays null, and initData then passes that null to
            // setWordsData.
            goodsWords = (GoodsWords) bundle.getSerializable("HomeNav");

        }
    }


    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.more_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new GoodsWordsClickListener(this));
    }

    @Override
    public final void initData() {
        super.initData();
        listView.setWordsData(goodsWords);
    }

}
