/*
 * Loading-aware view group that finds its `dg_container` in `iniView` and requests its content as
 * soon as `iniData` runs. `getTrans` shows the loading state, then calls `PublicHttp.getTrans`
 * with a `TalrirelLoadListener` built on this view.
 */
package com.fendenix.yaohs.tools.talrirel_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewLoadingGroup;
import com.fendenix.yaohs.base.http.PublicHttp;

import app.talrirel.TalrirelLoadListener;

public class TalrirelView extends BaseXViewLoadingGroup {

    public static final int DEFAULT_FLAG = 0;

    public LinearLayout containerLayout;

    public TalrirelView(Context context) {
        super(context);
    }

    public TalrirelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalrirelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        containerLayout = findViewById(R.id.dg_container);
    }

    @Override
    public final void iniData() {
        getTrans();
    }

    /**
     * Public, so callers can request the data again. Each call shows the loading state before the
     * request starts.
     */
    public void getTrans() {
        showViewLoading();
        PublicHttp.getInstance().getTrans(new TalrirelLoadListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_talrirel;
    }
}
