/*
 * Shows a two-tab switch whose left and right texts each have their own click listener, plus a
 * container whose visibility callers toggle. selectTab switches tabs in code by simulating a tap.
 * For that to work, the listeners from initListener and the views from iniView must already be in
 * place.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class HomeCheckView extends BaseXViewGroup {

    public TextView leftText;
    public TextView rightText;

    public LinearLayout layout;
    public HomeCheckView(Context context) {
        super(context);
    }

    public HomeCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCheckView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_check;
    }

    @Override
    public final void iniView() {
        super.iniView();
        layout = (LinearLayout) findViewById(R.id.view_check_lyout);
        leftText = (TextView)findViewById(R.id.view_check_dc);
        rightText = (TextView)findViewById(R.id.view_check_sy);
    }

    @Override
    public final void initListener() {
        super.initListener();
        leftText.setOnClickListener(new HomeCheckTabOneListener(this));
        rightText.setOnClickListener(new HomeCheckTabTwoListener(this));
    }

    /**
     * Only the left tab's text is changed.
     */
    public void setTitle(String title) {
        leftText.setText(title);
    }
    public final void setLayoutVisible(boolean isV) {
        layout.setVisibility(isV?View.VISIBLE:View.GONE);
    }

    /**
     * Tab 1 maps to the left text and tab 2 to the right; any other value does nothing.
     * performClick runs the same listener a user tap would, so selecting in code and by touch
     * behave alike.
     */
    public final void selectTab(int tab) {
        switch (tab){
            case 1:
                leftText.performClick();
                break;
            case 2:
                rightText.performClick();
                break;
        }
    }
}
