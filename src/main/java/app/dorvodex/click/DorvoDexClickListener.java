/*
 * Click handler that, on each click the base class passes through, reports the view's redyuBean id
 * to the view's own listener under callback code 100.
 */
package app.dorvodex.click;

import android.view.View;

import com.fendenix.yaohs.main.page_min.red_lucky.view.DorvoDexView;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class DorvoDexClickListener extends NoDoubleClickListener {

    public final DorvoDexView dorvoDexView;

    public DorvoDexClickListener(DorvoDexView dorvoDexView) {
        this.dorvoDexView = dorvoDexView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // appendValue gets a fresh builder, the id and an empty string, and its result is the
        // callback argument; a null getListener result would throw here.
        dorvoDexView.getListener().onCallback(100, CommonHelper.appendValue(new StringBuilder(), dorvoDexView.redyuBean.id, ""));
    }
}
