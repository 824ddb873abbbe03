/*
 * Shows demand messages as a paged list with load-more enabled. The base list fragment calls
 * requestData with a page number. The callback either turns the server's paged result into rows
 * for listView or reports a failure for that page. The adapter built in setListAdapter then binds
 * each DemandData row and picks its buttons by status. The page size of 20 appears both in the
 * request and in the page-count division, so the two must change together.
 */
package com.fendenix.yaohs.main.page_min.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.XXRootListView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.common.DemandData;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DemandMsgFragment extends BaseListXFragment {

    /**
     * Each of these four accessors returns the same listView. The anonymous callback in
     * requestData calls them with DemandMsgFragment.this, and whichever outcome it picks (data,
     * empty, other code or failure), the update lands on that one list view.
     */
    public static XXRootListView getDataListView(DemandMsgFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getEmptyListView(DemandMsgFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getOtherErrorListView(DemandMsgFragment fragment) {
        return fragment.listView;
    }

    public static XXRootListView getErrorListView(DemandMsgFragment fragment) {
        return fragment.listView;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Builds the row adapter from item_msg_demand. The lambda runs for each bound row and
        // casts the item to DemandData, so the list must only hold DemandData objects; requestData
        // only ever supplies parsed DemandData pages or empty lists.
        return shortAdapter(R.layout.item_msg_demand, (convert, o) -> {
            DemandData data = (DemandData) o;
            ImageView ivHead = convert.getView(R.id.iv_head);
            TextView tvName = convert.getView(R.id.tv_name);
            TextView tvContent = convert.getView(R.id.tv_content);
            FrameLayout fl_img = convert.getView(R.id.fl_img);
            TextView tvDelete = convert.getView(R.id.tv_delete);
            TextView tvOffer = convert.getView(R.id.tv_offer);
            ImageView ivImg = convert.getView(R.id.iv_img);
            TextView tv_status_going = convert.getView(R.id.tv_status_going);

            // The poster's avatar shows the default head icon both while loading and when loading
            // fails.
            ImageLoader.loadWithPlaceholderError(ivHead, data.getProposalVo().getUserPortrait(), R.drawable.icon_head_default, R.drawable.icon_head_default);
            tvName.setText(data.getProposalVo().getUserName());
            tvContent.setText(data.getProposalVo().getProposalName());
            // A null or empty picture list hides the image frame; otherwise the entry at index 0
            // is shown.
            if (data.getProposalVo().getPicUrl()==null || data.getProposalVo().getPicUrl().isEmpty()) {
                fl_img.setVisibility(View.GONE);
            }else {
                ImageLoader.loadWithPlaceholderError(ivImg, data.getProposalVo().getPicUrl().get(0), R.drawable.icon_img_default, R.drawable.icon_img_default);
                fl_img.setVisibility(View.VISIBLE);
            }
            // Status 0 shows only the offer button. Every other status value shows the delete
            // button and the in-progress label instead, so any new status value falls into the
            // else branch.
            if (data.getStatus() == 0) {
                tvDelete.setVisibility(View.GONE);
                tvOffer.setVisibility(View.VISIBLE);
                tv_status_going.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
                tvOffer.setVisibility(View.GONE);
                tv_status_going.setVisibility(View.VISIBLE);
            }

            // One listener serves both buttons; kind 1 opens the demand detail for the row's data.
            DemandClickListener demandClickListener = new DemandClickListener(this,1,data);
            tvDelete.setOnClickListener(demandClickListener);
            tvOffer.setOnClickListener(demandClickListener);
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
        // Rebinds every row when the fragment comes back to the foreground, so the visibility
        // rules above re-run against the current state of each DemandData object.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public final boolean isListLoadMore() {
        // Returning true opts this list into the base fragment's load-more paging, so requestData
        // may be called for pages after the first.
        return true;
    }

    @Override
    public final void requestData(int page) {
        // The parameters are the page number handed in by the base fragment and a fixed page size
        // of 20.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        map.put("pageSize", 20);
        OKHttp.get(map, "https://mall.shop.example/api/user/message/proposalMessage", new StringCallBack<HttpRoot<PageResult<DemandData>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageResult<DemandData>>> response) {
                PageResult<DemandData> pageBean = response.body().content;
                List<DemandData> list = pageBean.getData();

                // Rounds the total item count up to whole pages. A total of 45 gives 45/20.0 =
                // 2.25, so 3 pages. A total of 0 gives 0, which is raised to 1, so the count
                // passed on is never below one.
                int allPageCount = (int) Math.ceil(pageBean.getTotal() / 20.0);
                getDataListView(DemandMsgFragment.this).simpleRequestData(list, page, allPageCount < 1 ? 1 : allPageCount);

            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PageResult<DemandData>>> response) {
                // Only code 200949 is treated as an empty result: it hands over an empty list and
                // passes page itself as the page count, so page 3 gives a count of 3. Any other
                // non-success code is reported as an error for that page, without a toast.
                if (response.body().code == 200949)
                    getEmptyListView(DemandMsgFragment.this).simpleRequestData(new ArrayList<>(), page, page);
                else
                    getOtherErrorListView(DemandMsgFragment.this).simpleRequestError(page);
            }

            @Override
            public void onError(Response<HttpRoot<PageResult<DemandData>>> response) {
                // A transport or parse failure marks the requested page as failed and shows a
                // fixed toast text.
                getErrorListView(DemandMsgFragment.this).simpleRequestError(page);
                DemandMsgFragment.this.getContext();
                ToastUtils.show("数据加载失败,请检查网络是否通畅");
            }
        });
    }
}
