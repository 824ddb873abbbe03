/*
 * Runs the current-period rebate detail screen from activity_velrono_now. It wires a
 * VelronoSearchView to a BynowListRefresher and a VelronoListBynowView to a BynowRootUpdater, both
 * built with this activity. Its public view fields are filled in initView. initListener
 * dereferences them, so that order matters. initData clears the filter and starts loading.
 */
package com.fendenix.yaohs.main.page_min.velrono_del;

import android.os.Bundle;
import android.widget.TextView;

import app.velrono.listener.BynowListRefresher;
import app.velrono.listener.BynowRootUpdater;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoListBynowView;
import com.fendenix.yaohs.main.page_min.velrono_del.view.VelronoSearchView;

import session.UserSession;

public class VelronoBynowActivity extends BaseXActivity {
    public VelronoSearchView searchView;
    public VelronoListBynowView listView;
    public TextView msgView;
    public TextView priceView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_velrono_now;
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

        // The search form's layout follows the logged-in user's rebateType, so the session must
        // already contain user_info.
        searchView.setType(UserSession.getUserData().user_info.rebateType);
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new BynowListRefresher(this));

        listView.setOnViewChangeListener(new BynowRootUpdater(this));
    }

    @Override
    public final void initData() {
        super.initData();
        // A fresh bean before refreshLoading means the initial request carries no filters.
        listView.searchBean = new PostSearchBean();
        listView.refreshLoading();
    }
}
