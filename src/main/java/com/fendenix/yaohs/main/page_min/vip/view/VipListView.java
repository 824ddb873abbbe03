/*
 * Shows the paged super-member goods list with header views. httpRequestData fetches 30 goods per
 * page and adds a VipSpecialView header when no header exists yet. It tags every goods item with a
 * display type chosen from the current VIP status in VipInfoHolder, then passes the page to
 * simpleRequestData. Any exception during that work is caught and reported as an empty page.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import adapter.MultiItemAdapter;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsMultipleView;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.vip_bean.VipInfo;
import com.fendenix.yaohs.main.page_min.vip.VipInfoHolder;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class VipListView extends BaseLitsMultipleView {
    /**
     * Created lazily on the first successful response and then reused, so a later re-add never
     * builds a second instance.
     */
    public VipSpecialView specialView;

    public VipListView(Context context) {
        super(context);
    }

    public VipListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // The adapter starts with an empty list, and rows arrive only through simpleRequestData.
        MultiItemAdapter adapter = new MultiItemAdapter(R.layout.re_vip_list, 10, new ArrayList<>());
        return adapter;
    }

    public View getHanderView() {
        // Each call builds a fresh VipListTop, which starts its own banner and config requests.
        return new VipListTop(getContext());
    }

    public VipSpecialView getHanderTwoView() {
        return new VipSpecialView(getContext());
    }

    @Override
    public final int setLayout_bg() {
        // The layout background and, below, the footer colour are both transparent.
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final void httpRequestData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNumber", page);
        map.put("pageSize", 30);
        OKHttp.get(map, "https://shop.example/api/superMember/list", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                hideLoading();
                try {
                    // The header is added only when getHanderCount() is 0, so refreshes and later
                    // pages do not stack further copies.
                    if (getHanderCount() == 0) {
                        if (specialView == null) {
                            specialView = getHanderTwoView();
                        }
                        addTopView(specialView);
                    }

                    for (int i = 0; i < response.body().content.list.size(); i++) {
                        // VIP status is read again for each item, and when VipInfoHolder has no
                        // VipInfo the user counts as non-VIP.
                        VipInfo vipInfo = VipInfoHolder.getInstance().vipInfo;
                        boolean isVip = false;
                        if (vipInfo != null) {
                            isVip = vipInfo.is_vip;
                        }
                        if (!isVip) {
                            // Non-VIP users get goods type 77 and VIP users get 7; for example, a
                            // null vipInfo makes every item on the page type 77.
                            response.body().content.list.get(i).setGoods_type(77);
                        } else {
                            response.body().content.list.get(i).setGoods_type(7);
                        }

                    }
                    simpleRequestData(response.body().content.list, response.body().content.current_page, response.body().content.last_page);
                } catch (Exception e) {
                    // Any exception above, including missing content or list, becomes an empty
                    // list with current and last page both 0.
                    simpleRequestData(new ArrayList<>(), 0, 0);
                }
            }

            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                // On error only the loading indicator is hidden, and the list keeps its current
                // rows.
                hideLoading();
            }
        });
    }
}
