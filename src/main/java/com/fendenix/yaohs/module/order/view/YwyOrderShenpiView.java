/*
 * Shows the approval state and note of an OrderCommon. The view starts hidden. setData makes it
 * visible only when getCheck_super is 0, 1 or 2, and sets the label text for that state.
 */
package com.fendenix.yaohs.module.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.common.OrderCommon;

public class YwyOrderShenpiView extends BaseXViewGroup {

    public TextView typeText,messageText;

    public YwyOrderShenpiView(Context context) {
        super(context);
    }

    public YwyOrderShenpiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YwyOrderShenpiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_osp_view;
    }

    @Override
    public final void iniView() {
        super.iniView();
        typeText = findViewById(R.id.osp_type);
        messageText = findViewById(R.id.osp_msg);

        this.setVisibility(GONE);
    }

    /**
     * common must not be null, and iniView must already have run so the text views exist.
     */
    public void setData(OrderCommon common){

        //审批信息
        messageText.setText(common.getCheck_mark());
        // The note line is hidden when the note is empty, independent of the view's own
        // visibility.
        messageText.setVisibility(TextUtils.isEmpty(common.getCheck_mark())?GONE:VISIBLE);

        // Resets to hidden first, so any other check_super value, such as 3, keeps the whole view
        // hidden even when a note is set.
        this.setVisibility(GONE);

        switch (common.getCheck_super()){
            //0 未审批2 审批不通过 1 审批通过
            case 0:
                typeText.setText("待审核");
                // All three states share the same text colour and differ only in the label.
                typeText.setTextColor(getContext().getColor(R.color.C8));
                this.setVisibility(VISIBLE);
                break;
            case 1:
                typeText.setText("审核通过");
                typeText.setTextColor(getContext().getColor(R.color.C8));
                this.setVisibility(VISIBLE);
                break;
            case 2:
                typeText.setText("审核不通过");
                typeText.setTextColor(getContext().getColor(R.color.C8));
                this.setVisibility(VISIBLE);
                break;
        }

    }


}
