/*
 * Shows a guide screen that loops a video in an ExoVideoView and exits the app when back is
 * pressed twice in quick succession. initView finds the back layout and the player, then
 * configures and starts playback. initListener then attaches a click handler to that layout, so it
 * relies on initView having run first. The pause, resume and destroy callbacks are passed on to
 * the player so that playback follows the activity lifecycle.
 */
package com.fendenix.yaohs.main.page_afront.start;

import app.click.ViewClickListener;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXActivity;
import com.gardevan.live.view.replay.ExoVideoView;

public class GuideActivity extends BaseXActivity {
    public ExoVideoView videoView;
    
    public LinearLayout backLayout;
    
    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }
    
    @Override
    public final boolean ishideBar() {
        return false;
    }
    
    @Override
    public final void initView() {
        super.initView();
        
        backLayout = findViewById(R.id.gui_back);
        videoView = findViewById(R.id.gui_play);
        videoView.setVisHP(false);
        videoView.setIsLoop(true);
        videoView.setData("https://media.w3.org/2010/05/sintel/trailer.mp4");
        videoView.play();
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        backLayout.setOnClickListener(new ViewClickListener(this, 0));
    }
    
    /**
     * Starts at 0, so the first press always shows the toast. A second press within 2000 ms exits
     * the app. For example, presses at 10000 and 11500 are 1500 ms apart, so the app exits. A
     * press at 13000 instead is 3000 ms after the last stored time, so the toast shows again and
     * the stored time moves to 13000.
     */
    public long lastBackPressTime;
    @Override
    public final void onBackPressed() {   // 退出应用
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < 2000) {
            AppManager.getInstance().AppExit();
        } else {
            lastBackPressTime = currentTime;
            Toast.makeText(this, "再点击一次，退出应用", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        videoView.onPause();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        videoView.onResume();
    }
}
