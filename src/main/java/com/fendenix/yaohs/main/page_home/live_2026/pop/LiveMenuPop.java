/*
 * Small anchored menu with a share entry and a feedback entry. It opens at the anchor's
 * bottom-right with a 250 ms scale animation and closes with the mirrored one. Clicks go to
 * LiveMenuConfirmClickListener and LiveMenuCancelClickListener, and each listener is given this
 * popup.
 */
package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_home.live_2026.LiveShareListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class LiveMenuPop extends BasePopupWindow {

    public LinearLayout shareLayout;
    public LinearLayout feedbackLayout;

    public LiveShareListener callback;


    @Override
    public final Animation onCreateDismissAnimation() {
        //新建 自定义动画实例
        AnimationHelper.AnimationBuilder presenter = AnimationHelper.asAnimation();

        //组合动画效果（方向）
        ScaleConfig config = new ScaleConfig();
        // The directions are the reverse of those in onCreateShowAnimation, so closing plays the
        // opening scale backwards.
        config.from(
                Direction.LEFT,
                Direction.BOTTOM);
        config.to(
                Direction.RIGHT,
                Direction.TOP);
        config.duration(250);

        //配置动画
        presenter.withScale(config);
        //设置动画
        return presenter.toDismiss();
    }

    @Override
    public final Animation onCreateShowAnimation() {
        //新建 自定义动画实例
        AnimationHelper.AnimationBuilder presenter = AnimationHelper.asAnimation();

        //组合动画效果（方向）
        ScaleConfig config = new ScaleConfig();
        config.from(
                Direction.RIGHT,
                Direction.TOP);
        config.to(
                Direction.LEFT,
                Direction.BOTTOM);
        // Matches the 250 ms of the dismiss animation, so opening and closing take the same time.
        config.duration(250);

        //配置动画
        presenter.withScale(config);
        //设置动画
        return presenter.toShow();
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // ALIGN_TO_ANCHOR_SIDE with RIGHT lines the popup's right edge up with the anchor's right
        // edge. RELATIVE_TO_ANCHOR with BOTTOM places the popup below the anchor.
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        // A transparent background means no dimmed layer is drawn behind the menu.
        setBackgroundColor(Color.TRANSPARENT);

        shareLayout = findViewById(R.id.pop_tool_fx);
        feedbackLayout = findViewById(R.id.pop_tool_fk);

        shareLayout.setOnClickListener(new LiveMenuConfirmClickListener(this));
        feedbackLayout.setOnClickListener(new LiveMenuCancelClickListener(this));
    }

    public LiveMenuPop(Context context) {
        super(context);
    }
}
