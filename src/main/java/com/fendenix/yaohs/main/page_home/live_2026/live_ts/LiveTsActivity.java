/*
 * Complaint and suggestion list screen. It sets a title and puts an "add" text in the toolbar's
 * right slot, and a click on that text opens TsDelActivity through TsActionClickListener. The list
 * is reloaded in onResume, so an entry sent from the form shows up after returning here.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

/**
 * 投诉与建议
 */
public class LiveTsActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    public LiveTsListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_ts;
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("投诉与建议");

        View rightView = View.inflate(this, R.layout.right_txt_view, null);
        TextView val = (TextView) rightView.findViewById(R.id.right_txt);
        val.setText("添加");
        setToolbarRightView(rightView);
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.ts_list_view);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Any action other than ACTION_ADD takes the listener's default branch, which casts the
        // activity to LiveTsActivity and starts TsDelActivity.
        getRightView().setOnClickListener(new TsActionClickListener(this, TsActionClickListener.ACTION_RIGHT));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Relies on initView having assigned listView before the first resume; each return to this
        // screen requests the list again.
        listView.refreshLoading();
    }
}
