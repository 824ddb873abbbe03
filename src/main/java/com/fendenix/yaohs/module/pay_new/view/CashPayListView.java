/*
 * Fetches the cashier's payment methods from the server, shows them in a RecyclerView and reports
 * which one is selected. loadPayList shows the loading state and requests the list for an order
 * type. It sorts each entry into one of three row layouts, preselects the first entry and rebuilds
 * the adapter, and the loading state is hidden in onFinish. getSelectPay reads the payList that
 * loadPayList replaces, so it returns null until a load succeeds with at least one entry.
 */
package com.fendenix.yaohs.module.pay_new.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;
import pay.adapter.PayStateHelper;

public class CashPayListView extends BaseXViewLoadingGroup {

    public static final int DEFAULT_ORDER_TYPE = 0;

    /**
     * Starts empty and is replaced, not appended to, by each successful load; a failed load keeps
     * the previous list.
     */
    public List<PayStateBean> payList = new ArrayList<>();
    /**
     * Rebuilt on every successful load, and null before the first one.
     */
    public PayStateHelper adapter;

    public CashPayListView(Context context) {
        super(context);
    }

    public CashPayListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CashPayListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 布局资源
     *
     * @return 收银台控件列表布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_cash_pay_list;
    }

    public final void loadPayList(int orderType) {
        showViewLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("is_pc", 0);
        params.put("way", 0);
        params.put("order_type", orderType);
        // is_pc and way are always sent as 0; only order_type changes with the caller.
        OKHttp.get(params, "https://shop.example/api/pay/list", new StringCallBack<HttpRoot<List<PayStateBean>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<PayStateBean>>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<PayStateBean> datas = (List) response.body().content;
                    // A null or empty content becomes an empty list, so the loop, the adapter and
                    // the selection below run without special cases.
                    if (ListUtils.isEmpty(datas)) {
                        datas = new ArrayList<>();
                    }
                    for (PayStateBean data : datas) {
                        // Type strings map to view types. "13" and "15" become type 2 with three
                        // stage choices and the first stage selected, "111" and "222" become type
                        // 3, and anything else becomes type 1. Each of these numbers must match an
                        // addItemType registration below.
                        if ("13".equals(data.type) || "15".equals(data.type)) {
                            data.itemType = 2;
                            data.stages = Arrays.asList("3期", "6期", "12期");
                            data.selectStageIndex = 0;
                        }else if ("111".equals(data.type) || "222".equals(data.type)) {
                            data.itemType = 3;
                        }else {
                            data.itemType = 1;
                        }
                    }
                    CashPayListView.this.payList = datas;

                    // Preselecting index 0 lets getSelectPay return a method before any tap; an
                    // empty list leaves nothing checked, so it returns null.
                    if (!ListUtils.isEmpty(datas)) {
                        CashPayListView.this.payList.get(0).isCheck = true;
                    }
                    RecyclerView re_pay = findViewById(R.id.osur_play_re);

                    adapter = new PayStateHelper(datas);
                    adapter.addItemType(1, R.layout.item_cash_pay);
                    adapter.addItemType(2, R.layout.item_cash_pay_huabei);
                    adapter.addItemType(3, R.layout.item_cash_card);
                    re_pay.setLayoutManager(new LinearLayoutManager(getContext()));
                    re_pay.setAdapter(adapter);

                    adapter.setOnItemClickListener(new FrameCallbackAdapter(CashPayListView.this, 7));
                } else {
                    // A non-200 response that has a body shows the server's message; with no body,
                    // a fixed failure text is shown.
                    ToastUtils.show(response.body() != null ? response.body().message : "加载失败");
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<PayStateBean>>> response) {
                ToastUtils.show("网络请求失败");
            }

            @Override
            public void onFinish() {
                hideViewLoading();
            }
        });
    }

    /**
     * 获取当前选择的支付方式
     */
    public PayStateBean getSelectPay() {
        if (ListUtils.isEmpty(payList)) {
            return null;
        }
        // Returns the first checked entry, so if several are checked, the later ones are ignored.
        for (PayStateBean pay : payList) {
            if (pay.isCheck) {
                return pay;
            }
        }
        return null;
    }

}
