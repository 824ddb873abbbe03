/*
 * Shows one full-gift promotion. initCreate reads the FullListBean passed under the "FullListBean"
 * extra. initView gives that bean's id to the goods list, which starts loading, and fills the
 * title, time range and description from it. initListener sends taps on list item children to
 * FullDelItemClickListener.
 */
package com.fendenix.yaohs.main.page_home.full_list;

import android.os.Bundle;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.home_bean.FullListBean;
import com.fendenix.yaohs.main.page_home.full_list.view.FullDelListView;
import com.fendenix.yaohs.tools.DateUtils;


/**
 * 满赠活动详情
 */

public class FullDelActivity extends BaseXActivity {
    public static final int DEFAULT_VALUE = 0;

    // 上一个页面传过来的数据
    public FullListBean bean;

    // 控件
    public FullDelListView listView;
    public TextView timeText;
    public TextView msgText;

    @Override
    public final int getLayoutId() { return R.layout.activity_full_del; }
    @Override
    public final void initCreate(Bundle arg0) {
        super.initCreate(arg0);
        isTopVisible(true);//显示头部

        // If the extra is absent, bean is null. The try block in initView then stops at setIds, so
        // the title, time and description stay unset and no goods request is sent.
        bean = (FullListBean) getIntent().getSerializableExtra("FullListBean");

    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.fuld_list_view);

        timeText = findViewById(R.id.fh_time);
        msgText = findViewById(R.id.fh_msg);
        try {
            // setIds stores bean.id and starts the first load, so the request has gone out even if
            // a later line in this block throws.
            listView.setIds(bean);
            setTitleText(bean.name);
            timeText.setText("活动时间："+ DateUtils.formatTime(bean.start_time)+" - "+DateUtils.formatTime(bean.end_time));
            msgText.setText(bean.describe);
        } catch (Exception e) {}
    }
    @Override
    public final void initListener() {
        super.initListener();
        // The adapter here is the MultiItemAdapter that FullDelListView builds in setAdapter.
        listView.getAdapter().setOnItemChildClickListener(new FullDelItemClickListener(this));
    }
}
