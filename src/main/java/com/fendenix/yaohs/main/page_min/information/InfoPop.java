/*
 * Popup that lists the batch entries passed to its constructor and hands row taps to
 * InfoPopItemClickListener. iniCreateData builds the adapter from objects[0], and initView
 * attaches it to the RecyclerView with a vertical linear layout. initListener then wires the click
 * handler, so the adapter must exist before the view and listener steps use it.
 */
package com.fendenix.yaohs.main.page_min.information;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.List;

public class InfoPop extends BaseXPopup {
    
    public MultiTypeItemAdapter adapter;
    public RecyclerView recyclerView;
    public List infoList;
    
    public InfoPop(Context context, int width, Object... objects) {
        super(context, width, objects);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.pop_info;
    }
    
    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        // The first extra argument must be a List, and anything else fails this cast.
        infoList = (List) objects[0];
        adapter = new MultiTypeItemAdapter(9, infoList);
    }
    
    @Override
    public final void initView() {
        super.initView();
        recyclerView = findViewById(R.id.pop_info_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new InfoPopItemClickListener(this));
    }
}
