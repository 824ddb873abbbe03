/*
 * Handles a tab switch on the qualification page. data[0] is the tab position; that tab's label is
 * mapped to a level type, and the item list for that type is loaded from QualYwyDataHolder.
 * Calling setEditable with the current flag shows the new list and keeps the edit mode. Any
 * exception is only logged.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.base.listener.OnAppListener;

import session.UserSession;

public final class QualYwyTabChangeListener implements OnAppListener.OnViewChangeListener {

    public final QualYwyAddActivity activity;
    public QualYwyTabChangeListener(QualYwyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int action, Object... data) {
        QualYwyAddActivity aty = activity;
        try {
            int position = (int) data[0];
            aty.userType = UserSession.getLevelType(aty.tabList.get(position).name);

            aty.itemList = QualYwyDataHolder.getInstance().getQualList(aty.userType);
            aty.setEditable(aty.editable);

        }catch (Exception e){
            LogUtils.e(e);
        }
    }
}
