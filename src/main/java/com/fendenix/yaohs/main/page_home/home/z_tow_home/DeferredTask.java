/*
 * Wraps a callback and its payload so that a UI step can be posted to a view or handler and run
 * later on that thread. The type picks the step. Type 0 treats the callback as HomeDataCallBack
 * and binds a NewHomeItem into the owner's content fragment and top view. Any other type treats it
 * as JudgePassCallBack and builds a popup from a JudgePass message. Callback and payload must
 * match the chosen type, or the casts throw before any try block can catch them.
 */
package com.fendenix.yaohs.main.page_home.home.z_tow_home;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.JudgePass;
import com.fendenix.yaohs.bean.home_bean.NewHomeItem;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;

public final class DeferredTask implements Runnable {
    public final int type;
    public final StringCallBack callback;
    public final Object payload;

    public DeferredTask(StringCallBack callback, Object payload, int type) {
        this.type = type;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {
            // 0: bind home data, otherwise: show the notice popup
            case 0: {
                NewHomeItem content = (NewHomeItem) payload;
                HomeDataCallBack dataCallBack = (HomeDataCallBack) callback;

                // Any exception here is logged and dropped; if bindData throws, showBanners and
                // hideLoadingView are both skipped.
                try {
                    dataCallBack.owner.contentFragment.bindData(content);
                    dataCallBack.owner.homeTopView.showBanners(content.indexTopApp, content.indexTopAppRight);
                    dataCallBack.owner.hideLoadingView();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            }
            // Type 1 and any unknown type share this branch.
            case 1:
            default: {
                JudgePassCallBack judgePassCallBack = (JudgePassCallBack) callback;
                BaseXPopup popup = new XXPopup(judgePassCallBack.owner.getContext(),
                        ((JudgePass) payload).msg, "知道了", new IntClickListener(3));
                popup.setAutoHide(false);
                popup.show();
                break;
            }
        }
    }

}
