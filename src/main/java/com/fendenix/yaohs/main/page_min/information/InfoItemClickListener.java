/*
 * Handles a tap on a product-information row. It takes that row's serial_number, asks the server
 * for the batch files tied to it, and opens an InfoPop that lists them. The loading view shown
 * before the request is hidden again in onFinish. An empty result shows a toast instead of the
 * popup.
 */
package com.fendenix.yaohs.main.page_min.information;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.InfoBean;
import com.fendenix.yaohs.bean.min_bean.InfoPopBean;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;
import app.util.ListUtils;

public final class InfoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    
    /**
     * Supplies the keyboard helper, the loading view and the list view whose adapter data is
     * indexed by the tapped position.
     */
    private final InformationActivity activity;
    
    public InfoItemClickListener(InformationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.hideSoftKeyboard(activity);
        List<InfoBean> dataList = activity.infoListView.getAdapter().getData();
        // position is the tapped row's index in the adapter data, so position 2 reads the third
        // InfoBean's serial_number.
        String batch = dataList.get(position).serial_number;
        
        activity.showLoadingView();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("serial_number", batch);
        OKHttp.get(paramsMap, "https://mall.example/api/user/transaction/getBatch", new StringCallBack<HttpRoot<List<InfoPopBean>>>(activity) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<InfoPopBean>>> response) {
                if (!ListUtils.isEmpty(response.body().content)) {
                    activity.hideSoftKeyboard(activity);
                    // The list is the only extra argument, and InfoPop reads it back as objects[0]
                    // to build its adapter.
                    new InfoPop(activity, 1, response.body().content).show();
                } else {
                    ToastUtils.show("暂无资料可下载");
                }
            }
            
            @Override
            public void onFinish() {
                activity.hideLoadingView();
            }
        });
    }
}
