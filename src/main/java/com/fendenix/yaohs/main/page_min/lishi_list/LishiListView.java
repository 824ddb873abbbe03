/*
 * Loads and shows the browsing history as a grouped list. One GET with goodsId 0 returns groups,
 * and each group is flattened into a header row followed by one row per goods. The rows then go to
 * the base list's simpleRequestData. setAdapter registers a layout for each of the two row types
 * used by that flattening.
 */
package com.fendenix.yaohs.main.page_min.lishi_list;

import android.content.Context;
import android.util.AttributeSet;

import app.adapter.HomeMultiItemAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.GdelLsjl;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LishiListView extends BaseLitsViewGroup {

    public LishiListView(Context context) {
        super(context);
    }

    public LishiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LishiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void httpRequestData(int paging) {
        HashMap<String, Object> params = new HashMap<>();
        // goodsId is fixed at 0 and the paging argument is not sent, so every call requests the
        // same data.
        params.put("goodsId",0);
        OKHttp.get(params, "https://shop.example/api/goods/viewDetailLog", new StringCallBack<HttpRoot<List<GdelLsjl>>>(MyApp.instance){

            @Override
            public void onError(Response<HttpRoot<List<GdelLsjl>>> response) {
                // On error only the loading indicator is hidden; the rows already shown stay as
                // they are.
                LishiListView.this.hideLoading();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<GdelLsjl>>> response) {
                LishiListView.this.hideLoading();
                List<GdelLsjl> list = response.body().content;
                List datas = new ArrayList<>();
                // Example: groups holding 3 and 1 goods give header, 3 goods rows, header, 1 goods
                // row, which makes 6 rows in server order.
                for (int i = 0; i < list.size(); i++) {
                    GdelLsjl one = list.get(i);
                    // The group object itself becomes the header row, with type 1.
                    one.itemType = 1;
                    datas.add(one);
                    List<Goods> goods = list.get(i).data;
                    for (int ii = 0; ii < goods.size(); ii++) {
                        // Each goods gets a new wrapper with dataItem set, which the click
                        // listener reads to find the goods id.
                        GdelLsjl gdels = new GdelLsjl();
                        gdels.dataItem = goods.get(ii);
                        gdels.itemType = 2;
                        datas.add(gdels);
                    }
                }
                LishiListView.this.simpleRequestData(datas,0,0);
            }
        });
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The registered types 1 and 2 must match the itemType values set in httpRequestData, or
        // rows have no layout.
        BaseMultiItemQuickAdapter adapter = new HomeMultiItemAdapter(2,new ArrayList());
        adapter.addItemType(1, R.layout.re_lishi_top);
        adapter.addItemType(2, R.layout.re_lishi_item);
        return adapter;
    }
}
