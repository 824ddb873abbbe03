/*
 * Drives the portrait live-room screen from the LiveManager singleton's videoInfo. initCreate
 * closes the screen when there is no room id. initView binds the views and fills in the title,
 * start time, online count, goods count (floatState), cover and danmaku icon. IM callbacks update
 * the online count, mute state and goods count, and route new goods either to the shop view or
 * into pendingGoods. Leaving through back or callback code 111 goes through finishWithResult,
 * which returns RESULT_OK with an "isShop" boolean extra.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.video_zb;

import app.click.DeferredUiTask;

import app.util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.shop.PrivaTroFramView;
import com.fendenix.yaohs.module.coupon.CouponClickListener2;
import com.fendenix.yaohs.tools.ImageLoader;
import com.gardevan.live.bean.GoodsData;
import com.gardevan.live.bean.IMMsgBean;
import com.gardevan.live.bean.LanguageData;
import com.gardevan.live.bean.OnLine;

import app.ui.adapter.MultiHolder;

import live.KeyboardHeightPopup;
import live.LiveManager;

import listener.VerticalPlayClickListener;

import java.util.ArrayList;

public class VerticalPlayActivity extends BaseLiveActivity {

    public LinearLayout backLayout;
    public TextView onlineNum;
    public TextView anchorName;
    public TextView startTime;
    public ImageView danmakuButton;
    public ImageView coverView;
    public TextView giftNum;
    public FrameLayout giftLayout;

    public RelativeLayout rootLayout;
    public TextView inputHint;
    public LinearLayout inputLayout;
    public EditText inputEdit;
    public TextView sendButton;

    public PrivaTroFramView shopView;

    /**
     * Queue of GoodsData received while shopView was null or already loaded; created on first use
     * and checked by onCallback code 115.
     */
    public ArrayList pendingGoods;

    public static final int DEFAULT_VALUE=0;

    @Override
    public final int getRedViewId() {
        return R.id.zbv_red_yu;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // finish() does not stop the method; initView and initListener return at once when the
        // screen is finishing, instead of reading videoInfo fields.
        if (LiveManager.getInstance().videoInfo == null || LiveManager.getInstance().videoInfo.id == 0){
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vertical_play;
    }

    @Override
    public final void initListener() {
        super.initListener();
        if (isFinishing()) {
            return;
        }

        // The number tells the shared VerticalPlayClickListener which view it serves: 0 send, 1
        // input hint, 2 root, 3 back, 4 gift area.
        sendButton.setOnClickListener(new VerticalPlayClickListener(this,0));
        inputHint.setOnClickListener(new VerticalPlayClickListener(this,1));
        rootLayout.setOnClickListener(new VerticalPlayClickListener(this,2));

        KeyboardHeightPopup keyboardHeightPopup = new KeyboardHeightPopup(this);
        // Shown from a posted task on the decor view so the popup waits until the window is
        // attached.
        if (!keyboardHeightPopup.isShowing()) {
            View decro_View = keyboardHeightPopup.activity.getWindow().getDecorView();
            decro_View.post(() -> keyboardHeightPopup.showAtLocation(decro_View, Gravity.NO_GRAVITY, 0, 0));
        }

        keyboardHeightPopup.listener = new MultiHolder(this,4);

        backLayout.setOnClickListener(new VerticalPlayClickListener(this,3));

        giftLayout.setOnClickListener(new VerticalPlayClickListener(this,4));

    }

    @Override
    public final int getContainerId() {
        return R.id.zbv_live_lyout;
    }

    @Override
    public final void initView() {
        super.initView();
        if (isFinishing()) {
            return;
        }

        backLayout = findViewById(R.id.zbv_live_back);
        onlineNum = findViewById(R.id.zbv_live_num);
        anchorName = findViewById(R.id.zbv_live_name);
        startTime = findViewById(R.id.zbv_live_time);
        danmakuButton = findViewById(R.id.zbv_live_dm);
        coverView = findViewById(R.id.zbh_live_fm);
        giftNum = findViewById(R.id.zbv_live_gnum);
        giftLayout = findViewById(R.id.zbv_live_glyout);
        rootLayout = findViewById(R.id.zbv_live_root);
        inputHint = findViewById(R.id.zbv_live_edt);
        inputLayout = findViewById(R.id.zbv_edt_lyout);
        inputEdit = findViewById(R.id.zbv_edt);
        sendButton = findViewById(R.id.zbv_edt_ok);
        shopView = findViewById(R.id.play_shop_view);

        anchorName.setText(LiveManager.getInstance().videoInfo.title);
        startTime.setText(LiveManager.getInstance().videoInfo.preset_start_time);
        onlineNum.setText(LiveManager.getInstance().videoInfo.online);
        ImageLoader.loadGoodsImage(coverView, LiveManager.getInstance().videoInfo.cover);


        // Shows the shared goods count as text, e.g. floatState 3 becomes "3".
        giftNum.setText(LiveManager.getInstance().floatState+"");

        final ImageView imageView = danmakuButton;
        LiveManager liveManager = LiveManager.getInstance();
        liveManager.init();
        if(liveManager.playView.IsShowDanmak()){
            imageView.setImageResource(R.drawable.icon_live_play_dm_open);
        }else{
            imageView.setImageResource(R.drawable.icon_live_play_dm_close);
        }
        imageView.setOnClickListener(new CouponClickListener2(this,imageView));


        // floatShown lives in the LiveManager singleton that both play screens use, so the cover
        // state carries over between them.
        if (LiveManager.getInstance().floatShown){
            coverView.setVisibility(View.VISIBLE);
        }else {
            coverView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // finishWithResult sets the result and finishes before super finishes again: the first
        // finish sends the result set by then, so it has to come first.
        finishWithResult(false);
        super.onBackPressed();
    }

    public final void setInputMuted(boolean muted) {
        if(muted){
            inputHint.setClickable(false);
            inputHint.setHint("很抱歉,您当前已被禁言");
        }else{
            inputHint.setClickable(true);
            inputHint.setHint("说点什么...");
        }
    }

    /**
     * Returns the flag under "isShop" with RESULT_OK and then finishes; the fade transition is set
     * right after finish(), where Android applies it to this exit.
     */
    public final void finishWithResult(boolean bol){
        Intent intent =new Intent();
        intent.putExtra("isShop",bol);
        setResult(RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.enteralpha,R.anim.exitalpha);
    }

    @Override
    public final void onIMCallback(int code, Object... objects) {
        super.onIMCallback(code, objects);
        if (code == 24) {
            IMMsgBean bean = (IMMsgBean) objects[DEFAULT_VALUE];
            onlineNum.setText(((OnLine) bean.data).online);
            LiveManager.getInstance().videoInfo.online = ((OnLine) bean.data).online;
        } else if (code == 25) {
            IMMsgBean bean = (IMMsgBean) objects[DEFAULT_VALUE];
            if (bean!=null && ((LanguageData) bean.data).user.uid != 0){
                if (LiveManager.getInstance().videoInfo.uid != 0) {
                    if (((LanguageData) bean.data).user.uid == LiveManager.getInstance().videoInfo.uid) {
                        setInputMuted(((LanguageData) bean.data).status);
                    }
                }
            }
        }
        else if (code == 32){
            IMMsgBean bean = (IMMsgBean) objects[DEFAULT_VALUE];

            //如果是打开页面 && 没有加载 -> 添加数据
            if (((GoodsData)bean.data).status == 1){
                // Only a status-1 event is routed: it is queued when the shop view is missing or
                // already loaded, and otherwise goes straight to setShopData.
                if (shopView == null || shopView.shopLoaded){
                    if (pendingGoods == null){
                        pendingGoods = new ArrayList();
                    }
                    pendingGoods.add((GoodsData)bean.data);
                }else {
                    shopView.setShopData((GoodsData) bean.data);
                }
            }

            // Runs for every code 32 event, whatever its status, so the goods count badge stays
            // current.
            LiveManager.getInstance().floatState = ((GoodsData)bean.data).goods.goodsNum;
            giftNum.setText(LiveManager.getInstance().floatState+"");
        } else if (code == 35) {
            //"1" 表示被禁言
            String status = (String) objects[DEFAULT_VALUE];
            setInputMuted(status.equals("1"));
        }
    }

    @Override
    public final void onLiveCallback(int code, Object... objects) {
        // 100 and 101 hide the cover and clear floatShown; 102 shows the cover, sets floatShown
        // and disables the input with an "ended" hint.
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
    public final void onCallback(int code, Object... objects) {
        // 111 leaves with isShop false. 115 acts only when goods are queued: it posts
        // DeferredUiTask with code 22 to run 500 ms later on the current thread's looper.
        if (code == 111){
            finishWithResult(false);
        }else if (code == 115){
            if (!ListUtils.isEmpty(pendingGoods)){
                if (pendingGoods.size() > 0) {
                    //主动延迟处理
                    Handler handler = new Handler();
                    handler.postDelayed(new DeferredUiTask(this,22), 500);
                }
            }
        }
    }

}
