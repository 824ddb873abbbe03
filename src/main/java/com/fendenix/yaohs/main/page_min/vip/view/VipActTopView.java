/*
 * Fills a VIP activity header from the cached member info, splitting the view into a VIP branch
 * and a non-VIP branch. iniView binds the child views and iniData fills them via getTopHttp. The
 * header shows the user's name, a progress bar of order_money against member_money, and then
 * either an expiry date with a record button or a buy prompt. Click handling and the follow-up
 * config request each get this view through VipTopClickListener and VipTopHttpListener.
 */
package com.fendenix.yaohs.main.page_min.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.bean.vip_bean.VipInfo;
import com.fendenix.yaohs.main.page_min.vip.VipInfoHolder;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.RatioLayout;

/**
 *  VIP活动会员中心
 */
public class VipActTopView extends BaseXViewGroup {
    public LinearLayout nonVipLayout, vipLayout;
    public TextView t_name, t_bottom, t_l, t_r, expiryText, buyText, recordButton;
    public ImageView topImage;
    public ProgressBar progressBar;
    public VipInfo vipInfo;

    @Override
    public int getLayoutId() {
        return R.layout.view_vip_acttop;
    }

    public VipActTopView(Context context) {
        super(context);
    }

    public VipActTopView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VipActTopView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniData() {
        super.iniData();
        getTopHttp();
    }

    @Override
    public final void iniView() {
        super.iniView();
        RatioLayout rl = findViewById(R.id.view_vvct_lyout);
        topImage = findViewById(R.id.view_vvct_img);

        nonVipLayout = findViewById(R.id.view_vvct_okly);
        vipLayout = findViewById(R.id.view_vvct_noly);
        expiryText = findViewById(R.id.view_vvct_yxq);

        progressBar = findViewById(R.id.actt_progress_bar);
        t_name = findViewById(R.id.view_actt_name);
        t_bottom = findViewById(R.id.actt_progress_txtc);
        t_l = findViewById(R.id.actt_progress_txtl);
        t_r = findViewById(R.id.actt_progress_txtr);
        buyText = findViewById(R.id.view_actt_tkhy);
        recordButton = findViewById(R.id.view_vvct_ktjl);
    }

    private void getTopHttp() {
        // When the shared holder has no cached info, an empty VipInfo is used so the setters below
        // still have an object to read.
        vipInfo = VipInfoHolder.getInstance().vipInfo;
        if (vipInfo == null) {
            vipInfo = new VipInfo();
        }
        t_name.setText(vipInfo.user_name);
        t_bottom.setText(vipInfo.text);
        t_l.setText("0");
        t_r.setText(CommonUtils.formatDouble(vipInfo.member_money));
        // Percentage of order_money over member_money, truncated by the int cast: order_money 30
        // and member_money 120 give 3000 / 120 = 25. With member_money 0 the double division gives
        // infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        double x = 100.0 * vipInfo.order_money;
        int c = (int) (x / vipInfo.member_money);
        progressBar.setProgress(c);

        if (vipInfo.is_vip) {
            vipLayout.setVisibility(View.VISIBLE);
            nonVipLayout.setVisibility(View.GONE);
            String s = DateUtils.formatDate(DateUtils.parseDate(vipInfo.effective_end_time, "yyyy-MM-dd"), "yyyy-MM-dd");
            expiryText.setText("有效期至" + s);
            // The int passed with this view separates the two click sources: 0 on the record
            // button, 1 on the buy text.
            recordButton.setOnClickListener(new VipTopClickListener(this, 0));
        } else {
            nonVipLayout.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.GONE);
            // A buy price of exactly 0 hides the buy prompt, and no listener is attached.
            if (vipInfo.buy_member_money == 0) {
                buyText.setVisibility(View.GONE);
            } else {
                buyText.setVisibility(View.VISIBLE);
                buyText.setText(CommonUtils.formatDouble(vipInfo.buy_member_money) + "元开通用户");
                buyText.setOnClickListener(new VipTopClickListener(this, 1));
            }
        }
        PublicHttp.getInstance().getVipConfig(new VipTopHttpListener(this));
    }
}
