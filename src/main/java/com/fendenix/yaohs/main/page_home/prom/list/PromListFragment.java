/*
 * Shows the goods for one promotion title inside the promotion pager. initCreate reads the title
 * bean that NewPromActivity put in the arguments. initView copies the bean's category label id and
 * label into a GoodsWords query for the GoodsListView, and initListener sends item child clicks to
 * PromItemChildClickListener.
 */
package com.fendenix.yaohs.main.page_home.prom.list;

import android.os.Bundle;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.home_bean.PromTitleBean;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsListView;

/**
 * 促销专区 商品列表Fragment
 */

public class PromListFragment extends BaseXFragment {

    public GoodsListView goodsListView;
    public PromTitleBean promTitle;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_prom;
    }

    @Override
    public final void initView() {
        super.initView();
        goodsListView = (GoodsListView) findViewById(R.id.prom_list_view);
        GoodsWords goodsWords = new GoodsWords();
        // promTitle stays null when no arguments were given, and this line then throws; fragments
        // must be created with the bean, as NewPromActivity does.
        goodsWords.newCategoryLabelId = promTitle.newCategoryLabelId;
        goodsWords.label = promTitle.label;
        goodsListView.setData(goodsWords);
    }

    @Override
    public final void initCreate(View rootView) {
        super.initCreate(rootView);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            promTitle = (PromTitleBean) arguments.getSerializable("PromTitleBean");
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs goodsListView, which initView sets, so initView must run before this.
        this.goodsListView.getAdapter().setOnItemChildClickListener(new PromItemChildClickListener(this));
    }
}
