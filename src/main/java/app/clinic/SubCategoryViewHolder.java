/*
 * Shows one subcategory cell with its name and count, and opens the goods list for that
 * subcategory when tapped. `SubCategoryAdapter` fills every field after construction and calls
 * `bind` with per-column margins, so the holder works only when created through that adapter.
 */
package app.clinic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;

public final class SubCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ClinicCateActivity activity;
    public CateItem category;
    public View container;
    public TextView countText;
    public TextView nameText;

    /**
     * Views are not looked up here; `SubCategoryAdapter.onCreateViewHolder` assigns them.
     */
    public SubCategoryViewHolder(View view) {
        super(view);
    }

    /**
     * `cateItem` must be non-null, because its name is read without a check.
     */
    public final void bind(CateItem cateItem, int leftMargin, int rightMargin) {
        this.category = cateItem;
        this.nameText.setText(cateItem.getCategoryName());
        this.countText.setText("共" + cateItem.getCount() + "种");
        // Assumes the cell sits directly in a RecyclerView, so its layout params are
        // `RecyclerView.LayoutParams`.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) this.container.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        // Reassigning the params asks for a new layout, so the changed margins take effect on
        // reused cells.
        this.container.setLayoutParams(layoutParams);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CateItem cateItem = this.category;
        if (cateItem != null) {
            GoodsWords goodsWords = new GoodsWords();
            goodsWords.columnType = 2;
            goodsWords.clinicCategoryId = this.category.getId();
            goodsWords.cateName = this.category.getCategoryName();
            // The list screen is titled with the subcategory name, and the filter uses its id.
            GoodsListActivity.start(this.activity, cateItem.getCategoryName(), goodsWords);
        }
    }
}
