package com.fendenix.yaohs.tools.group_ywy;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.v2_2;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.ywy.AuthGroup;
import com.fendenix.yaohs.bean.ywy.TreeNode;

import app.pay.PayBridge;

import com.fendenix.yaohs.module.pay_new.pop.PopClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class YwyGroupPop extends BaseXPopup {
    public YwyGroupPop(Context context, Object... os) {
        super(context, 1, os);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_choice_gp;
    }

    public TextView okButton;
    public ListView listView;
    public v2_2 adapter;
    public PayBridge groupChoiceModel;
    @Override
    public final void iniCreateData(Object... os) {
        super.iniCreateData(os);
        try {
            // os[0] must be an AuthGroup; a missing or wrong-typed argument throws and the popup
            // hides itself instead of showing.
            AuthGroup gift = (AuthGroup) os[0];
            TreeNode node0 = gift;
            TreeNode[] nodes = new TreeNode[]{node0};
            PayBridge model = new PayBridge();
            model.primary = new ArrayList<>();
            // The model is seeded with a single root node, the given group, and an empty primary
            // list.
            List<TreeNode> data = Arrays.asList(nodes);
            model.secondary = data;
            // data comes from Arrays.asList and is never null here, so the empty-list branch never
            // runs.
            model.addNodes(data == null ? new ArrayList<>() : data);
            groupChoiceModel = model;
        }catch (Exception e){
            hide();
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new PopClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        ImageView closeView = findViewById(R.id.iv_btn_close);
        okButton = findViewById(R.id.tv_btn_ok);
        listView = findViewById(R.id.list);
        // Item clicks and list rows are handled by helpers holding this popup; the list is bound
        // before any data exists.
        listView.setOnItemClickListener(new o0_2(this,3));
        adapter = new v2_2(this, 1);
        listView.setAdapter(adapter);

    }

    /**
     * Kept as two separate sets; each node appears at most once in a set because HashSet drops
     * duplicates.
     */
    public final HashSet<TreeNode> selectedNodes = new HashSet<>();
    public final HashSet<TreeNode> checkedNodes = new HashSet<>();
}
