/*
 * Lets the user pick groups from a tree that can be expanded. The first creation argument, an
 * `AuthGroup`, becomes the single root node of a `PayBridge` model. The adapter reads the model's
 * `primary` list as the rows on screen. A row tap either expands or collapses a node that has
 * children and refreshes the model, or toggles a leaf in `selectedNodes`. The OK button sends a
 * copy of the chosen nodes to the listener and closes the popup.
 */
package com.fendenix.yaohs.tools.group_ywy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.ywy.AuthGroup;
import com.fendenix.yaohs.bean.ywy.TreeNode;

import app.pay.PayBridge;

import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class YwyGroupPop extends BaseXPopup {
    /**
     * `os[0]` must be an `AuthGroup`. The fixed 1 goes straight to the base popup.
     */
    public YwyGroupPop(Context context, Object... os) {
        super(context, 1, os);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_choice_gp;
    }

    public TextView okButton;
    public ListView listView;
    public GroupAdapter adapter;
    public PayBridge groupChoiceModel;
    @Override
    public final void iniCreateData(Object... os) {
        super.iniCreateData(os);
        try {
            // A missing argument or one of the wrong type throws here. The catch then hides the
            // popup and `groupChoiceModel` stays null, so row taps do nothing and the adapter
            // shows an empty list.
            AuthGroup gift = (AuthGroup) os[0];
            TreeNode node0 = gift;
            TreeNode[] nodes = new TreeNode[]{node0};
            PayBridge model = new PayBridge();
            // `primary` starts empty and `secondary` holds the one root node. The node is also
            // passed to `addNodes`, which is expected to fill the rows.
            model.primary = new ArrayList<>();
            List<TreeNode> data = Arrays.asList(nodes);
            model.secondary = data;
            model.addNodes(data == null ? new ArrayList<>() : data);
            groupChoiceModel = model;
        }catch (Exception e){
            hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The chosen groups go to the listener with code 100, then the popup closes.
        okButton.setOnClickListener(v -> {
            // The `HashSet` is copied into a new list, so later selection changes do not affect
            // what the listener got. The order of that list follows the set and not the screen.
            getListener().onCallback(100, new ArrayList<>(selectedNodes));
            hide();
        });
    }

    @Override
    public final void initView() {
        super.initView();
        ImageView closeView = findViewById(R.id.iv_btn_close);
        okButton = findViewById(R.id.tv_btn_ok);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener((parent, view, position, id) -> onNodeClick(position));
        adapter = new GroupAdapter();
        listView.setAdapter(adapter);

    }

    /**
     * Holds leaf nodes only, because nodes with children expand instead of being selected.
     * Membership depends on `TreeNode` equality.
     */
    public final HashSet<TreeNode> selectedNodes = new HashSet<>();
    public final HashSet<TreeNode> checkedNodes = new HashSet<>();

    /**
     * A group with sub-groups opens or closes; any other group is chosen or unchosen.
     */
    public final void onNodeClick(int position) {
        if (groupChoiceModel == null) return;
        // `position` indexes the same `primary` list the adapter draws, so a tap always maps to
        // the row that was touched.
        TreeNode node = (TreeNode) ((List) groupChoiceModel.primary).get(position);
        if (node.getChild() != null && !node.getChild().isEmpty()) {
            node.setExpand(!node.isExpand());
            groupChoiceModel.refreshNodes();
        } else if (!selectedNodes.remove(node)) {
            selectedNodes.add(node);
        }
        adapter.notifyDataSetChanged();
    }

    /** The visible groups, indented by their depth, chosen ones checked. */
    public final class GroupAdapter extends BaseAdapter {
        private List nodes() {
            // With no model the list is empty, so `getCount` is 0 and no row can be tapped.
            return groupChoiceModel == null ? new ArrayList() : (List) groupChoiceModel.primary;
        }

        @Override
        public int getCount() {
            return nodes().size();
        }

        @Override
        public Object getItem(int position) {
            return nodes().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row only when it is already a `CheckedTextView`. Otherwise it
            // builds a new one.
            CheckedTextView text = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                    : new CheckedTextView(parent.getContext());
            TreeNode node = (TreeNode) getItem(position);
            int pad = DensityUtils.dpToPx(12);
            // The left inset is 12dp plus 16dp per `level`. A node at level 2 starts 12 + 32 =
            // 44dp in.
            text.setPadding(pad + node.level * DensityUtils.dpToPx(16), pad, pad, pad);
            text.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
            text.setText(node.name);
            text.setChecked(selectedNodes.contains(node));
            // The checkbox image is picked again from the selection, so a recycled row never keeps
            // the previous node's mark.
            text.setCheckMarkDrawable(text.isChecked() ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
            return text;
        }
    }
}
