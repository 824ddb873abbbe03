// Stand-in for the CCB pay SDK: the page its pay flow runs on; it shows nothing of its own.
package com.ccb.ifpaysdk.activity;

import android.app.Activity;

public class ResultActivity extends Activity {
}
