/*
 * Recharge screen. initData loads the recharge tiers and shows the first tier's prize list.
 * onResume refreshes the balance. The amount the user settles on is sent as an order by
 * RechargeClickListener. Tapping a prize tier calls fillPriceOptions to build up to four preset
 * amounts between that tier and the next. The preset and tier listeners copy an amount into
 * priceInput, and the listeners registered in initListener react to edits there. The helper
 * listener classes reach into this activity's public fields, such as prizes, priceList, amount and
 * the adapters, so those fields form the state they share.
 */
package com.fendenix.yaohs.main.page_min.recharge;

import app.click.DeferredUiTask;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ListUtils;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.rec_bean.RecBean;
import com.fendenix.yaohs.bean.rec_bean.RecListBean;
import com.fendenix.yaohs.bean.rec_bean.RecPriceBean;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;
import toast.ToastUtils;

/**
 * 充值
 * <p>
 */
public class RechargeActivity extends BaseXActivity {

    public static final int UNSET_CODE = 0;

    /**
     * Created during construction, so it posts to the main thread's looper. onDestroy removes
     * hideTask from it.
     */
    public final Handler handler = new Handler();

    public TextView balanceText;
    public EditText priceInput;
    public LinearLayout backLayout;
    public LinearLayout contentLayout;
    public TextView okButton;
    public TextView titleText;
    public TextView desText;
    public RecyclerView prizeRecycler;
    public RecyclerView priceRecycler;
    public List<RecListBean> prizes;
    public ArrayList<RecPriceBean> priceList;
    public MultiItemAdapter prizeAdapter;
    public MultiItemAdapter priceAdapter;
    /**
     * The order button does nothing while this is zero or less.
     */
    public double amount = 0;

    public DeferredUiTask hideTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }


    /**
     * The adapters are built here because initView attaches them to the RecyclerViews, so they
     * must exist before it runs.
     */
    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("充值");
        isTitleVisible(false);
        isTopVisible(false);
        prizes = new ArrayList<>();
        prizeAdapter = new MultiItemAdapter(R.layout.re_rec_list, 25, prizes);

        priceList = new ArrayList<>();
        priceAdapter = new MultiItemAdapter(R.layout.re_rec_price, 26, priceList);
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingView();
        // Only the first returned item is used. Its description and name fill the header, and its
        // prize list becomes the tier list.
        OKHttp.get("https://mall.example/api/recharge/index", new StringCallBack<HttpRoot<List<RecBean>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<RecBean>>> response) {
                hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<RecBean>>> response) {
                hideLoadingView();
                if (!ListUtils.isEmpty(response.body().content)) {
                    contentLayout.setVisibility(View.VISIBLE);
                    if (!ListUtils.isEmpty(response.body().content)) {
                        final RecBean bean = response.body().content.get(0);
                        desText.setText(bean.des);
                        titleText.setText(bean.name);
                        // A missing prize list becomes an empty list, so the loop and setNewData
                        // below never see null.
                        prizes = bean.prize != null ? bean.prize : new ArrayList<RecListBean>();
                        // Each tier takes the type of its parent item, so its row can be drawn
                        // without a link to the parent.
                        for (int i = 0; i < prizes.size(); i++) {
                            prizes.get(i).root_type = response.body().content.get(0).type;
                        }
                        // The first tier's preset amounts come up at once, capped by the second
                        // tier when there is one.
                        if (!ListUtils.isEmpty(prizes)) {
                            fillPriceOptions(
                                    prizes.get(0),
                                    prizes.size() > 1 ? prizes.get(1) : null
                            );
                        }
                    }
                    // This also runs when the first item has no prize list, so prizes may be empty
                    // here.
                    prizeAdapter.setNewData(prizes);
                }
            }
        });
    }

    /**
     * Builds the preset amounts start.moneyPass + step × i for i from 1 to 4, keeping only values
     * strictly below the next tier's moneyPass. Example: moneyPass 100, step 50 and a next tier at
     * 250 give 150 and 200; 250 and 300 are dropped. With no next tier, all four values (150, 200,
     * 250, 300) are kept. If start's own threshold plus one step already reaches the next tier,
     * the list ends up empty.
     */
    public void fillPriceOptions(RecListBean start, RecListBean end) {
        priceList.clear();
        for (int i = 1; i < 5; i++) {
            double value = start.moneyPass + start.moneyStep * i;
            if (end == null) {
                //如果没有下一个档,最多四个
                priceList.add(new RecPriceBean(start.moneyPass + start.moneyStep * i + ""));
            } else {
                //如果下个档有
                if (value < end.moneyPass) {
                    priceList.add(new RecPriceBean(start.moneyPass + start.moneyStep * i + ""));
                }
            }
        }
        // priceList is the same list object priceAdapter was built with, so a redraw is enough
        // once it has been refilled in place.
        priceAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Action 0 places the recharge order and action 1 goes back.
        okButton.setOnClickListener(new RechargeClickListener(this, 0));
        backLayout.setOnClickListener(new RechargeClickListener(this, 1));
        prizeAdapter.setOnItemClickListener(new RechargePrizeItemClickListener(this));
        priceAdapter.setOnItemClickListener(new RechargePriceItemClickListener(this));
        // Enter is passed to KeyEventHandler, and the watcher reacts to each edit of the amount.
        priceInput.setOnKeyListener(new RechargeKeyListener(this, 0));
        priceInput.addTextChangedListener(new RechargeAmountWatcher(this));
    }

    @Override
    public void initView() {
        super.initView();
        contentLayout = findViewById(R.id.rec_re_lyout);
        balanceText = findViewById(R.id.rec_mprice);
        TextView textView = findViewById(R.id.rec_msg);
        priceInput = findViewById(R.id.rec_cprice_edt);
        backLayout = findViewById(R.id.rec_back);
        okButton = findViewById(R.id.rec_ok);
        titleText = findViewById(R.id.rec_title);
        desText = findViewById(R.id.rec_des);
        prizeRecycler = findViewById(R.id.rec_re);
        prizeRecycler.setAdapter(prizeAdapter);
        prizeRecycler.setLayoutManager(new LinearLayoutManager(this));
        prizeRecycler.setNestedScrollingEnabled(false);
        priceRecycler = findViewById(R.id.rec_price_re);
        priceRecycler.setAdapter(priceAdapter);
        // The preset amounts scroll in one horizontal row.
        priceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        priceRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending task keeps it from running against a destroyed activity.
        if (hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
    }

    /**
     * 当前页面要显示了，加载该页面所要用到的数据
     */
    @Override
    public void onResume() {
        // Runs each time the page shows again, for example on return from the cash register, so
        // the balance is refetched every time.
        super.onResume();
        //获取用户余额信息
        OKHttp.get("https://mall.example/api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(this) {

            @Override
            public void onFinish() {

            }

            // Overrides onSuccess rather than onSuccessPerfect, so the 200 check is done here and
            // any other code shows the server message.
            @Override
            public void onSuccess(Response<HttpRoot<AssetsBean>> response) {
                if (response.body().code == 200) {
                    //同步余额
                    balanceText.setText(PriceFormatter.priceSpanFromString(response.body().content.balance));
                    //同步余额
                    UserSession.saveAssets(response.body().content);//余额更新
                } else {
                    ToastUtils.show(response.body().message);
                }
            }
        });
    }
}
