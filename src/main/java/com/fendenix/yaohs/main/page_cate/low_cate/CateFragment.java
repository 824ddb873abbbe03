/*
 * Shows a two-pane category screen: initData fetches the category tree once, the left list shows
 * top-level categories, and the right grid shows the subcategories of the checked one. Header
 * buttons open messages or search. Listeners and the network callbacks reach the panes through the
 * fragment's public fields, which initView fills, so initView must run before initListener and
 * before any callback uses them.
 */
package com.fendenix.yaohs.main.page_cate.low_cate;

import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.main.page_min.msg.MsgBadgeHelper;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.List;

public class CateFragment extends BaseXFragment {

    public CateLeftListView leftList;

    public CateRightListView rightList;

    public LinearLayout msgView, searchView;

    /**
     * Drives the badge on msgView and is unregistered from MyEvent in onDestroy.
     */
    public MsgBadgeHelper msgBadgeHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_low_cate;
    }

    @Override
    public final void initView() {
        super.initView();

        msgView = (LinearLayout) findViewById(R.id.cate_msg);
        searchView = (LinearLayout) findViewById(R.id.cate_search);
        leftList = (CateLeftListView) findViewById(R.id.cate_left_list);
        rightList = (CateRightListView) findViewById(R.id.cate_right_list);

        msgBadgeHelper = new MsgBadgeHelper(getContext(), msgView);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Left taps change the right pane; right taps open the category list page.
        leftList.getAdapter().setOnItemClickListener(new LeftCateItemClickListener(this));
        rightList.getAdapter().setOnItemClickListener(new RightCateItemClickListener(this));

        msgView.setOnClickListener(new CateHeaderClickListener(this, 0));
        searchView.setOnClickListener(new CateHeaderClickListener(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();

        // Each callback below hides it again, on success and on error.
        showLoadingView();

        OKHttp.get("https://shop.example/api/GoodsCate/cateLabel", new StringCallBack<HttpRoot<List<CateBean>>>(MyApp.appContext) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<CateBean>>> response) {
                hideLoadingView();
                // The left list gets the whole tree and marks its first entry checked, and the
                // right grid starts on that entry's subcategories; a null or empty list leaves the
                // right grid as it was.
                leftList.setNotfData(response.body().content);
                List<CateBean> content = response.body().content;
                if (content != null && !content.isEmpty()) {
                    rightList.setCateData(content.get(0).subList);
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<CateBean>>> response) {
                hideLoadingView();
                ToastUtils.show("查询失败,请检查网络是否通畅");
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when initView never ran.
        if (msgBadgeHelper != null) {
            MyEvent.unregister(msgBadgeHelper);
        }
    }
}
