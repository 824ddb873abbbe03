/*
 * Vertical column of text tabs built entirely in code: getLayoutId returns -1 and buildContentView
 * creates the container instead of inflating a layout. setData rebuilds one tab per title, wires
 * each to a NavItemClickListener that carries its index and the full title list, and then
 * highlights the first tab. setSelect restyles every tab, giving the matching index the selected
 * colors and all others the unselected ones. Positions in tabViews match child positions in
 * navContainer because both are cleared and filled together.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen_new;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ScreenNavView extends BaseXViewGroup {

    /**
     * Tab highlighted after each setData.
     */
    public static final int DEFAULT_INDEX = 0;

    // 列表列
    public LinearLayout navContainer;

    public final ArrayList<TextView> tabViews = new ArrayList<>();

    public ScreenNavView(Context context) {
        super(context);
    }

    @Override
    public final void iniView() {

    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public final View buildContentView() {
        // The container fills its parent, is attached as this view's child, and is returned as the
        // content view; setData relies on it existing.
        navContainer = new LinearLayout(getContext());
        // 垂直排列
        navContainer.setOrientation(LinearLayout.VERTICAL);
        // 全屏布局
        navContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(navContainer);
        return navContainer;
    }

    /**
     * titles must not be null. Each call discards the previous tabs, so tab i always shows
     * titles.get(i); every tab is 45dp tall with 13sp text and 5dp padding. An empty list leaves
     * no tabs and nothing highlighted.
     */
    public void setData(List<String> titles) {
        // 防止重复添加
        navContainer.removeAllViews();
        tabViews.clear();
        // 添加动态TextView
        for (int i = 0; i < titles.size(); i++) {
            TextView textView = new TextView(getContext());
            // 设置布局：宽度填充父容器，高度45dp
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(45)
            );
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);

            textView.setText(titles.get(i));
            textView.setTextSize(13);
            int dpValue = dpToPx(5);
            textView.setPadding(dpValue, dpValue, dpValue, dpValue);

            // The loop counter is copied into index and handed to the listener so each tab reports
            // its own position.
            int index = i;
            textView.setOnClickListener(new NavItemClickListener(this, index, titles));
            navContainer.addView(textView);
            tabViews.add(textView);
        }
        setSelect(DEFAULT_INDEX);
    }

    /**
     * An index outside 0 to size-1 gives every tab the unselected style.
     */
    public void setSelect(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView textView = tabViews.get(i);
            if (i == index) {
                // 选中样式
                textView.setBackgroundResource(R.color.C7);
                textView.setTextColor(getContext().getResources().getColor(R.color.C1));
            } else {
                // 未选中样式
                textView.setBackgroundResource(R.color.C6);
                textView.setTextColor(getContext().getResources().getColor(R.color.C3));
            }
        }
    }

    public final int dpToPx(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Example at density 2.75: 45dp gives 45 × 2.75 + 0.5 = 124.25, truncated to 124 pixels.
        return (int) (dp * scale + 0.5f); // +0.5f 四舍五入防误差
    }

    public ScreenNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
