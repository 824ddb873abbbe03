package goods;

import android.widget.ImageView;

import com.fendenix.yaohs.bean.goods.PlaceGoods;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.ui.fragments.GoodsPreviewFragment;
import com.fendenix.yaohs.ui.fragments.PlaceGoodsHolder;

import java.util.List;

/**
 * The goods of the order being confirmed (OrderSureActivity): the full list or the compact
 * thumbnail row of {@link GoodsPreviewFragment}, fed with the settle reply's goods.
 */
public class OrderGoodsFragment extends GoodsPreviewFragment {

    /** Replaces the shown goods; drawn at once when the views exist, else on onCreateView. */
    public final void setData(List<PlaceGoods> list) {
        // Clearing first keeps earlier goods from staying in the list; a null list leaves it
        // empty.
        goods.clear();
        if (list != null) {
            goods.addAll(list);
        }
        refreshViews();
    }

    @Override
    public final void bindImage(ImageView imageView, Object obj) {
        // Items that are not PlaceGoods leave the view's image as it was.
        if (obj instanceof PlaceGoods) {
            ImageLoader.loadImageDefault(imageView, ((PlaceGoods) obj).getThumbnail());
        }
    }

    @Override
    public final void bindGoods(PlaceGoodsHolder holder, Object obj) {
        if (obj instanceof PlaceGoods) {
            holder.goodsView.setData((PlaceGoods) obj);
            // Read-only rows: no quantity input on the confirmation screen.
            holder.goodsView.updateByType(2);
        }
    }

    /**
     * Rows here are read-only, so no quantity change ever comes in to act on.
     */
    @Override
    public final void onItemChanged(Object obj) {
    }
}
