/*
 * Shows a list in a high-priority popup that does not hide by itself. The list comes as the first
 * extra and is wrapped in a MultiItemAdapter built with 12. It is displayed in a vertical
 * RecyclerView. Item taps and the close icon go to dedicated listeners.
 */
package com.fendenix.yaohs.main.page_home.home.pop;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import java.util.ArrayList;
import java.util.List;

import adapter.MultiItemAdapter;

import home.popclick.LoginListItemClickListener;
import home.popclick.LoginListCloseListener;

import razerdp.basepopup.BasePopupWindow;

public class LoginListPop extends BaseXPopup {

    public List items;
    public ImageView clearButton;
    public RecyclerView listView;
    public MultiItemAdapter adapter;

    public LoginListPop(Context context, int mode, Object... objects) {
        super(context, mode, objects);
    }

    @Override
    public final void iniCreateData(Object... objects) {
        super.iniCreateData(objects);
        try {
            // Any failure reading the extra gives an empty list; a null entry stays null and is
            // passed to the adapter as is.
            items = (List) objects[0];
        } catch (final Exception e) {
            items = new ArrayList();
        }
        // Built here rather than in initView, so the adapter already exists when initView attaches
        // it and initListener sets its click listener.
        adapter = new MultiItemAdapter(12, items);
        setAutoHide(false);
        setPriority(BasePopupWindow.Priority.HIGH);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_login_pop;
    }

    @Override
    public final void initView() {
        super.initView();
        clearButton = findViewById(R.id.login_list_clear);
        listView = findViewById(R.id.login_list_re);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new LoginListItemClickListener(this));
        clearButton.setOnClickListener(new LoginListCloseListener(this));
    }
}
