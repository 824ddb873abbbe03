/*
 * Holds the views of one product row and opens that product's detail screen when any part of the
 * row is tapped. It depends on `GoodsAdapter` to set `item` during binding and to supply the
 * context used for navigation.
 */
package app.clinic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;

public final class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GoodsAdapter adapter;
    public HomeItem item;
    public final TextView modelText;
    public final TextView nameText;
    public final ImageView productImage;
    public final TextView priceText;

    public GoodsViewHolder(GoodsAdapter goodsAdapter, View view) {
        super(view);
        this.adapter = goodsAdapter;
        this.productImage = (ImageView) view.findViewById(R.id.iv_img);
        this.priceText = (TextView) view.findViewById(R.id.tv_price);
        this.nameText = (TextView) view.findViewById(R.id.tv_name);
        this.modelText = (TextView) view.findViewById(R.id.tv_model);
        // The whole row view is the click target, not a single child view.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // `item` must already have been set by `onBindViewHolder`, because its id is read without
        // a null check.
        GoodsDetailActivity.start(this.adapter.context, this.item.getId());
    }
}
