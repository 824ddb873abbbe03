/*
 * Submits the search when the keyboard's search action fires in one of the three search fields.
 * index records which field (0, 1 or 2) the listener belongs to, but every branch runs the same
 * check and the same submit.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class OrderSearchEditorListener implements TextView.OnEditorActionListener {

    public final int index;
    public final OrderSearchView searchView;

    public OrderSearchEditorListener(OrderSearchView searchView, int editor) {
        this.index = editor;
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (index) {
            case 0: {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchView.submit(searchView);
                }
            }
            break;
            case 1: {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchView.submit(searchView);
                }
            }
            break;
            default: {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    OrderSearchView.submit(searchView);
                }
            }
            break;
        }
        // Returns false even after submitting, so the editor action is not marked as consumed.
        return false;
    }
}
