/*
 * Fragment that shows search suggestions under the search box. Three suggestion lists are filled
 * elsewhere and merged into allHints, the list the adapter was built on, so changing it and
 * notifying the adapter updates the RecyclerView. refreshHintList merges only after all three
 * requests have reported, then shows or hides the whole fragment view.
 */
package com.fendenix.yaohs.module.hunt_list;

import app.util.ListUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeMultiItemAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXFragment;

import java.util.ArrayList;

public class HuntHintFragment extends BaseXFragment {
    public HomeMultiItemAdapter hintAdapter;

    public RecyclerView recyclerView;

    public ArrayList drugNameHints;
    public ArrayList factoryHints;
    public ArrayList keywordHints;

    public ArrayList allHints;
    // counts finished suggestion requests; the list is rebuilt once all three are back
    public int pendingRequests = 0;
    public String keyword = "";

    /**
     * Does nothing unless this fragment's activity is the one in front, the adapter exists and the
     * counter is exactly 3.
     */
    public final void refreshHintList() {
        if (AppManager.getInstance().getCurrentActivity() != getActivity() || hintAdapter == null || pendingRequests != 3) {
            return;
        }
        // Resetting the counter before merging lets the next round of three requests trigger the
        // next rebuild.
        pendingRequests = 0;
        allHints.clear();
        allHints.addAll(drugNameHints);
        allHints.addAll(factoryHints);
        allHints.addAll(keywordHints);
        // The panel is shown only when there are hints and a keyword. An emptied search text hides
        // it even if hints are present; the merged order is drug names, then factories, then
        // keywords.
        if (!ListUtils.isEmpty(allHints) && !TextUtils.isEmpty(keyword)) {
            getRootView().setVisibility(0);
        } else {
            getRootView().setVisibility(8);
        }
        hintAdapter.notifyDataSetChanged();
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        drugNameHints = new ArrayList<>();
        factoryHints = new ArrayList<>();
        keywordHints = new ArrayList<>();
        new ArrayList();
        ArrayList arrayList = new ArrayList<>();
        this.allHints = arrayList;
        // The adapter keeps this same list object, which is why refreshHintList mutates allHints
        // instead of replacing it.
        HomeMultiItemAdapter homeMultiItemAdapter = new HomeMultiItemAdapter(4, arrayList);
        // Type 1 rows use the group layout and type 2 rows the content layout. Only type 2 rows
        // react to clicks.
        homeMultiItemAdapter.addItemType(1, R.layout.item_hunt_hint_group);
        homeMultiItemAdapter.addItemType(2, R.layout.item_hunt_hint_content);
        this.hintAdapter = homeMultiItemAdapter;
        // The fragment starts hidden until a merge finds hints.
        view.setVisibility(8);
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.hintAdapter.setOnItemClickListener(new HuntHintItemClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        this.recyclerView = (RecyclerView) findViewById(R.id.hunt_re);
        this.recyclerView.setAdapter(this.hintAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hunt_new;
    }
}
