/*
 * Screen for exchanging points for red packets, showing a three-column grid of packets, a list of
 * rules and the current point total. All three are filled from one points-page request in
 * initData. Tapping a packet goes through PackItemClickListener and ExchangeClickListener, which
 * reload the same data after an exchange. The bottom button uses ReceiveClickListener with type 1
 * to open MeansActivity.
 */
package com.fendenix.yaohs.main.page_min.duihuan_pack;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.redp_bean.ReadRoot;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;
import toast.ToastUtils;

//积分兑换红包
public class ReadPackActivity extends BaseXActivity {

    public RecyclerView packRecycler;
    public RecyclerView txtRecycler;
    public LinearLayout exchangeButton;
    public TextView priceText;

    /**
     * packets and rules are the lists the two adapters currently display; initData and
     * ExchangeClickListener always replace the field and the adapter data together.
     */
    public List packets;
    public HomeMultiAdapter packAdapter;
    public List rules;
    public HomeMultiAdapter ruleAdapter;

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("积分兑换红包");
        // The adapters start on empty lists because initView and initListener attach them, which
        // needs this step to have run first.
        packAdapter = new HomeMultiAdapter(R.layout.re_redp_pack, 26, packets = new ArrayList<>());
        ruleAdapter = new HomeMultiAdapter(R.layout.re_redp_txt, 27, rules = new ArrayList<>());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_read_pack;
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view stays up until one of the three callbacks below closes it.
        showLoadingView();
        OKHttp.get("https://shop.example/api/person/PointsHomePage/hongbao", new StringCallBack<HttpRoot<ReadRoot>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<ReadRoot>> response) {
                hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<ReadRoot>> response) {
                hideLoadingView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<ReadRoot>> response) {
                hideLoadingView();
                // The point value is turned into text by string concatenation before display.
                priceText.setText(response.body().content.point + "");
                // Same order as the reload in ExchangeClickListener: fields first, then adapters,
                // so both point at the same lists.
                packets = response.body().content.packet;
                rules = response.body().content.rule;
                packAdapter.setNewData(packets);
                ruleAdapter.setNewData(rules);
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 1 sends this button to ReceiveClickListener's default branch, which casts the
        // activity to ReadPackActivity.
        exchangeButton.setOnClickListener(new ReceiveClickListener(this, 1));
        packAdapter.setOnItemClickListener(new PackItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        packRecycler = findViewById(R.id.readp_pack_re);
        txtRecycler = findViewById(R.id.readp_txt_re);
        exchangeButton = findViewById(R.id.repac_ok);
        priceText = findViewById(R.id.repac_price);
        ImageView img = findViewById(R.id.repac_img);

        packRecycler.setAdapter(packAdapter);
        // Three packet cells per row.
        packRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        packRecycler.setNestedScrollingEnabled(false);
        txtRecycler.setAdapter(ruleAdapter);
        txtRecycler.setLayoutManager(new LinearLayoutManager(this));
        txtRecycler.setNestedScrollingEnabled(false);
    }

    public static final int DEFAULT_ID = 0;
}
