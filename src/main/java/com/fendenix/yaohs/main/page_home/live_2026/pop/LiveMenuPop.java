package com.fendenix.yaohs.main.page_home.live_2026.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_home.live_2026.LiveShareListener;

import anim.PayPresenter;
import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.c_2;

public class LiveMenuPop extends BasePopupWindow {

    public LinearLayout shareLayout;
    public LinearLayout feedbackLayout;

    public LiveShareListener callback;


    @Override
    public final Animation onCreateDismissAnimation() {
        //新建 自定义动画实例
        PayPresenter presenter = new PayPresenter(
                10,
                false);

        //组合动画效果（方向）
        c_2 config = new c_2();
        // Show and dismiss use mirrored directions so the menu grows from and shrinks back to the
        // same corner.
        config.d(
                Direction.LEFT,
                Direction.BOTTOM);
        config.e(
                Direction.RIGHT,
                Direction.TOP);
        // Both animations last 250 ms.
        config.c = 250;

        //配置动画
        presenter.addConfig(config);
        //设置动画
        return presenter.buildDismiss();
    }

    @Override
    public final Animation onCreateShowAnimation() {
        //新建 自定义动画实例
        PayPresenter presenter = new PayPresenter(
                10,
                false);

        //组合动画效果（方向）
        c_2 config = new c_2();
        config.d(
                Direction.RIGHT,
                Direction.TOP);
        config.e(
                Direction.LEFT,
                Direction.BOTTOM);
        config.c = 250;

        //配置动画
        presenter.addConfig(config);
        //设置动画
        return presenter.buildShow();
    }

    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        // Anchored to the trigger view's side and opened at its bottom right; the transparent
        // background leaves the screen behind visible.
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        setBackgroundColor(Color.TRANSPARENT);

        shareLayout = findViewById(R.id.pop_tool_fx);
        feedbackLayout = findViewById(R.id.pop_tool_fk);

        shareLayout.setOnClickListener(new LiveMenuConfirmClickListener(this));
        // The feedback item uses the cancel listener and the share item the confirm listener.
        feedbackLayout.setOnClickListener(new LiveMenuCancelClickListener(this));
    }

    public LiveMenuPop(Context context) {
        super(context);
    }
}
