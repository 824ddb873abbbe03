/*
 * Submits the search form on a click, with rapid repeat clicks filtered out by
 * NoDoubleClickListener. index records which button it is attached to: 0 for okButton, 1 for
 * okButton2.
 */
package com.fendenix.yaohs.main.page_min.velrono_del.view;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class VelronoSearchClickListener extends NoDoubleClickListener
{
    public final int index;
    public final VelronoSearchView searchView;

    public VelronoSearchClickListener(VelronoSearchView view, int i){
        index = i;
        searchView = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Index 0 and every other index take the same path, so both buttons submit identically.
        switch (index){
            case 0:
                VelronoSearchView.submitSearch(searchView);
                break;
            default:
                VelronoSearchView.submitSearch(searchView);
                break;
        }
    }
}
