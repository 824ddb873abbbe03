/*
 * Shows a flash-sale screen: onCreateUI binds the views and reads optional search extras from the
 * intent, then requests the promotion banner and the grouped flash-sale sessions. The session
 * response fills seckillItems and builds one SeckillFragment per session, with goods merged across
 * that session's type groups. It then picks which session to select, shows that fragment and
 * scrolls the title strip to it. The search view and the retry listener clear goodsId and reload
 * both requests. The countdown timer is created in onCreateUI, started in onResume and cancelled
 * in onStop and onDestroy, so onCreateUI must run before the first onResume.
 */
package com.fendenix.yaohs.module.activits;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.common.SeckillItem;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsSearchView;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_min.signIn.SignInView;
import com.fendenix.yaohs.module.activits.fragment.SeckillFragment;
import com.fendenix.yaohs.module.activits.fragment.SeckillGoodsEntity;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import app.listener3.CartItemWrapper;
import seckill.adapter.SeckillTitleAdapter;
import toast.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeckillActivity extends BaseActivity {
    public static final int NO_VALUE = 0;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.banner_view)
    ImageView banner_view;
    @BindView(R.id.view_goods_search)
    GoodsSearchView view_goods_search;
    @BindView(R.id.view_sign)
    SignInView view_sign;
    public SeckillTitleAdapter adapter;
    /**
     * The same list instance is handed to adapter.items, so the clear and addAll in
     * bindSeckillData change the adapter's data in place, and notifyDataSetChanged then refreshes
     * it.
     */
    public final ArrayList<SeckillItem> seckillItems = new ArrayList<>();
    /**
     * Index-aligned with seckillItems: fragment i is built from session i, so one selectedIndex
     * picks both the highlighted title and the shown fragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Parses session start and end strings in bindSeckillData; a string in another layout throws
     * ParseException, and that session is then not chosen by the status-2 rule.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public LinearLayoutManager layoutManager;
    public String keyword = "";
    public String goodsId = "";
    public int actFlag = 0;
    public HomeBanner banner;
    /**
     * Approximate server clock minus device clock, plus 400 ms, taken from the first session's
     * getNow(). Example: server now 1,000,000 and device now 999,000 give 1,400, and
     * currentTimeMillis() plus this value estimates server time.
     */
    public long timeOffset;
    public CountdownTimer countdownTimer;

    public static void launch(Context context) {
        UiHelpers.startActivity(context, SeckillActivity.class);
    }

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activits_seckill);
        ButterKnife.bind(this);
        tvTitleCenter.setText("秒杀专区");
        try {
            // The extras are read only when "key" is present; any exception while reading them is
            // swallowed, and the empty defaults stay.
            if (getIntent().getStringExtra("key") != null) {
                keyword = getIntent().getStringExtra("key");
                goodsId = getIntent().getStringExtra("goodsId");
                actFlag = getIntent().getIntExtra("isAct", 0);
                view_goods_search.setKey(keyword);
            }
        } catch (Exception e) {
        }
        adapter = new SeckillTitleAdapter();
        // Starts at -1 until data arrives; bindSeckillData replaces it with the chosen session
        // index.
        adapter.selectedPosition = -1;
        adapter.activity = this;
        adapter.items = seckillItems;
        rvItem.setAdapter(adapter);
        // Created here rather than in onResume, because onStop and onDestroy cancel this same
        // instance and onResume restarts it without a null check.
        countdownTimer = new CountdownTimer(17, false);
        if (actFlag == 1) {
            view_sign.reportPageStay(1);
        }
        // Retry clears both filters before reloading, so the unfiltered session list is requested,
        // and it empties the search box to match.
        setOnRetryListener(v -> {
            showLoadingView();
            goodsId = "";
            keyword = "";
            loadBanner();
            loadSeckillData(keyword, goodsId);
            view_goods_search.setKey("");
        });
        adapter.setOnItemClickListener(position -> {
        });
        view_goods_search.setOnViewChangeListener((type, objects) -> {
            try {
                // Type 100 carries the typed keyword in objects[0]; other types are ignored.
                // goodsId is cleared so the search is not narrowed to the goods passed in the
                // launch intent.
                if (type == 100) {
                    showLoadingView();
                    String key = (String) objects[0];
                    goodsId = "";
                    keyword = key;
                    loadBanner();
                    loadSeckillData(keyword, goodsId);
                }
            } catch (Exception e) {
            }
        });
        banner_view.setOnClickListener(new HomeMultiClickListener(this, 29));
        // The loading view is dismissed by hideLoadingView in a successful session load or
        // replaced by the empty view on failure; the banner request never touches it.
        showLoadingView();
        loadSeckillData(keyword, goodsId);
        loadBanner();
    }

    public final void loadBanner() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientType", 1);
        paramsMap.put("pageName", "flashSale");
        String url = "https://mall.example/api/promotion/ad/byPage";
        OKHttp.get(paramsMap, url, new StringCallBack<HttpRoot<HashMap<String, HomeUnit>>>(MyApp.instance) {
            @Override
            public void onSuccessOther(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
                // A missing "flashSalePoster" entry, an empty item list or a null body each throw
                // inside the try, leaving homeItem null.
                HomeItem homeItem = null;
                try {
                    List<HomeItem> items = response.body().content.get("flashSalePoster").getItems();
                    homeItem = items.get(0);
                } catch (Exception e) {
                }
                if (homeItem != null) {
                    banner = new HomeBanner();
                    banner.img = homeItem.img;
                    banner.target_type = homeItem.targetType;
                    banner.url = homeItem.url;
                }
                // banner is a field, so when this response has no poster, the image from an
                // earlier successful load is shown again.
                if (banner != null) {
                    ImageLoader.loadResolved(SeckillActivity.this.banner_view, banner.img);
                }
            }

            @Override
            public void onError(Response<HttpRoot<HashMap<String, HomeUnit>>> response) {
            }
        });
    }

    public final void loadSeckillData(String keyword, String goodId) {
        if (getIntent() != null) {
            getIntent().getIntExtra("tagId", -1);
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("keywords", keyword);
        paramsMap.put("goodsId", goodId);
        String url = "https://mall.example/api/promotion/flashSale/getGroupAndGoods";
        OKHttp.get(paramsMap, url, new StringCallBack<HttpRoot<List<SeckillItem>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<SeckillItem>>> response) {
                showEmptyView();
                ToastUtils.show("数据加载失败,请检查网络是否通畅");
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<SeckillItem>>> response) {
                // Code 200508 closes the screen after showing the server message; any other
                // non-perfect code keeps the screen open on the empty view.
                if(response.body().code==200508){
                    showEmptyView();
                    ToastUtils.show(response.body().message);
                    finish();
                }else{
                    showEmptyView();
                    ToastUtils.show(response.body().message);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<SeckillItem>>> response) {
                // A null or empty session list counts as no data: the screen toasts and closes, so
                // bindSeckillData is only reached with at least one session.
                if (response.body().content == null || response.body().content.size() < 1) {
                    showEmptyView();
                    ToastUtils.show("无秒杀数据");
                    finish();
                    return;
                }
                // Exceptions while binding are swallowed, and hideLoadingView still runs.
                try {
                    bindSeckillData(response.body().content);
                } catch (Exception e) {
                }
                hideLoadingView();
            }
        });
    }

    public void bindSeckillData(List<SeckillItem> data) {
        seckillItems.clear();
        if (data != null) {
            seckillItems.addAll(data);
        }
        int selectedIndex = 0;
        // Up to four sessions share the width in a grid with one column per session; five or more
        // scroll horizontally.
        if (seckillItems.size() <= 4) {
            layoutManager = new GridLayoutManager(this, seckillItems.size());
        } else {
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }
        rvItem.setLayoutManager(layoutManager);
        fragments.clear();
        if (seckillItems.size() > 0) {
            SeckillItem item = seckillItems.get(0);
            this.timeOffset = item.getNow() + 400 - System.currentTimeMillis();

        }
        boolean error = true;
        for (int i = 0; i < seckillItems.size(); i++) {
            SeckillItem seckillItem = seckillItems.get(i);
            Bundle bundle = new Bundle();
            SeckillFragment fragment = new SeckillFragment();
            fragment.setArguments(bundle);
            fragment.seckillItem = seckillItem;
            // Each fragment gets its own offset from its own session's getNow() plus 500 ms,
            // separate from the activity-wide timeOffset.
            fragment.serverTimeOffset = seckillItem.getNow() + 500 - System.currentTimeMillis();
            ArrayList<SeckillGoodsEntity> items = new ArrayList<>();
            for (SeckillItem.TypeItem typeItem : seckillItem.getTypeList()) {
                ArrayList<SeckillGoodsEntity> goodsList = new ArrayList<>();
                if (typeItem.getResult().getGoodsList() != null) {
                    for (SeckillItem.Goods goods : typeItem.getResult().getGoodsList()) {
                        SeckillGoodsEntity goodsEntity = new SeckillGoodsEntity(goods);
                        goodsList.add(goodsEntity);
                    }
                    // Type-1 goods are put at the front, and each later type-1 group goes ahead of
                    // earlier ones. Example: groups A (type 2), B (type 1), C (type 1) give C, B,
                    // A. A group with a null goods list adds nothing.
                    if (typeItem.getType() == 1) {
                        items.addAll(0, goodsList);
                    } else {
                        items.addAll(goodsList);
                    }
                }
            }
            fragment.adapter.setNewData(items);
            fragments.add(fragment);
            // A status-1 session always takes the selection, and a later status-1 session
            // overrides an earlier one. A status-2 session is taken only while error is still
            // true, meaning nothing has been chosen yet.
            if (seckillItem.getStatus() == 1) {
                error = false;
                selectedIndex = i;
            } else if (seckillItem.getStatus() == 2 && error) {
                // A status-2 session qualifies when, in estimated server time, it has not ended
                // and starts less than 1,800,000 ms (30 minutes) from now, which includes one that
                // has already started. Example: start 10 minutes ahead and end 70 minutes ahead
                // qualifies; start 45 minutes ahead does not.
                long endTime = 0,now =0,startTimeD = 0;
                try {
                    endTime = dateFormat.parse(seckillItem.getEndTime()).getTime();
                     now = System.currentTimeMillis() + timeOffset;
                     startTimeD = dateFormat.parse(seckillItem.getStartTime()).getTime();
                    if (endTime - now > 0) {
                        if (startTimeD - now < 1000 * 60 * 30) {
                            selectedIndex = i;
                            error = false;
                        }
                    }
                } catch (ParseException e) {
                }
            }
        }
        // When no session qualifies, selectedIndex stays 0 and the first session is shown.
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        showFragment(fragments.get(selectedIndex));
        scrollToItem(selectedIndex);
    }

    /**
     * 滑动到指定位置后，指定位置左右各预留一个item可见
     */
    public final void scrollToItem(int position) {
        try {
            // GridLayoutManager extends LinearLayoutManager, so this branch also runs for four or
            // fewer sessions.
            if (layoutManager instanceof LinearLayoutManager) {
                // Positions 0 to 2 scroll to the start; otherwise the neighbour before or after is
                // brought into view, capped at the last index. Example: position 5 with items 1 to
                // 4 visible scrolls to 6, or to the last item if 6 is out of range.
                if (position < 3) {
                    rvItem.scrollToPosition(0);
                } else if (position - 1 < ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition()) {
                    rvItem.scrollToPosition(position - 1);
                } else if (position + 1 > ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition()) {
                    if ((position + 1) >= adapter.items.size()) {
                        rvItem.scrollToPosition(adapter.items.size() - 1);
                    } else {
                        rvItem.scrollToPosition(position + 1);
                    }
                }
            }
        }catch (Exception e){}
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whichever session fragment was shown before; commit schedules the
        // transaction rather than running it immediately.
        transaction.replace(R.id.fragment_content, fragment)
                .commit();
    }

    @OnClick({R.id.iv_btn_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_btn_back) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling here as well as in onStop is harmless, since the timer is only started again
        // in onResume.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs for 14,400,000 ms (four hours) with a 200 ms interval; because onStop cancels it,
        // each resume starts it afresh.
        countdownTimer.start(14400 * 1000, 200, new CartItemWrapper(this, 23));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

}
