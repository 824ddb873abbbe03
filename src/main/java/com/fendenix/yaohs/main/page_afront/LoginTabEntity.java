/*
 * Supplies one login tab's title to the tab layout, read by index from the activity's titles list
 * each time it is asked.
 */
package com.fendenix.yaohs.main.page_afront;

import com.flyco.tablayout.listener.CustomTabEntity;

// 标签的标题和图标

public final class LoginTabEntity implements CustomTabEntity {
    public final LoginActivity activity;

    public final int index;

    public LoginTabEntity(LoginActivity loginActivity, int index) {
        this.activity = loginActivity;
        this.index = index;
    }


    @Override // com.flyco.tablayout.listener.CustomTabEntity
    public final int getTabSelectedIcon() {
        // Both icon getters return 0, so the tabs carry no icon resource.
        return 0;
    }

    @Override // com.flyco.tablayout.listener.CustomTabEntity
    public final int getTabUnselectedIcon() {
        return 0;
    }

   @Override // com.flyco.tablayout.listener.CustomTabEntity
    public final String getTabTitle() {
        return (String) activity.titles.get(index);
    }
}
