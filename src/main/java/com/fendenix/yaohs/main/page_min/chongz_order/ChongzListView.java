/*
 * Paged list of recharge orders built on BaseLitsViewGroup. The base class calls httpRequestData
 * with a page number, and the request asks for that page with a fixed page size of 20. Each
 * callback hides loading and reports the outcome through setIsAllEmpty and simpleRequestData,
 * while setAdapter supplies the row adapter.
 */
package com.fendenix.yaohs.main.page_min.chongz_order;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.ChongzBean;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

import toast.ToastUtils;

public
class ChongzListView extends BaseLitsViewGroup
{
    public ChongzListView(Context context) {
        super(context);
    }


    public ChongzListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    public ChongzListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

    }

    @Override
    public final void httpRequestData(int i) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", i);
        hashMap.put("pageSize", 20);


        OKHttp.get(hashMap, "https://mall.store.example/api/user/transaction/getRechargeOrderList", new StringCallBack<HttpRoot<XPageData<ChongzBean>>>(getContext()){

            @Override
            public void onError(Response<HttpRoot<XPageData<ChongzBean>>> response) {
                ChongzListView.this.setIsAllEmpty(true);
                ChongzListView.this.simpleRequestData(new ArrayList<>(), 0, 0);
                ChongzListView.this.hideLoading();

            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<ChongzBean>>> response) {
                ChongzListView.this.hideLoading();
                ChongzListView.this.setIsAllEmpty(true);
                ChongzListView.this.simpleRequestData(new ArrayList<>(), 0, 0);

                ToastUtils.showToast(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<ChongzBean>>> response) {
                // Unlike the failure paths, this clears the all-empty flag and passes the body's
                // data list along with its current_page and last_page. For example, a response for
                // page 2 of 3 hands over 2 and 3.
                ChongzListView.this.hideLoading();
                ChongzListView.this.setIsAllEmpty(false);
                ChongzListView.this.simpleRequestData(response.body().content.data, response.body().content.current_page, response.body().content.last_page);


            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // Rows use the re_chongz_list layout through MultiTypeItemAdapter with type 4, and the
        // adapter starts with an empty list.
        return new MultiTypeItemAdapter(R.layout.re_chongz_list, 4, new ArrayList<>());
    }
}
