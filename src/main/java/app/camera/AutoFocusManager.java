/*
 * Runs a repeating focus loop on the camera: the constructor starts a focus run, and each
 * onAutoFocus result or failed start schedules a BackgroundTask (mode 0) for the next run. The
 * focusing and outstandingTask fields, read and set under the object's lock, keep one focus run
 * and one pending task at a time. After stop(), no new run or task starts.
 */
package app.camera;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Keeps the scan camera focusing: after each focus run it waits a second (BackgroundTask mode 0)
 * and focuses again, until stopped. Cameras without auto focus are left alone.
 */
@SuppressWarnings("deprecation")
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    public final Camera camera;
    public final boolean useAutoFocus;
    public boolean stopped;
    public boolean focusing;
    public AsyncTask outstandingTask;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        String focusMode = camera.getParameters().getFocusMode();
        // Only the auto and macro modes enable the loop; with any other mode, autoFocus and stop
        // never touch the camera.
        this.useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
        autoFocus();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        autoFocusAgainLater();
    }

    public synchronized void autoFocus() {
        if (!useAutoFocus) {
            return;
        }
        // Clearing the pending task first lets a later autoFocusAgainLater schedule a new one.
        outstandingTask = null;
        if (!stopped && !focusing) {
            try {
                camera.autoFocus(this);
                // focusing is set only after the call returns, so a throwing call leaves it false
                // and schedules a retry instead.
                focusing = true;
            } catch (RuntimeException e) {
                Log.w("AutoFocusManager", "Unexpected exception while focusing", e);
                autoFocusAgainLater();
            }
        }
    }

    private synchronized void autoFocusAgainLater() {
        if (!stopped && outstandingTask == null) {
            BackgroundTask newTask = new BackgroundTask(this, 0);
            try {
                newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                outstandingTask = newTask;
            } catch (RuntimeException e) {
                Log.w("AutoFocusManager", "Could not request auto focus", e);
            }
        }
    }

    public synchronized void stop() {
        stopped = true;
        if (useAutoFocus) {
            if (outstandingTask != null) {
                outstandingTask.cancel(true);
                outstandingTask = null;
            }
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Log.w("AutoFocusManager", "Unexpected exception while cancelling focusing", e);
            }
        }
    }
}
