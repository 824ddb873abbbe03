/*
 * Search form for the rebate lists, made of a date-range row, an order-number input and a month
 * row; setType decides which rows are visible. A submit can come from either OK button or the
 * keyboard action key. Each submit gathers all four inputs into a new PostSearchBean and reports
 * it to the registered listener with type 100. The month text is filled in indirectly: tapping it
 * opens a picker through YuePickerClickListener. That picker's YueTextChangeListener writes the
 * chosen value back into yueText.
 */
package com.fendenix.yaohs.main.page_min.velrono_del.view;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main_ywy.page_view.TimeYwyStateView;

import session.UserSession;

public class VelronoSearchView extends BaseXViewGroup {
    public LinearLayout timeLayout;
    public LinearLayout ddhLayout;

    public LinearLayout yueLayout;
    public TextView yueText;

    public TimeYwyStateView timeView;
    public EditText ddhEdit;
    public TextView okButton;
    public TextView okButton2;
    /**
     * Replaced on each submit, so it always holds the most recently submitted filter.
     */
    public PostSearchBean searchBean;

    public VelronoSearchView(Context context) {
        super(context);
    }

    public VelronoSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelronoSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_velrono_search;
    }

    @Override
    public final void iniView() {
        super.iniView();
        timeLayout = findViewById(R.id.velrono_time_lyout);
        ddhLayout = findViewById(R.id.velrono_ddhb_lyout);

        yueLayout = findViewById(R.id.velrono_yue_lyout);
        yueText = findViewById(R.id.velrono_yue);

        timeView = findViewById(R.id.velrono_time_view);
        ddhEdit = findViewById(R.id.velrono_edt_ddh);
        okButton = findViewById(R.id.velrono_ok);
        okButton2 = findViewById(R.id.velrono_ok2);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new VelronoSearchClickListener(this, 0));

        okButton2.setOnClickListener(new VelronoSearchClickListener(this, 1));

        // Lets the keyboard action key submit without pressing an OK button.
        ddhEdit.setOnEditorActionListener(mySearchListener);

        yueText.setOnClickListener(new YuePickerClickListener(this));
    }

    public void setType(int type) {
        // Type 3 shows only the month row. Any other value shows the date-range and order-number
        // rows instead.
        if (type == 3) {
            timeLayout.setVisibility(GONE);
            ddhLayout.setVisibility(GONE);
            yueLayout.setVisibility(VISIBLE);
        } else {
            timeLayout.setVisibility(VISIBLE);
            ddhLayout.setVisibility(VISIBLE);
            yueLayout.setVisibility(GONE);
        }
    }

    public static void submitSearch(VelronoSearchView view){
        UserSession.hideKeyboard(view.ddhEdit);
        // A new bean each time keeps values from the previous submit from carrying over.
        view.searchBean = new PostSearchBean();
        // Whitespace-only input becomes an empty string; for example, three spaces yield "". Other
        // input goes through UiHelpers.trimmedText.
        String p1 = TextUtils.isEmpty(view.ddhEdit.getText().toString().trim()) ?
                "" :
                UiHelpers.trimmedText(view.ddhEdit);
        // All four values are read whichever rows setType has hidden, so hidden rows still feed
        // the bean.
        String p2 = view.timeView.getSTimeString();
        String p3 = view.timeView.getETimeString();
        String p4 = view.getYueString();

        PostSearchBean searchBean = view.searchBean;
        searchBean.order_ddh = p1;
        searchBean.start_time = p2;
        searchBean.end_time = p3;
        searchBean.yue_time = p4;

        view.getListener().onCallback(100,
                view.searchBean);
    }

    public String getYueString() {
        String result = "";
        try {
            // Returns the trimmed month text. It returns "" when the text is empty or when reading
            // it throws.
            if (!TextUtils.isEmpty(yueText.getText().toString().trim()))
                result = yueText.getText().toString().trim();
        }catch (Exception ignored){ }

        return result;
    }

    // 回车键监听方法
    TextView.OnEditorActionListener mySearchListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // These four action ids submit and consume the event. IME_ACTION_UNSPECIFIED shares
            // the value 0 with IME_NULL, so a plain Enter key also submits. Any other action
            // returns false and falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
                submitSearch(VelronoSearchView.this);
                return true;
            }
            return false;
        }};
}
