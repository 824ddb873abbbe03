/*
 * Lists qualification type names passed in the fragment's arguments, adding one inflated row per
 * entry to a container layout.
 */
package com.fendenix.yaohs.main.page_afront;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXFragment;

import java.util.HashMap;
import java.util.List;

public class QualifyListFragment extends BaseXFragment {

    public List Items;

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "Item" argument must be a serializable List; with no arguments Items stays null
            // and no rows are added.
            Items = (List) bundle.getSerializable("Item");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reg3;
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayout freg3Lyout = (LinearLayout) findViewById(R.id.freg3_lyout);
        if (Items != null) {
            for (int i = 0; i < Items.size(); i++) {
                // Inflated with attachToRoot false so the row takes the parent's layout params,
                // then added explicitly on the next lines.
                View view_zz = LayoutInflater.from(getContext()).inflate(R.layout.item_regist_zz, freg3Lyout, false);
                TextView tv_name = view_zz.findViewById(R.id.tv_name);
                // Each element is cast to HashMap and its qualify_type_name value to CharSequence;
                // any other type throws ClassCastException.
                tv_name.setText((CharSequence) ((HashMap) Items.get(i)).get("qualify_type_name"));
                freg3Lyout.addView(view_zz);
            }
        }
    }
}
