/*
 * Bank-detail panel with four texts: name, bank name, account and a copy control. It hides itself
 * in iniView. MinnDataListener fills the texts and shows the panel only when bank_info has a
 * non-empty bank_account.
 */
package com.fendenix.yaohs.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class MinnTalrirelView extends BaseXViewGroup {

    public TextView nameText;
    public TextView bankNameText;
    public TextView accountText;
    public TextView copyText;

    public MinnTalrirelView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_minn_duig;
    }

    @Override
    public final void iniView() {
        super.iniView();
        nameText = findViewById(R.id.minn_duig_dwm);
        bankNameText = findViewById(R.id.minn_duig_khh);
        accountText = findViewById(R.id.minn_duig_khhh);
        copyText = findViewById(R.id.minn_duig_khhh_fz);

        // Starts GONE, and MinnDataListener sets it VISIBLE once an account is present, or back to
        // GONE otherwise.
        setVisibility(GONE);
    }

    public MinnTalrirelView(Context context, AttributeSet set) {
        super(context, set);
    }

    public MinnTalrirelView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }
}
