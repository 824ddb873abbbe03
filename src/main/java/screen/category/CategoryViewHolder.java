/*
 * One cell of the category grid, bound by CategoryAdapter in mode 0. A click on a category with
 * children resets the goods list fragments and opens a new screen for that category. A click on a
 * leaf toggles it as the fragment's single selection, then redraws the grid so the highlight
 * moves.
 */
package screen.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import screenui.ScreenUi;

import app.util.ListUtils;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public NewCateBean cate;
    public TextView nameView;
    public ScreenUi host;
    public CategoryScreenFragment fragment;


    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        // A category with children drills down; without a host, the click does nothing.
        if (!ListUtils.isEmpty(this.cate.children)) {
            ScreenUi screenUi = this.host;
            if (screenUi != null) {
                GoodsListActivity activity = (GoodsListActivity) screenUi;
                activity.resetFragments();
                NewCateBean newCateBean = this.cate;
                activity.fragmentNavigator.showScreen(true, newCateBean, true);
                return;
            }
            return;
        }
        NewCateBean newCateBean2 = this.cate;
        int id = newCateBean2.id;
        String name = newCateBean2.name;
        CategoryScreenFragment categoryScreenFragment = this.fragment;
        // Toggles a single selection: with 5 selected, clicking 5 clears it to -1 and "", while
        // clicking 7 selects 7 and its name.
        if (categoryScreenFragment.selectedCateId == id) {
            categoryScreenFragment.selectedCateId = -1;
            categoryScreenFragment.selectedCateName = "";
        } else {
            categoryScreenFragment.selectedCateId = id;
            categoryScreenFragment.selectedCateName = name;
        }
        RecyclerView.Adapter categoryAdapter = categoryScreenFragment.adapter;
        if (categoryAdapter != null) {
            // A full refresh is needed so the old cell loses its highlight as the new one gains
            // it.
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
