/*
 * Shows feedback messages as a paged list with load-more enabled, following the same
 * request-and-bind cycle as the demand list. requestData asks for pages of 20 FeedbackBean items
 * and feeds each result or failure to listView. Each bound row shows the feedback text and its
 * detail, and the whole row opens through a DemandClickListener of kind 2 when tapped.
 */
package com.fendenix.yaohs.main.page_min.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.min_bean.FeedbackBean;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackMsgFragment extends BaseListXFragment {

    /**
     * All four accessors return the same listView. The callback picks one by outcome, but every
     * path updates that single view.
     */
    public static XXRootListView getDataListView(FeedbackMsgFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getEmptyListView(FeedbackMsgFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherErrorListView(FeedbackMsgFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(FeedbackMsgFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Row binder for item_msg_feedback. Items are cast to FeedbackBean, which holds as long as
        // the list is filled only by requestData.
        return shortAdapter(R.layout.item_msg_feedback, (convert, o) -> {
            FeedbackBean data = (FeedbackBean) o;
            TextView tvTitle = convert.getView(R.id.tv_title);
            TextView tvContent = convert.getView(R.id.tv_content);

            tvTitle.setText(data.getContent());
            tvContent.setText(data.getContentDetail());
            // A fresh listener is attached on every bind because view holders are reused for other
            // rows. Without this, a recycled row would keep a listener pointing at another row's
            // data.
            convert.itemView.setOnClickListener(new DemandClickListener(this, 2, data));
        });
    }


    @Override
    public final View setListEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-runs the row binder for all rows when the user returns to this fragment.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public final boolean isListLoadMore() {
        return true;
    }

    @Override
    public final void requestData(int page) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNumber",page);
        map.put("pageSize",20);
        // Unlike the demand and notice lists, this callback is built with the fragment's own
        // context rather than MyApp.instance.
        OKHttp.get(map, "https://mall.shop.example/api/user/message/feedbackMessage", new StringCallBack<HttpRoot<PageResult<FeedbackBean>>>(getContext()) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageResult<FeedbackBean>>> response) {
                PageResult<FeedbackBean> pageBean = response.body().content;
                List<FeedbackBean> list = pageBean.getData();
                // Rounds the total up to whole pages of 20, with a floor of 1. A total of 20 gives
                // exactly 1 page, and a total of 21 gives 2.
                int allPageCount = (int) Math.ceil(pageBean.getTotal() / 20.0);
                getDataListView(FeedbackMsgFragment.this).simpleRequestData(list,page, allPageCount < 1 ? 1 : allPageCount);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PageResult<FeedbackBean>>> response) {
                // Code 200928 is the only non-success code mapped to an empty page. Any other code
                // becomes a load error for the page, with no toast, unlike the failure path below.
                if (response.body().code == 200928)
                    getEmptyListView(FeedbackMsgFragment.this).simpleRequestData(new ArrayList<>(),page,page);
                else
                    getOtherErrorListView(FeedbackMsgFragment.this).simpleRequestError(page);
            }

            @Override
            public void onError(Response<HttpRoot<PageResult<FeedbackBean>>> response) {
                // On a transport or parse failure, marks the page as failed and shows a fixed
                // toast text.
                getErrorListView(FeedbackMsgFragment.this).simpleRequestError(page);
                FeedbackMsgFragment.this.getContext();
                ToastUtils.show("数据加载失败,请检查网络是否通畅");
            }
        });
    }
}
