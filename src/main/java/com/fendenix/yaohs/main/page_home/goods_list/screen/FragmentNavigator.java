package com.fendenix.yaohs.main.page_home.goods_list.screen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.bean.common.NewCateBean;
import com.fendenix.yaohs.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.bottom.BottomSreenFragment;
import com.fendenix.yaohs.main.page_home.goods_list.screen.company.ManufactorFragment;

import screen.category.CategoryScreenFragment;

/**
 * Content of the goods list's filter drawer: the filter panel (BottomSreenFragment) with the
 * full manufacturer page and the child-category page opened over it, one at a time.
 */
public class FragmentNavigator extends BaseScreenFragment {
    public BottomSreenFragment bottomFragment;
    public ManufactorFragment manufactorFragment;
    public CategoryScreenFragment categoryFragment;
    // The pages over the panel that back closes, the manufacturer page first.
    public Fragment primaryFragment;
    public Fragment secondaryFragment;

    public View rootView;
    /**
     * The layer the two pages are added to. It is only valid after onCreateView has run.
     */
    private int pageContainerId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused, like the panels it holds.
        if (rootView == null) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            root.setBackgroundColor(Color.WHITE);
            FrameLayout panel = new FrameLayout(inflater.getContext());
            // The ids are generated at run time, because there is no layout. Fragments find their
            // containers through these ids.
            panel.setId(View.generateViewId());
            FrameLayout pages = new FrameLayout(inflater.getContext());
            pages.setId(View.generateViewId());
            pageContainerId = pages.getId();
            root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // pages is added after panel, so anything in it draws over the filter panel.
            root.addView(pages, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = root;

            bottomFragment = new BottomSreenFragment();
            // The panel fragment is added only on the first build. Later calls return the same
            // root with the panel still in it.
            getChildFragmentManager().beginTransaction().replace(panel.getId(), bottomFragment, null).commit();
        }
        return rootView;
    }

    /**
     * Opens or closes the full manufacturer page; an opened page reloads its list for the current
     * words.
     */
    public final void showCompanyPage(boolean show, boolean animate) {
        if (!show) {
            hideFragment(manufactorFragment, animate);
            return;
        }
        if (manufactorFragment == null) {
            manufactorFragment = new ManufactorFragment();
        } else if (manufactorFragment.isAdded()) {
            manufactorFragment.loadManufacturers();
        }
        // The manufacturer page is recorded on every open, new or reused.
        primaryFragment = manufactorFragment;
        showFragment(manufactorFragment, animate);
    }

    /**
     * Opens the page of cate's child categories, marked with the category now in the words, or
     * closes it.
     */
    public final void showScreen(boolean show, NewCateBean cate, boolean animate) {
        if (!show) {
            hideFragment(categoryFragment, animate);
            return;
        }
        if (categoryFragment == null) {
            categoryFragment = new CategoryScreenFragment();
        }
        categoryFragment.selectedCate = cate;
        GoodsWords words = getWords();
        // An id above 0 means a category is chosen. Otherwise -1 and an empty name mark no choice.
        if (words != null && words.newCategoryLabelId > 0) {
            categoryFragment.selectedCateId = words.newCategoryLabelId;
            categoryFragment.selectedCateName = words.cateName;
        } else {
            categoryFragment.selectedCateId = -1;
            categoryFragment.selectedCateName = "";
        }
        // The page is refreshed before it is shown, so it appears with the new marks.
        categoryFragment.refreshCateView();
        secondaryFragment = categoryFragment;
        showFragment(categoryFragment, animate);
    }

    /**
     * Brings the panel's widgets back to what the words hold, dropping any choice not yet applied.
     */
    public final void resetFragments() {
        // A null rootView means the panel has not been built yet, so there is nothing to reset.
        if (bottomFragment != null && bottomFragment.rootView != null) {
            bottomFragment.updateUi();
        }
    }

    public final void hideFragment(Fragment fragment, boolean animate) {
        // A null, unadded or already hidden page is left alone, and no transaction is made.
        if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        }
        transaction.hide(fragment).commit();
    }

    private void showFragment(Fragment fragment, boolean animate) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        // Only one page stands over the panel at a time.
        Fragment other = fragment == manufactorFragment ? categoryFragment : manufactorFragment;
        if (other != null && other.isAdded()) {
            transaction.hide(other);
        }
        // A page added before is shown again. Its first open adds it to the pages layer.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(pageContainerId, fragment, null);
        }
        // commit() runs the transaction later on the main thread, not before this call returns.
        transaction.commit();
    }
}
