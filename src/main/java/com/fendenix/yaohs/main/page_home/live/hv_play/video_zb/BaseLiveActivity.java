/*
 * Base screen for a live video room: it moves the shared LiveManager player view into a container
 * supplied by a subclass, starts the play_flv stream, and then drives IM setup through a chain of
 * integer-flag callbacks. Incoming IM messages become danmaku on the player and entries in
 * LiveManager's capped chat list. Room red packets open a popup, or wait in pendingReds while one
 * is already showing. Red-rain messages start a countdown on the red-rain view. The fields
 * timeOffset, currentRedYu, pendingReds and imLoginRetried carry state between the player, IM and
 * red-rain callbacks.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.video_zb;

import app.click.DeferredUiTask;

import app.util.ListUtils;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.main.page_home.live.hv_play.pop.PlayRedPop;
import com.fendenix.yaohs.main.page_home.live.hv_play.pop.ZbRedPop;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.gardevan.live.IMXClass;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.MsgData;
import com.gardevan.live.bean.MsgInfo;
import com.gardevan.live.bean.QgData;
import com.gardevan.live.bean.QgInfo;
import com.gardevan.live.bean.RedData;
import com.gardevan.live.bean.RedYuData;
import com.gardevan.live.tools.OnIMListener;
import com.gardevan.live.tools.OnLiveListener;
import com.gardevan.live.tools.OnRedListener;
import com.gardevan.live.view.liveplay.LiveDanmakView;
import com.gardevan.live.view.red_rain.PlayRedyuView;

import live.LiveManager;

import java.util.ArrayList;

import session.UserSession;

import keyboard.KeyboardUtils;

import toast.ToastUtils;

/**
 * 直播
 */
