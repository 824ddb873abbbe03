// Stand-in for the ICBC pay SDK: its web pay page. There is no bank page to open here, so the
// page ends at once as cancelled; a(reason) ends it with the reason kept in c.
package com.icbc.nucc.paysdk.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PayWebView extends Activity {
    /** The page area. */
    public FrameLayout a;
    /** The loading indicator. */
    public ProgressBar b;
    /** Why the page ended. */
    public String c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new FrameLayout(this);
        b = new ProgressBar(this);
        a.addView(b, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(a);
        a("UserCancel");
    }

    public void a(String reason) {
        c = reason;
        finish();
    }
}
