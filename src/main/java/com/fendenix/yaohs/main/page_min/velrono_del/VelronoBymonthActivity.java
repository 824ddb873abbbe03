/*
 * Runs the by-month rebate detail screen: it inflates activity_velrono_month, finds a
 * VelronoSearchView and a VelronoListBymonthView, and starts the first load. The session user's
 * rebateType sets which search rows show. A submitted filter goes to a BymonthListRefresher, and
 * list responses go to a BymonthRootUpdater. Both are built with this activity, which is why the
 * view fields are public. initListener dereferences views that initView looks up, so initView must
 * have run first.
 */
package com.fendenix.yaohs.main.page_min.velrono_del;

import android.os.Bundle;
import android.widget.TextView;

import app.velrono.listener.BymonthListRefresher;
import app.velrono.listener.BymonthRootUpdater;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoListBymonthView;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoSearchView;

import session.UserSession;

public class VelronoBymonthActivity extends BaseXActivity {
    public VelronoSearchView searchView;
    public VelronoListBymonthView listView;
    public TextView msgView;
    public TextView priceView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_velrono_month;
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

        // Assumes the session already holds user data with user_info filled in. Type 3 shows only
        // the month row.
        searchView.setType(UserSession.getUserData().user_info.rebateType);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new BymonthListRefresher(this));

        listView.setOnViewChangeListener(new BymonthRootUpdater(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // Starts from an empty filter so the first load requests unfiltered rows. It must be
        // assigned before refreshLoading.
        listView.searchBean = new PostSearchBean();
        listView.refreshLoading();
    }
}
