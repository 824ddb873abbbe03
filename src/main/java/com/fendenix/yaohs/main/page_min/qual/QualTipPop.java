/*
 * Shows, in a popup, the list passed as its first extra argument, with an OK button. The list goes
 * into the adapter when data is delivered and is bound in initView. The OK click goes to
 * QualClickListener kind 2, which hides this popup and opens a HomeKefuPop.
 */
package com.fendenix.yaohs.main.page_min.qual;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.new_person.MultiTypeItemAdapter;

import java.util.List;

public class QualTipPop extends BaseXPopup {
    public RecyclerView listRecycler;
    public TextView okButton;
    public MultiTypeItemAdapter adapter;

    public QualTipPop(Context context, int type, Object... information) {
        super(context, type, information);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_tip_qual;
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        try {
            // A missing or non-List first argument is caught and hides the popup. In that case
            // adapter stays null when initView binds it.
            List list = (List) data[0];
            adapter = new MultiTypeItemAdapter(12, list);
        } catch (Exception e) {
            hide();
        }
    }

    @Override
    public final void initView() {
        super.initView();
        setOverlayMask(true);
        LinearLayout tipLayout = findViewById(R.id.pop_tip_lyout);
        // Sizes the content layout with factor 0.8 through setWidthSize.
        setWidthSize(tipLayout, 0.8);
        okButton = findViewById(R.id.pop_tip_ok);
        listRecycler = findViewById(R.id.pop_quti_re);
        listRecycler.setAdapter(adapter);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Kind 2 is the default branch in QualClickListener, so this popup must be the target.
        okButton.setOnClickListener(new QualClickListener(this, 2));
    }
}
