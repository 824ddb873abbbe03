/*
 * Feeds a list of `HomeItem` products into `GoodsViewHolder` rows, showing image, formatted
 * selling price, name and specification. `context` and `items` are public fields that must be
 * assigned before the list is laid out. Each holder keeps a back reference to this adapter to
 * reach `context` when clicked.
 */
package app.clinic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.ArrayList;

public final class GoodsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        // Throws if `items` has not been assigned yet.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Records the bound item on the holder so its click handler opens the right product.
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        HomeItem homeItem = (HomeItem) this.items.get(position);
        goodsViewHolder.item = homeItem;
        ImageLoader.loadImageDefault(goodsViewHolder.productImage, homeItem.getImg());
        // The price goes through `PriceFormatter` as a span instead of plain text.
        goodsViewHolder.priceText.setText(PriceFormatter.priceSpanFromString(homeItem.getSellingPrice()));
        goodsViewHolder.nameText.setText(homeItem.getName());
        goodsViewHolder.modelText.setText(homeItem.getSpecification());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with `attachToRoot` false, so the RecyclerView itself adds the row.
        return new GoodsViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_area_clinic_goods, viewGroup, false));
    }
}
