/*
 * Renders one clinic category as a header (name and item count) over a two-column grid of its
 * subcategories. The constructor builds the nested grid once per holder, and `bind` refreshes it
 * for each reused position. The holder and its `SubCategoryAdapter` share one `subItems` list, so
 * changing that list and notifying the adapter is all `bind` needs to redraw the grid. Tapping the
 * count label opens the goods list for the bound category, titled with the string last passed to
 * `bind`.
 */
package app.clinic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;

public final class ClinicCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GoodsDetailAdapter adapter;
    public CateItem category;
    public final SubCategoryAdapter subAdapter;
    /**
     * This one instance is handed to `subAdapter` by reference. It must be mutated in place and
     * never replaced, or the grid would keep showing the old list.
     */
    public final ArrayList subItems = new ArrayList<>();
    public final TextView nameText;
    public final TextView countText;
    public String title;

    public ClinicCategoryViewHolder(GoodsDetailAdapter goodsDetailAdapter, View view) {
        super(view);
        this.adapter = goodsDetailAdapter;
        this.nameText = (TextView) view.findViewById(R.id.tv_name);
        this.countText = (TextView) view.findViewById(R.id.tv_num);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
        Context context = this.adapter.context;
        // Two spans per row pairs with `SubCategoryAdapter`'s even/odd margin rule.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(gridLayoutManager);
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter();
        // The adapter's context must be a `ClinicCateActivity`; otherwise this cast throws when
        // the holder is created.
        ClinicCateActivity activity = subCategoryAdapter.activity = (ClinicCateActivity) goodsDetailAdapter.context;
        subCategoryAdapter.items = this.subItems;
        // 4 dp becomes the gap between the two columns. `SubCategoryAdapter` puts it on one side
        // of each cell only, so the columns are 4 dp apart rather than 8.
        subCategoryAdapter.gapPx = DensityUtils.dpToPxWithContext(activity, 4);
        this.subAdapter = subCategoryAdapter;
        recyclerView.setAdapter(this.subAdapter);
        this.countText.setOnClickListener(this);
    }

    public final void bind(String title, CateItem cateItem) {
        this.title = title;
        this.category = cateItem;
        // Clearing first means a recycled holder never shows the previous category's
        // subcategories, even when the new one is null.
        this.subItems.clear();
        // A null category shows a placeholder name, "共0种" and an empty grid, and makes clicks a
        // no-op.
        if (cateItem == null) {
            this.nameText.setText("______");
            this.countText.setText("共0种");
        } else {
            this.nameText.setText(cateItem.getCategoryName());
            this.countText.setText("共" + cateItem.getCount() + "种");
            this.subItems.addAll(cateItem.getSubList());
        }
        // The whole list may have changed size, so a full refresh is used instead of item-level
        // notifications.
        this.subAdapter.notifyDataSetChanged();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CateItem cateItem = this.category;
        if (cateItem != null) {
            GoodsWords goodsWords = new GoodsWords();
            goodsWords.columnType = 2;
            goodsWords.clinicCategoryId = this.category.getId();
            goodsWords.cateName = this.category.getCategoryName();
            // The title comes from `bind`, not the category name, so the screen header can differ
            // from the filter's `cateName`.
            GoodsListActivity.start((ClinicCateActivity) this.adapter.context, this.title, goodsWords);
        }
    }
}
