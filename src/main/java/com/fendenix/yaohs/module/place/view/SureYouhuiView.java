/*
 * Shows the discount activities available for an order, marks one as selected and reports the
 * selected id. selectDiscount loads a list and flags the entry matching the given id,
 * getActivityDiscount scans the current list for a flagged entry, and the section hides itself for
 * restricted sessions or when there are no discounts.
 */
package com.fendenix.yaohs.module.place.view;

import app.adapter.MultiItemAdapter;

import app.util.ListUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.YouhuiItemClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.place_bean.DiscInfo;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class SureYouhuiView extends BaseXViewGroup {

    public boolean one;
    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    /**
     * The list behind the adapter; selectDiscount replaces it and getActivityDiscount reads it.
     */
    public List<DiscInfo> discounts;

    public SureYouhuiView(Context con) {
        super(con);
    }

    public SureYouhuiView(Context context, AttributeSet set) {
        super(context, set);
    }

    public SureYouhuiView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_youhui_sure;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        discounts = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.re_sy_item, 14,discounts);

    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = (RecyclerView) findViewById(R.id.vyh_re);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new YouhuiItemClickListener(this));
    }

    /**
     * Returns the id of the last entry with select == 1, or 0 when none is flagged: flags on ids 3
     * and 8 return 8.
     */
    public int getActivityDiscount(){
        int selectId = 0;
        for (int i = 0; i < discounts.size(); i++) {
            if(discounts.get(i).select == 1){
                selectId = discounts.get(i).id;
            }
        }

        return selectId;
    }

    public final void selectDiscount(int id,List datas){
        // Restricted sessions hide the section and keep the previous list, so getActivityDiscount
        // still reports the earlier selection.
        if(UserSession.isRestricted()){
            setVisibility(GONE);
            return;
        }

        if(!ListUtils.isEmpty(datas)){
            setVisibility(VISIBLE);
            for (int i = 0; i < datas.size(); i++) {
                // Only sets the flag on matching entries; entries already flagged in datas stay
                // flagged.
                if(((DiscInfo)datas.get(i)).id == id){
                    ((DiscInfo)datas.get(i)).select = 1;
                }
            }
        }else {
            setVisibility(GONE);
        }
        // Stored even when empty so the adapter and getActivityDiscount work from the same list.
        discounts = datas;
        adapter.setNewData(datas);
    }

    public void setOne(boolean one) {
        this.one = one;
    }
}
