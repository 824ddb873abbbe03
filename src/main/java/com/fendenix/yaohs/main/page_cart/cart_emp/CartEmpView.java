/*
 * Empty-cart panel that hosts a single CartButFragment in a ViewPager and keeps its app bar from
 * being dragged. The first setVis(true) resolves a FragmentManager, using the injected one or else
 * the hosting FragmentActivity's. It then reuses a fragment that manager already holds under the
 * pager's position-0 tag or creates one, links the fragment back through cartEmpView and builds
 * the pager adapter. Later calls with true only reload the fragment from page 1, and the OK button
 * and setVis(false) only hide the panel.
 */
package com.fendenix.yaohs.main.page_cart.cart_emp;

import app.util.ListUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.google.android.material.appbar.AppBarLayout;

import app.pager.HomePagerAdapter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.ArrayList;

public class CartEmpView extends BaseXViewGroup {


    public AppBarLayout appBar;
    public ViewPager pager;
    public TextView okButton;
    public CartButFragment fragment;

    public ArrayList fragments;
    public ArrayList titles;
    /**
     * Optional; when null, setVis falls back to the activity's support FragmentManager.
     */
    public FragmentManager fragmentManager;
    public HomePagerAdapter pagerAdapter;

    public CartEmpView(Context context) {
        super(context);
    }

    public CartEmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartEmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_empty_cart;
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        fragments = new ArrayList();
        titles = new ArrayList();

    }

    @Override
    public final void iniView() {
        super.iniView();
        appBar = findViewById(R.id.cart_appbar);
        pager = findViewById(R.id.cart_pager);
        okButton = findViewById(R.id.tv_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(view -> setVis(false));
    }

    /**
     * Takes effect only if called before the first successful setVis(true), since the pager
     * adapter is built once.
     */
    public void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public void setVis(boolean b) {
        if (b) {
            setVisibility(View.VISIBLE);
            // A null pagerAdapter marks the first show. It is assigned only when a FragmentManager
            // was found, so without one the panel becomes visible but setup is tried again on the
            // next show.
            if (pagerAdapter == null) {
                if (this.fragmentManager == null) {
                    if (getContext() instanceof FragmentActivity)
                        this.fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
                }
                if (this.fragmentManager != null) {
                    fragments.clear();
                    // Builds the tag FragmentPagerAdapter gives the fragment at position 0, so a
                    // fragment the manager already restored is reused instead of a second one
                    // being added.
                    String realTag = "android:switcher:" + pager.getId() + ":" + 0;
                    Fragment fragment = this.fragmentManager.findFragmentByTag(realTag);
                    if (fragment instanceof CartButFragment) {
                        this.fragment = (CartButFragment) fragment;
                    } else {
                        Bundle bundle = new Bundle();
                        this.fragment = new CartButFragment();
                        this.fragment.setArguments(bundle);
                    }
                    // This back link is what CartEmpViewChangeListener follows to reach this
                    // view's listener.
                    this.fragment.cartEmpView = this;
                    fragments.add(this.fragment);


                    if (!ListUtils.isEmpty(fragments)) {
                        pagerAdapter = new HomePagerAdapter(this.fragmentManager, fragments, titles);
                        pager.setAdapter(pagerAdapter);
                    }
                    if (appBar != null) {
                        // Assumes appBar is a direct child of a CoordinatorLayout; other layout
                        // params would fail this cast.
                        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                        if (coordinatorLayoutParams != null) {
                            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) coordinatorLayoutParams.getBehavior();
                            // When no behavior is set yet, a default one is installed so the drag
                            // callback has somewhere to attach.
                            if (behavior == null) {
                                behavior = new AppBarLayout.Behavior();
                                coordinatorLayoutParams.setBehavior(behavior);
                            }
                            behavior.setDragCallback(new CartEmpBehavior());
                        }
                    }
                }
            } else {
                // Later shows refresh the recommendations from page 1 and keep the currently
                // selected tab type.
                if (fragment != null) {
                    fragment.page = 0;
                    fragment.loadData();
                }
            }
        } else {
            setVisibility(View.GONE);
        }

    }
}
