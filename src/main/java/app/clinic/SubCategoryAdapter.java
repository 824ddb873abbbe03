package app.clinic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.x1;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;

import java.util.ArrayList;

public final class SubCategoryAdapter extends s0_2 {
    public ClinicCateActivity activity;
    public int gapPx;
    public ArrayList items;

    @Override // androidx.recyclerview.widget.s0_2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.s0_2
    public final void onBindViewHolder(x1 holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        // Two columns: the left one gets the gap on its right, the right one on its left
        if (position % 2 == 0) {
            subCategoryViewHolder.bind((CateItem) this.items.get(position), 0, this.gapPx);
        } else {
            subCategoryViewHolder.bind((CateItem) this.items.get(position), this.gapPx, 0);
        }
    }

    @Override // androidx.recyclerview.widget.s0_2
    public final x1 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ClinicCateActivity clinicCateActivity = this.activity;
        View inflate = LayoutInflater.from(clinicCateActivity).inflate(R.layout.item_cate_content_item_sub, viewGroup, false);
        SubCategoryViewHolder subCategoryViewHolder = new SubCategoryViewHolder(inflate);
        inflate.setOnClickListener(subCategoryViewHolder);
        subCategoryViewHolder.activity = clinicCateActivity;
        subCategoryViewHolder.container = inflate;
        subCategoryViewHolder.nameText = (TextView) inflate.findViewById(R.id.tv_name);
        subCategoryViewHolder.countText = (TextView) inflate.findViewById(R.id.tv_num);
        return subCategoryViewHolder;
    }
}
