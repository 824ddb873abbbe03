/*
 * Debounced click handler on the mine page's vip entry. It requests the vip config and passes a
 * VipInfoHttpListener wrapping this listener, which reaches the top view through the view field.
 */
package app.mine;

import android.view.View;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.main.page_min.min.view.MinTopView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VipClickListener extends NoDoubleClickListener {

    public final MinTopView view;

    public VipClickListener(MinTopView view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View view) {
        //获取当前会员等级信息,跳转vip展示
        PublicHttp.getInstance().getVipConfig(new VipInfoHttpListener(this));
    }
}
