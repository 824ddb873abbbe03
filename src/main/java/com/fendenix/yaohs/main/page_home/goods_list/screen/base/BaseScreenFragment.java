/*
 * Gives screen fragments access to their host activity when it implements ScreenUi, and to the
 * shared GoodsWords filter state that the activity holds.
 */
package com.fendenix.yaohs.main.page_home.goods_list.screen.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.bean.common.GoodsWords;
import com.fendenix.yaohs.main.page_home.goods_list.GoodsListActivity;

import screenui.ScreenUi;

public class BaseScreenFragment extends Fragment {

    public final ScreenUi getScreenUI() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ScreenUi) {
            return (ScreenUi) activity;
        }
        // Null when the fragment is detached or the host is another activity type; callers check
        // for it.
        return null;
    }

    /**
     * Kept after the first non-null lookup, so a new object later assigned to the activity's words
     * is not seen here.
     */
    private GoodsWords words;

    public final GoodsWords getWords() {
        if (words != null) {
            return words;
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ScreenUi) {
                this.words = ((GoodsListActivity) activity).words;
            }
            return words;
        }
    }
}
