package com.fendenix.yaohs.main.page_min.msg;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.tools.badge.QBadgeView;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MsgBadgeHelper{

    public final QBadgeView badge;

    public MsgBadgeHelper(Context context,View view) {
        badge=new QBadgeView(context);
        badge.bindTarget(view);
        badge.setBadgeBackgroundColor(context.getColor(R.color.C8));
        badge.setBadgeTextSize(9.0f, true);
        badge.setBadgePadding(1.0f, true);
        badge.setShowShadow(false);
        MyEvent.register(this);
        PublicHttp.getInstance().getMsgHttp();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
        switch (event.action){
            case 18://获取消息统计数量
                MsgCounts msgCounts = (MsgCounts) event.args[0];
                int fb=msgCounts.getFeedback().getNumber();
                int dm=msgCounts.getProposal().getNumber();
                int nt=msgCounts.getSystem().getNumber();
                int count=fb+dm+nt;
                SharedPrefUtils.putPreference(MyApp.instance,"MSG",count);
                if(count>0){
                    badge.setBadgeNumber(count);
                }else {
                    badge.setBadgeNumber(0);
                }
                break;
        }
    }

}
