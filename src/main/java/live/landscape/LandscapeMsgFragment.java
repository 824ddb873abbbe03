/*
 * Landscape overlay for a live room that shows chat, an input bar, a goods strip, prize views and
 * a slide-in goods panel. Messages and prize events that arrive before the layout is bound are
 * buffered by addMsg and handlePrizeMsg, and initView replays a pending prize once the views are
 * found. Live06Class supplies the room uid, prize handling, chat history loading and fragment
 * replacement. showGoodsPanel and hideGoodsPanel slide the right-side panel in and out over 300
 * ms, with goodsPanelShown tracking which way the next call goes.
 */
package live.landscape;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbyView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveEdtLanView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveGoodsShowView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveMsgLanView;
import com.fendenix.yaohs.main.page_home.live_2026.view.LiveMsgLanLoadListener;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.gardevan.live.bean.AliMsgBean;
import hunt.HuntLayoutHelper;
import keyboard.inset.KeyboardHeightListener;
import live.goods.LiveGoodsFragment;

import java.util.ArrayList;

public class LandscapeMsgFragment extends BaseXFragment {

    public LiveMsgLanView msgView;
    public LiveEdtLanView editView;
    public LiveGoodsShowView goodsShowView;
    public com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView dhbView;
    public com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbyView dhbyView;
    public ImageView backImage;
    public FrameLayout goodsPanel;
    /**
     * True from the start of a slide-in until hideGoodsPanel runs; showGoodsPanel reads it to
     * decide whether to open or close.
     */
    public boolean goodsPanelShown = false;
    public LiveGoodsFragment goodsPopup;
    public boolean autoScroll = true;

    public LiveGoods goods;

    /**
     * Messages received before msgView is found; the list is created on first use.
     */
    public ArrayList pendingMsgs;

    /**
     * Holds at most one prize message received before dhbView exists; a newer one replaces an
     * older one.
     */
    public AliMsgBean pendingBean;

    public LandscapeMsgFragment() {
    }

