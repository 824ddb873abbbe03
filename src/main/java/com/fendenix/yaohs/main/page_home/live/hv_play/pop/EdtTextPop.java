/*
 * A one-field text entry popup. It binds an edit field and an OK button from view_edt_pop, asks
 * the base class to show the keyboard automatically, and wires the OK and keyboard-change
 * listeners, which both close it through hide. It has no show or dismiss animation, and dismiss
 * also hides the soft keyboard.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.view.animation.Animation;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.LastInputEditText;
import session.UserSession;

public class EdtTextPop extends BaseXPopup {

    public LastInputEditText editText;
    public TextView okView;

    /**
     * Protected, so instances come only from subclasses or code in this package; the base
     * constructor receives null instead of a context.
     */
    protected EdtTextPop() {
        super(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.view_edt_pop;
    }

    @Override
    public final void initView() {
        super.initView();

        editText = findViewById(R.id.view_pop_edt);
        okView = findViewById(R.id.view_pop_ok);

        setKeyBoard();
        setAutoShowKeyboard(true);
    }

    @Override
    public final void initListener() {
        super.initListener();

        okView.setOnClickListener(new EdtTextOkClickListener(this));

        setOnKeyboardChangeListener(new EdtTextKeyboardListener(this));

    }

    @Override
    public final Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    public final void dismiss() {
        super.dismiss();

        // Runs after the base dismiss and uses the field bound in initView, so dismiss relies on
        // initView having run.
        UserSession.hideKeyboard(context,editText);
    }

}
