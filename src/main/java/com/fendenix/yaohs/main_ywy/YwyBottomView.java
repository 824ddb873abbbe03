/*
 * Draws the ywy bottom bar and turns taps into events for the host activity. A tap on home, kzt,
 * ywshop, cart or mine first runs selectTab. selectTab moves the selected state from the old
 * icon/text pair to the new one and reports whether anything changed; only a change posts action
 * 333333 with the tab's view id. The shop, ywshop and cart tabs need a chosen user and open
 * ChooseUserActivity when there is none. setCartNum and setMenu are called from outside to update
 * the badge and which tabs are visible.
 */
package com.fendenix.yaohs.main_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.main_ywy.page_contxt.ChooseUserActivity;

import session.UserSession;

public class YwyBottomView extends LinearLayout implements View.OnClickListener {

    public TextView homeText;
    public TextView kztText;
    public TextView ywshopText;
    public TextView cartText;
    public TextView mineText;
    public View homeIcon;
    public View kztIcon;
    public View shopIcon;
    public View ywshopIcon;
    public View cartIcon;
    public View mineIcon;

    /**
     * Badge over the cart tab; it is hidden when the count is zero.
     */
    public TextView cartNumText;

    /**
     * The pair that is currently selected; both stay null until the first selectTab call, and they
     * are always set together.
     */
    public View selectedIcon;
    public TextView selectedText;

    public YwyBottomView(Context context) {
        super(context);
        initViews();
    }

    public YwyBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public YwyBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    public final void initViews() {
        // Inflates into this LinearLayout itself, so every tab view below is a child found by its
        // id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_ywy, this);

        homeIcon = findViewById(R.id.view_butywy_home_icon);
        kztIcon = findViewById(R.id.view_butywy_kzt_icon);
        shopIcon = findViewById(R.id.view_butywy_shop_icon);
        ywshopIcon = findViewById(R.id.view_butywy_ywshop_icon);
        cartIcon = findViewById(R.id.view_butywy_cart_icon);
        mineIcon = findViewById(R.id.view_butywy_mine_icon);

        homeText = findViewById(R.id.view_butywy_home_tv);
        kztText = findViewById(R.id.view_butywy_kzt_tv);
        TextView shopText = findViewById(R.id.view_butywy_shop_tv);
        ywshopText = findViewById(R.id.view_butywy_ywshop_tv);
        cartText = findViewById(R.id.view_butywy_cart_tv);
        mineText = findViewById(R.id.view_butywy_mine_tv);
        cartNumText = findViewById(R.id.view_butywy_cart_num);

        findViewById(R.id.view_butywy_home).setOnClickListener(this);
        findViewById(R.id.view_butywy_kzt).setOnClickListener(this);
        findViewById(R.id.view_butywy_shop).setOnClickListener(this);
        findViewById(R.id.view_butywy_ywshop).setOnClickListener(this);
        findViewById(R.id.view_butywy_cart).setOnClickListener(this);
        findViewById(R.id.view_butywy_mine).setOnClickListener(this);
    }

    public void setDefSelection(int id) {
        // performClick runs onClick just as a real tap would, including the event post.
        View tab = findViewById(id);
        tab.performClick();
    }

    public final boolean selectTab(View v, TextView tv) {
        // Tapping the tab that is already selected returns false, so no event is sent and the
        // fragment is not switched again.
        if (v.isSelected() && tv.isSelected())
            return false;
        // The null check skips the clearing on the first call, when no pair has been selected yet.
        if (selectedText != null && selectedIcon != null) {
            selectedIcon.setSelected(false);
            selectedText.setSelected(false);
        }
        selectedIcon = v;
        selectedText = tv;
        v.setSelected(true);
        selectedText.setSelected(true);
        return true;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_butywy_home:
                if (selectTab(homeIcon, homeText)) {
                    MyEvent.sendEvent(333333, Integer.valueOf(v.getId()));
                }

                break;
            case R.id.view_butywy_kzt:
                if (selectTab(kztIcon, kztText)) {
                    MyEvent.sendEvent(333333, Integer.valueOf(v.getId()));
                }
                break;
            // Shop never calls selectTab, so the highlighted tab stays as it was and the event is
            // sent on every tap; the activity then moves to MainActivity.
            case R.id.view_butywy_shop:
                if (!UserSession.hasChosenUser()) {
                    ChooseUserActivity.start(getContext());
                } else {
                    MyEvent.sendEvent(333333, Integer.valueOf(v.getId()));
                }
                break;
            case R.id.view_butywy_ywshop:
                // Without a chosen user the chooser opens and the selection does not change, so
                // the previous tab stays highlighted.
                if (!UserSession.hasChosenUser())
                    ChooseUserActivity.start(getContext());
                else {
                    if (selectTab(ywshopIcon, ywshopText)) {
                        MyEvent.sendEvent(333333, Integer.valueOf(v.getId()));
                    }
                }
                break;

            case R.id.view_butywy_cart:
                if (!UserSession.hasChosenUser())
                    ChooseUserActivity.start(getContext());
                else {
                    if (selectTab(cartIcon, cartText)) {
                        MyEvent.sendEvent(333333, Integer.valueOf(v.getId()));
                    }
                }

                break;
            case R.id.view_butywy_mine:

                if (selectTab(mineIcon, mineText)) {
                    MyEvent.sendEvent(333333, Integer.valueOf(v.getId()));
                }

                break;
        }
    }

    //设置和隐藏购物车数量
    public void setCartNum(int num) {
        // Zero hides the badge; any other value is shown as text, e.g. 12 shows "12".
        if (num == 0)
            cartNumText.setVisibility(View.GONE);
        else {
            cartNumText.setVisibility(View.VISIBLE);
            cartNumText.setText(num + "");
        }
    }

    public void setMenu(int menu) {
        // Codes 1, 2 and 3 decide which of the shop and ywshop tabs show. Code 1 also hides cart,
        // codes 2 and 3 leave cart as it was, and any other code hides all three. Home, kzt and
        // mine are never changed.
        switch (menu) {
            case 1:
                findViewById(R.id.view_butywy_shop).setVisibility(View.VISIBLE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(View.GONE);
                findViewById(R.id.view_butywy_cart).setVisibility(View.GONE);
                break;
            case 2:
                findViewById(R.id.view_butywy_shop).setVisibility(View.GONE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(View.VISIBLE);


                break;
            case 3:
                findViewById(R.id.view_butywy_shop).setVisibility(View.VISIBLE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(View.VISIBLE);
                break;

            default:
                findViewById(R.id.view_butywy_shop).setVisibility(View.GONE);
                findViewById(R.id.view_butywy_ywshop).setVisibility(View.GONE);
                findViewById(R.id.view_butywy_cart).setVisibility(View.GONE);
                break;
        }
    }
}
