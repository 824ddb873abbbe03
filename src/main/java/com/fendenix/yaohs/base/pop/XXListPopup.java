/*
 * Shows a list of strings in a popup. Tapping a row reports it to the listener and hides the
 * popup, and the cancel view only hides it. initView creates the adapter over an empty list, so
 * both setStringList methods may be called only after it has run. They replace the stored list and
 * the adapter data together, so a click reads the same entry that is shown.
 */
package com.fendenix.yaohs.base.pop;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXListPopup extends BaseXPopup {

    private RecyclerView pop_xx_re;
    private List<String> stringList;
    private XXListAdapter adapter;

    public XXListPopup(@NonNull Activity context) {
        super(context, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_xx_list;
    }

    @Override
    public void initView() {
        stringList = new ArrayList<>();
        adapter = new XXListAdapter(stringList);

        pop_xx_re = findViewById(R.id.pop_xx_re);
        pop_xx_re.setAdapter(adapter);
        pop_xx_re.setLayoutManager(new LinearLayoutManager(getContext()));

        setNavBarColor(getContext().getColor(R.color.transparent));
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The string is read from stringList, which setStringList keeps identical to the
                // adapter data, so the click position maps to the row that was shown.
                getListener().onCallback(12121, getStringList(XXListPopup.this).get(position), position);
                hide();
            }
        });
        findViewById(R.id.pop_xx_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public static List getStringList(XXListPopup context) {
        return context.stringList;
    }


    public void setStringList(String... strings) {
        if (strings == null) {
            return;
        }
        // Arrays.asList returns a fixed-size list backed by the array, so rows cannot later be
        // added to or removed from this list.
        this.stringList = Arrays.asList(strings);
        adapter.setNewData(stringList);
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        adapter.setNewData(stringList);
    }

}
