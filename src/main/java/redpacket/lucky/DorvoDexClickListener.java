/*
 * Click handler for a falling red packet view that reports event code 100 to the view's listener.
 * The payload is the packet data's id passed through CommonHelper, or an empty string when the
 * view has no data.
 */
package redpacket.lucky;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.item_redyu.XXDorvoDexView;

public final class DorvoDexClickListener extends NoDoubleClickListener {
    public final XXDorvoDexView dorvoDexView;

    public DorvoDexClickListener(XXDorvoDexView xxDorvoDexView) {
        this.dorvoDexView = xxDorvoDexView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        String id_new = "";
        if (dorvoDexView.data != null) {
            id_new = CommonHelper.appendIntAndString(new StringBuilder(), dorvoDexView.data.id, "");
        }
        dorvoDexView.getListener().onCallback(100, id_new);
    }
}
