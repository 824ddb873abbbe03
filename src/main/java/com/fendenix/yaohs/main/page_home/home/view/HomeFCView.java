/*
 * Shows the floating online-service button, hidden by default and shown only when the session
 * config enables it. iniView finds both buttons, hides the view and attaches FcClickListener with
 * tags 0 and 1. iniData hands the session config to applyConfig, which stores it, sets visibility
 * from show_online_contact_url and loads the button image from app_online_contact_url.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.user_bean.ConfigBean;
import com.fendenix.yaohs.tools.ImageLoader;

import session.UserSession;

/**
 * 首页在线客服浮动按钮
 */
public class HomeFCView extends BaseXViewGroup {

    public ImageView clearButton;
    public ImageView okButton;

    public HomeFCView(Context context) {
        super(context);
    }

    public HomeFCView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFCView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_fc;
    }

    @Override
    public final void iniData() {
        super.iniData();
        applyConfig(UserSession.getConfig());
    }

    @Override
    public final void iniView() {
        super.iniView();
        clearButton = (ImageView) findViewById(R.id.home_fc_clear);
        okButton = (ImageView) findViewById(R.id.home_fc_ok);
        setVisibility(GONE);

        //按钮添加点击事件
        clearButton.setOnClickListener(new FcClickListener(this, 0));
        okButton.setOnClickListener(new FcClickListener(this, 1));
    }

    public final void applyConfig(ConfigBean configBean) {
        LogUtils.e(JSONTools.toJSON(configBean));
        // A null config leaves visibility and the stored config unchanged; the log line above
        // still runs with it.
        if (configBean == null) return;

        config = configBean;
        // Only the value 1 shows the view; any other number hides it.
        setVisibility(configBean.show_online_contact_url==1?VISIBLE:GONE);//是否显示在线客服
        // With an empty image address the button keeps its current image.
        if (!TextUtils.isEmpty(configBean.app_online_contact_url))
            ImageLoader.loadResolved(okButton, configBean.app_online_contact_url);//加载图片
    }

    public static final int defaultValue = 0;
    /**
     * Last config applied; null until applyConfig receives a non-null bean.
     */
    public ConfigBean config;
}
