/*
 * Handles clicks on the filter bar, choosing the action by the type given at construction. Types 0
 * and 1 open option lists for status and upload state. Types 2 and 3 forward to the province view
 * so the address picker opens. Any other type (4, the confirm button) applies the typed name and
 * reloads.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual;

import android.view.View;

import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.module.order.fragment.ButListPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

import java.util.ArrayList;

public final class DaikeClickListener extends NoDoubleClickListener {
    private final int type;
    private final DaikeActivity activity;

    public DaikeClickListener(DaikeActivity activity, int type) {
        this.type = type;
        this.activity  =  activity;
    }

    public final void onNoDoubleClick(View view) {
        switch (type) {
            case 0: {
                // DaikeStatusFilterListener takes a label and an int from this popup's callback,
                // so edits to this list change what it receives.
                ArrayList arrayList = new ArrayList();
                arrayList.add("全部资质");
                arrayList.add("待审核资质");
                arrayList.add("已通过资质");
                arrayList.add("未通过资质");
                BaseXPopup baseXPopup = new ButListPop(activity, arrayList);
                baseXPopup.setOnViewChangeListener(new DaikeStatusFilterListener(activity));
                baseXPopup.show();
                break;
            }
            case 1: {
                ArrayList arrayList = new ArrayList();
                arrayList.add("未上传");
                arrayList.add("已上传");
                BaseXPopup baseXPopup = new ButListPop(activity, arrayList);
                baseXPopup.setOnViewChangeListener(new DaikeUploadFilterListener(activity));
                baseXPopup.show();
                break;
            }
            case 2: {
                activity.provinceText.performClick();
                break;
            }
            case 3: {
                activity.provinceText.performClick();
                break;
            }
            default: {
                // If reading the text throws, the name falls back to an empty string, so the
                // request still sends a non-null name.
                String va = "";
                try {
                    va = activity.nameEdit.getText().toString();
                } catch (Exception megetey) {

                }
                activity.queryBean.name = va;
                activity.listView.queryBean = activity.queryBean;
                activity.listView.refreshLoading();
                break;
            }
        }
    }
}
