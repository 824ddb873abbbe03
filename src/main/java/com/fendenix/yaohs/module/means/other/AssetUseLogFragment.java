/*
 * Loads a paged list of asset use records from the mall API and shows them through the base list
 * fragment's hooks. requestData builds a JSON body and posts it to the use-log endpoint. The other
 * overrides supply the row adapter, the empty-list view and the load-more switch.
 */
package com.fendenix.yaohs.module.means.other;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.module.means.fragment.MeansItemConverter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseListXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.tools.item_goods.GiftAdapterController;

import java.util.ArrayList;
import java.util.HashMap;

public class AssetUseLogFragment extends BaseListXFragment {


    @Override
    public void requestData(int loadIndex) {
        // Both 3 and -3 go in one list under the "type" key, so a single request covers both type
        // values.
        ArrayList typeList = new ArrayList();
        typeList.add(3);
        typeList.add(-3);
        HashMap params = new HashMap();
        params.put("type",  typeList);
        // Adds the paging entries, keyed "per_page" and "page", with 40 and the requested
        // loadIndex.
        GiftAdapterController.putTwoEntries(40, params, "per_page", loadIndex, "page");
        OKHttp.post(JSONTools.toJSON(params), "https://mall.shop.example/api/user/assets/useLog", new AssetUseLogListCallback(this, this.getContext(), loadIndex));
    }



    @Override
    public BaseQuickAdapter setListAdapter() {
        return this.shortAdapter(R.layout.item_means_recharge, new MeansItemConverter(18));
    }


    @Override
    public View setListEmptyView() {
        // Passing listView with attachToRoot false uses the list's layout params without adding
        // the view to it.
        View hintView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, listView, false);
        TextView tv_hint = hintView.findViewById(R.id.tv_hint);
        tv_hint.setText("暂无相关记录~");
        return hintView;


    }

    @Override
    public boolean isListLoadMore() {
        return true;
    }




}
