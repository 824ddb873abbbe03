/*
 * Handles two clicks in the feedback flow, chosen by action. ACTION_ADD submits the form in
 * TsDelActivity, and any other value opens that form from LiveTsActivity. The stored activity is
 * cast per branch, so the action must match the activity type passed in, or the cast throws
 * ClassCastException. Clicks arrive through onNoDoubleClick because of the NoDoubleClickListener
 * base.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.HashMap;

import toast.ToastUtils;

public final class TsActionClickListener extends NoDoubleClickListener {

    public static final int ACTION_ADD = 0;
    public static final int ACTION_RIGHT = 1;

    public final int action;
    public final BaseXActivity activity;

    public TsActionClickListener(BaseXActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case ACTION_ADD: {

                //添加反馈
                TsDelActivity activity = (TsDelActivity) this.activity;
                InputMethodManager manager = (InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null when the window has no decor view yet, and in that
                // case the keyboard hide call is skipped.
                View view = activity.getWindow().peekDecorView();
                if (view != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }


                String text = activity.contentEdit.getText().toString();

                // isEmpty does not trim, so text of only spaces passes and is sent. Truly empty
                // text stops here, before the loading view is shown.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }

                // Either 1 or 2 as written by TsTypeChangeListener, or the form's starting value
                // of 2.
                int type = activity.type;

                // The loading view is shown before the post and hidden by FeedbackSendCallback in every
                // branch.
                activity.showLoadingView();
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("type", type);
                maps.put("remark", text);
                // Sends the fields "type" and "remark"; the form activity is passed as both
                // constructor arguments of FeedbackSendCallback.
                OKHttp.post(
                        maps,
                        "https://live.shop.example/api/addons/live/live/create",
                        new FeedbackSendCallback(activity, activity));
                break;
            }

            // ACTION_RIGHT and every other non-zero value land here. The form opens without
            // extras, so it starts with empty text and its default type.
            default: {
                //点击了右侧添加按钮
                int noId = TsDelActivity.NO_ID;

                LiveTsActivity activity = (LiveTsActivity) this.activity;
                //打开新建反馈页面
                activity.startActivity(new Intent(activity, TsDelActivity.class));
                break;
            }
        }
    }
}
