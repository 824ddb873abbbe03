package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Works out the camera's preview size for the scan screen: the screen size, and the supported
 * preview size closest to it (portrait screens compare against the rotated preview).
 */
public final class CameraConfigManager {
    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;

    public CameraConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Reads the screen size and picks the preview size; called once the camera is open.
     */
    @SuppressWarnings("deprecation")
    public void initialize(Camera camera) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        // The camera delivers landscape frames; a portrait screen is compared turned sideways.
        Point screenForCamera = new Point(screenResolution);
        if (screenResolution.x < screenResolution.y) {
            screenForCamera.x = screenResolution.y;
            screenForCamera.y = screenResolution.x;
        }
        // This must run before applySettings, which reads cameraResolution.
        cameraResolution = findBestPreviewSize(camera.getParameters(), screenForCamera);
    }

    /**
     * Sets the chosen preview size, continuous focus where the camera has it, and portrait
     * orientation.
     */
    @SuppressWarnings("deprecation")
    public void applySettings(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // If initialize never ran, the camera keeps its current preview size.
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // AUTO is set only when the camera lists it. Otherwise the camera keeps its own default
        // mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        // A fixed 90 degrees turns the landscape frames upright on a portrait screen.
        camera.setDisplayOrientation(90);
    }

    @SuppressWarnings("deprecation")
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point screen) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // With no supported list, the camera's current preview size is used as is.
        if (sizes == null || sizes.isEmpty()) {
            Camera.Size size = parameters.getPreviewSize();
            return new Point(size.width, size.height);
        }
        // For example, a 1080x2340 screen compared as 2340x1080 has a ratio of about 2.17. A
        // 1920x1080 size then differs by about 0.39.
        float screenRatio = (float) screen.x / screen.y;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Sizes with the ratio nearest the screen's win; of equal ratios the larger one wins.
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            // Differences within 0.001 count as equal, so float rounding does not decide between
            // sizes of the same ratio.
            if (best == null || diff < bestDiff - 0.001f
                    || (Math.abs(diff - bestDiff) <= 0.001f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return new Point(best.width, best.height);
    }
}
