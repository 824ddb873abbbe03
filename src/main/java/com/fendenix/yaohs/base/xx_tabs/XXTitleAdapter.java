/*
 * Draws each tab title from its bean. Checked items get color C1 and fake-bold text, unchecked
 * items get C2 at normal weight, re_tab_but's visibility follows isCheck, and the item width
 * follows max.
 */
package com.fendenix.yaohs.base.xx_tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.base.XXTabBean;

import java.util.List;

public class XXTitleAdapter extends BaseQuickAdapter<XXTabBean, BaseViewHolder> {
    public XXTitleAdapter(List<XXTabBean> data) {
        super(R.layout.re_ywy_title, data);
    }

    @Override
    public void convert(BaseViewHolder helper, XXTabBean item) {
        helper.setGone(R.id.re_tab_but, item.isCheck);

        TextView re_tab_txt = (TextView) helper.getView(R.id.re_tab_txt);
        re_tab_txt.setText(item.name);
        if (item.isCheck) {
            re_tab_txt.setTextColor(getContext().getColor(R.color.C1));
            // setFakeBoldText changes the Paint directly, so invalidate is needed to force a
            // redraw.
            re_tab_txt.getPaint().setFakeBoldText(true);
            re_tab_txt.invalidate();
        } else {
            re_tab_txt.setTextColor(getContext().getColor(R.color.C2));
            re_tab_txt.getPaint().setFakeBoldText(false);
            re_tab_txt.invalidate();
        }


        //重置宽度
        View           outView      = helper.itemView;
        ViewGroup.LayoutParams params = outView.getLayoutParams();
        // The width is reset only when the item view already has layout params.
        if (params != null) {
            // A max of 0 lets the item wrap its text. Any other value stretches the item to the
            // parent's width.
            if (item.max == 0) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            outView.setLayoutParams(params);
        }
    }
}
