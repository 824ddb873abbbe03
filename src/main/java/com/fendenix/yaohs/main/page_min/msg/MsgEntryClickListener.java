/*
 * Turns a click on a message-list entry into a launch of MsgItemActivity, passing an "icount"
 * extra chosen from the entry index given at construction.
 */
package com.fendenix.yaohs.main.page_min.msg;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class MsgEntryClickListener extends NoDoubleClickListener {

    public final int index;
    public final MsgActivity activity;

    public MsgEntryClickListener(MsgActivity activity,int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Context context = activity;
        // Index and extra run in opposite order: index 0 (feedback) sends 2, index 1 (purchase
        // requests) sends 1, and any other index (system) sends 0.
        switch (index){
            case 0://点击反馈消息
                Intent intent = new Intent(context, MsgItemActivity.class);
                intent.putExtra("icount",2);
                context.startActivity(intent);
                break;
            case 1://点击求购消息
                intent = new Intent(context, MsgItemActivity.class);
                intent.putExtra("icount",1);
                context.startActivity(intent);
                break;
            default://点击系统消息
                intent = new Intent(context, MsgItemActivity.class);
                intent.putExtra("icount",0);
                context.startActivity(intent);
                break;
        }
    }
}
