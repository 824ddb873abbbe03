/*
 * Handles taps by branching on an integer action type; the meaning of owner, payload and extra
 * changes per type. Type 0 runs a PermissionX request whose result comes back through
 * CallbackDispatcher. Type 1 toggles a manufacturer filter and refreshes the screen. Any other
 * type copies account details to the clipboard.
 */
package com.fendenix.yaohs.base;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.bean.TransBean;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.BottomSreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.ScreenAdapter;
import com.fendenix.yaohs.tools.talrirel_view.TalrirelView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.permissionx.guolindev.PermissionX;

import java.io.Serializable;

import screenui.ScreenUi;
import toast.ToastUtils;

/**
 * 按类型分派的点击处理
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 and 1 are matched explicitly and every other value falls to
     * the clipboard branch.
     */
    public final int actionType;
    public final Object owner;
    public final Serializable payload;
    public final Object extra;

    public ClickAction(Object owner, Serializable payload, Object extra, int mode) {
        this.actionType = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            // Here owner must be a FragmentActivity and payload a String array of permissions.
            // Extra becomes the dispatcher's target, which then has to implement
            // PermissionTools.OnPermResult.
            case 0:
                // Confirmed explanation popup: asks PermissionX and hands its answer on.
                PermissionX.init((FragmentActivity) owner).permissions((String[]) payload)
                        .onExplainRequestReason(PermissionTools::showRequestReason)
                        .onForwardToSettings(PermissionTools::showForwardToSettings)
                        .request(new CallbackDispatcher(extra));
                return;
            case 1:
                // Here owner is a ScreenAdapter whose screen is a BottomSreenFragment, payload is
                // the GoodsWords filter and extra is the tapped manufacturer text.
                BottomSreenFragment screen = (BottomSreenFragment) ((ScreenAdapter) owner).screen;
                if (((GoodsWords) payload) != null) {
                    String manufacturer = ((String) extra).trim();
                    // Tapping the current choice clears it and tapping another sets it. If the
                    // string is "A", a tap on " A " trims to "A" and clears; a tap on "B" sets
                    // "B".
                    if (manufacturer.equals(((GoodsWords) payload).getManufacturerString())) {
                        ((GoodsWords) payload).manufacturer.clear();
                    } else {
                        ((GoodsWords) payload).setManufacturer(manufacturer.trim());
                    }
                    // The label, the adapter list and then the activity's fragments are refreshed
                    // after the change, in that order.
                    screen.companyText.setText(((GoodsWords) payload).getManufacturerString());
                    ((ScreenAdapter) owner).notifyDataSetChanged();
                    ScreenUi screenUI = screen.getScreenUI();
                    // A null screen UI skips the fragment reset, but the label and list are still
                    // updated.
                    if (screenUI != null) {
                        ((GoodsListActivity) screenUI).resetFragments();
                    }
                }
                return;
            default:
                // Here payload is a String placed after a fixed prefix, extra is a TransBean and
                // owner is a TalrirelView. Address, tax and phone lines are added only when
                // TextUtils.isEmpty is false, so null and empty both skip them. Number and open
                // are always appended.
                StringBuilder sb = new StringBuilder();
                sb.append("\u5bf9\u516c\u8d26\u6237\uff1a" + ((String) payload));
                if (!TextUtils.isEmpty(((TransBean) extra).address)) {
                    sb.append("\n\u94f6\u884c\u5730\u5740\uff1a" + ((TransBean) extra).address);
                }
                if (!TextUtils.isEmpty(((TransBean) extra).tax)) {
                    sb.append("\n\u7a0e\u53f7\uff1a" + ((TransBean) extra).tax);
                }
                sb.append("\n\u94f6\u884c\u8d26\u53f7\uff1a" + ((TransBean) extra).number);
                sb.append("\n\u5f00\u6237\u94f6\u884c\uff1a" + ((TransBean) extra).open);
                if (!TextUtils.isEmpty(((TransBean) extra).phone)) {
                    sb.append("\n\u8054\u7cfb\u7535\u8bdd\uff1a" + ((TransBean) extra).phone);
                }
                // The clipboard write uses the owner view's context, and the fixed toast is shown
                // only afterwards.
                CommonUtils.copyToClipboard(((TalrirelView) owner).getContext(), sb.toString());
                ToastUtils.show("\u590d\u5236\u6210\u529f");
        }
    }
}
