/*
 * Header area with name, business_sn and type texts, settings and message icons, a credit row and
 * a four-column grid of asset entries. iniCreate builds the asset list and ZcAdapter, which
 * iniView then attaches; iniView also pushes two layouts below the status bar. setData fills the
 * user texts from an XUserBean. setZcData writes asset values into the same list objects the
 * adapter holds, then hands the list back to the adapter.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.XXImmersionBar;
import com.fendenix.yaohs.bean.min_bean.AssetsItem;
import com.fendenix.yaohs.bean.min_bean.INIData;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.bean.user_bean.CreditBean;
import com.fendenix.yaohs.bean.user_bean.UserInfoBean;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.PriceFormatter;

import adapter.ZcAdapter;

import app.minn.click.TopClickListener;

import java.util.List;

import session.UserSession;

public class MinnTopView extends BaseXViewGroup {

    public MinnTopView(Context context) { super(context); }

    public ImageView settingsButton, msgButton;
    public TextView actionText, typeText, snText;
    public LinearLayout topLayout, topLayout2;
    public RelativeLayout creditLayout;
    public TextView nameText, creditText;
    public RecyclerView zcRecycler;
    /**
     * Raw list of AssetsItem objects; setZcData changes their values in place.
     */
    public List zcItems;
    public ZcAdapter zcAdapter;

    /**
     * The fragment hands this icon to MsgBadgeHelper for its badge.
     */
    public ImageView getMsgView() { return msgButton; }
    public ZcAdapter getZcAdapter() { return zcAdapter; }

    @Override public int getLayoutId() { return R.layout.view_minn_top; }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        zcItems = INIData.getMinZc();
        zcAdapter = new ZcAdapter(R.layout.re_minn_zc_item, zcItems);
    }

    @Override
    public final void iniView() {
        super.iniView();
        topLayout = findViewById(R.id.minn_top_ly);
        topLayout2 = findViewById(R.id.minn_top_ly2);
        actionText = findViewById(R.id.minn_top_qh);
        typeText = findViewById(R.id.minn_top_sf);
        snText = findViewById(R.id.minn_top_gs);
        nameText = findViewById(R.id.minn_top_name);
        settingsButton = findViewById(R.id.minn_top_set);
        msgButton = findViewById(R.id.minn_top_msg);
        zcRecycler = findViewById(R.id.minn_zc_re);
        creditLayout = findViewById(R.id.minn_zq_lyout);
        creditText = findViewById(R.id.minn_zq_price);
        zcRecycler.setAdapter(zcAdapter);
        zcRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        zcRecycler.setNestedScrollingEnabled(false);

        // 适配不同机型状态栏高度，为top区域动态设置margin
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
        // The cast assumes the parent is a RelativeLayout. Example: a 72 px status bar plus
        // dpToPx(50) of, say, 150 px gives a top margin of 222 px.
        params.topMargin = XXImmersionBar.getStatusBarHeight(getContext()) + DensityUtils.dpToPx(50);
        topLayout.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) topLayout2.getLayoutParams();
        // Same adjustment for the second layout, but with 18 dp instead of 50.
        params2.topMargin = XXImmersionBar.getStatusBarHeight(getContext()) + DensityUtils.dpToPx(18);
        topLayout2.setLayoutParams(params2);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // 核心目的：为各种按钮和操作设置点击事件监听
        settingsButton.setOnClickListener(new TopClickListener(this, 0));
        msgButton.setOnClickListener(new TopClickListener(this, 1));
        actionText.setOnClickListener(new TopClickListener(this, 2));
    }

    public void setData(XUserBean bean) {
        // A null bean or null user_info leaves every text showing what it had before.
        if (bean != null) {
            UserInfoBean userInfo = bean.user_info;
            if (userInfo != null) {
                nameText.setText(userInfo.username);
                snText.setText(bean.user_info.business_sn);
                String typeName = UserSession.getTypeName(bean.user_info.type);
                typeText.setText(typeName);
                // An empty or null type name hides typeText, so the empty view takes no space.
                typeText.setVisibility(TextUtils.isEmpty(typeName) ? GONE : VISIBLE);
            }
        }
    }

    public void setZcData(AssetsBean bean) {
        // bean must not be null, because cerdit is read from it before any check.
        creditLayout.setVisibility(bean.cerdit == null ? GONE : VISIBLE);
        CreditBean credit = bean.cerdit;
        // With no credit the row is hidden and its text cleared; otherwise QUOTA goes through
        // PriceFormatter.formatPrice.
        creditText.setText(credit == null ? "" : PriceFormatter.formatPrice(credit.QUOTA));
        // 按菜单名称填入对应的资产数值
        for (int i = 0; i < zcItems.size(); i++) {
            String menuName = ((AssetsItem) zcItems.get(i)).menuName;
            switch (menuName) {
                case "\u4f59\u989d":
                    ((AssetsItem) zcItems.get(i)).value = CommonUtils.trimTrailingZeros(bean.balance);
                    break;
                case "\u79ef\u5206":
                    ((AssetsItem) zcItems.get(i)).value = CommonUtils.trimTrailingZeros(bean.point);
                    break;
                case "\u7ea2\u5305":
                    ((AssetsItem) zcItems.get(i)).value = CommonUtils.trimTrailingZeros(bean.hongbao);
                    break;
                case "\u4f18\u60e0\u5238":
                    ((AssetsItem) zcItems.get(i)).value = CommonUtils.trimTrailingZeros(bean.coupon);
                    break;
                default:
                    break;
            }
        }
        // The items were changed in place, so passing the same list back refreshes the grid with
        // the new values.
        zcAdapter.setNewData(zcItems);
    }

    public MinnTopView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnTopView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

}
