/*
 * One row of the manufacturer list: it shows a name with a check icon and, when tapped, toggles a
 * single-choice manufacturer filter in the shared GoodsWords. It then asks the goods list activity
 * to reset its fragments and close the manufacturer page. value has to be assigned by whoever
 * binds the row before it is tapped, because onClick compares against it directly.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.company;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.ScreenAdapter;

import screenui.ScreenUi;

/**
 * 厂家筛选
 */
public final class ManufactorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ScreenAdapter adapter;

    public final ImageView checkIcon;
    public final TextView nameView;

    public String value;

    public ManufactorViewHolder(ScreenAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.checkIcon = itemView.findViewById(R.id.iv_choice);
        this.nameView = itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(this);
    }

    /**
     * true shows the check icon and red text; false removes the icon from layout with GONE, not
     * INVISIBLE, and uses dark gray text.
     */
    public final void updateState(boolean select) {
        if (select) {
            checkIcon.setVisibility(View.VISIBLE);
            nameView.setTextColor(Color.parseColor("#ff0000"));
        } else {
            checkIcon.setVisibility(View.GONE);
            nameView.setTextColor(Color.parseColor("#454545"));
        }
    }

    @Override
    public final void onClick(View view) {
        // 更新展示
        ManufactorFragment fragment = (ManufactorFragment) adapter.screen;
        GoodsWords words = fragment.getWords();
        if (words != null) {
            String selectValue = words.getManufacturerString();
            // Tapping the manufacturer that is already the current selection clears the whole
            // manufacturer list (deselect). Any other tap replaces it with this row's trimmed
            // value. The adapter is then refreshed so every row redraws against the new choice.
            if (value.equals(selectValue)) {
                // 取消选择
                words.manufacturer.clear();
            } else {
                // 赋值选择 单选
                words.setManufacturer(value.trim());
            }
            // 更新展示
            adapter.notifyDataSetChanged();
        }

        // 刷新列表界面
        ScreenUi screenUI = fragment.getScreenUI();
        // The panel shows the choice and the manufacturer page closes, even when getWords()
        // returned null, provided the screen UI is present.
        if (screenUI != null) {
            // The screen UI must be a GoodsListActivity, otherwise this cast throws
            // ClassCastException.
            GoodsListActivity activity = (GoodsListActivity) screenUI;
            activity.resetFragments();
            activity.fragmentNavigator.showCompanyPage(false, true);
        }
    }
}
