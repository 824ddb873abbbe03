/*
 * The new-person special-price screen. It shows the title bar, finds the goods list, starts that
 * list's loading refresh, and sends item child clicks to NewPersClickListener. initListener needs
 * persList, so it relies on initView having run first.
 */
package com.fendenix.yaohs.main.page_home.new_person;

import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 新人特价
 */

public class NewPersActivity extends BaseXActivity {

    public PersListView persList;

    public static final int initialType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_pers;
    }

    @Override
    public void initCreate(Bundle state) {

        super.initCreate(state);
        isTopVisible(true);

        // The title text means "new-person special price".
        setTitleText("新人特价");
    }

    @Override
    public void initView() {
        super.initView();

        persList = findViewById(R.id.pers_list_view);
        // This starts the first fetch, which shows a loading state that PersListView hides when
        // its request ends.
        persList.refreshLoading();
    }

    @Override
    public void initListener() {
        super.initListener();

        persList.getAdapter().setOnItemChildClickListener(new NewPersClickListener(this));
    }
}
