/*
 * Base activity whose onCreateNormal warns with a popup when no network is usable, passes view
 * setup to the subclass's onCreateUI, and then applies immersion styling if isImmersionBar allows
 * it. finish hides the soft keyboard first, and onDestroy unregisters the badge helper from
 * events.
 */
package com.fendenix.yaohs.base;

import android.os.Bundle;

import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.main.page_min.msg.MsgBadgeHelper;
import com.fendenix.yaohs.tools.CommonUtils;

/**
 * アプリケーションBaseActivity
 */
public abstract class BaseActivity extends BaseRootActivity{
    public MsgBadgeHelper msgClass;
    @Override
    public void finish() {
        // 隐藏键盘
        hideSoftKeyboard(this);
        super.finish();
    }
    @Override
    public int getLayoutRootId() {
        // The root layout comes from getLayoutId, which returns 0 unless a subclass overrides it.
        return getLayoutId();
    }
    /**
     * 使用此方法取代之前的OnCreate方法
     */
    @Override
    public void onCreateNormal(Bundle savedInstanceState) {
        super.onCreateNormal(savedInstanceState);
        // The warning is shown before onCreateUI and does not stop the page from being built.
        if (!CommonUtils.isNetworkUsable(this)){
            XXPopup xxPopup = new XXPopup(this, "当前无网络,请检查网络连接状况和网络连接权限");
            xxPopup.show();
        }
        onCreateUI(savedInstanceState);
        if (isImmersionBar()){
            initImmersionBar();
        }
    }
    public abstract void onCreateUI(Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        // Only subclasses that assigned msgClass have it unregistered; a null field is skipped.
        if (msgClass != null) {
            MyEvent.unregister(msgClass);
        }
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }
}
