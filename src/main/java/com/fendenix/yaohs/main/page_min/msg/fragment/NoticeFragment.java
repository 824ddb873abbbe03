/*
 * Shows system notices as a paged list with load-more enabled, 40 items per page. Row binding is
 * delegated to NoticeItemConverter, which reads this fragment's dateFormat to judge whether a
 * notice has ended and uses the fragment for link and button taps. requestData feeds each page, an
 * empty result or a failure to listView.
 */
package com.fendenix.yaohs.main.page_min.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.min_bean.NoticeData;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoticeFragment extends BaseListXFragment {

    /**
     * NoticeItemConverter parses each notice's end time with this pattern. Text in any other shape
     * fails to parse, and both status labels are then hidden.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Four accessors with one result: each returns listView, so every outcome in requestData
     * updates the same view.
     */
    public static XXRootListView getDataListView(NoticeFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getEmptyListView(NoticeFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherErrorListView(NoticeFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(NoticeFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Binding lives in NoticeItemConverter, which needs this fragment for dateFormat and for
        // starting activities.
        return shortAdapter(R.layout.item_msg_notice, new NoticeItemConverter(this));
    }


    @Override
    public final View setListEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds all rows on return, which also re-checks each notice's ended or ongoing label
        // against the current time.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final void requestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        // The page size here is 40, and the page-count division below must use the same value.
        map.put("pageSize", 40);
        OKHttp.get(map, "https://mall.shop.example/api/user/message/systemMessage", new StringCallBack<HttpRoot<PageResult<NoticeData>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageResult<NoticeData>>> response) {

                PageResult<NoticeData> pageBean = response.body().content;
                List<NoticeData> list = pageBean.getData();

                // A total of 81 gives 81/40.0 = 2.025, which rounds up to 3 pages. A total of 0 is
                // raised to a single page.
                int allPageCount = (int) Math.ceil(pageBean.getTotal() / 40.0);
                getDataListView(NoticeFragment.this).simpleRequestData(list, page, allPageCount < 1 ? 1 : allPageCount);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PageResult<NoticeData>>> response) {
                // Code 200950 maps to an empty page, passing page as the page count. Any other
                // code fails the page and, unlike the other message lists, toasts the server's own
                // message text.
                if (response.body().code == 200950)
                    getEmptyListView(NoticeFragment.this).simpleRequestData(new ArrayList<>(), page, page);
                else {
                    getOtherErrorListView(NoticeFragment.this).simpleRequestError(page);
                    NoticeFragment.this.getContext();
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onError(Response<HttpRoot<PageResult<NoticeData>>> response) {
                // On a network or parse failure, fails the page and shows a fixed toast text.
                getErrorListView(NoticeFragment.this).simpleRequestError(page);
                NoticeFragment.this.getContext();
                ToastUtils.show("数据加载失败,请检查网络是否通畅");
            }
        });
    }
}
