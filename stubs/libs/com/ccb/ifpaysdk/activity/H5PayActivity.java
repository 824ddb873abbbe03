// Stand-in for the CCB pay SDK: its H5 pay page. There is no bank page to open here, so the page
// closes at once (cancelled); message 0 on g also closes it.
package com.ccb.ifpaysdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class H5PayActivity extends Activity {
    public final Handler g = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            finish();
            return true;
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
