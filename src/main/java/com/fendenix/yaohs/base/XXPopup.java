/*
 * The public constructors differ only in which arguments they fill and in whether the cancel
 * button shows. The message-only and single-listener forms show just the confirm button; every
 * form that takes a cancel text or listener shows both. All of them pack their arguments into one
 * array for BaseXPopup, which hands it back to iniCreateData. initView then builds the views from
 * those fields.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;

/**
 * 基本的提示框 built from its constructor's arguments: an optional title, the message, and a
 * confirm button plus, where a cancel text or listener is given, a cancel button. A button runs
 * its listener (when given) and then closes the popup.
 */
public class XXPopup extends BaseXPopup {

    /**
     * Filled in iniCreateData, during super(). These fields have no initialisers, so the values
     * written there are not reset when this class's field initialisation runs after super()
     * returns.
     */
    private String title, message, okText, noText;
    private View.OnClickListener okListener, noListener;
    private boolean showNo;

    /**
     * One confirm button with no listener, which only closes the popup.
     */
    public XXPopup(Context context, String message) {
        this(context, null, message, null, null, null, null, false);
    }

    public XXPopup(Context context, String message, View.OnClickListener okListener) {
        this(context, null, message, null, null, okListener, null, false);
    }

    /**
     * Shows both buttons; a null listener on either one only closes the popup.
     */
    public XXPopup(Context context, String message, View.OnClickListener okListener, View.OnClickListener noListener) {
        this(context, null, message, null, null, okListener, noListener, true);
    }

    public XXPopup(Context context, String message, String okText, View.OnClickListener okListener) {
        this(context, null, message, okText, null, okListener, null, false);
    }

    /**
     * A null text keeps the layout's own button text.
     */
    public XXPopup(Context context, String message, String okText, String noText,
                   View.OnClickListener okListener, View.OnClickListener noListener) {
        this(context, null, message, okText, noText, okListener, noListener, true);
    }

    /**
     * A null title hides the title row and its divider line.
     */
    public XXPopup(Context context, String title, String message, String okText, String noText,
                   View.OnClickListener okListener, View.OnClickListener noListener) {
        this(context, title, message, okText, noText, okListener, noListener, true);
    }

    private XXPopup(Context context, String title, String message, String okText, String noText,
                    View.OnClickListener okListener, View.OnClickListener noListener, boolean showNo) {
        // The texts reach iniCreateData before the view is built, as BaseXPopup builds it in its
        // constructor.
        super(context, BASE_POP_CENTER, new Object[]{title, message, okText, noText, okListener, noListener, showNo});
    }

    /**
     * Unpacks in the order the private constructor packs: index 0 title, 1 message, 2 okText, 3
     * noText, 4 okListener, 5 noListener, 6 showNo. A change on one side must change the other.
     * showNo is unboxed from Boolean, so a null there throws NullPointerException.
     */
    @Override
    public void iniCreateData(Object... object) {
        title = (String) object[0];
        message = (String) object[1];
        okText = (String) object[2];
        noText = (String) object[3];
        okListener = (View.OnClickListener) object[4];
        noListener = (View.OnClickListener) object[5];
        showNo = (Boolean) object[6];
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_dialog_pop;
    }

    @Override
    public void initView() {
        // The base setup runs before the texts and listeners are applied.
        super.initView();
        TextView titleView = findViewById(R.id.simple_dlg_title);
        TextView contextView = findViewById(R.id.simple_dlg_context);
        TextView noView = findViewById(R.id.simple_dlg_clear);
        TextView okView = findViewById(R.id.simple_dlg_ok);
        contextView.setText(message);
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
            findViewById(R.id.simple_dlg_title_line).setVisibility(View.GONE);
        }
        if (okText != null) {
            okView.setText(okText);
        }
        if (noText != null) {
            noView.setText(noText);
        }
        // The divider between the buttons goes too, so the confirm button stands alone.
        if (!showNo) {
            noView.setVisibility(View.GONE);
            findViewById(R.id.simple_dlg_but_line).setVisibility(View.GONE);
        }
        // The listener runs before hide(), so it acts while the popup is still shown.
        okView.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(v);
            }
            hide();
        });
        noView.setOnClickListener(v -> {
            if (noListener != null) {
                noListener.onClick(v);
            }
            hide();
        });
        setWidthSize(findViewById(R.id.simple_dlg_lyout), 0.75);
    }
}
