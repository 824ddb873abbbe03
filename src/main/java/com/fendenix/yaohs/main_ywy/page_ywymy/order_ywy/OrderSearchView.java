/*
 * Search header for the order list, with three text fields, a time-range view and an OK button.
 * The OK button is wired through HomeMultiClickListener with code 27, and each field's search key
 * through OrderSearchEditorListener. submit reads the inputs into a new PostSearchBean and passes
 * it to the view-change listener. In OrderYwyFragment that listener is OrderTabChangeListener,
 * which adds the tab's status and reloads the list.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.main_ywy.page_view.TimeYwyStateView;

import session.UserSession;

public class OrderSearchView extends BaseXViewGroup {

    public OrderSearchView(Context context) {
        super(context);
    }

    public OrderSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ywy_order_search;
    }

    public TimeYwyStateView timeView;
    public EditText ywyEdit, huiyEdit, ddhEdit;
    public TextView okButton;

    @Override
    public final void iniView() {
        super.iniView();
        timeView = findViewById(R.id.time_ywy_view);
        ywyEdit = findViewById(R.id.oser_edt_ywy);
        huiyEdit = findViewById(R.id.oser_edt_huiy);
        ddhEdit = findViewById(R.id.oser_edt_ddh);
        okButton = findViewById(R.id.oser_ok);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on iniView having found these views, since each one is dereferenced here.
        okButton.setOnClickListener(new HomeMultiClickListener(this, 27));
        ywyEdit.setOnEditorActionListener(new OrderSearchEditorListener(this, 0));
        huiyEdit.setOnEditorActionListener(new OrderSearchEditorListener(this, 1));
        ddhEdit.setOnEditorActionListener(new OrderSearchEditorListener(this, 2));
    }


    /**
     * Static so the listener classes can call it with the view; it first hides the keyboard
     * through the order-number field.
     */
    public static void submit(OrderSearchView that) {
        UserSession.hideSoftInput(that.ddhEdit);
        // A new bean is made on every submit, so earlier values such as order_type and page are
        // not carried over and the receiver must set the status again.
        that.searchBean = new PostSearchBean();
        // Blank or whitespace-only input becomes ""; any other input is read through
        // UiHelpers.trimmedText.
        String yw = TextUtils.isEmpty(that.ywyEdit.getText().toString().trim()) ? "" : UiHelpers.trimmedText(that.ywyEdit);
        String hy = TextUtils.isEmpty(that.huiyEdit.getText().toString().trim()) ? "" : UiHelpers.trimmedText(that.huiyEdit);
        String ddh = TextUtils.isEmpty(that.ddhEdit.getText().toString().trim()) ? "" : UiHelpers.trimmedText(that.ddhEdit);
        // The time bounds are taken as strings from TimeYwyStateView with no emptiness check here.
        String stime = that.timeView.getSTimeString();
        String etime = that.timeView.getETimeString();
        that.searchBean.ywy_name = yw;
        that.searchBean.hy_name = hy;
        that.searchBean.order_ddh = ddh;
        that.searchBean.start_time = stime;
        that.searchBean.end_time = etime;
        // OrderTabChangeListener ignores the code 100 and reads only the bean.
        that.getListener().onCallback(100, that.searchBean);
    }

    public PostSearchBean searchBean;

    /**
     * Only the first text field is prefilled from the bean, and a null bean leaves every field
     * untouched; iniView must have run first.
     */
    public void setData(PostSearchBean searchBean) {
        this.searchBean = searchBean;
        if (searchBean != null) {
            ywyEdit.setText(searchBean.ywy_name);
        }
    }
}
