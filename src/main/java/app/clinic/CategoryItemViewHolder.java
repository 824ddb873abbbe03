/*
 * Handles a tap on one category row's count label by opening the goods list filtered to that
 * category. The constructor finds the image and count views and listens only on the count text.
 * The `category` field is set from outside, and `onClick` reads it at tap time.
 */
package app.clinic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GoodsDetailAdapter adapter;
    public CateItem category;
    public final TextView countText;
    public final ImageView imageView;

    public CategoryItemViewHolder(GoodsDetailAdapter goodsDetailAdapter, View view) {
        super(view);
        this.adapter = goodsDetailAdapter;
        this.imageView = (ImageView) view.findViewById(R.id.iv_img);
        this.countText = (TextView) view.findViewById(R.id.tv_num);
        // Only the count label is clickable, so taps elsewhere on the row do nothing here.
        this.countText.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A holder whose `category` was never set ignores the tap. The filter carries the category
        // id and name, and the list is titled with the category name.
        CateItem cateItem = this.category;
        if (cateItem != null) {
            GoodsWords goodsWords = new GoodsWords();
            goodsWords.columnType = 2;
            goodsWords.clinicCategoryId = this.category.getId();
            goodsWords.cateName = this.category.getCategoryName();
            GoodsListActivity.start((ClinicCateActivity) this.adapter.context, this.category.getCategoryName(), goodsWords);
        }
    }
}
