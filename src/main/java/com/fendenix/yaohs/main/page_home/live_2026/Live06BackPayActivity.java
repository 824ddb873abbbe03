/*
 * Full-screen page built around an ExoVideoView from the replay package. It hides the title and
 * top bars, sets a black navigation bar, and wires the back image to a DispatchClickListener with
 * code 5.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.DispatchClickListener;
import com.gardevan.live.view.replay.ExoVideoView;

public class Live06BackPayActivity extends BaseXActivity {

    @Override
    public final void initCreate(final Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTitleVisible(false);
        isTopVisible(false);
        // getImmersionBar may return null, so the navigation bar is only styled when one exists.
        if(getImmersionBar() != null){
            getImmersionBar().setNavigationBarColor(Color.BLACK);
            getImmersionBar().darkFont(false);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_play_back_06;
    }

    @Override
    public final void initView() {
        super.initView();
        ExoVideoView videoView = findViewById(R.id.view_bkplay_video);
        ImageView backView = findViewById(R.id.view_bkplay_back);
        backView.setOnClickListener(new DispatchClickListener(this,5));
        // The first getInstance call creates the shared Live06Class, which also builds its
        // LivePlayView.
        Live06Class.getInstance();
        LogUtils.e(null);
        Live06Class.getInstance();
        throw null;
    }
}
