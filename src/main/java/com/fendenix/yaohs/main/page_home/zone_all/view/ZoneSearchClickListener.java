/*
 * Runs a zone search on a click filtered by NoDoubleClickListener. It hides the keyboard, reads
 * the trimmed keyword from the search view and reports it to that view's listener under code 101.
 */
package com.fendenix.yaohs.main.page_home.zone_all.view;

import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;

import session.UserSession;

public final
class ZoneSearchClickListener extends NoDoubleClickListener
{
    public final ZoneSearchView searchView;



    public ZoneSearchClickListener(ZoneSearchView zoneSearchView) {
        searchView = zoneSearchView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        ZoneSearchView zoneSearchView = searchView;
        UserSession.hideKeyboard(zoneSearchView.getContext(), zoneSearchView.keywordEdit);
        String obj = UiHelpers.trimmedText(zoneSearchView.keywordEdit);
        // TextUtils.isEmpty is true for null as well as empty text, so the listener always
        // receives a non-null string here.
        if (TextUtils.isEmpty(obj)) {
            obj = "";
        }
        zoneSearchView.getListener().onCallback(101, obj);
    }
}
