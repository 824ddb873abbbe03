/*
 * Builds the franchise-zone screen: onCreateUI inflates the layout, fills a five-entry category
 * TabLayout, wires the scroll, tab and refresh listeners, and then starts two independent
 * requests. loadAds turns up to three ad sections of the response into entries for topView.
 * loadGoods fetches one 40-item page of goods for the current pageType, and depending on pageIndex
 * it either replaces or extends butView's list. pageIndex and pageType are public state shared
 * with TabSelectListener, which resets the page and reloads when the tab changes. Every request
 * callback ends in finishLoading, and onCallback routes item actions from the child views to the
 * detail, cart and module screens.
 */
package com.fendenix.yaohs.module.Join;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.XXLoadingPop;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.base.PageList;
import com.fendenix.yaohs.bean.mod_bean.JoinLiatAll;
import com.fendenix.yaohs.dialog.NewBuyGoodsDialog;
import com.fendenix.yaohs.module.Join.view.JoinButView;
import com.fendenix.yaohs.module.Join.view.JoinTopView;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.fendenix.yaohs.module.hunt_list.HuntNewActivity;
import com.fendenix.yaohs.tools.ListenedScrollView;
import com.fendenix.yaohs.tools.ActivityCallback;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.listener.ExpressRefreshListener;
import app.util.ListUtils;
import toast.ToastUtils;
import app.codec.ActionRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Implements OnViewChangeListener so child views can report item taps through onCallback as a type
 * code plus a payload array.
 */
public class JoinActivity extends BaseActivity implements OnAppListener.OnViewChangeListener {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;


    /**
     * topView shows the ad sections built by loadAds, and butView shows the goods pages from
     * loadGoods.
     */
    public JoinTopView topView;
    public JoinButView butView;
    public SmartRefreshLayout refreshLayout;
    public ListenedScrollView scrollView;

    /**
     * Shown by TabSelectListener before a category reload and hidden again by finishLoading.
     */
    public XXLoadingPop loadingPop;
    public TabLayout tabLayout;

    public RelativeLayout joinLayout;
    // 当前页（从0开始）
    public int pageIndex = 0;
    //当前类型 0全部 1西药 2中药 3保健品 4器械
    public int pageType = 0;

