/*
 * Fetches the salesman statistics and shows their ranking list in this view. httpRequestData sends
 * a GET with type 2 and hides the loading indicator when the call finishes. On success it passes
 * the list rows to the base class and then passes the whole parsed result, with code 100, to the
 * registered change listener, which RankActivity sets.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.rank_ywy;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.RankRoot;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class RankListView extends BaseLitsViewGroup {

    public RankListView(Context context) {
        super(context);
    }

    public RankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isRefresh() {
        // Reports true to the base class for this list.
        return true;
    }

    @Override
    public void httpRequestData(int page) {
        // The page argument is not sent, so every request asks for the same full statistics.
        final HashMap<String, Object> httpParams = new HashMap<>();
        httpParams.put("type", 2);
        OKHttp.get(httpParams, "https://shop.example/api/salesman/center/total_statistics", new StringCallBack<HttpRoot<RankRoot>>(MyApp.instance) {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<RankRoot>> response) {
                final RankRoot root = response.body().content;
                // The list is filled before the listener runs, so the rows are already shown when
                // the totals are written.
                simpleRequestData(root.list, 0, 0);// 先上数据
                // Passes the RankRoot as the first extra argument; RankStatsListener reads it from
                // objects[0].
                getListener().onCallback(100, root);// 再回掉
            }
        });
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Items use the rank item layout; the list starts empty and is filled by
        // simpleRequestData.
        return new MultiTypeItemAdapter(R.layout.re_rank_item, 25, new ArrayList<>());
    }
}
