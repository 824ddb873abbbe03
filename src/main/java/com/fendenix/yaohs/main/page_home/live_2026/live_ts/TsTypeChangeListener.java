/*
 * Maps the checked radio button's label onto the form's type: a label containing "建议" gives 2, and
 * one containing "投诉" gives 1.
 */
package com.fendenix.yaohs.main.page_home.live_2026.live_ts;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class TsTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final TsDelActivity activity;

    public TsTypeChangeListener(TsDelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int i = group.getCheckedRadioButtonId();

        RadioButton but = activity.findViewById(i);
        if (but.getText().toString().contains("建议")) {
            activity.type = 2;
        }
        // This test runs after the first one, so a label containing both words ends as 1; a label
        // with neither word leaves type unchanged.
        if (but.getText().toString().contains("投诉")) {
            activity.type = 1;
        }
    }
}
