/*
 * Provides the district search bar: a clearable text field, an OK button and a horizontal row of
 * DiySearchItem entries. iniView attaches the adapter built in iniCreate, so iniCreate has to run
 * first. Searches go out through getListener(). submitSearch sends code 100 with the trimmed text,
 * and SearchItemClickListener sends 101 with the tapped item.
 */
package com.fendenix.yaohs.main.page_home.diy_room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ViewClickListener;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.base.DiySearchItem;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class DiySearchView extends BaseXViewGroup {


    public RecyclerView recyclerView;
    public MultiItemAdapter adapter;
    public EditText searchEdit;
    public TextView okButton;
    /**
     * Shared with SearchItemClickListener, which indexes into it by adapter position and sets
     * isCheck flags on its entries.
     */
    public List<DiySearchItem> items;

    public DiySearchView(Context context) {
        super(context);
    }

    public DiySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_diy_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        recyclerView = findViewById(R.id.cop_sear_re);
        searchEdit = findViewById(R.id.cop_sear_edt);
        okButton = findViewById(R.id.cop_sear_ok);
        CommonUtils.bindInputClearing(searchEdit);
        // Puts the cursor at the start of the field.
        searchEdit.setSelection(0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Turns off nested scrolling so the horizontal row does not take part in the parent's
        // vertical scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        items = new ArrayList<>();
        adapter = new MultiItemAdapter(R.layout.re_diy_search, 18, items);
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new SearchItemClickListener(this));
        okButton.setOnClickListener(new ViewClickListener(this, 16));
        // The keyboard's search action runs the same search as the button.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, which leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            submitSearch(this);
            return true;
        });
    }

    public void setData(List<DiySearchItem> items) {
        // Stores the same list given to the adapter, so positions in SearchItemClickListener match
        // the displayed rows.
        this.items = items;
        adapter.setNewData(items);
    }

    /**
     * Static and given the view, so both the keyboard action and other callers can use it.
     */
    public static void submitSearch(DiySearchView view) {
        UserSession.hideKeyboard(view.getContext(), view.searchEdit);
        // Starts empty, so if reading the text throws, an empty keyword is still sent.
        String keyword = "";
        try {
            keyword = view.searchEdit.getText().toString().trim();
        } catch (Exception e) {
        }
        // The keyword may be an empty string when the field is blank or holds only spaces.
        view.getListener().onCallback(100, keyword);
    }

}
