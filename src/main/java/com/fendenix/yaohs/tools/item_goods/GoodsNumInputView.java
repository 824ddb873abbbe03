/*
 * Quantity stepper for one goods item. bindGoods converts the Goods into a PopAddBean, decides
 * whether the stepper and its number row show, and fills in the current count. changeNumber asks
 * KeyboardUtils for the next allowed value, displays it and reports it to the listener, while
 * setEdtText adjusts a requested value the same way and toasts when it had to change it. addBean
 * is shared by every later call, and showNumber re-checks the enabled buttons and the
 * minimum-purchase toast each time a number is shown.
 */
package com.fendenix.yaohs.tools.item_goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DensityUtils;
import session.UserSession;
import keyboard.KeyboardUtils;
import calc.CalcResult;
import toast.ToastUtils;

public class GoodsNumInputView extends BaseXViewGroup
{
    public static final int DEFAULT_TYPE = 0;
    public LinearLayout ptLayout;
    public LinearLayout numLayout;
    public ImageView minButton;
    public ImageView addButton;
    public TextView numText;
    public GoodsAddView addView;
    /**
     * Set only by a bind that ends visible. It stays null before that, and a later hidden bind
     * leaves the previous item's bean here.
     */
    public PopAddBean addBean;
    /**
     * Checked only in bindGoods, so setShow takes effect at the next bind.
     */
    public boolean show = true;
    /**
     * When true, setEnableScale leaves enableScale unchanged.
     */
    public boolean scaleLocked = false;

    // region Constructors
    public GoodsNumInputView(Context context) {
        super(context);
    }

    public GoodsNumInputView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public GoodsNumInputView(Context paramContext, AttributeSet paramAttributeSet, int defStyleAttr) {
        super(paramContext, paramAttributeSet, defStyleAttr);
    }
    // endregion

    // region View
    @Override
    public int getLayoutId() {
        return R.layout.view_goods_num_input;
    }

    @Override
    public final void iniView() {
        super.iniView();
        TextView tipLayout = findViewById(R.id.adp_tip_lyout);
        ptLayout=findViewById(R.id.adp_pt_lyout);
        numLayout = findViewById(R.id.adp_numi_lyout);
        this.minButton = findViewById(R.id.adp_min);
        this.addButton = findViewById(R.id.adp_add);
        this.numText = findViewById(R.id.adp_num);
        this.addView = findViewById(R.id.regmn_add_view);
    }

    @Override
    public final void initListener()
    {
        super.initListener();
        // The second argument tells the shared listener class which button it serves: 0 for minus,
        // 1 for plus.
        this.minButton.setOnClickListener(new NumInputClickListener(this, 0));
        this.addButton.setOnClickListener(new NumInputClickListener(this, 1));
    }
    // endregion

