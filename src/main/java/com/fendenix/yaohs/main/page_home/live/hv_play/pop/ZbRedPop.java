/*
 * A red-packet popup with start, win and no-win panels. Its creation arguments give the packet id
 * and the live id, and initView shows only the start panel, with a fade-in. initListener sends the
 * start image to the grab action and the close view to PopCloseClickListener; both result buttons
 * only click the close view. hide reports code 114 to the popup listener after the base hide.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import live.ViewAnimations;

public class ZbRedPop extends BaseXPopup {

    public String packetId;
    public String liveId;

    public FrameLayout startLayout;
    public ImageView startOkView;
    public ImageView startNoView;
    public FrameLayout okLayout;
    public TextView okPriceView;
    public ImageView okView;
    public FrameLayout noLayout;
    public ImageView noView;

    /**
     * Null until the first grab tap; ZbRedButtonClickListener sets it, and its callbacks pause it.
     */
    public ObjectAnimator animator;

    public ZbRedPop(Context context, int theme, Object[] data) {
        super(context, theme, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);

        // data[0] must be a String or null, and any other type throws ClassCastException. liveId,
        // by contrast, accepts any type through String.valueOf.
        packetId = (String) data[0];
        liveId = String.valueOf(data[1]);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_zb_red;
    }

    @Override
    public final void initCreate() {
        super.initCreate();

        setAutoHide(false);
    }

    @Override
    public final void initView() {
        super.initView();

        startLayout = findViewById(R.id.pop_zb_redst);
        startOkView = findViewById(R.id.pop_zb_redst_ok);
        startNoView = findViewById(R.id.pop_zb_redst_no);
        okLayout = findViewById(R.id.pop_zb_redok);
        okPriceView = findViewById(R.id.pop_zb_redok_price);
        okView = findViewById(R.id.pop_zb_redok_ok);
        noLayout = findViewById(R.id.pop_zb_redno);
        noView = findViewById(R.id.pop_zb_redno_ok);

        // Visibility is set explicitly so that only the start panel shows, whatever the layout's
        // defaults are.
        okLayout.setVisibility(View.GONE);
        noLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        ViewAnimations.fadeIn(startLayout);
    }

    @Override
    public final void initListener() {
        super.initListener();

        startOkView.setOnClickListener(new ZbRedButtonClickListener(this,0));
        startNoView.setOnClickListener(new PopCloseClickListener(this));
        // Actions 1 and 2 do the same thing, so either result button closes the popup.
        noView.setOnClickListener(new ZbRedButtonClickListener(this,1));
        okView.setOnClickListener(new ZbRedButtonClickListener(this,2));
    }

    @Override
    public final void hide() {
        super.hide();

        getListener().onCallback(114);
    }
}
