/*
 * Shows a row of ranking tabs above a horizontal list of goods groups fetched from the activity
 * goods endpoint. iniCreate builds both backing lists and their adapters, iniView attaches those
 * adapters to the two recyclers, and initListener registers click listeners on them, so the
 * adapters must exist before the later two steps run. loadActivityGoods posts the current type,
 * rebuilds bangList from the answer and notifies bangAdapter. Type 3 yields up to two groups and
 * any other type at most one. Each group's goods list is padded in place by fillEmptyGoods to at
 * least five entries.
 */
package com.fendenix.yaohs.module.hunt_list.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.hunt_bean.HuntBangBean;
import com.fendenix.yaohs.bean.hunt_bean.HuntBangTitleBean;
import com.fendenix.yaohs.bean.hunt_bean.HuntHttpBean;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;
import app.home.adapter.HomeMultiAdapter;
import app.hunt.HuntBangAdapter;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HuntBangView extends BaseXViewGroup {
    public HuntBangView(Context context) {
        super(context);
    }

    public HuntBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuntBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_bang;
    }

    public RecyclerView topRecycler;
    public ArrayList titleList;
    public HomeMultiAdapter titleAdapter;

    public RecyclerView bangRecycler;
    public ArrayList bangList;
    public HuntBangAdapter bangAdapter;

    /**
     * Sent as the request type and, outside type 3, copied into the single group's itemType; it
     * starts at 1.
     */
    public int type = 1;


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        titleList = new ArrayList();
        // A stored value of 0 adds a type 1 tab in front, giving three tabs; any other value
        // leaves only the type 2 and type 3 tabs.
        int sp = (int) SharedPrefUtils.getPreference(getContext(), "", 0);

        if (sp == 0) {
            titleList.add(new HuntBangTitleBean("", 1));
        }
        titleList.add(new HuntBangTitleBean("", 2));
        titleList.add(new HuntBangTitleBean("", 3));

        ((HuntBangTitleBean) titleList.get(0)).isChack = true;

        // titleList reaches the adapter after its first entry was marked selected, so the tab
        // strip opens with that tab highlighted.
        titleAdapter = new HomeMultiAdapter(R.layout.item_view_bang_title, 13, titleList);

        bangList = new ArrayList();
        bangAdapter = new HuntBangAdapter(R.layout.re_hunt_bang, bangList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        topRecycler = findViewById(R.id.view_bang_top_re);
        // Both recyclers scroll horizontally and have nested scrolling turned off, so they don't
        // take part in a parent's nested scrolling.
        topRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        topRecycler.setAdapter(titleAdapter);
        topRecycler.setNestedScrollingEnabled(false);

        bangRecycler = findViewById(R.id.view_hbunt_re);
        bangRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bangRecycler.setAdapter(bangAdapter);
        bangRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        bangAdapter.setOnItemChildClickListener(new HuntBangChildClickListener(this));

        titleAdapter.setOnItemClickListener(new HuntBangItemClickListener(this));
    }

    public final void loadActivityGoods() {
        // Type 3 answers hold two named lists rather than one plain list, so this branch needs its
        // own response type and handling.
        if (type == 3) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", type);
            OKHttp.post(params, "https://mall.example/api/goods/activityGoodsList", new StringCallBack<HttpRoot<HuntHttpBean>>(MyApp.instance) {

                @Override
                public void onSuccessOther(Response<HttpRoot<HuntHttpBean>> response) {
                    // A reply that isn't a full success only shows the server's message, and
                    // bangList keeps its old entries.
                    ToastUtils.show(response.body().message);
                }

                @Override
                public void onSuccessPerfect(Response<HttpRoot<HuntHttpBean>> response) {

                    // Cleared before refilling, so a reload replaces the groups instead of
                    // appending to them.
                    bangList.clear();
                    HuntHttpBean content = response.body().content;
                    if (!ListUtils.isEmpty(content.group_purchase)) {
                        fillEmptyGoods(HuntBangView.this, content.group_purchase);
                        HuntBangBean bangBean = new HuntBangBean();
                        // group_purchase becomes an itemType 3 entry and flash an itemType 4
                        // entry, in that order; a list that ListUtils reports as empty adds no
                        // entry.
                        bangBean.itemType = 3;
                        bangBean.goods = content.group_purchase;
                        bangList.add(bangBean);
                    }
                    if (!ListUtils.isEmpty(content.flash)) {
                        fillEmptyGoods(HuntBangView.this, content.flash);
                        HuntBangBean bangBean = new HuntBangBean();
                        bangBean.itemType = 4;
                        bangBean.goods = content.flash;
                        bangList.add(bangBean);

                    }
                    // The flag is set only when both groups are present: with group_purchase and
                    // flash both non-empty, bangList has 2 entries and both get isWitch, while
                    // with one group it stays unset.
                    if (bangList.size() > 1) {
                        for (int i = 0; i < bangList.size(); i++) {
                            ((HuntBangBean) bangList.get(i)).isWitch = true;
                        }
                    }

                    bangAdapter.notifyDataSetChanged();

                }

                // Errors are ignored, so the list stays as it was.
                @Override
                public void onError(Response<HttpRoot<HuntHttpBean>> response) {
                }
            });
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", type);
            OKHttp.post(params, "https://mall.example/api/goods/activityGoodsList", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.instance) {

                @Override
                public void onSuccessOther(Response<HttpRoot<List<Goods>>> response) {
                    ToastUtils.show(response.body().message);
                }

                @Override
                public void onSuccessPerfect(Response<HttpRoot<List<Goods>>> response) {

                    bangList.clear();

                    if (!ListUtils.isEmpty(response.body().content)) {
                        fillEmptyGoods(HuntBangView.this, response.body().content);
                        HuntBangBean bangBean = new HuntBangBean();
                        // The single group reuses the request type as its itemType, e.g. type 2
                        // gives an itemType 2 entry.
                        bangBean.itemType = type;
                        bangBean.goods = response.body().content;
                        bangList.add(bangBean);
                    }
                    bangAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<HttpRoot<List<Goods>>> response) {
                }
            });
        }
    }

    // pads the list with empty goods up to five entries
    public static void fillEmptyGoods(HuntBangView view, List goods) {
        final int EMPTY_SIZE = 5;
        // The list is changed in place, so the padding shows up in the bean that holds it: 2 goods
        // give temp 3 and three blank Goods are added, while 7 goods give -2 and the list is left
        // as is.
        int temp = EMPTY_SIZE - goods.size();
        if (temp > 0)
            for (int i = 0; i < temp; i++)
                goods.add(new Goods());
    }
}
