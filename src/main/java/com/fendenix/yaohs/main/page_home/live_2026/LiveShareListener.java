/*
 * Handles tool menu choices: 100 loads the share icon as a bitmap through Glide and hands it to a
 * mode-0 BitmapShareTarget that shares the current room, and 101 opens LiveTsActivity from the
 * tool menu's activity. Other positions do nothing.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_home.live_2026.live_ts.LiveTsActivity;

/**
 * 工具菜单回调：100 分享直播间，101 打开 LiveTsActivity
 */
public final class LiveShareListener implements OnAppListener.OnViewChangeListener {
    public final ToolMenuClickListener owner;

    public LiveShareListener(ToolMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(int position, Object... status) {
        switch (position){
            case 100:
                // 处理分享逻辑
                Video06DelBean info = Live06Class.getInstance().roomInfo;
                // Without loaded room info there is no id or title to share, so nothing happens.
                // override(100) asks Glide for a 100 by 100 pixel bitmap.
                if(info != null){
                    Glide.with(MyApp.instance)
                            .asBitmap()
                            .override(100)
                            .load(R.drawable.icon_zb_fx)
                            .into(new BitmapShareTarget(this,0,info));
                }
                break;
            case 101:
                Context activity = owner.activity;
                activity.startActivity(new Intent(activity, LiveTsActivity.class));
                break;
        }
    }
}
