/*
 * Titled list screen for live rooms. It finds the Live06ListView, attaches a
 * GoodsItemClickListener to that view's adapter, and refreshes the list each time the screen
 * resumes.
 */
package com.fendenix.yaohs.main.page_home.live_2026;

import android.content.Context;
import android.os.Bundle;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.main.page_home.live_2026.view.Live06ListView;

public class Live06ListActivity extends BaseXActivity {

    public static void start(Context context) {
        android.support.v4.media.session.UiHelpers.startActivity(context, Live06ListActivity.class);
    }

    public Live06ListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_live_list_06;
    }

    @Override
    public final void initCreate(final Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("直播列表");

    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.live_06list_view);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // This depends on initView having already assigned listView; otherwise the call hits null.
        listView.getAdapter().setOnItemClickListener(new GoodsItemClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, the first one included, so the list refresh happens each time
        // the screen comes back into view.
        listView.refreshNullLoading();
    }
}