    // 视图未创建时先缓存，在 initView 中处理
    public final void handlePrizeMsg(AliMsgBean bean) {
        if (bean == null) {
            return;
        }
        // dhbView is assigned only in initView, so null here means the layout isn't bound yet and
        // the bean is parked for initView to replay.
        if (dhbView == null) {
            pendingBean = bean;
            return;
        }
        Live06Class.getInstance().handlePrize(getContext(), bean, dhbView, dhbyView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_landscape_msg;
    }

    @Override
    public final void initView() {
        super.initView();

        msgView = (LiveMsgLanView) findViewById(R.id.live_msg_view);

        editView = (LiveEdtLanView) findViewById(R.id.live_edt_view);
        goodsShowView = (LiveGoodsShowView) findViewById(R.id.live_goods_show_view);
        dhbView = (com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbView) findViewById(R.id.view_06live_dhb);
        dhbyView = (com.fendenix.yaohs.main.page_home.live_2026.view.LiveDhbyView) findViewById(R.id.view_06live_dhby);

        backImage = (ImageView) findViewById(R.id.img_06live_back);
        goodsPanel = (FrameLayout) findViewById(R.id.view_goods_panel);

        // 注册键盘高度变化监听器
        HuntLayoutHelper helper = HuntLayoutHelper.INSTANCE;
        // The KeyboardHeightListener becomes the input view's insets animation callback and is
        // also stored on the shared HuntLayoutHelper instance.
        ViewCompat.setWindowInsetsAnimationCallback(editView, helper.insetsListener = new KeyboardHeightListener(editView));

        try {
            this.goods = goods;
            if (goodsShowView != null) {
                goodsShowView.bind(null, goods);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // Replay an early prize now that dhbView and dhbyView are bound, then clear it so it is
        // handled only once.
        if (pendingBean != null) {
            Live06Class.getInstance().handlePrize(getContext(), pendingBean, dhbView, dhbyView);
            pendingBean = null;
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        editView.setOnViewChangeListener(new LiveViewChangeListener(this, 0));
        msgView.setOnViewChangeListener(new LiveViewChangeListener(this, 1));
        backImage.setOnClickListener(new CouponClickListener2(this, 18));
    }

    public final void addMsg(AliMsgBean bean) {
        if (bean == null) {
            return;
        }

        if (msgView == null) {
            if (pendingMsgs == null) {
                pendingMsgs = new ArrayList();
            }
            pendingMsgs.add(bean);
            return;
        }

        // Filter by sender against the room uid: show types 2 and 3 pass only when the sender is
        // that uid, type 4 only when it is someone else, and any other type passes.
        String adUid = Live06Class.getInstance().roomInfo.getUid();
        if (bean.show_type == 3) {
            if (!adUid.equals(bean.getUid())) {
                return;
            }
        }
        if (bean.show_type == 2) {
            if (!adUid.equals(bean.getUid())) {
                return;
            }
        }
        if (bean.show_type == 4) {
            if (adUid.equals(bean.getUid())) {
                return;
            }
        }

        // Copy the displayed fields into the list's own bean; msg_status is carried over as type.
        XMsgBean bean1 = new XMsgBean();
        bean1.business_name = bean.business_name;
        bean1.content = bean.content;
        bean1.type = bean.msg_status;
        bean1.goods_name = bean.goods_name;
        bean1.name_hide_flag = bean.name_hide_flag;
        bean1.business_name_hide = bean.business_name_hide;
        bean1.user_sn = bean.user_sn;

        msgView.adapter.addData(bean1);
        msgView.scrollToBottomIfNear();
    }

    public final void hideGoodsPanel() {
        // Sliding right by the panel's own width moves it fully off its open position at
        // translationX 0.
        float width = goodsPanel.getWidth();
        goodsPanel.animate().translationX(width)
                .setDuration(300)
                .withEndAction(new LiveMessageRunnable(this, 1))
                .start();
        // The flag drops as soon as the slide-out starts, so a show call during the 300 ms
        // animation opens the panel again.
        goodsPanelShown = false;
    }

    public final void showGoodsPanel() {
        // A call while the panel is open closes it instead, which makes this method a toggle.
        if (goodsPanelShown) {
            hideGoodsPanel();
            return;
        }
        // Screen metrics are read through the Activity's window manager, so a missing or
        // non-Activity context stops here.
        if (getContext() == null || !(getContext() instanceof Activity)) {
            return;
        }
        // The goods fragment is built once and reused on later openings.
        if (goodsPopup == null) {
            goodsPopup = new LiveGoodsFragment();
            goodsPopup.showTitleBar = true;
            goodsPopup.setOnGoodsTopChangeListener(new FrameCallbackAdapter(this, 17));
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 750 dp in pixels, rounded and capped at the screen height; for example,
        // density 2.0 gives 1500 px, which a 1080 px tall screen cuts to 1080 px.
        int dist = Math.min(dm.heightPixels, (int) (dm.density * 750 + 0.5f));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) goodsPanel.getLayoutParams();
        if (lp != null) {
            lp.width = dist;
            goodsPanel.setLayoutParams(lp);
        }

        Live06Class holder = Live06Class.getInstance();
        FragmentManager fragmentManager = getChildFragmentManager();
        LiveGoodsFragment fragment = this.goodsPopup;
        holder.getClass();
        Live06Class.replaceFragment(fragmentManager, R.id.view_goods_panel, fragment, "goods");
        goodsPanel.setVisibility(View.VISIBLE);
        // Start one panel width to the right, then animate to 0 so the panel slides in.
        goodsPanel.setTranslationX(dist);
        goodsPanel.animate()
                .translationX(0f)
                .setDuration(300)
                .start();
        goodsPanelShown = true;
    }

    public final void resetState() {
        if (msgView != null) {
            msgView.pageIndex = 1;
            msgView.pageSize = 1;
            // isLoading is set before the request, so a second call while page 1 is still loading
            // starts no new load.
            if (!msgView.isLoading) {
                msgView.isLoading = true;
                Live06Class holder = Live06Class.getInstance();
                holder.loadChatLog(1, new LiveMsgLanLoadListener(msgView, false));
            }
        }

        // The goods list is refreshed only if the panel fragment has been created.
        if (goodsPopup != null) {
            goodsPopup.refreshEmpty();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chat history is reloaded each time the view is created; resetState skips the message
        // part while msgView is still null.
        resetState();
    }
}
