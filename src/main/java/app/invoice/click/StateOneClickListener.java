/*
 * Handles a tap on the first option of an InvoStateView by setting `state` to 2, highlighting the
 * first icon and text with C1 and dimming the second pair to C3. It then reports the new state to
 * the view's listener with code 100.
 */
package app.invoice.click;

import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_min.invoice_manage.view.InvoStateView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class StateOneClickListener extends NoDoubleClickListener {

    public final InvoStateView stateView;

    public StateOneClickListener(InvoStateView view) {
        stateView = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        stateView.state = 2;
        stateView.imageOne.setColorFilter(stateView.getContext().getColor(R.color.C1));
        stateView.imageTwo.setColorFilter(stateView.getContext().getColor(R.color.C3));
        stateView.textOne.setTextColor(stateView.getContext().getColor(R.color.C1));
        stateView.textTwo.setTextColor(stateView.getContext().getColor(R.color.C3));
        stateView.imageOne.setImageResource(R.drawable.icon_invo_check_ok);
        stateView.imageTwo.setImageResource(R.drawable.icon_invo_check_no);
        // `getListener()` is used without a null check, so a listener must be set before the view
        // can be tapped.
        stateView.getListener().onCallback(100, stateView.state);
    }

}
