/*
 * Drives the landscape live-room screen from the room held in the LiveManager singleton's
 * videoInfo. initCreate closes the screen when there is no room id, and otherwise builds three tab
 * fragments: goods, chat and recommendations. initView binds the views, pages those fragments
 * under the tab strip, fills in anchor and room info, and sets the danmaku icon from the player.
 * The base class's callbacks then feed the screen: IM codes update the online count, mute state
 * and goods list, and live codes toggle the cover image and the shared floatShown flag. The
 * isFinishing checks in initView and initListener cover a screen that initCreate already closed.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.video_zb;

import app.util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.live_bean.XMsgBean;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.PlayMsgView;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.PrivaTroListView;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.TabPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.LanguageData;
import com.gardevan.live.bean.OnLine;

import app.telsanex.PlayMsgFragment;
import app.telsanex.PrivaTroFragment;
import app.telsanex.PlayTjShopFragment;

import app.ui.adapter.MultiHolder;

import listener.HorizontalPlayClickListener;

import live.KeyboardHeightPopup;
import live.LiveManager;

import java.util.ArrayList;

public class HorizontalPlayActivity extends BaseLiveActivity {

    public RelativeLayout rootLayout;
    public TextView sendButton;
    public TextView inputHint;
    public LinearLayout inputLayout;
    public TextView titleView;
    public EditText inputEdit;
    public LinearLayout backLayout;
    public ImageView switchButton;
    public ImageView shareButton;
    public ImageView danmakuButton;
    public ImageView shopButton;
    public ImageView anchorAvatar;
    public TextView anchorName;
    public TextView onlineNum;

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public ImageView coverView;
    /**
     * Parallel to tabFragments: title i labels fragment i, so index 0 is the goods tab.
     */
    public ArrayList tabTitles;
    public ArrayList tabFragments;

    public PrivaTroFragment shopFragment;
    public PlayMsgFragment chatFragment;
    public PlayTjShopFragment recommendFragment;

    /**
     * Used both as the goods tab index (0) in onActivityResult and as the index of the first
     * callback argument in onIMCallback.
     */
    public static final int DEFAULT_VALUE=0;

    @Override
    public final int getRedViewId() {
        return R.id.zbh_red_yu;
    }

    @Override
    public final void saveChatMessage(XMsgBean bean) {
        super.saveChatMessage(bean);
        PlayMsgFragment chatFragment = this.chatFragment;
        PlayMsgView p_msg_View = chatFragment.msgView;
        LogUtils.e(bean);
        p_msg_View.adapter.addData(bean);
        p_msg_View.recycler.scrollToPosition(p_msg_View.adapter.getItemCount() - 1);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // finish() only schedules the close, so the method returns at once instead of reading the
        // id further down.
        if (LiveManager.getInstance().videoInfo == null || LiveManager.getInstance().videoInfo.id == 0){
            finish();
            return;
        }

        tabTitles = new ArrayList();
        tabTitles.add("直播商品");
        tabTitles.add("聊天");
        tabTitles.add("主播推荐");

        // Fragments are built only when the list is empty or the goods fragment is missing, so a
        // filled list with a goods fragment is kept as it is.
        if (ListUtils.isEmpty(tabFragments) || shopFragment == null){
            tabFragments = new ArrayList();
            int ids = LiveManager.getInstance().videoInfo.id ;
            // The goods and recommendation fragments receive the room id under the key "ids"; the
            // chat fragment gets an empty bundle.
            Bundle b_ope = new Bundle();
            b_ope.putInt("ids",ids);
            shopFragment = new PrivaTroFragment();
            shopFragment.setArguments(b_ope);

            Bundle b_ope_msg = new Bundle();
            chatFragment = new PlayMsgFragment();
            chatFragment.setArguments(b_ope_msg);

            int ids_z = LiveManager.getInstance().videoInfo.id ;
            Bundle b_ope_z = new Bundle();
            b_ope_z.putInt("ids",ids_z);
            recommendFragment = new PlayTjShopFragment();
            recommendFragment.setArguments(b_ope_z);

            // Added in the same order as tabTitles, so the titles and pages line up.
            tabFragments.add(shopFragment);
            tabFragments.add(chatFragment);
            tabFragments.add(recommendFragment);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_horizontal_play;
    }

    @Override
    public final void initListener() {
        super.initListener();
        if (isFinishing()) {
            return;
        }

        // The number tells the shared HorizontalPlayClickListener which view it serves: 0 send, 1
        // input hint, 2 root, 3 switch, 4 back, 5 share, 6 shop.
        sendButton.setOnClickListener(new HorizontalPlayClickListener(this,0));
        inputHint.setOnClickListener(new HorizontalPlayClickListener(this,1));
        rootLayout.setOnClickListener(new HorizontalPlayClickListener(this,2));

        KeyboardHeightPopup keyboardHeightPopup = new KeyboardHeightPopup(this);
        // The popup is shown from a posted task on the decor view, so it is shown only after the
        // window is attached; Android refuses to show a PopupWindow on a window without a token.
        if (!keyboardHeightPopup.isShowing()) {
            View decro_View = keyboardHeightPopup.activity.getWindow().getDecorView();
            decro_View.post(() -> keyboardHeightPopup.showAtLocation(decro_View, Gravity.NO_GRAVITY, 0, 0));
        }

        keyboardHeightPopup.listener = new MultiHolder(this,2);

        switchButton.setOnClickListener(new HorizontalPlayClickListener(this,3));

        backLayout.setOnClickListener(new HorizontalPlayClickListener(this,4));

        shareButton.setOnClickListener(new HorizontalPlayClickListener(this,5));

        shopButton.setOnClickListener(new HorizontalPlayClickListener(this,6));
    }

    @Override
    public final void initView() {
        super.initView();
        // A screen that initCreate closed has no room info to show.
        if (isFinishing()) {
            return;
        }

        rootLayout = findViewById(R.id.zbh_live_root);
        inputHint = findViewById(R.id.zbh_live_edt);
        inputLayout = findViewById(R.id.zbh_edt_lyout);
        titleView = findViewById(R.id.zbh_live_title);
        sendButton = findViewById(R.id.zbh_edt_ok);
        inputEdit = findViewById(R.id.zbh_edt);
        backLayout = findViewById(R.id.zbh_live_back);
        switchButton = findViewById(R.id.zbh_live_qh);
        shareButton = findViewById(R.id.zbh_live_fx);
        danmakuButton = findViewById(R.id.zbh_live_dm);
        coverView = findViewById(R.id.zbh_live_fm);
        shopButton = findViewById(R.id.zbh_live_shop);

        viewPager = this.findViewById(R.id.pager);
        tabLayout = this.findViewById(R.id.zbh_live_tab);
        // Relies on initCreate having filled tabFragments; an empty title list falls back to an
        // empty String array instead of converting the list.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),tabFragments, ListUtils.isEmpty(tabTitles)?new String[0]:(String[])tabTitles.toArray(new String[0]));
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout.setViewPager(viewPager);

        anchorAvatar = findViewById(R.id.zbh_zhub_img);
        anchorName = findViewById(R.id.zbh_live_name);
        onlineNum = findViewById(R.id.zbh_live_num);

        ImageLoader.loadGoodsImage(anchorAvatar, LiveManager.getInstance().videoInfo.avatar);
        ImageLoader.loadGoodsImage(coverView,LiveManager.getInstance().videoInfo.cover);
        titleView.setText(LiveManager.getInstance().videoInfo.title);
        anchorName.setText(LiveManager.getInstance().videoInfo.anchor_name);
        onlineNum.setText(LiveManager.getInstance().videoInfo.online);


        final ImageView imageView = danmakuButton;
        LiveManager liveManager = LiveManager.getInstance();
        // The player is made first (init) so its danmaku visibility can be read for the icon.
        liveManager.init();
        if(liveManager.playView.IsShowDanmak()){
            imageView.setImageResource(R.drawable.icon_live_play_dm_open);
        }else{
            imageView.setImageResource(R.drawable.icon_live_play_dm_close);
        }
        imageView.setOnClickListener(new CouponClickListener2(this,imageView));

    }

    /**
     * Muting makes the hint unclickable, so the input cannot be opened from it, and swaps the hint
     * text; unmuting restores both.
     */
    public final void setInputMuted(boolean muted) {
        if(muted){
            inputHint.setClickable(false);
            inputHint.setHint("很抱歉,您当前已被禁言");
        }else{
            inputHint.setClickable(true);
            inputHint.setHint("说点什么...");
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same guard as initCreate: without a room id, nothing below can be refreshed.
        if (LiveManager.getInstance().videoInfo == null || LiveManager.getInstance().videoInfo.id == 0){
            finish();
            return;
        }

        // For request 101, reads an "isShop" flag like the one
        // VerticalPlayActivity.finishWithResult returns; true jumps to the goods tab, and a
        // missing intent counts as false.
        if (requestCode == 101){
            setupLivePlayer();
            boolean isShop = false;
            if (data != null) {
                isShop = data.getBooleanExtra("isShop", false);
            }
            if (isShop){
                viewPager.setCurrentItem(DEFAULT_VALUE);
            }

            PlayMsgFragment chatFragment = this.chatFragment;
            PlayMsgView p_msg_View = chatFragment.msgView;
            p_msg_View.loadMessages();

            PrivaTroFragment privaTroFragment = this.shopFragment;
            PrivaTroListView shopListView = privaTroFragment.shopListView;
            // The goods list is refreshed only when it already holds a non-zero room id.
            if (shopListView.liveRoomId != 0){
                shopListView.refresh();
            }
            onlineNum.setText(LiveManager.getInstance().videoInfo.online);
            final ImageView imageView = danmakuButton;
            LiveManager liveManager = LiveManager.getInstance();
            // Re-initialises the player before reading its danmaku state, as initView does, so the
            // icon matches the current player.
            liveManager.init();
            if(liveManager.playView.IsShowDanmak()){
                imageView.setImageResource(R.drawable.icon_live_play_dm_open);
            }else{
                imageView.setImageResource(R.drawable.icon_live_play_dm_close);
            }
            imageView.setOnClickListener(new CouponClickListener2(this,imageView));

            // Cover visibility follows the floatShown flag that onLiveCallback keeps: after a 102
            // "ended" event it is shown, after 100 or 101 it is hidden.
            if (LiveManager.getInstance().floatShown){
                coverView.setVisibility(View.VISIBLE);
            }else {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogUtils.e("销毁数据");
        // Tears down the shared float view and releases the LiveManager player when this screen
        // goes away; redView comes from the base class and may be null.
        LiveManager.getInstance().removeFloatView();
        LiveManager.getInstance().release();
        if (redView != null) {
            redView.getRedView().quit2();
        }
    }

    @Override
    public final void onIMCallback(int code, Object... objects) {
        super.onIMCallback(code, objects);
        // Code 24 also writes the new online count back into videoInfo, so later reads such as
        // onActivityResult show the latest value.
        if (code == 24) {
            IMMsgBean bean = (IMMsgBean) objects[DEFAULT_VALUE];
            onlineNum.setText(((OnLine) bean.data).online);
            LiveManager.getInstance().videoInfo.online= ((OnLine) bean.data).online;
        } else if (code == 25) {

            IMMsgBean bean = (IMMsgBean) objects[DEFAULT_VALUE];
            // A mute change applies only when the event's uid and the room's uid are both non-zero
            // and equal; an event with uid 0 is ignored.
            if (bean!=null && ((LanguageData) bean.data).user.uid != 0){
                if (LiveManager.getInstance().videoInfo.uid != 0) {
                    if (((LanguageData) bean.data).user.uid == LiveManager.getInstance().videoInfo.uid) {
                        setInputMuted(((LanguageData) bean.data).status);
                    }
                }
            }
        }else if (code == 32){
            IMMsgBean bean = (IMMsgBean) objects[DEFAULT_VALUE];
            //商品变更 -> 刷新商品列表
            PrivaTroFragment privaTroFragment = this.shopFragment;
            PrivaTroListView shopListView = privaTroFragment.shopListView;
            shopListView.refresh();
            // The goods count carried by the event is stored in the shared floatState.
            LiveManager.getInstance().floatState = ((GoodsData)bean.data).goods.goodsNum;
        } else if (code == 35) {
            //"1" 表示被禁言
            String status = (String) objects[DEFAULT_VALUE];
            setInputMuted(status.equals("1"));
        }
    }

    @Override
    public final void onLiveCallback(int code, Object... objects) {
        // 100 (first start) and 101 (later start) hide the cover and clear floatShown; 102 shows
        // the cover, sets floatShown and disables the input with an "ended" hint. coverView is
        // null until initView binds it, hence the checks.
        switch (code){
            case 100:
                LogUtils.e("第一次开始直播触发");
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                    LiveManager.getInstance().floatShown = false;
                }
                break;
            case 101:
                LogUtils.e("后续开始直播触发");
                if (coverView != null) {
                    coverView.setVisibility(View.GONE);
                    LiveManager.getInstance().floatShown = false;
                }
                break;
            case 102:
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE);
                    LiveManager.getInstance().floatShown = true;
                }
                inputHint.setClickable(false);
                inputHint.setHint("直播已结束");
                break;
        }
    }

    @Override
    public final int getContainerId() {
        return R.id.zbh_live_lyout;
    }

}
