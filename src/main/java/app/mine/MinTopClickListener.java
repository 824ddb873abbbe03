/*
 * Debounced click handler for the buttons at the top of the mine page. The type fixed at
 * construction picks which screen to open, using the top view's context.
 */
package app.mine;

import android.support.v4.media.session.UiHelpers;
import android.view.View;

import com.fendenix.yaohs.main.page_min.min.view.MinTopView;
import com.fendenix.yaohs.main.page_min.msg.MsgActivity;
import com.fendenix.yaohs.main.page_min.set.SetActivity;
import com.fendenix.yaohs.main.page_min.switch_user.SwitchActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class MinTopClickListener extends NoDoubleClickListener {

    public final MinTopView view;
    public final int type;

    public MinTopClickListener(MinTopView view, int type) {
        this.type=type;
        this.view = view;
    }

    /**
     * The clicked view v is not read; the context comes from the stored top view.
     */
    @Override
    public void onNoDoubleClick(View v) {
        // 0 opens messages and 1 the switch screen; every other value, negatives included, falls
        // through to settings.
        switch (type){
            case 0://消息
                UiHelpers.startActivity(view.getContext(),MsgActivity.class);
                break;
            case 1://切换
                UiHelpers.startActivity(view.getContext(), SwitchActivity.class);
                break;
            default://设置
                UiHelpers.startActivity(view.getContext(), SetActivity.class);
                break;
        }

    }
}
