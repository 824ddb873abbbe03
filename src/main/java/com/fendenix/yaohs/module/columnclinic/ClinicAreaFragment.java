/*
 * Loads the clinic page's promotion units and shows each non-empty one as a titled row in the base
 * list. requestData sends the query, and the callback turns the response map into a HomeUnit list
 * for listView. ClinicUnitConverter, set as the row binder, draws each unit's goods grid. A
 * failure reports the page as failed and shows a toast.
 */
package com.fendenix.yaohs.module.columnclinic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClinicAreaFragment extends BaseListXFragment {

    @Override
    public final void requestData(final int page) {
        // Only clientType and pageName are sent and page is not part of the query, so every page
        // requests the same content.
        Map<String, Object> params = new HashMap();
        params.put("clientType", 1);
        params.put("pageName", "clinic");
        OKHttp.get(params, "https://shop.example/api/promotion/ad/byPage" , new StringCallBack<HttpRoot<LinkedHashMap<String,HomeUnit>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<LinkedHashMap<String,HomeUnit>>> response) {
                // The fixed order of these lookups sets the row order, not the map's order:
                // clinicCarefullyChosen, clinicNewArrivals, clinicHotSale, then clinicRecommend. A
                // key that is missing or has no items is skipped, so the list holds zero to four
                // rows, each renamed to its display title.
                List<HomeUnit> items = new ArrayList();
                HomeUnit jinxuan = response.body().content.get("clinicCarefullyChosen");
                if (jinxuan !=null && jinxuan.getItems().size() > 0) {
                    jinxuan.setName("精选好药");
                    items.add(jinxuan);
                }

                HomeUnit xinpin = response.body().content.get("clinicNewArrivals");
                if (xinpin !=null && xinpin.getItems().size() > 0) {
                    xinpin.setName("新品上架");
                    items.add(xinpin);
                }

                HomeUnit reexiao = response.body().content.get("clinicHotSale");
                if (reexiao !=null && reexiao.getItems().size() > 0) {
                    reexiao.setName("热销");
                    items.add(reexiao);
                }

                HomeUnit tuijian = response.body().content.get("clinicRecommend");
                if (tuijian !=null && tuijian.getItems().size() > 0) {
                    tuijian.setName("为你推荐");
                    items.add(tuijian);
                }
                listView.simpleRequestData(items, page, page);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<LinkedHashMap<String, HomeUnit>>> response) {
                // A non-success reply and a network error both report the page as failed to
                // listView. They differ only in the toast, which here shows the server's message.
                listView.simpleRequestError(page);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<LinkedHashMap<String, HomeUnit>>> response) {
                listView.simpleRequestError(page);
                ToastUtils.show("查询失败,请检查网络是否通畅");
            }
        });

    }

    @Override
    public final View setListEmptyView() {
        // attachToRoot is false, so the view gets listView's layout params without being added to
        // it. It is returned for the caller to place.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView,false);
        ((TextView)view.findViewById(R.id.tv_hint)).setText("暂无相关商品~");
        return view;
    }

    @Override
    public final BaseQuickAdapter setListAdapter() {
        // Every row uses item_area_clinic_unit and is bound by ClinicUnitConverter, which casts
        // each element to HomeUnit, matching what requestData supplies.
        return shortAdapter(R.layout.item_area_clinic_unit, new ClinicUnitConverter(this));
    }

    @Override
    public final int setListBackground() {
        return getResources().getColor(R.color.bg_color_2);
    }

}
