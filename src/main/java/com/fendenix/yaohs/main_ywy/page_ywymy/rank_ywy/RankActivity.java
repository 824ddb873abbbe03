/*
 * Shows the sales ranking list plus two summary lines. initView binds the summary texts and the
 * RankListView. initListener registers a RankStatsListener on the list, and initData starts the
 * first load. When the request succeeds, the list fills itself and then hands the parsed result to
 * that listener, which writes the totals into salesView and commissionView.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.rank_ywy;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 销售排行
 */
public class RankActivity extends BaseXActivity {

    public static final int FLAG_NONE = 0;

    /**
     * Public so RankStatsListener can set their text after each successful load.
     */
    public TextView salesView, commissionView;
    public RankListView rankListView;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("销售榜");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs rankListView from initView; the summary lines update only when this load succeeds.
        rankListView.refreshLoading();
    }

    @Override
    public void initView() {
        super.initView();
        salesView = findViewById(R.id.rank_xse);
        commissionView = findViewById(R.id.rank_yongjin);
        rankListView = findViewById(R.id.rank_list_view);
    }

    @Override
    public void initListener() {
        super.initListener();
        rankListView.setOnViewChangeListener(new RankStatsListener(this));
    }
}