    // Tab是否跟随上拉偏移移动
    public boolean tabFollowing = false;
    // 记录tab的原始Y坐标，用于追随
    public int tabOriginY;
    /**
     * Binding must come first: ButterKnife.bind fills tvTitleCenter, and every listener and
     * request below relies on the fields assigned in this method.
     */
    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join);
        ButterKnife.bind(this);
        this.loadingPop = new XXLoadingPop(this);

        tvTitleCenter.setText("加盟专区");
        topView = findViewById(R.id.join_top_view);
        butView = findViewById(R.id.join_but_view);

        refreshLayout = findViewById(R.id.join_refresh);

        joinLayout = findViewById(R.id.join_relyout);
        scrollView = findViewById(R.id.join_scroll);
        tabLayout = findViewById(R.id.join_but_tab);
        ArrayList<String> tabNames = new ArrayList<>();
        tabNames.add("全部");
        tabNames.add("西药");
        tabNames.add("中药");
        tabNames.add("保健品");
        tabNames.add("器械");

        for (int i = 0; i < tabNames.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabNames.get(i));
            // The second argument is true only while the bar is still empty, so the first tab
            // starts selected. No handler runs for that selection, because TabSelectListener is
            // attached further down.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }

        // Second pass swaps in the tab_item_text custom view and sets 14sp text. The first tab
        // gets the selected style (16sp, fake bold) by hand, since no listener saw its selection;
        // these sizes match what TabSelectListener applies on select and unselect.
        for (int i = 0; i < tabNames.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_text);
            TextView tvTabName = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_tab_name);
            tvTabName.setText(tabNames.get(i));
            tvTabName.setTextSize(14);
            if (i == 0) {
                tvTabName.setSelected(true);
                tvTabName.setTextSize(16);
                tvTabName.getPaint().setFakeBoldText(true);
            }
        }
        refreshLayout.setEnableOverScrollBounce(false);
        findViewById(R.id.iv_btn_hunt).setVisibility(View.VISIBLE);

        // Scroll events go to ActivityCallback with code 22, refresh and load-more go to
        // ExpressRefreshListener with code 23, and footer movement goes to JoinRefreshListener.
        scrollView.setOnScrollListener(new ActivityCallback(this, 22));

        // Type 0 selects the JoinActivity branch of TabSelectListener.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, 0));

        refreshLayout.setOnRefreshLoadMoreListener(new ExpressRefreshListener(this, 23));

        refreshLayout.setOnMultiListener(new JoinRefreshListener(this));
        // Both requests run independently, and each one calls finishLoading when it ends.
        loadAds();
        loadGoods();
    }



    /**
     * pageNumber is one-based: pageIndex 0 sends 1 and pageIndex 2 sends 3. pageType travels as a
     * string, and the keywords parameter is left empty.
     */
    public final void loadGoods() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 40);
        params.put("pageNumber", pageIndex + 1);
        params.put("columnType", 4);
        params.put("pageType", pageType + "");
        params.put("keywords", "");
        String url = "https://mall.example/api/goods/goodsInfo/listGoods";
        OKHttp.post(params, url, new StringCallBack<HttpRoot<PageList<Goods>>>(MyApp.context) { // 成功、错误、其他都会回调 进入网络访问结束回调
            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageList<Goods>>> response) {
                tabLayout.setVisibility(View.VISIBLE);
                // Page 0 replaces butView's data, as after a tab switch. Later pages are appended
                // to goodsList, and the whole list is handed back to adapter.setNewData.
                if (pageIndex == 0) {
                    butView.setData(response.body().content.getData());
                } else {
                    butView.goodsList.addAll(response.body().content.getData());
                    butView.adapter.setNewData(butView.goodsList);
                }
                JoinActivity.finishLoading(JoinActivity.this);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<PageList<Goods>>> response) {
                // code错误时也需要处理的逻辑
                pageIndex--;
                ToastUtils.showMessage(response.body().message);
                JoinActivity.finishLoading(JoinActivity.this);
            }

            // A network error resets the page to 0 and replaces the list with an empty one instead
            // of keeping the pages already loaded.
            @Override
            public void onError(Response<HttpRoot<PageList<Goods>>> response) {
                // 网络访问错误时需要处理的逻辑
                pageIndex = 0;
                butView.setData(new ArrayList<>());
                JoinActivity.finishLoading(JoinActivity.this);
            }

        });
    }

    public ArrayList dataList;

    /**
     * Requests the ad layout for the franchise page as a map from section key to HomeUnit. On
     * success, dataList gets at most three JoinLiatAll entries, always in the order selection,
     * brand, recommend, each with its own icon and title.
     */
    public final void loadAds() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 1);
        params.put("pageName", "franchise");
        String url = "https://mall.example/api/promotion/ad/byPage";
        OKHttp.get(params, url, new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(MyApp.context) { // 成功、错误、其他都会回调 进入网络访问结束回调
            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // A key that is absent from the response, or has a null entry, counts as an empty
                // section.
                List<HomeUnit> franchiseBrand = subTopicOf(response.body().content, "franchiseBrand");
                List<HomeUnit> franchiseSelection = subTopicOf(response.body().content, "franchiseSelection");
                List<HomeUnit> franchiseRecommend = subTopicOf(response.body().content, "franchiseRecommend");
                dataList = new ArrayList();
                // A section is kept only if it has sub-topics and at least one of them yields
                // items through a position containing Banner or List. For example, a section whose
                // sub-topics are all positioned elsewhere is dropped.
                if (!ListUtils.isEmpty(franchiseSelection) && (!ListUtils.isEmpty(collectBannerItems(franchiseSelection)) || !ListUtils.isEmpty(collectListItems(franchiseSelection)))) {
                    JoinLiatAll joinLiatAll = new JoinLiatAll(franchiseSelection);
                    joinLiatAll.img = R.drawable.icon_add_join;
                    joinLiatAll.name="加盟专区";
                    dataList.add(joinLiatAll);
                }

                if (!ListUtils.isEmpty(franchiseBrand) && (!ListUtils.isEmpty(collectBannerItems(franchiseBrand)) || !ListUtils.isEmpty(collectListItems(franchiseBrand)))) {
                    JoinLiatAll joinLiatAll = new JoinLiatAll(franchiseBrand);
                    joinLiatAll.img = R.drawable.icon_add_join2;
                    joinLiatAll.name="加盟专属";
                    dataList.add(joinLiatAll);
                }

                if (!ListUtils.isEmpty(franchiseRecommend) && (!ListUtils.isEmpty(collectBannerItems(franchiseRecommend)) || !ListUtils.isEmpty(collectListItems(franchiseRecommend)))) {
                    JoinLiatAll joinLiatAll = new JoinLiatAll(franchiseRecommend);
                    joinLiatAll.img = R.drawable.icon_add_join3;
                    joinLiatAll.name="店铺热销";
                    dataList.add(joinLiatAll);
                }

                // topView receives dataList even when it is empty.
                topView.setData(dataList);
                JoinActivity.finishLoading(JoinActivity.this);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // code错误时也需要处理的逻辑
                ToastUtils.show(response.body().message);
                JoinActivity.finishLoading(JoinActivity.this);
            }

            @Override
            public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // 网络访问错误时需要处理的逻辑
                JoinActivity.finishLoading(JoinActivity.this);
            }

        });
    }
    /**
     * Shared by the three section lookups in loadAds. When a unit is found, its getSubTopic result
     * is returned unchanged.
     */
    private static List<HomeUnit> subTopicOf(HashMap<String, HomeUnit> content, String key) {
        HomeUnit unit = content.get(key);
        return unit == null ? new ArrayList<HomeUnit>() : unit.getSubTopic();
    }

    /**
     * Concatenates, in list order, the items of every unit whose position string contains Banner
     * (case-sensitive). Every getPosition must be non-null, or contains throws.
     */
    public static  ArrayList collectBannerItems(List<HomeUnit> adBeans) {
        ArrayList homeUnits = new ArrayList();
        for (int i = 0; i < adBeans.size(); i++) {
            if(adBeans.get(i).getPosition().contains("Banner")){
                homeUnits.addAll(adBeans.get(i).getItems());
            }
        }
        return homeUnits;
    }
    /**
     * Same as collectBannerItems but matches List, so a position containing both words is counted
     * by both.
     */
    public static  ArrayList collectListItems(List<HomeUnit> adBeans) {
        ArrayList homeUnits = new ArrayList();
        for (int i = 0; i < adBeans.size(); i++) {
            if(adBeans.get(i).getPosition().contains("List")){
                homeUnits.addAll(adBeans.get(i).getItems());
            }
        }
        return homeUnits;
    }
    /**
     * Static so the anonymous callbacks can pass the activity. It calls both finishRefresh and
     * finishLoadMore without checking which one is active, so one helper serves refresh, load-more
     * and tab reloads alike.
     */
    public static void finishLoading(JoinActivity activity) {
        activity.loadingPop.hide();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }

    /**
     * data[0] must be the type each case casts to, or a ClassCastException is thrown. Codes
     * outside 101 to 104 are ignored.
     */
    @Override
    public final void onCallback(int type, Object... data) {
        switch (type) {
            // 跳转Banner, Obj:HomeItem
            case 101:
                GoodsDetailActivity.start(this, ((HomeItem)data[0]).getId());
                break;
            // 跳转详情页, Obj:Goods
            case 102:
                GoodsDetailActivity.start(this, ((Goods)data[0]).getId());
                break;
            // 加入购物车
            case 103:
                Goods goods = (Goods) data[0];
                // A stock count of 0 or less shows a toast instead of the buy dialog.
                if (goods.getStockNum() > 0) {
                    new NewBuyGoodsDialog(this, goods).show();
                } else {
                    ToastUtils.show("该产品已无库存");
                }
                break;
            // 跳转模块, Obj:HomeItem
            case 104:
                ActionRouter.jumpByHomeItem(this, (HomeItem)data[0]);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_hunt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_btn_back:
                finish();
                break;
            // 搜索
            case R.id.iv_btn_hunt:
                // The search screen gets type 2 and a GoodsWords serialized to JSON with
                // columnType 4, the same column value that loadGoods sends.
                GoodsWords words = new GoodsWords();
                words.columnType = 4;
                Intent intent = new Intent(this, HuntNewActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("words", JSON.toJSON(words).toString());
                startActivity(intent);
                break;
        }
    }
}
