package ywymin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendenix.yaohs.main_ywy.page_ywymy.assets_ywy.AssetsYwyActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyZichanView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * Opens the assets screen from the assets card: type 0 (the card) on the commission tab, type 1
 * (the withdrawal entry) on the withdrawable commission tab.
 */
public final class MinyZichanClickListener extends NoDoubleClickListener {
    public final MinyZichanView view;
    public final int type;

    public MinyZichanClickListener(MinyZichanView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The activity is started from whatever context hosts the view.
        Context context = view.getContext();
        Intent intent = new Intent(context, AssetsYwyActivity.class);
        // The key "type" and the values 0 and 1 must match what AssetsYwyActivity reads to pick
        // its tab.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