public abstract class BaseLiveActivity extends BaseXActivity implements
		OnLiveListener.OnLiveViewChangeListener, OnAppListener.OnViewChangeListener,
		OnIMListener.OnIMStateListener, OnRedListener.OnRedMsgListener {

	public static final int DEFAULT_CODE = 0;

	/**
	 * Latest room red-packet popup; while it is showing, further packets are queued in pendingReds
	 * instead of opening a new one.
	 */
	public ZbRedPop redPop;
	public PlayRedyuView redView;
	public FrameLayout redContainer;

	/**
	 * Local clock minus server time, in seconds, taken once from the first red-rain message while
	 * it is still 0; for example, local 1010 and data.time 1000 give 10.
	 */
	public int timeOffset;
	/**
	 * Reset to false once a group join succeeds, so every successful join allows one more retry.
	 */
	public boolean imLoginRetried;//IM初始化失败后是否已重试过

	/**
	 * Builds a barrage message with the current user's name, their id turned into a string and an
	 * empty avatar, then sends it to the current video's IM group; this needs a non-null videoInfo
	 * and a logged-in user.
	 */
	public static void sendDanmu(String text) {
		//直播弹幕走IM消息通道
		IMMsgBean msgglobal = new IMMsgBean();
		MsgData msgdata = new MsgData();
		MsgInfo msgInfo = new MsgInfo();
		msgdata.message = text;
		msgInfo.nickName = UserSession.getCurrent().contact_info.username;//我
		msgInfo.userID = CommonHelper.appendTwo(UserSession.getCurrent().contact_info.id, "", new StringBuilder());
		msgInfo.avatarUrl = "";
		msgdata.extInfo = msgInfo;
		msgglobal.data = msgdata;
		msgglobal.businessID = "TUIBarrage";
		IMXClass.getInstance().sendGroupMsg(LiveManager.getInstance().videoInfo.im_group, msgglobal);
	}

	/**
	 * Creates the list when it is null or empty. After each add it drops the oldest entry once the
	 * size passes 100, so 100 entries plus one new becomes 100 again.
	 */
	public void saveChatMessage(XMsgBean msgBean) {
		LiveManager liveManager = LiveManager.getInstance();
		if (ListUtils.isEmpty(liveManager.messages)) {
			liveManager.messages = new ArrayList<>();
		}
		liveManager.messages.add(msgBean);
		//最多保留100条消息
		if (liveManager.messages.size() > 100) {
			liveManager.messages.remove(0);
		}
	}

	@Override
	public void initCreate(Bundle savedInstanceState) {
		getImmersionBar().actShowAll();
		isTitleVisible(false);
		isTopVisible(false);

		// The player and IM are set up before the superclass initCreate runs.
		this.setupLivePlayer();

		super.initCreate(savedInstanceState);
	}

	public abstract int getContainerId();

	public abstract int getRedViewId();

	@Override
	public final boolean isOrientation() {
		return false;
	}

	/**
	 * Going to the background stops the red rain at once. Returning recomputes the remaining time
	 * from currentRedYu, so time spent away is subtracted; a null currentRedYu does nothing.
	 */
	@Override
	public final void isRunInBackground(boolean isBack) {
		super.isRunInBackground(isBack);
		if (isBack) {
			if (redView != null) {
				redView.getRedView().quit_imm();
			}
		} else {
			startRedRain(currentRedYu);
		}
	}

	/**
	 * 初始化播放器
	 */
	public final void setupLivePlayer() {
		if (LiveManager.getInstance().videoInfo == null) {
			return;
		}
		// A container id of 0 means teardown: the float view and player are released, the red rain
		// is stopped and the screen is closed.
		if (getContainerId() == 0) {
			LogUtils.e("销毁数据");
			//视频如果显示了FloatView,必须删除掉
			LiveManager.getInstance().removeFloatView();
			LiveManager.getInstance().release();
			if (redView != null) {
				redView.getRedView().quit2();
			}
			this.onBackPressed();
			return;
		}
		// Both views are looked up once and cached, so later calls reuse them.
		if (redContainer == null) {
			redContainer = findViewById(getContainerId());
		}
		if (redView == null) {
			redView = findViewById(getRedViewId());
			redView.setOnRedMsgListener(this);
		}

		redContainer.removeAllViews();

		//先把播放器从原来的父布局中移除
		LiveManager.getInstance().init();
		// playView is a single shared view, and a view that still has a parent cannot be added
		// elsewhere, so it is detached first; only FrameLayout parents are handled.
		View oldPlayView = LiveManager.getInstance().playView;
		if (oldPlayView != null) {
			ViewParent parent = oldPlayView.getParent();
			if (parent instanceof FrameLayout) {
				((FrameLayout) parent).removeView(oldPlayView);
			}
		}
		LiveManager.getInstance().init();
		// Registers this activity for player callbacks such as flag 114 in onCallback.
		LiveManager.getInstance().playView.setOnLiveViewChangeListener(this);
		LiveManager.getInstance().removeFloatView();
		LiveManager.getInstance().init();
		redContainer.addView(LiveManager.getInstance().playView);
		//播放
		LiveManager.getInstance().init();
		LiveManager.getInstance().playView.start(LiveManager.getInstance().videoInfo.url.play_flv);
		//初始化IM
		IMXClass.getInstance().createIM(this, LiveManager.getInstance().videoInfo.im_appid);
		IMXClass.getInstance().OnIMStateListener(this);
		//弹幕渲染
		LiveManager.getInstance().init();
		LiveManager.getInstance().playView.getDanmkView().setUpateRate(this);
	}

	@Override
	public void onCallback(int flag, Object... data) {
		switch (flag) {
			// Once danmaku are ready and red packets are queued, a DeferredUiTask with code 21 is
			// posted after 500 ms.
			case 114://弹幕初始化
				if (!ListUtils.isEmpty(pendingReds) && pendingReds.size() > 0) {
					new Handler().postDelayed(new DeferredUiTask(this, 21), 500);
				}
				break;
		}
	}

	/**
	 * Most recent red-rain payload; it is reused when returning to the foreground and by
	 * onRedCallback flag 101.
	 */
	public RedYuData currentRedYu;

	public final void startRedRain(RedYuData data) {
		if (data == null) {
			return;
		}
		if (!getIsRunInBack()) {
			// Seconds from now until the server time by the local clock, corrected by timeOffset.
			// For example, data.time 1000, local 1010, offset 10 and redRain.time 30 give 30 - 10
			// + 10 = 30. The countdown starts only if more than 2 seconds remain.
			int timestamp = (int) (Long.parseLong(data.time) - System.currentTimeMillis() / 1000);
			if (data.redRain.time + timestamp + timeOffset > 2) {
				redView.getRedView().prepare();
				redView.getRedView().startRedTime(data.redRain.time + timestamp + timeOffset);
			}
		}
	}

	@Override
	public void onIMCallback(int flag, Object... data) {
		// Login chain: 3 means IM is initialised, so log in with the video uid and sig; 9 means
		// logged in, so join the group; 7 means joined, so fetch member data for the video uid.
		switch (flag) {
			case 3://IM初始化
				LogUtils.e("初始化连接成功");
				IMXClass.getInstance().addIMLogin(CommonHelper.appendIntAndString(new StringBuilder(), LiveManager.getInstance().videoInfo.uid, ""), LiveManager.getInstance().videoInfo.im_sig);
				break;
			case 9:
				LogUtils.e("登录IM成功");
				IMXClass.getInstance().addIMJoinRoom(LiveManager.getInstance().videoInfo.im_group);
				break;
			case 7:
				LogUtils.e("加入群组成功");
				imLoginRetried = false;
				ArrayList arrays = new ArrayList();
				arrays.add(LiveManager.getInstance().videoInfo.uid + "");
				IMXClass.getInstance().getGroupMenbear(LiveManager.getInstance().videoInfo.im_group, arrays);
				break;
			case 1://自己发送的消息
				// Own message: shown as danmaku and saved with owner 1 and the name "我".
				IMMsgBean<MsgData> imMsgBean6 = (IMMsgBean<MsgData>) data[0];
				imMsgBean6.data.extInfo.nickName = "我";
				LiveManager.getInstance().init();
				LiveManager.getInstance().playView.getDanmkView().addDamu(imMsgBean6.data.message, true);
				XMsgBean msgBean2 = new XMsgBean();
				msgBean2.type = 0;
				msgBean2.owner = 1;
				msgBean2.name = "我";
				msgBean2.content = imMsgBean6.data.message;
				saveChatMessage(msgBean2);
				break;
			case 5://别处登录
				// The popup cannot be auto-hidden; its click is handled by CouponClickListener2
				// with code 10.
				BaseXPopup xPopup = new XXPopup(this, "该账户在其他设备登录", new CouponClickListener2(this, 10));
				xPopup.setAutoHide(false);
				xPopup.show();
				break;
			case 19://IM初始化失败，重试一次
				// The first failure re-runs init with the same app id; a second failure before a
				// successful join shows the toast.
				if (!imLoginRetried) {
					imLoginRetried = true;
					IMXClass.getInstance().IMOrLoagin(LiveManager.getInstance().videoInfo.im_appid);
					return;
				}
				ToastUtils.showToast("弹幕初始化失败,请重新发送");
				break;
			case 37://IM红包雨消息
				// A new red rain is ignored while one is already showing.
				if (redView.getRedView().getIsShow()) {
					return;
				}
				KeyboardUtils.hideKeyboard(this);
				currentRedYu = (RedYuData) ((IMMsgBean) data[0]).data;
				if (timeOffset == 0) {
					timeOffset = (int) (System.currentTimeMillis() / 1000L - Long.parseLong(currentRedYu.time));
				}
				startRedRain(currentRedYu);
				break;
			case 22://IM用户消息
				IMMsgBean<MsgData> userMsgBean = (IMMsgBean<MsgData>) data[0];
				LiveManager.getInstance().init();
				LiveManager.getInstance().playView.getDanmkView().addDamu(userMsgBean.data.message, true);
				XMsgBean userBean = new XMsgBean();
				// The userID "live_admin" marks an admin message (owner 2); everyone else gets
				// owner 0.
				if (!TextUtils.isEmpty(userMsgBean.data.extInfo.userID)
						&& userMsgBean.data.extInfo.userID.equals("live_admin")) {
					userBean.owner = 2;
				} else {
					userBean.owner = 0;
				}
				userBean.type = 0;
				userBean.name = userMsgBean.data.extInfo.nickName;
				userBean.content = userMsgBean.data.message;
				saveChatMessage(userBean);
				break;
			case 23://IM直播间红包
				IMMsgBean<RedData> redMsgBean = (IMMsgBean<RedData>) data[0];
				// Red packets that arrive while a popup is open are kept for later in the lazily
				// created pendingReds list.
				if (redPop != null && redPop.isShowing()) {
					if (pendingReds == null) {
						pendingReds = new ArrayList<>();
					}
					pendingReds.add(redMsgBean.data);
				} else {
					KeyboardUtils.hideKeyboard(this);
					redPop = new ZbRedPop(this, 2, new Object[]{redMsgBean.data.redPacket.live_packet_id, LiveManager.getInstance().videoInfo.id});
					redPop.show();
				}
				break;
			case 33://IM抢购消息
				IMMsgBean<QgData> buyMsgBean = (IMMsgBean<QgData>) data[0];
				LiveManager.getInstance().init();
				LiveDanmakView danmkView = LiveManager.getInstance().playView.getDanmkView();
				QgInfo buyInfo = buyMsgBean.data.grab;
				danmkView.addBuyHint(buyInfo.u_name, buyInfo.goods_name);
				XMsgBean buyBean = new XMsgBean();
				// Type 1 marks a purchase entry; it stores the buyer name and goods name instead
				// of content.
				buyBean.type = 1;
				buyBean.owner = 0;
				QgInfo buyGrab = buyMsgBean.data.grab;
				buyBean.name = buyGrab.u_name;
				buyBean.goods_name = buyGrab.goods_name;
				saveChatMessage(buyBean);
				break;
			case 34://IM抢红包消息
				IMMsgBean<QgData> grabMsgBean = (IMMsgBean<QgData>) data[0];
				LiveManager.getInstance().init();
				LiveManager.getInstance().playView.getDanmkView().addRed(grabMsgBean.data.grab.u_name);
				XMsgBean grabBean = new XMsgBean();
				// Type 2 marks a red-packet grab entry and carries only the user's name.
				grabBean.type = 2;
				grabBean.owner = 0;
				grabBean.name = grabMsgBean.data.grab.u_name;
				saveChatMessage(grabBean);
				break;
		}
	}

	@Override
	public final void onRedCallback(int flag, Object... data) {
		switch (flag) {
			// The red-rain view reports its count. It is stored in currentRedYu, which must
			// already be set by flag 37, and the result popup opens only when the count is above
			// 0.
			case 101:
				currentRedYu.redRain.count = (int) data[0];
				if (currentRedYu.redRain.count > 0) {
					PlayRedPop redPop = new PlayRedPop(this, 2, new Object[]{currentRedYu, LiveManager.getInstance().videoInfo.id});
					redPop.show();
				}
				break;
		}
	}

	/**
	 * Raw list of RedData waiting for the red-packet popup; it is checked when flag 114 arrives.
	 */
	public ArrayList pendingReds;
}
