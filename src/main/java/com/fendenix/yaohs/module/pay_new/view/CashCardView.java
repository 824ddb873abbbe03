/*
 * Shows the bank-card payment option: a name, a check icon and, when the option is selected, a
 * list of saved cards with an add-card button. setUpData sets visibility from
 * PayStateBean.isCheck, then either shows the bean's cached cardList or fetches cards.
 * loadBankCards stores the fetched cards back on that same bean and checks the first card if none
 * is checked. It reports that card through PayCardCallback when this option is selected. When the
 * context is a CashRegisterPayActivity, its loading view is shown for the length of the request.
 */
package com.fendenix.yaohs.module.pay_new.view;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.bean.pay_bean.PayCardBean;
import com.fendenix.yaohs.bean.pay_bean.PayStateBean;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.pay_new.CashRegisterPayActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/** 
 *  银行卡支付方式视图类
 */
public class CashCardView extends BaseXViewGroup {



    //默认的数字
    public static final int DEFAULT_VALUE = 0;

    //名称控件
    public TextView nameView;
    //勾选按钮
    public ImageView checkIcon;

    //子容器视图
    public View subContainer;

    //银行卡列表
    public RecyclerView bankList;
    //添加银行卡按钮
    public View addCardButton;
    /**
     * 绑定的回调方法
     * @param listener
     */
    public void setOnCardViewListener(PayCardCallback listener) {
        // Replaces any earlier callback; it may stay null, which loadBankCards allows for.
        cardListener = listener;
    }

    //回调类
    public PayCardCallback cardListener;

    //列表数据的适配器
    public BankCardAdapter cardAdapter;

    //支付数据类
    public PayStateBean payState;

    public CashCardView(Context context) {
        super(context);
    }

    public CashCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化实现
     * @param context
     */
    @Override
    public final void iniCreate(Context context) {
        // The base setup runs first; the view lookups below depend on the layout from getLayoutId
        // being in place.
        super.iniCreate(context);
        nameView = findViewById(R.id.dpay_name);
        checkIcon = findViewById(R.id.dpay_check);
        subContainer = findViewById(R.id.ll_sub_container);
        //银行卡列表
        bankList = findViewById(R.id.rv_bank_list);
        addCardButton = findViewById(R.id.ll_add_card);
        // Rows are stacked vertically, and nested scrolling is off so the list scrolls with its
        // parent.
        bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        bankList.setNestedScrollingEnabled(false);
        // The adapter starts empty, and loadBankCards(false) treats an empty adapter as not yet
        // loaded.
        List<PayCardBean> cardBeans = new ArrayList<>();
        cardAdapter = new BankCardAdapter(R.layout.item_cash_bank, cardBeans);
        bankList.setAdapter(cardAdapter);
        // Listeners are attached last because they need addCardButton and cardAdapter already
        // assigned.
        initListener();
    }

    /**
     * 设置相关的监听事件
     */
    @Override
    public final void initListener() {
        super.initListener();
        // The add button, row clicks and the header row each delegate to a listener that holds
        // this view, with a numeric code passed where the listener takes one.
        addCardButton.setOnClickListener(new AddBankCardClickListener(this));
        cardAdapter.setOnItemClickListener(new FrameCallbackAdapter(this, 0x6));
        findViewById(R.id.dpay_lyout).setOnClickListener(new DispatchClickListener(this, 0x11));
    }

    /**
     * 传递数据设置显示
     * @param data
     */
    public void setUpData(PayStateBean data)
    {
        // Stored before the null check, so a null call also clears payState, and a pending fetch
        // then skips writing its result back.
        payState = data;
        if(data == null)
        {
            return;
        }
        nameView.setText(data.name);
        checkIcon.setImageResource(data.isCheck ?
                R.drawable.icon_checkbox_regist_h : R.drawable.icon_checkbox_cart_un);
        //银行卡列表
        subContainer.setVisibility(data.isCheck ? View.VISIBLE : View.GONE);

        // When unchecked, the sub-container is gone and nothing is fetched. When checked, a
        // non-empty cached cardList is shown directly; otherwise loadBankCards(false) fetches only
        // if the adapter is also empty.
        if(data.isCheck)
        {
            if(ListUtils.isEmpty(data.cardList)){
                loadBankCards(false);
            }else {
                cardAdapter.setNewData(data.cardList);
            }
        }
    }

    /**
     * 加载银行卡信息，input 为 false 时仅在列表为空时加载
     */
    public final void loadBankCards(boolean input)
    {
        // input true always fetches; input false returns at once when the adapter already holds
        // cards.
        List<PayCardBean> lists = cardAdapter.getData();
        if(!input && !ListUtils.isEmpty(lists)){
            return;
        }
        // The loading view is shown and hidden only when the context is a CashRegisterPayActivity.
        if(getContext() instanceof CashRegisterPayActivity){
            ((CashRegisterPayActivity)getContext()).showLoadingView();
        }
        OKHttp.get("https://mall.example/api/pay/bankList",
                new com.fendenix.yaohs.base.http.call.StringCallBack<HttpRoot<List<PayCardBean>>>(getContext()) {
                    // OkGo calls onFinish after success or error, so the loading view is hidden
                    // whatever the outcome.
                    @Override
                    public void onFinish() {
                        if(CashCardView.this.getContext() instanceof CashRegisterPayActivity){
                            ((CashRegisterPayActivity)CashCardView.this.getContext()).hideLoadingView();
                        }
                    }

                    @Override
                    public void onSuccess(Response<HttpRoot<List<PayCardBean>>> response) {
                        // Only HTTP 200 with a body changes anything; other responses leave the
                        // adapter and payState as they were.
                        if(response.code()==200 && response.body()!=null){
                            List<PayCardBean> cards = response.body().content;
                            // Null content becomes an empty list, so the adapter is cleared and
                            // payState.cardList becomes empty rather than null.
                            if(cards == null){
                                cards = new ArrayList<>();
                            }
                            if(payState!=null){
                                payState.cardList = cards;
                            }
                            //默认选择第一个
                            boolean hasCheck = false;
                            // If any card already has isCheck set, that existing selection is kept
                            // and none is added.
                            for(PayCardBean card : cards){
                                if(card.isCheck){
                                    hasCheck = true;
                                }
                            }
                            // Example: cards [A, B] with neither checked gives A.isCheck = true.
                            // If this payment option is selected and a callback is set, A is
                            // passed to SelectCard. An empty list selects nothing.
                            if(!hasCheck && !cards.isEmpty()){
                                cards.get(0).isCheck = true;
                                if(payState!=null && payState.isCheck){
                                    //如果选中了银行卡支付方式
                                    if(cardListener!=null){
                                        cardListener.SelectCard(cards.get(0));
                                    }
                                }
                            }
                            // The adapter receives the same list object stored in payState, so
                            // later flag changes on cards show up in both.
                            cardAdapter.setNewData(cards);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_cash_bank;
    }

}
