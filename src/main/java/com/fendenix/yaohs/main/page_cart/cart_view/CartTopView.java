/*
 * Top bar of the cart page. iniView binds the child views from the layout returned by getLayoutId,
 * and initListener attaches handlers that each receive this view. Visibility depends on the user's
 * role from UserSession: salesmen see the check view and lose the gift button and its divider,
 * while others get the reverse. The edit button's label follows gift mode. The background view is
 * not found in the layout but handed in through setBjView.
 */
package com.fendenix.yaohs.main.page_cart.cart_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;
import com.fendenix.yaohs.tools.CommonUtils;
import session.UserSession;

public class CartTopView extends BaseXViewGroup {
    public static final int DEFAULT_VALUE = 0;
    /** 背景 */
    public View bottomView;
    /** 仅业务员可见 */
    public MinyCheckView checkView;
    /** 输入框 */
    public EditText searchEdit;
    public TextView giftButton, editButton;
    public View giftLine;
    /** 返回 */
    public ImageView backButton;

//==============================================================================================================================

    @Override
    public int getLayoutId(){ return R.layout.view_cart_top; }

    public CartTopView(Context context) { super(context); }

    public CartTopView(Context context, AttributeSet attrs) { super(context, attrs); }

    public CartTopView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    public final void iniView(){
        super.iniView();
        checkView = findViewById(R.id.miny_check_view);
        searchEdit = findViewById(R.id.view_ctop_edt);
        giftButton = findViewById(R.id.view_ctop_cgqd);
        giftLine = findViewById(R.id.view_ctop_cgqd_line);
        editButton = findViewById(R.id.view_ctop_set);
        backButton = findViewById(R.id.view_ctop_back);

        CommonUtils.bindInputClearing(searchEdit);  // 输入框删除键

        checkView.setVisibility(UserSession.isSalesman() ? VISIBLE : GONE);
        giftLine.setVisibility(UserSession.isSalesman() ? GONE : VISIBLE);
        giftButton.setVisibility(!UserSession.isSalesman() ? VISIBLE : GONE);
        // Gift mode only swaps the label; the same CartTopEditClickListener is attached either
        // way.
        editButton.setText(UserSession.isGiftMode() ? "添加赠品" : "编辑");

        // The cast requires this view to live in an Activity context. The top layout is passed to
        // XXImmersionBar for status bar height adjustment.
        XXImmersionBar.with(((Activity)getContext())).upViewStatusBarHeight(findViewById(R.id.miny_top_ly));
    }

    @Override
    public final void initListener(){
        // Every field used here is bound in iniView, so this must run after it or the listeners
        // would be set on null views.
        super.initListener();
        // 查询字符
        searchEdit.setOnEditorActionListener(new CartTopSearchListener(this));
        giftButton.setOnClickListener(new CartTopGiftClickListener(this));
        editButton.setOnClickListener(new CartTopEditClickListener(this));
        // 返回
        backButton.setOnClickListener(new CartTopCallbackClickListener(this));

    }

    /**
     * Only stores the reference; getBottomView hands it out.
     */
    public void setBjView(View bjView){
        this.bottomView = bjView;
    }

    public View getBottomView() { return bottomView; }

    public ImageView getBackView() { return backButton; }

    public MinyCheckView getCheckBoxView() { return checkView; }

}
