package com.fendenix.yaohs.main.page_afront.pop;

import android.app.Activity;

import com.fendenix.yaohs.base.pop.XXListPopup;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * The store-type (user level) chooser: lists UserSession's levels; a tap reports code 12121 with
 * the level name and its position to the listener, as XXListPopup does, and closes the popup.
 */
public class LevelPop extends XXListPopup {

    public LevelPop(Activity context) {
        super(context);
        List<String> names = new ArrayList<>();
        // Names keep getLevelList order, so a tapped position indexes that same list. An empty
        // list shows no rows.
        for (UserLevelBean level : UserSession.getLevelList()) {
            names.add(level.level_name);
        }
        setStringList(names);
    }
}
