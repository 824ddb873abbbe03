/*
 * Fragment showing the children of selectedCate as a three-column grid, and tracking which leaf
 * category the user picked. The view tree is built once and cached. The adapter is wired in mode 0
 * with this fragment, its context and the ScreenUi. CategoryViewHolder changes selectedCateId and
 * selectedCateName, and CategoryButtonListener reads them on confirm. refreshCateView pushes
 * selectedCate into the adapter and the title.
 */
package screen.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.BaseScreenFragment;
import screenui.ScreenUi;

import java.util.ArrayList;

public class CategoryScreenFragment extends BaseScreenFragment {
    public CategoryAdapter adapter;
    public RecyclerView cateList;
    public final ArrayList cateItems = new ArrayList();
    public String selectedCateName;
    public NewCateBean selectedCate;
    /**
     * -1 means nothing is selected; the same value is what a second click on a selected cell
     * restores.
     */
    public int selectedCateId = -1;
    public View rootView;
    public TextView titleView;

    /**
     * Does nothing before onCreateView has built the adapter, so a selectedCate set earlier is
     * shown by the call at the end of onCreateView.
     */
    public final void refreshCateView() {
        if (this.adapter == null) {
            return;
        }
        this.adapter.cate = this.selectedCate;
        this.adapter.notifyDataSetChanged();
        NewCateBean newCateBean = this.selectedCate;
        if (newCateBean != null) {
            // A null category clears the title to an empty string.
            this.titleView.setText(newCateBean.name);
        } else {
            this.titleView.setText("");
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so later calls return the same tree and keep the adapter and
        // selection instead of rebuilding them.
        if (this.rootView == null) {
            View inflate = inflater.inflate(R.layout.fragment_screen_cate_content, container, false);
            this.rootView = inflate;
            this.cateList = (RecyclerView) inflate.findViewById(R.id.rv_cate);
            this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
            // Three cells per row; auto-measure lets the grid size itself to its content.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setAutoMeasureEnabled(true);
            this.cateList.setLayoutManager(gridLayoutManager);
            Context context = getContext();
            NewCateBean newCateBean = this.selectedCate;
            ScreenUi screenUi = getScreenUI();
            CategoryAdapter categoryAdapter = new CategoryAdapter();
            categoryAdapter.labels = context;
            categoryAdapter.values = this;
            categoryAdapter.cate = newCateBean;
            categoryAdapter.host = screenUi;
            this.adapter = categoryAdapter;
            this.cateList.setAdapter(categoryAdapter);
            this.rootView.findViewById(R.id.iv_back).setOnClickListener(new HomeClickListener(this, 24));
            this.rootView.findViewById(R.id.tv_btn_back).setOnClickListener(new CategoryButtonListener(this, 0));
            this.rootView.findViewById(R.id.tv_btn_sure).setOnClickListener(new CategoryButtonListener(this, 1));
            // Runs after the adapter is set, otherwise it would return early and leave the title
            // empty.
            refreshCateView();
        }
        return this.rootView;
    }
}
