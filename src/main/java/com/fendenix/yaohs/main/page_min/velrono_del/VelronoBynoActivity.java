/*
 * Runs the by-number rebate detail screen on activity_velrono_no. It pairs a VelronoSearchView
 * with a VelronoListBynoView. BynoListRefresher takes the submitted filter and BynoRootUpdater
 * takes list responses, each built with this activity. Because initListener uses the views that
 * initView finds, it relies on initView having run first. initData seeds an empty filter before
 * triggering the first load.
 */
package com.fendenix.yaohs.main.page_min.velrono_del;

import android.os.Bundle;
import android.widget.TextView;

import app.velrono.listener.BynoListRefresher;
import app.velrono.listener.BynoRootUpdater;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoListBynoView;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoSearchView;

import session.UserSession;

public class VelronoBynoActivity extends BaseXActivity {
    public VelronoSearchView searchView;
    public VelronoListBynoView listView;
    public TextView msgView;
    public TextView priceView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_velrono_no;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("返利明细");
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.velrono_search_view);
        listView = findViewById(R.id.velrono_list_view);
        msgView = findViewById(R.id.velrono_msg);
        priceView = findViewById(R.id.velrono_price);

        // Visibility of the search rows follows the session user's rebateType. This presumes
        // user_info is already populated.
        searchView.setType(UserSession.getUserData().user_info.rebateType);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new BynoListRefresher(this));

        listView.setOnViewChangeListener(new BynoRootUpdater(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // An empty PostSearchBean is set before refreshLoading, so the first page is fetched
        // without filters.
        listView.searchBean = new PostSearchBean();
        listView.refreshLoading();
    }
}
