/*
 * Shows the logged-in salesman's avatar, name, code and group name on the mine page. iniView finds
 * the views and calls loadUserInfo, which fills the texts from UserSession and reports the user
 * object to the listener with code 100. Avatar taps go to an IntClickListener with code 14.
 * setData reuses the name and lishu views for a ranking entry, and the two color setters restyle
 * them.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.bean.ywy.BangItemBean;
import com.fendenix.yaohs.bean.ywy.BangRankBean;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;

import session.UserSession;

// 我的页面-用户信息
public class MinyUserView extends BaseXViewGroup {

    public ImageView avatarView;    // 关于头像
    public static final int DEFAULT_LEVEL = 0;
    public TextView nameView;
    public TextView lishuView;
    public TextView codeView;

    public MinyUserView(Context context) {
        super(context);
    }

    public MinyUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_user;
    }

    @Override
    public final void iniView() {
        super.iniView();
        avatarView = findViewById(R.id.miny_tx);
        nameView = findViewById(R.id.miny_name);
        codeView = findViewById(R.id.miny_code);
        lishuView = findViewById(R.id.miny_lishu);
        // 会员级别
        TextView levelView = findViewById(R.id.miny_level);
        ImageView levelImgView = findViewById(R.id.miny_level_img);
        // 显示业务员信息
        loadUserInfo();
    }

    /**
     * Reads the user from UserSession. If the user or its ywy_user_info is null, the exception is
     * logged and the remaining steps are skipped, which can leave some texts unset and send no
     * callback.
     */
    public final void loadUserInfo() {
        try {
            XUserBean user = UserSession.getUser();
            nameView.setText(user.ywy_user_info.user_name);
            codeView.setText(user.ywy_user_info.code);
            lishuView.setText(user.ywy_user_info.group_name);
            // This runs during iniView, so only a listener registered before then receives this
            // user callback.
            getListener().onCallback(100, user);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Only the avatar is clickable here, and code 14 is passed to the listener as given.
        avatarView.setOnClickListener(new IntClickListener(14));
    }

    /**
     * Writes the ranking entry's name and from values into the name and lishu views and leaves the
     * code view as it was. A null rank_data throws a NullPointerException.
     */
    public void setData(BangItemBean bangItemBean) {
        BangRankBean bangRankBean = bangItemBean.rank_data;
        nameView.setText(bangRankBean.name);
        lishuView.setText(bangRankBean.from);
    }

    public void setNameColor(int color) {
        nameView.setTextColor(color);
    }

    public void setLishuColor(int color) {
        lishuView.setTextColor(color);
    }
}
