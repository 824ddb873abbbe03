/*
 * Base activity that wraps every page layout in a shared frame holding a loading/empty overlay,
 * styles the status and navigation bars, and optionally registers for events. onCreate is final:
 * it locks portrait, records lastIndex 2 on the app instance and hands off to onCreateNormal. The
 * destroy, pause and resume overrides run subclass hooks only while that index is still 2, and
 * analytics pause/resume is reported regardless. Back presses are gated by onMyBack on both the
 * legacy path and the API 33 dispatcher path. Subclasses provide getLayoutRootId and override the
 * boolean and colour hooks.
 */
package com.fendenix.yaohs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.main.page_afront.start.StartActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRootActivity extends AppCompatActivity {
    protected XXImmersionBar mImmersionBar;
    private XXLoadToolView mLoadToolView;

    /**
     * Called from setContentView(int). Before that, or when no layout id is set, mLoadToolView
     * stays null and the show and hide helpers do nothing.
     */
    public XXLoadToolView buildLoadToolView() {
        this.mLoadToolView = new XXLoadToolView(this);
        return mLoadToolView;
    }

    /**
     * The generic override lets callers assign the result to any View subtype without a cast. A
     * wrong type fails with ClassCastException at the assignment.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends View> E findViewById(int id) {
        return super.findViewById(id);
    }

    public XXImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    public XXLoadToolView getLoadToolView() {
        return mLoadToolView;
    }

    public void hideLoadingView() {
        if (mLoadToolView != null) {
            mLoadToolView.hide();
        }
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Looks up the bar placeholder views, so it needs the content view set first; onCreateNormal
     * calls it right after setContentView.
     */
    public void initImmersionBar() {
        View statusBarPlaceholder = findViewById(R.id.status_bar_placeholder);
        View navBarPlaceholder = findViewById(R.id.nav_bar_placeholder);
        mImmersionBar = XXImmersionBar.with(this)
                .setBarViews(statusBarPlaceholder, navBarPlaceholder)
                .setStatusBarColor(getStatusBarColor())
                .setNavigationBarColor(getNavigationBarColor())
                .darkFont(isStatusBarDarkFont());
        mImmersionBar.init();
    }

    @Override
    public void onBackPressed() {
        if(onMyBack()){
            hideSoftKeyboard(this);
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if(isOrientation()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // checked by onPause/onResume/onDestroy before calling the *Normal hooks
        MyApp.instance.lastIndex = 2;
        onCreateNormal(savedInstanceState);
    }

    /**
     * Order matters: the layout, set only for a positive id, comes before the immersion bar looks
     * up its placeholders. On API 33 and above, an OnBackPressedCallback tied to this activity's
     * lifecycle asks onMyBack and calls finish directly instead of super.onBackPressed.
     */
    public void onCreateNormal(Bundle savedInstanceState ) {
        int rootId = getLayoutRootId();
        if (rootId > 0) {
            setContentView(rootId);
        }
        if (isRegisterEventBus()) {
            MyEvent.register(this);
        }
        if (isImmersionBar()) {
            initImmersionBar();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if(onMyBack()){
                        hideSoftKeyboard(BaseRootActivity.this);
                        finish();
                    }
                }
            });
        }
    }

    public boolean isRegisterEventBus(){
        return false;
    }

    public boolean isOrientation(){
        return true;
    }

    public boolean isImmersionBar() {
        return true;
    }

    public int getStatusBarColor(){
        return Color.WHITE;
    }

    public int getNavigationBarColor(){
        return Color.WHITE;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    public void InterceptClick(boolean p) {

    }

    /**
     * Returning false swallows the back press on both back paths.
     */
    public boolean onMyBack(){
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is tied to the same lastIndex check as onDestroyNormal.
        if(MyApp.instance.lastIndex == 2){
            onDestroyNormal();
            if (isRegisterEventBus()) {
                MyEvent.unregister(this);
            }
        }
    }

    public void onDestroyNormal() {

    }

    /**
     * Default main-thread handler for MsgEvent. Subclasses that return true from
     * isRegisterEventBus override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause and resume are reported for every activity, independent of the lastIndex
        // check.
        MobclickAgent.onPause(this);
        if(MyApp.instance.lastIndex == 2){
            onPauseNormal();
        }
    }

    public void onPauseNormal() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if(MyApp.instance.lastIndex == 2){
            onResumeNormal();
        }
    }

    public void onResumeNormal() {
    }

    public abstract int getLayoutRootId();

    /**
     * Starts StartActivity and finishes only this activity; other activities in the back stack are
     * not finished here.
     */
    public void restartApp() {
        Intent finishIntent = new Intent(this, StartActivity.class);
        startActivity(finishIntent);
        finish();
    }

    /**
     * Inflates simple_base, then places the page layout and a new overlay into
     * simple_base_content, both at full size. Because the overlay is added second, it sits above
     * the page. Each call replaces mLoadToolView with a fresh overlay.
     */
    @Override
    public void setContentView(int layoutResID) {
        View vv = LayoutInflater.from(this).inflate(R.layout.simple_base, null);
        FrameLayout content = (FrameLayout) vv.findViewById(R.id.simple_base_content);
        content.addView(
                LayoutInflater.from(this).inflate(layoutResID, null),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );
        content.addView(
                buildLoadToolView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );
        super.setContentView(vv);
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        if (mLoadToolView != null) {
            mLoadToolView.setOnRetryListener(listener);
        }
    }

    public void setSkeletonLayout(int skeletonLayout) {
        if (mLoadToolView != null) {
            mLoadToolView.setSkeletonLayout(skeletonLayout);
        }
    }

    public void showEmptyView() {
        if (mLoadToolView != null) {
            mLoadToolView.showEmpty();
        }
    }

    public void showLoadingView() {
        if (mLoadToolView != null) {
            mLoadToolView.showLoading();
        }
    }

    /**
     * Needs mImmersionBar, which is set only when isImmersionBar is true and initImmersionBar has
     * run. An id of 0 is ignored.
     */
    public void upViewStatusBarHeight(int id) {
        if (id != 0) {
            View v = findViewById(id);
            mImmersionBar.upViewStatusBarHeight(v);
        }
    }

    public void showEmptyView(String msg) {
        if (mLoadToolView != null) {
            mLoadToolView.showEmpty(msg);
        }
    }

    /**
     * The flag is ignored; this behaves like showLoadingView().
     */
    public void showLoadingView(boolean z) {
        showLoadingView();
    }
}
