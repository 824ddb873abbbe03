package grid;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;
import com.fendenix.yaohs.module.goods.pop.ImageFdPop;

/**
 * Cell of the image grid of {@link GoodsDetailAdapter} (mode 1, R.layout.item_grid_img_1); the
 * adapter sets {@link #url} and loads it into {@link #image}. A tap previews the image full screen.
 */
public final class GridImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GoodsDetailAdapter adapter;
    public final ImageView image;
    public String url;

    public GridImageHolder(GoodsDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = itemView.findViewById(R.id.iv_img);
        // The whole cell takes the tap, not only the image.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // url stays null until the adapter binds the cell, and a tap before then does nothing.
        if (url != null) {
            new ImageFdPop(adapter.context, 2, url).show();
        }
    }
}
