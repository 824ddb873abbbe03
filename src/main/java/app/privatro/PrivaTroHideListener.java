/*
 * Runs when a shop panel's hide animation ends. It takes the PrivaTroFramView held by the
 * countdown helper, hides its current shop view, detaches it from its parent and frees its drawing
 * cache. It then drops the view from the shop list, clears the loaded flag and reports event 115
 * to the listener.
 */
package app.privatro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fendenix.yaohs.main.page_afront.CountDownHelper;
import com.fendenix.yaohs.main.page_home.live.hv_play.view.shop.PrivaTroFramView;

/**
 * ClassName: PrivaTroHideListener
 */
public final class PrivaTroHideListener extends AnimatorListenerAdapter {

    public final CountDownHelper frame;

    public PrivaTroHideListener(CountDownHelper frame) {
        this.frame = frame;
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        // Assumes the helper's view is a PrivaTroFramView; any other type throws
        // ClassCastException here.
        PrivaTroFramView view = (PrivaTroFramView)frame.activity;
        view.currentShop.setVisibility(View.INVISIBLE);
        // detach the hidden shop view from its parent
        View currentShop = view.currentShop;
        if (currentShop != null) {
            ViewGroup parent = (ViewGroup) currentShop.getParent();
            if (parent != null) {
                parent.removeView(currentShop);
            }
        }
        if (view.currentShop != null) {
            view.currentShop.destroyDrawingCache();
        }
        // List.remove drops the first matching entry and leaves the list unchanged if the view is
        // absent; currentShop itself is not cleared.
        view.shopViews.remove(view.currentShop);
        view.shopLoaded = false;
        // Event 115 fires last, so the listener sees the panel already detached and shopLoaded
        // already false.
        view.getListener().onCallback(115);
    }

}
