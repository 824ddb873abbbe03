package inset;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import hunt.HuntLayoutHelper;

/**
 * Registered by MyApp: keeps HuntLayoutHelper.binding.root on the decor view of the screen being
 * created or brought to the front, so that screen can listen for window insets on it.
 */
public class InsetActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Setting root at creation means it is ready before the screen's first resume.
        HuntLayoutHelper.INSTANCE.binding.root = activity.getWindow().getDecorView();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Setting root again on resume points it back at a screen returned to, not at the last one
        // created.
        HuntLayoutHelper.INSTANCE.binding.root = activity.getWindow().getDecorView();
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
