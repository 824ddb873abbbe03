/*
 * A goods search bar with a text field, a confirm button and a cart icon. Submitting, by the
 * button or the keyboard's search key, hides the soft keyboard and hands the trimmed text to the
 * view's listener with code 100. The cart icon opens the cart screen. iniView looks up the child
 * views, so initListener, which attaches SearchClickListener in modes 0 and 1, depends on iniView
 * having run first.
 */
package com.fendenix.yaohs.main.page_home.live_2026.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.tools.CommonUtils;

public class LiveGoodsSearchView extends BaseXViewGroup {

    public EditText searchEdit;
    public ImageView cartIcon;


    public LiveGoodsSearchView(Context context) {
        super(context);
    }

    public LiveGoodsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveGoodsSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_goods_search;
    }

    public TextView confirmButton;

    @Override
    public final void iniView() {
        super.iniView();

        cartIcon = findViewById(R.id.cop_sear_cart);
        searchEdit = findViewById(R.id.cop_sear_edt);
        confirmButton = findViewById(R.id.cop_sear_ok);


        // Gives the field the shared clearing behaviour and places the cursor at the start.
        CommonUtils.bindInputClearing(searchEdit);
        searchEdit.setSelection(0);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Mode 0 submits the keyword, and mode 1 opens the cart.
        confirmButton.setOnClickListener(new SearchClickListener(this, 0));
        // The keyboard's search key submits like the confirm button.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            submitKeyword(this);
            return true;
        });
        cartIcon.setOnClickListener(new SearchClickListener(this, 1));
    }

    /**
     * Static so that the editor action and SearchClickListener share one path. It hides the
     * keyboard only when the input method is active, then reads and trims the text. If reading
     * fails, the keyword stays empty, so the listener always gets a string. For example, "  tea "
     * arrives as "tea".
     */
    public static void submitKeyword(LiveGoodsSearchView view) {
        Context context = view.getContext();
        View v = view.searchEdit;
        var imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        String keyword = "";
        try {
            keyword = view.searchEdit.getText().toString().trim();
        } catch (Exception e) {
        }
        view.getListener().onCallback(100, keyword);
    }

    /**
     * Fills the field without submitting a search. Any exception, including a null field before
     * iniView, is swallowed.
     */
    public void setKey(String key) {
        try {
            searchEdit.setText(key);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike setKey, this has no exception guard, so it must be called after iniView.
     */
    public void setHint(String key) {
        searchEdit.setHint(key);
    }
}
