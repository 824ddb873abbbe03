/*
 * Sort bar with five tabs: the first four select a sort column and toggle its direction, while the
 * fifth only forwards a separate callback. Tab state lives in selectedIndex and sortState, which
 * selectTab updates while recolouring the tabs. onClick then reports code 101 with the index and
 * sort state to the host listener. A tab's position in textViews is the index it reports, and only
 * the first three tabs have arrow images.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

import java.util.ArrayList;

public class GoodsTopView extends BaseXViewGroup
{

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_top;
    }

    public GoodsTopView(Context context) {
        super(context);
    }

    public GoodsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinearLayout oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout;
    public TextView oneText, twoText, threeText, fourText, fiveText;
    /**
     * Tabs four and five have no arrow icon, so imageViews is shorter than textViews.
     */
    public ImageView oneImg, twoImg, threeImg;

    public ArrayList<TextView> textViews;
    public ArrayList<ImageView> imageViews;

    //排序规则
    public int sortState = 0;
    //选中的栏目序号
    public int selectedIndex = 0;

    @Override
    public final void iniView() {
        super.iniView();
        oneLayout = findViewById(R.id.view_gtop_one);
        twoLayout = findViewById(R.id.view_gtop_two);
        threeLayout = findViewById(R.id.view_gtop_three);
        fourLayout = findViewById(R.id.view_gtop_four);
        fiveLayout = findViewById(R.id.view_gtop_five);

        oneText = findViewById(R.id.view_gtop_one_text);
        twoText = findViewById(R.id.view_gtop_two_text);
        threeText = findViewById(R.id.view_gtop_three_text);
        fourText = findViewById(R.id.view_gtop_four_text);
        fiveText = findViewById(R.id.view_gtop_five_text);

        oneImg = findViewById(R.id.view_gtop_one_img);
        twoImg = findViewById(R.id.view_gtop_two_img);
        threeImg = findViewById(R.id.view_gtop_three_img);

        textViews = new ArrayList<>();
        textViews.add(oneText);
        textViews.add(twoText);
        textViews.add(threeText);
        textViews.add(fourText);
        textViews.add(fiveText);

        imageViews = new ArrayList<>();
        imageViews.add(oneImg);
        imageViews.add(twoImg);
        imageViews.add(threeImg);

        // Clicks are attached to the tab containers, not the texts, so onClick switches on the
        // container ids.
        setOnClick(oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout);
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.view_gtop_one:
                selectTab(oneText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_two:
                selectTab(twoText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_three:
                selectTab(threeText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_four:
                selectTab(fourText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_five:
                // The fifth tab sends 4 with no sort state and leaves selectedIndex, sortState and
                // the tab colours as they were.
                getListener().onCallback(101, 4);
                break;
        }
    }

    /**
     * Traced from the start state (index 0, state 0): tapping tab one gives state 2 with the up
     * arrow, and tapping it again gives 1 with the down arrow. Tapping tab two then resets the
     * state to 1 before the toggle, so the new tab lands on 2. A newly chosen tab therefore starts
     * ascending, and every other tab is greyed with a blank arrow.
     */
    public final void selectTab(TextView view) {
        for (int i = 0; i < textViews.size(); i++) {
            if (textViews.get(i) == view) {
                // Setting 1 on a tab change makes the toggle below land on 2 for the new tab,
                // whatever direction the previous tab had.
                if (selectedIndex != i) {
                    sortState = 1;
                    selectedIndex = i;
                }

                if (sortState == 0 || sortState == 1) {//0-未排序, 1降序；2升序
                    sortState = 2;
                    textViews.get(i).setTextColor(getContext().getColor(R.color.C1));

                    // The size check skips the arrow for tab four (index 3), which has no image.
                    if (imageViews.size() > i && imageViews.get(i) != null) {
                        imageViews.get(i).setImageResource(R.drawable.icon_list_up);
                    }
                } else if (sortState == 2) {
                    sortState = 1;
                    textViews.get(i).setTextColor(getContext().getColor(R.color.C1));

                    if (imageViews.size() > i && imageViews.get(i) != null) {
                        imageViews.get(i).setImageResource(R.drawable.icon_list_down);
                    }
                }
            } else {
                textViews.get(i).setTextColor(getContext().getColor(R.color.C3));

                if (imageViews.size() > i && imageViews.get(i) != null) {
                    imageViews.get(i).setImageResource(R.drawable.icon_list_null);
                }
            }
        }
    }
}
