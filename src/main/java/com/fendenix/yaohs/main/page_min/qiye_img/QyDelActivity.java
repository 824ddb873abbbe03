/*
 * Lists image groups in a RecyclerView through a MultiTypeItemAdapter, with an OK button below.
 * initCreate creates the backing list and the adapter, initView attaches the adapter, and initData
 * fills it with three local groups. QyDelCallBack can later replace both the list and the adapter
 * data.
 */
package com.fendenix.yaohs.main.page_min.qiye_img;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class QyDelActivity extends BaseXActivity {
    /**
     * Shared with QyDelCallBack, which swaps it for the server list; it is kept in step with the
     * adapter's data.
     */
    public List items;
    public MultiTypeItemAdapter adapter;
    public RecyclerView recyclerView;
    public TextView okButton;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qy_img_del;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("");
        isTopVisible(true);
        isTitleVisible(true);
        items = new ArrayList();
        // Created before initView so the RecyclerView can be given an adapter there; it starts out
        // over the empty list.
        adapter = new MultiTypeItemAdapter(R.layout.view_qy_list, 10, items);
    }

    @Override
    public final void initData() {
        super.initData();

        // This local list shadows the field until it is assigned below. Example: three groups
        // titled "0", "1" and "2", each holding two empty-string image entries.
        List<QyImgGroup> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            QyImgGroup group = new QyImgGroup();
            group.title = i + "";
            ArrayList values = new ArrayList();
            values.add("");
            values.add("");
            group.images = values;
            items.add(group);
        }

        this.items = items;
        adapter.setNewData(items);




    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on initView having already assigned okButton; otherwise this call throws.
        okButton.setOnClickListener(new IntClickListener(9));
    }

    @Override
    public final void initView() {
        super.initView();
        okButton = findViewById(R.id.qy_del_ok);
        recyclerView = findViewById(R.id.qy_del_re);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
