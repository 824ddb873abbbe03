/*
 * Filter popup with a tab column, a manufacturer section, a spec section, and reset and confirm
 * buttons. setMiddleData stores the GoodsWords, fills the tabs with two titles and starts two
 * requests, one for manufacturers and one for specs. Each reply is passed to cjView or ggView
 * along with the same GoodsWords. Both requests share one loading overlay: each shows it, and each
 * outcome (success, other reply or error) hides it, whichever arrives first. When the popup is
 * dismissed, the GoodsWords is reported back through the listener with code 102. initView must
 * have found the views before setMiddleData is called.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXLoadingOverlay;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_cart.cart_view.CartListener;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScreenNewPop extends BaseXPopup {

    public static final int DEFAULT_TYPE = 0;

    /**
     * The same object is handed to cjView, ggView and their adapters through setData, so all of
     * them read one set of criteria.
     */
    public GoodsWords words;

    public TextView resetButton;
    public TextView confirmButton;

    public ScreenNavView navView;

    // 厂家
    public ScreenCjView cjView;

    // 规格
    public ScreenGgView ggView;

    public XXLoadingOverlay loadingOverlay;

    public ScrollView scrollView;

    /**
     * words is stored first because both loaders read it and return early when it is null. Tab 0
     * is the manufacturer title and tab 1 the packaging-spec title, and navView highlights tab 0.
     */
    public final void setMiddleData(GoodsWords words) {
        this.words = words;

        ArrayList<String> strList = new ArrayList<>();
        strList.add("厂家");
        strList.add("包装规格");
        navView.setData(strList);

        // 加载厂家数据
        loadManufacturers();

        // 加载包装规格
        loadSpecifications();

    }

    public ScreenNewPop(Context context, int position) {
        super(context, position);
    }

    @Override
    public final void initView() {
        super.initView();
        cjView = findViewById(R.id.view_screen_cj);
        ggView = findViewById(R.id.view_screen_gg);

        resetButton = findViewById(R.id.tv_reset);
        confirmButton = findViewById(R.id.tv_confirm);

        navView = findViewById(R.id.view_screen_nav);

        scrollView = findViewById(R.id.scroll_view);

        setHeightSize(findViewById(R.id.view_screen_ly), 0.6);
        // 创建Loading覆盖层
        loadingOverlay = XXLoadingOverlay.with((ViewGroup) findViewById(R.id.view_screen_ly));
        loadingOverlay.setLoadingSize(40);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Changes in the manufacturer and spec sections go to two different listener classes. The
        // reset and confirm buttons share one listener class, told apart by codes 0 and 1.
        cjView.setOnViewChangeListener(new ScreenPopRefreshListener(this));
        ggView.setOnViewChangeListener(new ScreenPopCountListener(this));

        // 重置 确认
        resetButton.setOnClickListener(new ScreenPopButtonListener(this, 0));
        confirmButton.setOnClickListener(new ScreenPopButtonListener(this, 1));

        // 切换ui
        navView.setOnViewChangeListener(new CartListener(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_screen_new;
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal and hands the current criteria back with code 102; a
        // listener must have been set, since getListener() is used without a check.
        getListener().onCallback(102, words);
    }

    //region 网络请求

    public final void loadManufacturers() {
        // With no criteria, neither the overlay nor a request is started. The body carries the
        // selected specifications but not the selected manufacturer, so the manufacturer options
        // narrow by the chosen spec without being narrowed by themselves.
        if (words == null) return;

        // 显示加载中
        if (loadingOverlay != null) {
            loadingOverlay.show();
        }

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
        if (words.newCategoryLabelId >= 0)
            params.put("newCategoryLabelId", words.newCategoryLabelId);
        params.put("specialSale", words.specialSale);
        params.put("label", words.label);
        params.put("miriDex", words.miriDex);
        params.put("categoryLabel", words.categoryLabel);
        params.put("customizedLabel", words.customizedLabel);

        OKHttp.post(JSONTools.toJSON(params), "https://shop.example/api/goods/search/manufacturers", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                // 隐藏加载状态
                ScreenNewPop.hideLoading(ScreenNewPop.this);

                // 设置数据
                cjView.setData(response.body().content, words);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                // 隐藏加载状态
                ScreenNewPop.hideLoading(ScreenNewPop.this);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                // 隐藏加载状态
                ScreenNewPop.hideLoading(ScreenNewPop.this);
            }
        });
    }

    /**
     * Returns with no request when words is null. This body differs from the manufacturer request:
     * it adds channelType 1 and the selected manufacturers, and leaves out specification, so the
     * spec options follow the chosen manufacturer.
     */
    public final void loadSpecifications() {
        if (words == null) return;

        // 显示加载中
        if (loadingOverlay != null) {
            loadingOverlay.show();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("channelType", 1);

        // 基础条件参数
        params.put("columnType", words.columnType);
        params.put("searchType", words.searchType);
        params.put("keyWords", words.keyWords);
        params.put("sortType", words.sortType);
        params.put("sortOrder", words.sortOrder);
        params.put("brandId", words.brandId);

        // manufacturer is the collection that TagAdapter checks with contains, and it is
        // serialized into the JSON body as a whole.
        params.put("manufacturer", words.manufacturer);
        params.put("preferential", words.preferential);
        params.put("dosageForm", words.dosageForm);
        params.put("containEphedra", words.containEphedra);

        // 基本类型 - 检查有效值范围
        if (words.pharmaCategoryId >= 0) params.put("pharmaCategoryId", words.pharmaCategoryId);
        if (words.newCategoryLabelId >= 0)
            params.put("newCategoryLabelId", words.newCategoryLabelId);
        params.put("specialSale", words.specialSale);
        params.put("label", words.label);
        params.put("miriDex", words.miriDex);
        params.put("categoryLabel", words.categoryLabel);
        params.put("customizedLabel", words.customizedLabel);

        OKHttp.post(JSONTools.toJSON(params), "https://shop.example/api/goods/search/specification", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                // 隐藏加载状态
                ScreenNewPop.hideLoading(ScreenNewPop.this);

                // Passing words along again keeps ggView's adapter highlighting against the same
                // criteria object.
                ggView.setData(response.body().content, words);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                // 隐藏加载状态
                ScreenNewPop.hideLoading(ScreenNewPop.this);
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                // 隐藏加载状态
                ScreenNewPop.hideLoading(ScreenNewPop.this);
            }
        });
    }

    /**
     * Static so the anonymous callbacks can reach the overlay through the popup instance. The null
     * check covers the case where initView never created the overlay.
     */
    public static void hideLoading(ScreenNewPop pop) {
        XXLoadingOverlay loadingOverlay = pop.loadingOverlay;
        if (loadingOverlay != null) {
            loadingOverlay.hide();
        }
    }
    //endregion
}
