// Stand-in for the FloatingX library: controls one installed floating view. While shown, the
// view sits in the content frame of the activity last resumed (never one on the helper's black
// list) and moves along as the user changes screens; hide takes it out, cancel also uninstalls it.
package com.petterp.floatingx;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.petterp.floatingx.assist.helper.FxAppHelper;

public final class FxAppControl {
    private final FxAppHelper helper;
    private final Application.ActivityLifecycleCallbacks callbacks = new Callbacks();
    private Activity current;
    private boolean shown;
    private boolean cancelled;

    FxAppControl(FxAppHelper helper) {
        this.helper = helper;
        helper.context.registerActivityLifecycleCallbacks(callbacks);
    }

    public void show() {
        if (cancelled) {
            throw new IllegalStateException("FxControl has been cancelled");
        }
        shown = true;
        if (current != null) {
            attach(current);
        }
    }

    public void hide() {
        shown = false;
        detach();
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        shown = false;
        detach();
        helper.context.unregisterActivityLifecycleCallbacks(callbacks);
        FloatingX.uninstall(helper.tag, this);
    }

    private void attach(Activity activity) {
        if (helper.blackList.contains(activity.getClass())) {
            detach();
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        View view = helper.layoutView;
        if (content == null || view.getParent() == content) {
            return;
        }
        detach();
        // The view is only placed at its gravity, with no drag handling, unlike FloatingX, where
        // the user can drag the floating view.
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, helper.gravity.getLayoutGravity()));
    }

    private void detach() {
        ViewParent parent = helper.layoutView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(helper.layoutView);
        }
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            current = activity;
            if (shown) {
                attach(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (current == activity) {
                current = null;
                detach();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
