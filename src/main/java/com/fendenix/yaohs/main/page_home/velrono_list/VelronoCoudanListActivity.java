/*
 * Lists rebate goods with a keyword search box and a cart tip bar. initView binds the views,
 * initListener wires the buttons, the keyboard search action, the list change listener and row
 * child clicks, and initData starts a load with an empty keyword. Both search paths end in search,
 * which copies the trimmed keyword into listView and reloads it. Each successful load then
 * triggers a cart tip request that updates tipLayout and cartPriceText.
 */
package com.fendenix.yaohs.main.page_home.velrono_list;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.inputmethod.EditorInfo;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;

import session.UserSession;

public class VelronoCoudanListActivity extends BaseXActivity {

    public static final int DEFAULT_CODE = 0;

    public LinearLayout backButton;
    public LinearLayout tipLayout;
    public TextView confirmButton;
    public TextView rulesButton;
    public TextView cartPriceText;
    public EditText keywordEdit;
    public VelronoCoudanListView listView;

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_velrono_list;
    }

    @Override
    public final void initView() {
        super.initView();
        backButton = findViewById(R.id.fli_cd_back);
        rulesButton = findViewById(R.id.fli_cd_guiz);
        confirmButton = findViewById(R.id.fli_cd_ok);
        keywordEdit = findViewById(R.id.fli_cd_edt);
        cartPriceText = findViewById(R.id.fli_cd_cprice);
        tipLayout = findViewById(R.id.fli_cd_tiplyout);
        listView = findViewById(R.id.fli_list_view);

    }

    /**
     * Every listener below uses views bound in initView, so initView must run first.
     */
    @Override
    public final void initListener() {
        super.initListener();
        confirmButton.setOnClickListener(new VelronoCoudanClickListener(this, 0));

        // The keyboard's search action runs the same search as the confirm button.
        keywordEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Any other editor action returns false, so it keeps its default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(this);
            return true;
        });
        backButton.setOnClickListener(new VelronoCoudanClickListener(this, 1));
        rulesButton.setOnClickListener(new RebateTipClickListener(this));
        listView.setOnViewChangeListener(new CartTipViewChangeListener(this));

        listView.getAdapter().setOnItemChildClickListener(new CoudanItemChildClickListener(this));

    }

    @Override
    public final void initData() {
        super.initData();
        // Resets the keyword, so the first request sends an empty keyWords value.
        listView.keyWords = "";
        listView.refreshLoading();

    }

    public static void search(VelronoCoudanListActivity instance) {
        UserSession.hideKeyboard(instance, instance.keywordEdit);
        String text = "";
        // If reading the field throws, the keyword stays empty and the search runs with no filter.
        // For example, the input "  tea  " becomes "tea".
        try {
            text = instance.keywordEdit.getText().toString().trim();
        }catch (Exception e){

        }

        instance.listView.keyWords = text;
        instance.listView.refreshLoading();

    }
}
