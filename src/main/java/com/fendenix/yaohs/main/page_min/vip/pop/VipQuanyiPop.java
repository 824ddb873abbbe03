/*
 * Popup showing the user's current rank from the session's VIP data: its icon, its name and an
 * HTML remarks view. When a next rank exists, it also shows a two-color line with that rank's name
 * and the amount still missing, plus a progress bar of the current amount against the next rank's
 * total. initData reads the views that initView assigns, so initView must come first.
 */
package com.fendenix.yaohs.main.page_min.vip.pop;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.vip_bean.VipBean;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.module.goods.view.GDelHtmlView;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.ImageLoader;

import session.UserSession;

public class VipQuanyiPop extends BaseXPopup {

    public TextView levelText,contentText;
    public ImageView hideView,iconView;
    public GDelHtmlView htmlView;
    public RelativeLayout layout;
    public ProgressBar progressBar;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_vip_quanyi;
    }

    public VipQuanyiPop(Context context,int pop) {
        super(context,pop);
    }

    @Override
    public final void initData() {
        super.initData();
        // The session's VIP bean and its current_rank_info must both be non-null here.
        VipBean vipBean = UserSession.getVipBean();
        ImageLoader.loadIcon(iconView,vipBean.current_rank_info.icon_url);
        levelText.setText(vipBean.current_rank_info.name);
        htmlView.setUrl(vipBean.current_rank_info.remarks);
        // A null next_rank_info means there is no further rank, so the progress bar and the hint
        // line are hidden.
        if(vipBean.next_rank_info == null) {
            progressBar.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            // The builder starts with the opening font tag and quote mark; appendTwo is given the
            // rank name, the closing quote and tag, and the builder.
            StringBuilder builder = new StringBuilder("<font color='#864F28'>“");
            String nextName = CommonHelper.appendTwo(vipBean.next_rank_info.name,"”</font>",builder);
            // The missing amount is formatted by PriceFormatter and wrapped in a second color.
            String amount = "<font color='#E92222'>" + PriceFormatter.priceSpan(vipBean.next_amount) + "</font>";
            String s = "<font color='#864F28'>距离下一个段位</font>" + nextName +
                    "<font color='#864F28'>还差进货额：</font>"+ amount;
            // Html.fromHtml turns the font tags into colored spans, so the three parts show in two
            // colors.
            contentText.setText(Html.fromHtml(s));
            // Percent of the way to the next rank, truncated toward zero by the int cast. With
            // floating-point amounts, 30 against a total of 120 gives 0.25 × 100.0 = 25.
            int isL = (int) (vipBean.current_amount / vipBean.next_rank_info.total_amount *100.0);
            LogUtils.e(isL);
            progressBar.setProgress(isL);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The hide icon reuses the coupon click handler with action code 20.
        hideView.setOnClickListener(new CouponClickListener2(this, 20));
    }

    @Override
    public final void initView() {
        super.initView();
        contentText = (TextView) findViewById(R.id.pop_qy_contxt);
        layout = (RelativeLayout) findViewById(R.id.pop_qy_lyout);
        hideView = (ImageView) findViewById(R.id.pop_qy_hide);
        levelText = (TextView) findViewById(R.id.pop_qy_level);
        iconView = (ImageView) findViewById(R.id.pop_qy_icon);
        htmlView = (GDelHtmlView) findViewById(R.id.view_qy_html);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Sizes the root layout through the base popup's width helper with a factor of 0.85.
        setWidthSize(layout,0.85);
    }
}
