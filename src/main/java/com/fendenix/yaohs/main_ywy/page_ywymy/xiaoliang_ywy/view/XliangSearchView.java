/*
 * Provides the search bar for the sales statistics screen, made of a keyword box, a time-range
 * view and a confirm button. Both the button and the keyboard search action lead to search. search
 * hides the soft keyboard and builds a new PostSearchBean from the trimmed keyword and the start
 * and end time strings. It then passes the bean to the view's listener with code 100.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.xiaoliang_ywy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main_ywy.page_view.TimeYwyStateView;

import keyboard.KeyboardUtils;

public class XliangSearchView extends BaseXViewGroup {

    public TextView okButton;
    public EditText keywordEdit;
    public TimeYwyStateView timeView;

    /**
     * A new object replaces this field on every search, so any code still holding an older
     * reference keeps that search's values.
     */
    public PostSearchBean searchBean;

    public XliangSearchView(Context context) {
        super(context);
    }

    public XliangSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XliangSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_xl_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeView = findViewById(R.id.time_ywy_view);
        keywordEdit = findViewById(R.id.xl_edt);
        okButton = findViewById(R.id.xl_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The code 28 is passed as given to the shared click listener; the keyboard search action
        // runs the same search.
        okButton.setOnClickListener(new HomeMultiClickListener(this, 28));
        // Only the IME search action is consumed. Returning false for other actions leaves them to
        // the default handling.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(this);
                return true;
            }
            return false;
        });
    }

    /**
     * This static entry point lets code outside the class run the private search, given the view
     * instance.
     */
    public static void search(XliangSearchView view) {
        view.search();
    }

    // 收集搜索条件并回调给监听者
    private void search() {
        try {
            KeyboardUtils.hideSoftInput(keywordEdit);
            // Because the bean is new each time, fields this method does not set, such as
            // sortOrder, sortField and page, take a fresh PostSearchBean's values rather than
            // those of an earlier search.
            searchBean = new PostSearchBean();
            // The text is trimmed before use. For example, "  abc " becomes "abc", and input made
            // only of spaces becomes an empty string.
            searchBean.edt_string = TextUtils.isEmpty(keywordEdit.getText().toString().trim()) ? "" : keywordEdit.getText().toString().trim();
            searchBean.start_time = timeView.getSTimeString();
            searchBean.end_time = timeView.getETimeString();

            // Any exception here, including one thrown by the listener, is caught and logged, and
            // the search is dropped without a callback.
            getListener().onCallback(100, searchBean);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