    // region Private Methods
    public final void resetFullWidth() {
        // 自身宽度设为 match_parent
        android.view.ViewGroup.LayoutParams selfParams = this.getLayoutParams();
        if (selfParams != null) {
            selfParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            this.setLayoutParams(selfParams);
        }
        // 外层容器也设为 match_parent
        android.view.View mainContainer = this.findViewById(R.id.adp_pt_rlyout);
        if (mainContainer != null) {
            android.view.ViewGroup.LayoutParams containerParams = mainContainer.getLayoutParams();
            if (containerParams != null) {
                containerParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                mainContainer.setLayoutParams(containerParams);
            }
        }
        if (this.ptLayout != null) {
            android.view.ViewGroup.LayoutParams ptParams = this.ptLayout.getLayoutParams();
            if (ptParams != null) {
                ptParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                this.ptLayout.setLayoutParams(ptParams);
            }
        }
        if (this.numLayout != null) {
            android.view.ViewGroup.LayoutParams numLayoutParams = this.numLayout.getLayoutParams();
            // Width 0 with weight 1 makes the number row take the space its LinearLayout parent
            // has left. Other params types are left alone.
            if (numLayoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) numLayoutParams;
                ll.width = 0;
                ll.weight = 1;
                this.numLayout.setLayoutParams(ll);
            }
        }

    }

    public final void bindGoods(Goods goods, BaseViewHolder helper) {
        PopAddBean addBean = JSONTools.modelAconvertoB(goods, PopAddBean.class);
        // Hidden when conversion fails, when setShow(false) was called, or when the isSaleBlocked
        // check passes. In that last case GoodsJinshouView shows its message instead.
        if (addBean == null || !show || android.support.v4.media.session.GoodsAndCameraHelpers.isSaleBlocked(addBean)) {
            setVisibility(View.GONE);
            return;
        }

        if (helper != null) {
            // With a holder, the add view and the number text become adapter click targets.
            // GoodsItemView's setData overloads pass null, so rows bound that way skip this.
            helper.addOnClickListener(R.id.regmn_add_view, R.id.adp_num);
        }

        setVisibility(View.VISIBLE);
        this.addBean = addBean;
        this.addView.setData(addBean);

        // The number row shows only for ac_type 0 with a positive quantity and an unrestricted
        // session. INVISIBLE keeps its space, so the row does not shift.
        if (addBean.ac_type == 0 && addBean.quantity > 0.0d && !UserSession.isRestricted()) {
            this.numLayout.setVisibility(View.VISIBLE);
        } else {
            this.numLayout.setVisibility(View.INVISIBLE);
        }

        // A saved mnum above zero wins; zero or below falls back to KeyboardUtils' default for the
        // bean.
        this.showNumber(addBean.mnum > 0.0d ? addBean.mnum : KeyboardUtils.getDefaultNumber(addBean));
        this.updateButtonsEnabled();

        // 布局完成后再调整布局参数
        if (UserSession.isRestricted()) {
            post(new NumInputRunnable(this, 0));
        } else {
            post(new NumInputRunnable(this, 1));
        }
    }

    public final void changeNumber(boolean add)
    {
        if (this.addBean == null) {
            return;
        }
        // Text that does not parse falls back to the bean's default number, so stepping always
        // starts from a number.
        double currentCount = this.parseNumber(this.numText.getText().toString());
        CalcResult calcResult;
        if (add) {
            getContext();
            calcResult = KeyboardUtils.increase(this.addBean, currentCount);
        } else {
            getContext();
            calcResult = KeyboardUtils.decrease(this.addBean, currentCount);
        }
        this.showNumber(calcResult.value);
        if (this.getListener() != null) {
            // The listener gets code 100 with the new value; setEdtText does not call it.
            this.getListener().onCallback(100, Double.valueOf(calcResult.value));
        }
    }

    public final double parseNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            // Covers empty or non-numeric text. With a bean the default number is used, and
            // without one 0.0 is returned.
            return this.addBean != null ? KeyboardUtils.getDefaultNumber(this.addBean) : 0.0d;
        }
    }

    /**
     * Only the top margin is set, from dp, and the other sides are reset to zero. Nothing happens
     * unless the params support margins.
     */
    public final void setMargins(int topDp) {
        int left = DensityUtils.dpToPx(0);
        int top = DensityUtils.dpToPx(topDp);
        int right = DensityUtils.dpToPx(0);
        int bottom = DensityUtils.dpToPx(0);
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams marginParams = (android.view.ViewGroup.MarginLayoutParams) lp;
            marginParams.setMargins(left, top, right, bottom);
            setLayoutParams(marginParams);
        }
    }

    public final void updateButtonsEnabled() {
        if (this.addBean == null) return;
        // Stock of zero or below disables both buttons and the number text. A later bind with
        // stock 5 enables them again, since each call sets all three.
        boolean disable = this.addBean.getStockNum() <= 0.0d;
        this.minButton.setEnabled(!disable);
        this.addButton.setEnabled(!disable);
        this.numText.setEnabled(!disable);
    }

    /**
     * Needs addBean to be set, because the promotion check reads it without a null check.
     */
    public final void showNumber(double value) {
        this.numText.setText(CommonUtils.formatDouble(value));
        this.updateButtonsEnabled();
        // The minimum-purchase toast fires whenever a shown value is under a positive qg_number.
        // With qg_number 10, showing 5 toasts and showing 10 does not. This also happens during
        // bindGoods.
        if (this.addBean.promotionInfo != null
                && this.addBean.promotionInfo.getQg_number() > 0.0d
                && value < this.addBean.promotionInfo.getQg_number()) {
            ToastUtils.show("起购" + CommonUtils.formatDouble(this.addBean.promotionInfo.getQg_number()) + "、少于起订数量将按原价计算");
        }
    }
    // endregion

    // region Public Methods
    public PopAddBean getAddBean()
    {
        // Never returns null. When nothing is bound, a fresh empty bean is returned and not kept.
        return this.addBean != null ? this.addBean : new PopAddBean();
    }

    /**
     * 获取当前输入数量
     *
     * @return 当前数量
     */
    public double getNowNumber()
    {
        return parseNumber(this.numText.getText().toString());
    }

    /** Whether the stepper may scale; see setEnableScale. */
    public boolean enableScale;

    public void setEnableScale(boolean enabled) {
        if (scaleLocked) return;
        this.enableScale = enabled;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * 直接设置数量
     *
     * @param value 要设置的数量值
     */
    public void setEdtText(double value)
    {
        getContext();
        // The bean is passed as it is, so this should follow a visible bind; showNumber below also
        // reads it.
        CalcResult calcResult = KeyboardUtils.adjust(this.addBean, value);
        this.showNumber(calcResult.value);
        // The toast shows KeyboardUtils' message only when adjust changed the requested value, for
        // example when a request of 7 comes back as 6.
        if (value != calcResult.value) {
            ToastUtils.show(calcResult.message);
        }
    }
    // endregion
}
