/*
 * A popup that lists overflow order buttons as full-width white text rows, with thin dividers and
 * scale animations. The rows are built once in onViewCreated from items, so items must be assigned
 * before the popup creates its content view. Each row's tap goes to DemandClickListener along with
 * this popup and that row's OrderButtonBean.
 */
package com.fendenix.yaohs.module.order.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.OrderButtonBean;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;


import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class OrderMoreBtnPop extends BasePopupWindow {

    public LinearLayout container;
    /**
     * Read only in onViewCreated. Changes made after the view exists are not shown.
     */
    public ArrayList<OrderButtonBean> items;

    public OrderMoreBtnPop(Context context) {
        super(context);
    }

    @Nullable
    @Override
    public final Animation onCreateDismissAnimation() {
        ScaleConfig config = new ScaleConfig();
        config.from(Direction.RIGHT, Direction.TOP);
        config.to(Direction.LEFT, Direction.BOTTOM);
        config.duration(250L);
        return AnimationHelper.asAnimation().withScale(config).toDismiss();
    }

    @Nullable
    @Override
    public final Animation onCreateShowAnimation() {
        ScaleConfig config = new ScaleConfig();
        config.from(Direction.LEFT, Direction.BOTTOM);
        config.to(Direction.RIGHT, Direction.TOP);
        config.duration(250L);
        return AnimationHelper.asAnimation().withScale(config).toShow();
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Placement is computed against the anchor view given when the popup is shown.
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR);
        setPopupGravity(Gravity.LEFT | Gravity.TOP);
        // Sets a transparent mask behind the popup, so the screen is not dimmed.
        setBackgroundColor(Color.TRANSPARENT);

        container = findViewById(R.id.ll_container);

        // With null or empty items, the container keeps whatever the layout inflated.
        if (items != null && !items.isEmpty()) {
            container.removeAllViews();
            for (int i = 0; i < items.size(); i++) {
                OrderButtonBean item = items.get(i);
                TextView tv = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (40.0F * getContext().getResources().getDisplayMetrics().density + 0.5F));
                tv.setLayoutParams(lp);
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.text);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(13);

                tv.setOnClickListener(new DemandClickListener(this, 13, item));
                container.addView(tv);

                // Dividers go only between rows. For example, three items give two dividers.
                if (i < items.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    // White at partial alpha, in ARGB form.
                    line.setBackgroundColor(Color.parseColor("#40FFFFFF"));
                    container.addView(line);
                }
            }
        }
    }


}
