/*
 * Portrait chat input bar with a send button and a share button. iniView finds the child views,
 * initListener gives each button a click handler that receives this view, and setEdt fills the
 * text field.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class LiveEdtView extends BaseXViewGroup {
    public EditText editText;

    public TextView okButton;

    public ImageView shareButton;


    public EditText getEdt() {
        return editText;
    }



    @Override
    public int getLayoutId() {
        return R.layout.view_edt_live;
    }

    public LiveEdtView(Context context) {
        super(context);
    }

    public LiveEdtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEdtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        LinearLayout editLayout = findViewById(R.id.tlive_edt_lyout);
        LinearLayout toolBar = findViewById(R.id.tlive_edt_tool);
        editText = findViewById(R.id.tlive_edt);
        okButton = findViewById(R.id.tlive_edt_ok);
        shareButton = findViewById(R.id.tlive_edt_fenx);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new LiveEdtViewSendClick(this));
        shareButton.setOnClickListener(new LiveEdtViewClick(this));
    }
    /**
     * Null or empty text is skipped, so passing an empty string leaves the current input as it is,
     * and nothing happens before iniView has set editText.
     */
    public void setEdt(String edtStr) {
        if (editText != null && !TextUtils.isEmpty(edtStr)) {
            editText.setText(edtStr);
        }
    }


}
