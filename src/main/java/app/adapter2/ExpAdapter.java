/*
 * Binds each ExpBean row in a list: it shows the ErpOrder number, colours it by the isCheck flag,
 * shows a title only above the first row and a bottom line on every row but the last, and attaches
 * a ClickHandler to the exp_fz view. The two static accessors hand the adapter's context to code
 * outside the class.
 */
package app.adapter2;

import android.content.Context;

import app.home2.ClickHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.mod_bean.ExpBean;

import java.util.List;

public final class ExpAdapter extends BaseQuickAdapter {
    public static Context contextOf(ExpAdapter adapter) {
        return adapter.mContext;
    }

    public static Context adapterContext(ExpAdapter adapter) {
        return adapter.mContext;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ExpBean expBean = (ExpBean) obj;
        baseViewHolder.setText(R.id.exp_number, expBean.ErpOrder);
        if (expBean.isCheck) {
            // A checked bean gets colour C1 and an unchecked one C2, so each rebind repaints a
            // reused holder correctly.
            baseViewHolder.setTextColor(R.id.exp_number, getContext().getColor(R.color.C1));
        } else {
            baseViewHolder.setTextColor(R.id.exp_number, mContext.getColor(R.color.C2));
        }
        baseViewHolder.setVisible(R.id.exp_number_title, baseViewHolder.getAdapterPosition() == 0);
        // setGone shows the view when true; with three rows, positions 0 and 1 get the line and
        // position 2 does not.
        baseViewHolder.setGone(R.id.bottom_line, baseViewHolder.getAdapterPosition() != getData().size() - 1);
        baseViewHolder.getView(R.id.exp_fz).setOnClickListener(new ClickHandler(this, 19, expBean));
    }

    public ExpAdapter(int i, List list) {
        super(i, list);
    }
}
