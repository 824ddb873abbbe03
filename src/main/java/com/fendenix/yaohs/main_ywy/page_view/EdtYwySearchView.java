/*
 * A search bar with a clearable input field and an OK button. The keyboard's search action calls
 * submitSearch, which hides the input, trims the field's text and passes it to the registered
 * listener with type 100. The OK button goes through a NoDoubleClickListener built with this view
 * and 6. iniView finds the views, so it has to run before initListener.
 */
package com.fendenix.yaohs.main_ywy.page_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import android.view.inputmethod.EditorInfo;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.LastInputEditText;

import keyboard.KeyboardUtils;

import app.listener2.NoDoubleClickListener;

public class EdtYwySearchView extends BaseXViewGroup {
    public EdtYwySearchView(Context context) {
        super(context);
    }
    public EdtYwySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public EdtYwySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_edt_search;
    }

    //搜索框
    public LastInputEditText editView;
    //搜索按钮
    public TextView okView;

    @Override
    public final void iniView() {
        super.iniView();
        editView = (LastInputEditText) findViewById(R.id.yws_edt);
        okView = (TextView) findViewById(R.id.yws_ok);

        //文字清空
        CommonUtils.bindInputClearing(editView);
        editView.setSelection(0);
    }

    public void setHint(String hint){
        editView.setHint(hint);
    }

    public void setKey(String key){
        editView.setText(key);
    }
    public LastInputEditText getEdtView() {
        return editView;
    }

    @Override
    public final void initListener() {
        super.initListener();

        okView.setOnClickListener(new NoDoubleClickListener(this, 6));

        // Only the search action is consumed, by returning true; every other action returns false
        // so its default handling goes on.
        editView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch(this);
                return true;
            }
            return false;
        });
    }

    public static void submitSearch(EdtYwySearchView view){
        KeyboardUtils.hideInput(view.editView);
        String key;
        // Any exception while reading the text leaves an empty key, so the listener always
        // receives a String; for example "  tea " arrives as "tea".
        try {
            key = view.editView.getText().toString().trim();
        } catch (Exception e){
            key = "";
        }
        view.getListener().onCallback(100,key);
    }
}
