/*
 * Sets up a four-column grid on a RecyclerView in a single pass. `run` sizes the adapter from the
 * view's current height, attaches the adapter and grid layout, disables nested scrolling, and adds
 * spacing once. It reads `getHeight()`, so it is useful only after the RecyclerView has been
 * measured.
 */
package app.home.grid;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.manager.GridItemDecoration;
import com.fendenix.yaohs.main.page_cart.pop.CartGoodsAdapter;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.List;

public final class GridSetupTask implements Runnable {
    public final List items;
    public final RecyclerView recyclerView;

    @Override // java.lang.Runnable
    public final void run() {
        // Before layout the height is 0, which would make this value negative.
        int height = this.recyclerView.getHeight() - DensityUtils.dpToPx(5.0f);
        CartGoodsAdapter cartGoodsAdapter = new CartGoodsAdapter(R.layout.re_home_act_item, 1, this.items);
        // The usable height (view height minus 5 dp) is stored in the adapter field `editMode`.
        cartGoodsAdapter.editMode = height;
        this.recyclerView.setAdapter(cartGoodsAdapter);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        this.recyclerView.setNestedScrollingEnabled(false);
        // Guards against stacking another spacing decoration each time the task runs on the same
        // RecyclerView.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            this.recyclerView.addItemDecoration(new GridItemDecoration(4, DensityUtils.dpToPxInt(5), false));
        }
        cartGoodsAdapter.setOnItemClickListener(new EmptyItemClickListener());
    }

    /**
     * The `context` argument is not kept; the grid layout uses the RecyclerView's own context.
     */
    public GridSetupTask(RecyclerView recyclerView, List list, Context context) {
        this.recyclerView = recyclerView;
        this.items = list;
    }
}
