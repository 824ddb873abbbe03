/*
 * Reacts to checked-state changes for three unrelated owners picked by index, stored as
 * KeyEvent.Callback because both activities and views implement it. Index 0 saves the login
 * screen's remember choice, index 1 saves the message setting and shows loading before a task
 * posted after 900 ms, and any other index keeps a ChipGroup's checked id in step with its chips.
 */
package com.fendenix.yaohs.main.page_afront;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.click.DeferredUiTask;

import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.main.page_min.news.NewsActivity;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.google.android.material.chip.ChipGroup;

// 记住登录开关（0）、消息免打扰开关（1）与 ChipGroup 选中状态（其余）
public final class NewsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final KeyEvent.Callback activity;

    public NewsCheckListener(KeyEvent.Callback callback, int index) {
        this.index = index;
        activity = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (index) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) activity;
                // Saves 1 when checked and 0 when unchecked under "remember".
                if (isChecked) {
                    SharedPrefUtils.putPreference(loginActivity, "remember", 1);
                } else {
                    SharedPrefUtils.putPreference(loginActivity, "remember", 0);
                }
                return;
            }
            case 1: {
                int value;
                BaseRootActivity context = (NewsActivity) activity;
                String key = "dxts";
                // The stored value is inverted: checked saves 0 and unchecked saves 1 under
                // "dxts".
                if (isChecked) {
                    value = 0;
                } else {
                    value = 1;
                }
                SharedPrefUtils.putPreference(context, key, value);
                context.showLoadingView();
                // 9*100 gives 900 ms; the delayed task gets this listener and 25, and runs through
                // a Handler bound to the calling thread's looper.
                new Handler().postDelayed(new DeferredUiTask(this, 25), 9*100);
                return;
            }
            default: {
                ChipGroup chipGroup = (ChipGroup) activity;
                // Taken when no chip id is checked and a selection is required: the button is
                // checked again.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.isSelectionRequired()) {
                    chipGroup.check(compoundButton.getId());
                } else {
                    int id = compoundButton.getId();
                    if (isChecked) {
                        int checkedId = chipGroup.getCheckedChipId();
                        // -1 means no checked id. In single selection a different checked chip
                        // is unchecked first.
                        if (checkedId != -1 && checkedId != id && chipGroup.isSingleSelection()) {
                            ((CompoundButton) chipGroup.findViewById(checkedId)).setChecked(false);
                        }
                        chipGroup.check(id);
                    } else if (chipGroup.getCheckedChipId() == id) {
                        // Reached only when this chip was the group's checked one; unchecking any
                        // other chip leaves the group as it is.
                        chipGroup.clearCheck();
                    }
                }
                return;
            }
        }
    }
}
