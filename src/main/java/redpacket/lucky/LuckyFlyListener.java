/*
 * Handles a tap on one red packet view. It detaches itself from that view, counts the tap on the
 * pop, stops the view's animator and places a 110 dp burst image near the view's window position.
 * The burst's completion is handed to a CountdownTimer built from the pop and that image.
 */
package redpacket.lucky;

import android.animation.ObjectAnimator;
import android.widget.FrameLayout;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_min.red_lucky.view.AnimationImageView;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.item_redyu.XXDorvoDexView;
import com.fendenix.yaohs.tools.item_redyu.XXRedyuLackyPop;

/**
 * 点击红包后在其位置播放爆开动画
 */
public final class LuckyFlyListener implements OnAppListener.OnViewChangeListener {
    public final XXRedyuLackyPop pop;

    public final XXDorvoDexView dorvoDex;

    public final ObjectAnimator animator;

    public LuckyFlyListener(XXRedyuLackyPop pop, XXDorvoDexView dorvoDex, ObjectAnimator animator) {
        this.pop = pop;
        this.dorvoDex = dorvoDex;
        this.animator = animator;
    }

    @Override
    public void onCallback(int mMessage, Object... obj) {
        pop.getClass();

        // Detaching first keeps a second tap on the same view from repeating the burst and the
        // count.
        dorvoDex.setOnViewChangeListener(null);
        pop.tapCount++;
        int[] loc = new int[2];
        dorvoDex.getLocationInWindow(loc);
        // Stopping the animator freezes the packet at the position just measured, where the burst
        // is drawn.
        animator.cancel();
        AnimationImageView fakeBao = new AnimationImageView(pop.getContext());
        int size = DensityUtils.dip2px(pop.getContext(), 110);
        FrameLayout.LayoutParams fakeParams = new FrameLayout.LayoutParams(size, size);
        // Window coordinates are used directly as margins, so the burst lines up only when
        // rootLayout starts at the window origin; the 15 dp shift moves it up and left of the
        // view's corner.
        fakeParams.leftMargin = loc[0] - DensityUtils.dip2px(pop.getContext(), 15f);
        fakeParams.topMargin = loc[1] - DensityUtils.dip2px(pop.getContext(), 15f);
        pop.rootLayout.addView(fakeBao, fakeParams);

        fakeBao.playBoomAnimation(new CountdownTimer(pop, 14, fakeBao, false));
    }

}
