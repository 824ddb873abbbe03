/*
 * Shows live-room chat messages, an input box and the current goods card. Messages arriving
 * through showMessage before initView has found the message view are queued in pendingMsgs. Once
 * the message view reports back, LiveCallbackListener in mode 1 replays them through showMessage.
 * Messages shown directly are filtered by show_type against the room uid and copied into XMsgBean
 * rows.
 */
package live.goods;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveEdtView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveGoodsShowView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveMsgView;
import com.gardevan.live.bean.AliMsgBean;

import keyboard.inset.KeyboardHeightListener;
import hunt.HuntLayoutHelper;

import java.util.ArrayList;

/**
 * 聊天列表 与 商品信息 页面
 *
 */
public class LiveChatFragment extends BaseXFragment {
    // 消息列表
    public LiveMsgView msgView;
    // 输入框
    public LiveEdtView edtView;
    // 显示 热销商品 按钮
    public LiveGoodsShowView goodsShowView;
    // 当前展示的商品
    public LiveGoods currentGoods;

    // 待渲染消息集合
    public ArrayList pendingMsgs;
    /**
     * Null messages are dropped; cached messages are filtered only later, when they are replayed.
     */
    public final void showMessage(AliMsgBean message) {
        if (message == null) return;
        if (msgView == null) { // 没有聊天组件时先缓存
            if (pendingMsgs == null) {
                pendingMsgs = new ArrayList();
            }
            pendingMsgs.add(message);
        } else {
            // 按消息类型过滤与当前用户相关的消息
            String now_uid = Live06Class.getInstance().roomInfo.getUid();
            // Types 2 and 3 are shown only when the message uid matches the room uid, type 4 only
            // when it differs, and every other type always.
            if (message.show_type == 3 && !now_uid.equals(message.getUid())) {
                return;
            }
            if (message.show_type == 2 && !now_uid.equals(message.getUid())) {
                return;
            }
            if (message.show_type == 4 && now_uid.equals(message.getUid())) {
                return;
            }
            XMsgBean msgBean = new XMsgBean();
            msgBean.business_name = message.business_name;
            msgBean.content = message.content;
            msgBean.type = message.msg_status;
            msgBean.goods_name = message.goods_name;
            msgBean.name_hide_flag = message.name_hide_flag;
            msgBean.business_name_hide = message.business_name_hide;
            msgBean.user_sn = message.user_sn;
            // msg_status is carried over as the row type.
            msgView.adapter.addData(msgBean);
            msgView.scrollToBottomIfNear();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_06live_msg;
    }

    @Override
    public final void initListener() {
        super.initListener();
        // 发送消息 或者 分享的监听
        edtView.setOnViewChangeListener(new LiveCallbackListener(this, 0));

        // 消息列表回调监听
        msgView.setOnViewChangeListener(new LiveCallbackListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        msgView = findViewById(R.id.live_msg_view);
        edtView = findViewById(R.id.live_edt_view);
        goodsShowView = findViewById(R.id.live_goods_show_view);
        // The keyboard inset listener is stored on HuntLayoutHelper.instance as well as registered
        // on edtView, so that shared instance points at this fragment's input box.
        ViewCompat.setWindowInsetsAnimationCallback(edtView, HuntLayoutHelper.instance.keyboardListener = new KeyboardHeightListener(edtView));
        try {
            LiveGoods goods = currentGoods;
            currentGoods = goods;
            // currentGoods must be set before initView for the card to show it; bind receives it
            // even when it is null.
            if (goodsShowView != null) {
                // 初始显示商品信息
                goodsShowView.bind(null, goods);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 先读取1条数据
        if (msgView != null) {
            // Page 1 with size 1 loads a single message first.
            msgView.pageIndex = 1;
            msgView.pageSize = 1;
            msgView.loadPage(1, false);
        }
    }
}
