/*
 * Turns a child click on a pay-type row into a state change on SurePayTypeView. payType on the
 * view and selectedType on its adapter are set to the same value before the list is redrawn and
 * the listener is told.
 */
package callback;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.module.place.view.SurePayTypeView;
import com.fendenix.yaohs.ui.activits.TransferActivity;

/**
 * Row clicks of the pay-type list on the order confirmation screen: the "对公转账" link opens the
 * bank transfer details; a click on the row chooses that pay type, marks it and reports it to the
 * view's listener with code 101 (OrderSureSelectListener recomputes the totals).
 */
public final class PayTypeClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final SurePayTypeView payTypeView;

    public PayTypeClickListener(SurePayTypeView payTypeView) {
        this.payTypeView = payTypeView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Rows whose item is not an Integer, including a null item, are ignored.
        if (!(item instanceof Integer)) {
            return;
        }
        // The transfer link is checked before the type comparison, so it opens even on the row
        // that is already chosen.
        if (view.getId() == R.id.tv_dgzz) {
            UiHelpers.startActivity(view.getContext(), TransferActivity.class);
            return;
        }
        int type = (Integer) item;
        // A click on the current type does nothing, so the listener hears only real changes.
        if (type == payTypeView.payType) {
            return;
        }
        payTypeView.payType = type;
        payTypeView.adapter.selectedType = type;
        adapter.notifyDataSetChanged();
        payTypeView.getListener().onCallback(101, type);
    }
}
