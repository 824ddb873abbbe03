/*
 * Placeholder view for empty data: a vertical, centered LinearLayout that builds, in code and
 * without a layout file, a 150dp icon with a grey hint text below it. All three constructors run
 * the same init, and setIcon and setMsg change the two children afterwards.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;

import color.ColorUtil;

public class XXEmptyView extends LinearLayout
{
    private ImageView ivIcon;
    private TextView tvMsg;

    public XXEmptyView(Context context)
    {
        super(context);
        init(context);
    }

    public XXEmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public XXEmptyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rounds dp to pixels by adding 0.5 before the int cast; at density 2.75, 150dp gives 412.5 +
     * 0.5 = 413 px.
     */
    private int dp2px(float dp)
    {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + .5f);
    }

    private void init(Context context)
    {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ColorUtil.getColor(context, R.color.C6));

        // A clickable view takes touch events itself, so taps on the empty state do not fall
        // through to views behind it.
        setClickable(true);
        setFocusable(true);

        ivIcon = new ImageView(context);
        ivIcon.setImageResource(R.drawable.deft_empty_default);

        int size = dp2px(150);
        LayoutParams lp = new LayoutParams(size, size);
        addView(ivIcon, lp);

        tvMsg = new TextView(context);
        tvMsg.setText("暂时没有数据~");
        tvMsg.setTextColor(ColorUtil.getColor(context, R.color.C4));
        tvMsg.setTextSize(13);

        LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tlp.topMargin = dp2px(8);
        addView(tvMsg, tlp);
    }

    public void setIcon(int resId)
    {
        ivIcon.setImageResource(resId);
    }

    /**
     * Null or empty input is ignored and the previous text stays, which at first is the default
     * hint.
     */
    public void setMsg(String msg)
    {
        if (msg != null && !msg.isEmpty())
        {
            tvMsg.setText(msg);
        }
    }
}
