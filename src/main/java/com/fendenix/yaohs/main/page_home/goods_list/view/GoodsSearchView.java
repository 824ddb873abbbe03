/*
 * Search bar that reports a trimmed query to its host through the inherited listener with code
 * 100, sent from either the OK button or the keyboard's search action. Its layout can be swapped
 * among several variants. Each swap re-inflates the content and rebinds views and listeners, so
 * the fields refer to the current layout's widgets.
 */
package com.fendenix.yaohs.main.page_home.goods_list.view;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DensityUtils;

import session.UserSession;

public class GoodsSearchView extends BaseXViewGroup {
    public LinearLayout parentLayout;
    public EditText editText;
    public TextView okView;

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_search;
    }

    public GoodsSearchView(Context context) {
        super(context);
    }

    public GoodsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        parentLayout = findViewById(R.id.cop_sear_parent);
        editText = findViewById(R.id.cop_sear_edt);
        okView = findViewById(R.id.cop_sear_ok);

        // findViewById returns null when the inflated layout lacks the id, hence the check; the
        // cursor is moved past any existing text.
        if (editText != null) {
            CommonUtils.bindInputClearing(editText);
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        View.OnClickListener listener = v -> submitSearch(this);
        if (okView != null) okView.setOnClickListener(listener);

        TextView.OnEditorActionListener actionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(this);
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the search.
            return false;
        };
        if (editText != null) editText.setOnEditorActionListener(actionListener);
    }

    /**
     * Hides the keyboard before reading the text, then sends code 100 with the trimmed query; with
     * no edit box, nothing is sent.
     */
    public static void submitSearch(GoodsSearchView view) {
        if (view.editText != null) {
            UserSession.hideKeyboard(view.getContext(), view.editText);
            String key = UiHelpers.trimmedText(view.editText);
            view.getListener().onCallback(100, key);
        }
    }

    //设置样式
    public void setStyle(int style) {
        applyStyle(style);
    }

    //========================== 外部调用 ======================

    public void setKey(String key) {
        if (editText != null) {
            editText.setText(key);
            editText.setSelection(editText.getText().length());
        }
    }

    public void setHint(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /**
     * Style 3 and any unlisted value leave the current layout unchanged; styles 0, 1, 2 and 4 each
     * inflate their own layout.
     */
    public final void applyStyle(int style) {
        switch (style) {
            case 0:
                changeLayout(R.layout.view_goods_search);
                break;
            case 1:
                changeLayout(R.layout.view_goods_search_2);
                break;
            case 2:
                changeLayout(R.layout.view_goods_search_3);
                break;
            case 4:
                changeLayout(R.layout.view_goods_search_4);
                break;
        }
    }

    // Swaps the inflated layout for another one and binds its views again.
    public final void changeLayout(int layoutId) {
        // Old children are removed first so the new layout doesn't stack on them. iniView then
        // finds the widgets again and initListener reattaches the handlers; without these steps
        // the fields and clicks would still point at the discarded views.
        removeAllViews();
        View.inflate(getContext(), layoutId, this);
        iniView();
        initListener();
    }

    //设置顶部内边距
    public final void setParentPadding(int top) {
        // Only the top padding comes from the caller, converted from dp, so top 20 becomes 20dp;
        // the sides are fixed at 10dp and the bottom at 0.
        if (parentLayout != null) {
            parentLayout.setPadding(DensityUtils.dp2px(getContext(), 10)
                    , DensityUtils.dp2px(getContext(), top)
                    , DensityUtils.dp2px(getContext(), 10)
                    , DensityUtils.dp2px(getContext(), 0));
        }
    }

    public EditText getEdtView() {
        return editText;
    }
}
