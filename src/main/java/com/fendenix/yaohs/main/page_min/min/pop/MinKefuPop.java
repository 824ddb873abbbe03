/*
 * Popup listing two contacts from the cached user info, a manager_user name and a ywy_user_info
 * name, each with its own confirm view, plus a close icon. Clicks go to MinKefuPopClickListener
 * instances tagged 0 for close, 1 for the manager_user row and 2 for the ywy row. dialPhone opens
 * the system dialer with a tel: URI built from the given number.
 */
package com.fendenix.yaohs.main.page_min.min.pop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import popup.MinKefuPopClickListener;

import session.UserSession;

public class MinKefuPop extends BaseXPopup {
    public TextView ywyNameView, ywyOkView, kefuNameView, kefuOkView;
    public ImageView closeView;

    public MinKefuPop(Context context, int i) {
        super(context, i);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_min_kefu;
    }

    @Override
    public final void initView() {
        super.initView();

        kefuNameView = (TextView) findViewById(R.id.pop_min_zskf);
        kefuOkView = (TextView) findViewById(R.id.pop_min_zskf_ok);
        ywyNameView = (TextView) findViewById(R.id.pop_min_zsywy);
        ywyOkView = (TextView) findViewById(R.id.pop_min_zsywy_ok);

        closeView = (ImageView) findViewById(R.id.pop_min_zskf_chacha);

        // Each name falls back to 暂无 when it is empty. An exception stops the block silently, so a
        // null manager_user leaves both name views unset, because the ywy name is assigned after
        // it.
        try {
            String zsgjName = TextUtils.isEmpty(UserSession.getUserInfo().manager_user.username) ? "暂无" : UserSession.getUserInfo().manager_user.username;
            kefuNameView.setText(zsgjName);
            String zsywyName = TextUtils.isEmpty(UserSession.getUserInfo().ywy_user_info.user_name) ? "暂无" : UserSession.getUserInfo().ywy_user_info.user_name;
            ywyNameView.setText(zsywyName);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void initListener() {
        super.initListener();

        closeView.setOnClickListener(new MinKefuPopClickListener(this, 0));
        kefuOkView.setOnClickListener(new MinKefuPopClickListener(this, 1));
        ywyOkView.setOnClickListener(new MinKefuPopClickListener(this, 2));
    }

    public static void dialPhone(MinKefuPop pop, String phone) {
        // ACTION_DIAL only fills the dialer with the number, and the user still has to place the
        // call, so no call permission is required.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        pop.getContext().startActivity(intent);
    }


}
