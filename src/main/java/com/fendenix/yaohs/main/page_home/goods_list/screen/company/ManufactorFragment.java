/*
 * Fetches the manufacturers that match the current search criteria and shows them in a vertical
 * list. onCreateView inflates the layout once and keeps rootView, so the RecyclerView and
 * ScreenAdapter built there are reused on every later call. onResume runs after onCreateView in
 * the fragment lifecycle, so adapter exists by the time loadManufacturers calls loadManufacturers.
 * The request body is built from the GoodsWords returned by getWords(). A successful reply
 * replaces both selectedManufacturers and the adapter's own items list, then refreshes the list.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.company;

import app.home.HomeClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.ScreenAdapter;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManufactorFragment extends BaseScreenFragment {

    public View rootView;

    /**
     * 内容列表
     */
    public RecyclerView contentList;

    public ScreenAdapter adapter;

    /**
     * 按当前检索条件返回的生产厂家
     */
    public final ArrayList selectedManufacturers = new ArrayList<>();

    /**
     * Returns without sending anything when getWords() yields null, so the list keeps whatever it
     * showed before; otherwise every filter field except manufacturer is copied into the request
     * body.
     */
    public final void loadManufacturers() {
        GoodsWords words = getWords();
        if (words == null) return;

        HashMap<String, Object> params = new HashMap<>();

        params.put("columnType", words.columnType);
        params.put("searchType", words.searchType);
        params.put("keyWords", words.keyWords);
        params.put("sortType", words.sortType);
        params.put("sortOrder", words.sortOrder);
        params.put("brandId", words.brandId);
        params.put("preferential", words.preferential);
        params.put("specification", words.specification);
        params.put("dosageForm", words.dosageForm);
        params.put("containEphedra", words.containEphedra);

        // 基本类型 - 检查有效值范围
        if (words.pharmaCategoryId >= 0) params.put("pharmaCategoryId", words.pharmaCategoryId);
        // Like pharmaCategoryId on the line above, newCategoryLabelId is sent only when it is zero
        // or more, so a value of -1 leaves the key out of the body entirely instead of sending -1.
        if (words.newCategoryLabelId >= 0)
            params.put("newCategoryLabelId", words.newCategoryLabelId);
        params.put("specialSale", words.specialSale);
        params.put("label", words.label);
        params.put("miriDex", words.miriDex);
        params.put("categoryLabel", words.categoryLabel);
        params.put("customizedLabel", words.customizedLabel);

        // The callback runs once the server answers, so until then the list stays as it was. A
        // reply routed to onSuccessOther only shows its message as a toast and leaves the list
        // unchanged, and onError does nothing at all.
        OKHttp.post(JSONTools.toJSON(params), "https://shop.example/api/goods/search/manufacturers", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                // Clearing before addAll makes each load replace the previous result, so repeated
                // resumes never append duplicate names.
                selectedManufacturers.clear();
                selectedManufacturers.addAll(response.body().content);

                // 刷新数据
                ArrayList datas = adapter.items;
                datas.clear();
                if (selectedManufacturers != null) {
                    datas.addAll(selectedManufacturers);
                }
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {

            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and adapter setup happen only on the first call; later calls return the cached
        // view, so the adapter and its click handlers are created once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_manufactor, container, false);

            RecyclerView titleRv = rootView.findViewById(R.id.rv_title);

            contentList = rootView.findViewById(R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            contentList.setLayoutManager(manager);
            // ManufactorViewHolder casts adapter.screen back to ManufactorFragment, so rows of
            // this adapter expect the fragment passed in here.
            adapter = new ScreenAdapter(this, getContext());
            contentList.setAdapter(adapter);

            // 初始化事件
            rootView.findViewById(R.id.iv_back).setOnClickListener(new HomeClickListener(this, 6));
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so the list follows criteria that changed while the fragment was
        // hidden.
        loadManufacturers();
    }
}
