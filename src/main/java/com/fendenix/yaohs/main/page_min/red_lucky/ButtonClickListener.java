/*
 * Routes clicks on the activity's rule, prize and back controls by the type fixed at construction,
 * reading the activity's luckyBean and calling into the activity to show popups, load awards or go
 * back.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyGuizePop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class ButtonClickListener extends NoDoubleClickListener {
    public final int type;
    public final RedLuckyActivity activity;

    public ButtonClickListener(RedLuckyActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(final View view) {
        // Types 0 and 1 do nothing until luckyBean holds rules or a nonzero id; any other type,
        // such as 2, goes back.
        switch (type) {
            case RedLuckyActivity.DEFAULT_TYPE:
                if (this.activity.luckyBean != null && !ListUtils.isEmpty(this.activity.luckyBean.rule_ins))
                    new RedyGuizePop(this.activity, 1, this.activity.luckyBean.rule_ins).show();
                break;
            case 1:
                if (this.activity.luckyBean != null && this.activity.luckyBean.id != 0)
                    RedLuckyActivity.loadMyAwards(this.activity);
                break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }
}
