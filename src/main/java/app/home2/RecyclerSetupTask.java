/*
 * Configures a nested RecyclerView when run. The banner adapter posts it, so it executes from the
 * view's message queue after the current layout work. The type chosen at construction picks a
 * vertical MultiItemAdapter list, a three-column MultiItemAdapter grid or a three-column
 * HomeMultiAdapter grid. Each choice turns nested scrolling off.
 */
package app.home2;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiItemAdapter;
import app.home.adapter.HomeMultiAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.List;

public final class RecyclerSetupTask implements Runnable {

    public final int type;
    public final RecyclerView recyclerView;
    public final List items;

    /**
     * @param recyclerView 目标 RecyclerView
     * @param items        要设置的数据项列表
     * @param context      上下文
     */
    public RecyclerSetupTask(RecyclerView recyclerView, List items, Context context, int type) {
        this.type = type;
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                RecyclerView view = recyclerView;
                view.getHeight();
                // The int arguments differ per case (1 alone here, a layout plus 9 or 6 below) and
                // go to the adapter constructors as given.
                view.setAdapter(new MultiItemAdapter(1, items));
                view.setLayoutManager(new LinearLayoutManager(view.getContext()));
                view.setNestedScrollingEnabled(false);
                break;
            case 1:
                RecyclerView view1 = recyclerView;
                view1.getHeight();
                view1.setAdapter(new MultiItemAdapter(R.layout.re_home_mini_item, 9, items));
                view1.setLayoutManager(new GridLayoutManager(view1.getContext(), 3));
                view1.setNestedScrollingEnabled(false);
                // The count check is needed because the same RecyclerView is set up again on every
                // bind. Without it, each rebind would stack another 5 dp spacing decoration.
                if (view1.getItemDecorationCount() == 0) {
                    view1.addItemDecoration(new GridItemDecoration(3, DensityUtils.dpToPx(5), false, true));
                }
                break;
            // Any type other than 0 or 1, such as the 2 sent for BannerBpBean pages, uses
            // HomeMultiAdapter.
            default:
                RecyclerView view2 = recyclerView;
                view2.getHeight();
                view2.setAdapter(new HomeMultiAdapter(R.layout.re_home_mini_item, 6, items));
                view2.setLayoutManager(new GridLayoutManager(view2.getContext(), 3));
                view2.setNestedScrollingEnabled(false);
                if (view2.getItemDecorationCount() == 0) {
                    view2.addItemDecoration(new GridItemDecoration(3, DensityUtils.dpToPx(5), false, true));
                }
                break;
        }
    }
}
