/*
 * Click listener for the two buttons at the bottom of the category screen. Kind 0 resets the
 * GoodsListActivity fragments and closes the screen through its navigator. Any other kind
 * confirms: it copies the fragment's selected id and name into the search words and then closes
 * the same way, without the reset. Both paths cast the ScreenUi to GoodsListActivity and skip
 * closing when it is null.
 */
package screen.category;

import android.view.View;

import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;
import screenui.ScreenUi;

public final class CategoryButtonListener implements View.OnClickListener {
    // 0：返回按钮，1：确定按钮
    public final int kind;
    public final CategoryScreenFragment fragment;

    public CategoryButtonListener(CategoryScreenFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ScreenUi screenUI = this.fragment.getScreenUI();
                if (screenUI != null) {
                    GoodsListActivity activity = (GoodsListActivity) screenUI;
                    // Back resets the fragments before closing, which confirm does not do.
                    activity.resetFragments();
                    activity.fragmentNavigator.showScreen(false, null, true);
                }
                return;
            default:
                CategoryScreenFragment categoryScreenFragment = this.fragment;
                GoodsWords words = categoryScreenFragment.getWords();
                // Without search words the selection is not saved, but the screen still closes.
                if (words != null) {
                    words.newCategoryLabelId = categoryScreenFragment.selectedCateId;
                    words.cateName = categoryScreenFragment.selectedCateName;
                }
                ScreenUi screenUI2 = categoryScreenFragment.getScreenUI();
                if (screenUI2 != null) {
                    ((GoodsListActivity) screenUI2).fragmentNavigator.showScreen(false, null, true);
                }
                return;
        }
    }
}
