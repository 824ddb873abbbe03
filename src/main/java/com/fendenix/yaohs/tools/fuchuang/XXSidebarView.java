/*
 * Shows a slide-out menu on the left edge with a trigger handle and an arrow icon. Tapping the
 * trigger slides the menu and handle in together and turns the arrow half a turn. Tapping a menu
 * entry needs a current Activity and a cleared `UserSession.requiresLogin` check; it then opens a
 * `MainActivity` tab or a routed page and slides the menu out. `menuLayout`'s visibility is the
 * shared state that decides whether a trigger tap opens or closes. `hideMenu` only animates and
 * schedules a task, so it never changes that visibility itself.
 */
package com.fendenix.yaohs.tools.fuchuang;

import app.click.DeferredUiTask;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.main.MainActivity;

import session.UserSession;

import app.codec.ActionRouter;

public class XXSidebarView extends BaseXViewGroup {

    public LinearLayout menuLayout;

    /**
     * Shifted by the same amount as `menuLayout` when opening and closing, so the handle and the
     * menu move as one.
     */
    public LinearLayout triggerLayout;

    public ImageView arrowImage;

    public XXSidebarView(Context context) {
        super(context);
    }

    public XXSidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXSidebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_siderbar;
    }

    @Override
    public final void iniView() {
        menuLayout = findViewById(R.id.ll_sidebar_menu);
        triggerLayout = findViewById(R.id.iv_sidebar_trigger);
        arrowImage = findViewById(R.id.iv_sidebar_arrow);
    }

    @Override
    public final void initListener() {
        setOnClick(new int[]{R.id.iv_sidebar_trigger,
                R.id.ll_menu_home,
                R.id.ll_menu_cart,
                R.id.ll_menu_promotion,
                R.id.ll_menu_category,
                R.id.ll_menu_mine});
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The trigger toggles on `menuLayout`'s visibility. Any other id falls through to the
        // navigation branch below.
        if (id == R.id.iv_sidebar_trigger) {
            if (menuLayout.getVisibility() == VISIBLE) {
                hideMenu();
            } else {
                // Before its first layout the menu reports a width of 0. An unspecified measure
                // then gives its natural width, so the slide starts fully off screen and does not
                // jump in place.
                int width = menuLayout.getWidth();
                if (width <= 0) {
                    menuLayout.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                    width = menuLayout.getMeasuredWidth();
                }
                // The menu and the handle start one menu-width to the left, are made visible, and
                // then ease to 0 over 300 ms with a decelerating curve.
                menuLayout.setTranslationX(-width);
                triggerLayout.setTranslationX(-width);
                menuLayout.setVisibility(VISIBLE);

                menuLayout.animate()
                        .translationX(0f)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                triggerLayout.animate()
                        .translationX(0f)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                arrowImage.animate()
                        .rotation(-180f)
                        .setDuration(300)
                        .start();
            }
            return;
        }

        // Navigation needs an Activity. With no current one, the tap is ignored and the menu stays
        // open.
        Activity activity = AppManager.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        // When `requiresLogin` reports true, nothing navigates and the menu is left as it is.
        if (UserSession.requiresLogin(activity)) {
            return;
        }

        // Tab indexes passed to `MainActivity.start`: home 0, category 1, cart 2, mine 3.
        // Promotion goes through `ActionRouter` instead. Every handled entry then slides the menu
        // away.
        if (id == R.id.ll_menu_home) {
            MainActivity.start(activity, 0);
            hideMenu();
        } else if (id == R.id.ll_menu_cart) {
            MainActivity.start(activity, 2);
            hideMenu();
        } else if (id == R.id.ll_menu_promotion) {
            ActionRouter.jumpByTargetType(activity, 5, "/newPromotion");
            hideMenu();
        } else if (id == R.id.ll_menu_category) {
            MainActivity.start(activity, 1);
            hideMenu();
        } else if (id == R.id.ll_menu_mine) {
            MainActivity.start(activity, 3);
            hideMenu();
        }
    }

    /**
     * Uses the menu's current width. If the menu was never laid out, the width is 0 and nothing
     * moves off screen. The arrow returns to rotation 0.
     */
    public final void hideMenu() {
        int width = menuLayout.getWidth();
        menuLayout.animate()
                .translationX(-width)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // The end action is attached only to the handle's animation. It runs once that 300 ms
        // slide finishes and is bound to this view.
        triggerLayout.animate()
                .translationX(-width)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new DeferredUiTask(this, 26))
                .start();

        arrowImage.animate()
                .rotation(0f)
                .setDuration(300)
                .start();
    }
}
