/*
 * Builds a confirm-style popup on BaseXPopup from the simple_dialog_pop layout. initView looks up
 * the title, the message, the two buttons and the two divider views. initListener wires both
 * buttons to report POPOK or POPNO through getListener() and then hide the popup. Each setDialog
 * overload and setDialogOkt fills in text and hides the parts its variant does not use; the
 * overloads that take listeners replace the button handlers with ones that call the passed
 * listeners. All of them read the view fields, so they work only after initView has run, and the
 * builder-style ones return this for chaining.
 */
package com.fendenix.yaohs.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/** 基本的提示框 */
public class XXDialogPop extends BaseXPopup {
    private TextView simple_dlg_title, simple_dlg_context, simple_dlg_no, simple_dlg_ok;
    private LinearLayout simple_dlg_lyout;
    private View simple_dlg_but_line, simple_dlg_title_line;
    /**
     * Result codes handed to the button callbacks: POPOK from the confirm button and POPNO from
     * the cancel button, so callers can compare against them to tell which button closed the
     * popup.
     */
    public static final int POPOK = 0x111, POPNO = 0x222;

    public XXDialogPop(Context context) {
        super(context, 2);
    }

    /**
     * Sets all four texts but leaves visibility and click handlers as they are, so clicks still go
     * through getListener() as wired in initListener.
     */
    public void setDialog(String title, String context, String no, String ok) {
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(context);
        simple_dlg_no.setText(no);
        simple_dlg_ok.setText(ok);
    }
    /**
     * One-button variant without a title: the title, its divider, the cancel button and the
     * divider between the buttons become GONE. No method in this class sets a view back to
     * VISIBLE, so on a reused instance these stay hidden.
     */
    public XXDialogPop setDialogOkt(String context, String ok) {
        simple_dlg_context.setText(context);
        simple_dlg_ok.setText(ok);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }
    /**
     * Title-less two-button variant: confirm sends POPOK to listener1 and cancel sends POPNO to
     * listener, and each then hides the popup. Both listeners are called without a null check, so
     * both must be non-null whenever a button is tapped.
     */
    public XXDialogPop setDialog(String context, String no, String ok, OnAppListener.OnViewChangeListener listener, OnAppListener.OnViewChangeListener listener1) {
        simple_dlg_context.setText(context);
        simple_dlg_no.setText(no);
        simple_dlg_ok.setText(ok);
        simple_dlg_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener1.onCallback(POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onCallback(POPNO);
                hide();
            }
        });
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        return this;
    }
    /**
     * As the overload without a title: the confirm button sends POPOK to listener1 and the cancel
     * button sends POPNO to listener.
     */
    public XXDialogPop setDialog(String title, String context, String no, String ok, OnAppListener.OnViewChangeListener listener, OnAppListener.OnViewChangeListener listener1) {
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(context);
        simple_dlg_no.setText(no);
        simple_dlg_ok.setText(ok);
        simple_dlg_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener1.onCallback(POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onCallback(POPNO);
                hide();
            }
        });
        return this;
    }


    /**
     * Title plus message with only the confirm button shown; its click still goes to getListener()
     * from initListener.
     */
    public XXDialogPop setDialog(String title, String context) {
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(context);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }

    /**
     * Message only: hides the title, the cancel button and both dividers, and the confirm button
     * keeps whatever text it already has.
     */
    public XXDialogPop setDialog(String context) {
        simple_dlg_context.setText(context);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }
    /**
     * Single confirm button whose tap sends POPOK to listener1 instead of getListener().
     */
    public XXDialogPop setDialog(String context, String ok, OnAppListener.OnViewChangeListener listener1) {
        simple_dlg_context.setText(context);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        simple_dlg_ok.setText(ok);
        simple_dlg_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener1.onCallback(POPOK);
                hide();
            }
        });
        return this;
    }
    /**
     * Only the message text is set here, so both button texts keep their current values while
     * their handlers are replaced: cancel goes to listener and confirm to listener1.
     */
    public XXDialogPop setDialog(String context, OnAppListener.OnViewChangeListener listener, OnAppListener.OnViewChangeListener listener1) {
        simple_dlg_context.setText(context);
        simple_dlg_title.setVisibility(View.GONE);
        simple_dlg_title_line.setVisibility(View.GONE);
        simple_dlg_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.onCallback(POPNO);
                hide();
            }
        });
        simple_dlg_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener1.onCallback(POPOK);
                hide();
            }
        });
        return this;
    }

    /**
     * Title, message and confirm text, with the cancel button and its divider hidden; clicks go
     * through getListener().
     */
    public XXDialogPop setDialog(String title, String context, String ok) {
        simple_dlg_title.setText(title);
        simple_dlg_context.setText(context);
        simple_dlg_ok.setText(ok);
        simple_dlg_no.setVisibility(View.GONE);
        simple_dlg_but_line.setVisibility(View.GONE);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_dialog_pop;
    }

    /**
     * Default handlers. Any setDialog overload that takes listeners replaces them when it is
     * called after this method has run.
     */
    @Override
    public void initListener() {
        super.initListener();
        simple_dlg_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getListener().onCallback(POPOK);
                hide();
            }
        });
        simple_dlg_no.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getListener().onCallback(POPNO);
                hide();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        simple_dlg_title_line = findViewById(R.id.simple_dlg_title_line);
        simple_dlg_but_line = findViewById(R.id.simple_dlg_but_line);
        simple_dlg_title = findViewById(R.id.simple_dlg_title);
        simple_dlg_context = findViewById(R.id.simple_dlg_context);
        simple_dlg_lyout = findViewById(R.id.simple_dlg_lyout);
        simple_dlg_no = findViewById(R.id.simple_dlg_clear);
        simple_dlg_ok = findViewById(R.id.simple_dlg_ok);
        setWidthSize(simple_dlg_lyout, 0.75);
    }
}
