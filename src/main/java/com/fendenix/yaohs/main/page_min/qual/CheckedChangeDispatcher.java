/*
 * Routes RadioGroup checked-change events to one of several screens, chosen by the integer kind
 * passed in with the target object. Kinds 0 and 1 update an add-qualification activity directly.
 * They set its authType from the checked button, reload that type's application list from the
 * matching shared data holder, and call its edit-mode setter again so the new list appears with
 * the current editable flag. Kinds 2 and 3, and any other value, pass the checked id to a static
 * method of a fragment class.
 */
package com.fendenix.yaohs.main.page_min.qual;

import android.widget.RadioGroup;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.QualYwyDataHolder;
import com.fendenix.yaohs.module.activits.fragment.ActivitsLadderFragment;
import com.fendenix.yaohs.module.activits.fragment.PromotionListFragment;
import com.fendenix.yaohs.module.columncx.LadderFragment;

public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The target must be of the class that the kind expects. A mismatch is not caught here; it
     * fails with ClassCastException when the first check change arrives.
     */
    public CheckedChangeDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                QualAddActivity qualAddActivity = (QualAddActivity) obj;
                if (checkId == R.id.rb_apply_1) {
                    qualAddActivity.authType = 1;
                } else if (checkId == R.id.rb_apply_2) {
                    qualAddActivity.authType = 2;
                } else {
                    int i = QualAddActivity.defaultApplyType;
                }
                // This runs even when neither apply button matched, in which case the list is
                // reloaded for the authType the activity already held.
                qualAddActivity.qualItems = QualDataHolder.getInstance().getApplyList(qualAddActivity.authType);
                qualAddActivity.setEditMode(qualAddActivity.editable);
                return;
            case 1:
                QualYwyAddActivity qualYwyAddActivity = (QualYwyAddActivity) obj;
                if (checkId == R.id.rb_apply_1) {
                    qualYwyAddActivity.authType = 1;
                } else if (checkId == R.id.rb_apply_2) {
                    qualYwyAddActivity.authType = 2;
                } else {
                    int i2 = QualYwyAddActivity.INITIAL_VALUE;
                }
                qualYwyAddActivity.certificateList = QualYwyDataHolder.getInstance().getApplyList(qualYwyAddActivity.authType);
                // The activity's own editable flag is passed back, so switching type keeps the
                // screen locked or unlocked as it was.
                qualYwyAddActivity.setEditable(qualYwyAddActivity.editable);
                return;
            case 2:
                ActivitsLadderFragment.onChooseChecked((ActivitsLadderFragment) obj, checkId);
                return;
            case 3:
                PromotionListFragment.applyChoose((PromotionListFragment) obj, checkId);
                return;
            default:
                // Every kind other than 0 to 3 lands here, so for those kinds the target must be a
                // LadderFragment.
                LadderFragment.onCartTypeChecked((LadderFragment) obj, checkId);
                return;
        }
    }
}
