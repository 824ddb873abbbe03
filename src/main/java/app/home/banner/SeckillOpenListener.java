/*
 * Click handler that opens the seckill screen with its stored context, whichever item was tapped,
 * but only when UserSession.needsLogin returns false for that context.
 */
package app.home.banner;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.module.activits.SeckillActivity;

import session.UserSession;

public final class SeckillOpenListener implements BaseQuickAdapter.OnItemClickListener {
    public final Context context;

    public SeckillOpenListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (!UserSession.needsLogin(context)) {
            SeckillActivity.launch(context);
        }
    }
}
