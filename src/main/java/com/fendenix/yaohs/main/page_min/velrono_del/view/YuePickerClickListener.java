package com.fendenix.yaohs.main.page_min.velrono_del.view;

import android.view.View;

import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * Opens the month picker (not cyclic); the chosen value comes back through
 * YueTextChangeListener.
 */
public final class YuePickerClickListener extends NoDoubleClickListener{
    public final VelronoSearchView searchView;

    public YuePickerClickListener(VelronoSearchView view){
        searchView = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        DateUtils.showDatePickerWithType(searchView.getContext(),
                false,
                new YueTextChangeListener(this));
    }
}
