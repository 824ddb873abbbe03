/*
 * Lays out subcategories in two columns and builds each `SubCategoryViewHolder` by hand.
 * `activity`, `items` and `gapPx` are assigned by `ClinicCategoryViewHolder` before the grid is
 * shown. `items` is that holder's shared list, so the data here changes whenever the parent
 * rebinds.
 */
package app.clinic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;

import java.util.ArrayList;

public final class SubCategoryAdapter extends RecyclerView.Adapter {
    public ClinicCateActivity activity;
    /**
     * Margin in pixels applied to one side of each cell. Only one side per cell gets it, so it is
     * also the full distance between the columns.
     */
    public int gapPx;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        // Two columns: the left one gets the gap on its right, the right one on its left
        if (position % 2 == 0) {
            // For example, at position 2 (left column) the margins are left 0 and right `gapPx`.
            // At position 3 they are left `gapPx` and right 0.
            subCategoryViewHolder.bind((CateItem) this.items.get(position), 0, this.gapPx);
        } else {
            subCategoryViewHolder.bind((CateItem) this.items.get(position), this.gapPx, 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ClinicCateActivity clinicCateActivity = this.activity;
        // Inflates with the activity as context; `activity` must be set before the first holder is
        // created.
        View inflate = LayoutInflater.from(clinicCateActivity).inflate(R.layout.item_cate_content_item_sub, viewGroup, false);
        SubCategoryViewHolder subCategoryViewHolder = new SubCategoryViewHolder(inflate);
        // The holder's fields are filled here rather than in its constructor. This is why `bind`
        // and `onClick` depend on this method having run.
        inflate.setOnClickListener(subCategoryViewHolder);
        subCategoryViewHolder.activity = clinicCateActivity;
        subCategoryViewHolder.container = inflate;
        subCategoryViewHolder.nameText = (TextView) inflate.findViewById(R.id.tv_name);
        subCategoryViewHolder.countText = (TextView) inflate.findViewById(R.id.tv_num);
        return subCategoryViewHolder;
    }
}
