/*
 * Reacts to a keyword event from the edit view inside StaSearchView. It saves the keyword, reads
 * the start and end strings from the view's time picker, and stores a newly built bean back on
 * that view. It then notifies the view's own listener with id 100.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.statistics_ywy.view;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;

public final class StaSearchChangeListener implements OnAppListener.OnViewChangeListener {
    
    public final StaSearchView staSearchView;
    
    public StaSearchChangeListener(StaSearchView staSearchView) {
        this.staSearchView = staSearchView;
    }
    
    @Override
    public final void onCallback(int viewId, Object... args) {
        // A null or empty first argument becomes "", so the keyword stored and sent is never null.
        String keyword = TextUtils.isEmpty((String) args[0]) ? "" : (String) args[0];
        staSearchView.keyword = keyword;
        // build a new search from the keyword and the selected time range and pass it on
        try {
            // Each search gets a new bean, so no field set on an earlier bean carries over to this
            // one.
            PostSearchBean bean = new PostSearchBean();
            staSearchView.searchBean = bean;
            bean.edt_string = staSearchView.keyword;
            bean.start_time = staSearchView.timeView.getSTimeString();
            staSearchView.searchBean.end_time = staSearchView.timeView.getETimeString();
            staSearchView.getListener().onCallback(100, staSearchView.searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        
    }
}
