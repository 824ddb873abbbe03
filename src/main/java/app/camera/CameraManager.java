/*
 * Owns one camera for scanning. openDriver opens the back camera and applies configuration,
 * startPreview and stopPreview switch the preview and its autofocus on and off, and
 * requestPreviewFrame asks for a single frame to be passed to a decode handler. The two
 * framing-rectangle getters work out the scan area from the preview view, first in its own
 * coordinates and then scaled into camera coordinates, and cache it. Every public method is
 * synchronized on the manager, so the camera, the flags and the caches are shared state under one
 * lock. openDriver must succeed before the preview or framing calls return anything useful.
 */
package app.camera;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.support.v4.media.session.GoodsAndCameraHelpers;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.fendenix.yaohs.bean.common.ZxingConfig;

import decode.DecodeHandler;

import java.io.IOException;

//管理相机的打开与预览
public final class CameraManager {

    public final Application application;
    /**
     * Null until openDriver succeeds, then reused by later openDriver calls.
     */
    public Camera camera;
    public AutoFocusManager autoFocusManager;
    public Rect framingRect;
    public Rect framingRectInPreview;
    /**
     * Makes sure configManager.initialize runs only on the first successful open, even when
     * openDriver is called again with a new surface.
     */
    public boolean initialized;
    public boolean previewing;
    public final CameraConfigManager configManager;

    public final CameraPreviewCallback previewCallback;
    public final ZxingConfig config;
    /**
     * The caller must assign this before getFramingRect runs with an open camera, because its
     * bounds are read without a null check.
     */
    public View previewView;

    public CameraManager(Application appl, ZxingConfig config) {
        application = appl;
        configManager = new CameraConfigManager(appl);
        previewCallback = new CameraPreviewCallback(configManager);
        this.config = config;
    }

    public synchronized Rect getFramingRect() {
        // Computed once and then cached. A null return is not cached, so later calls try again.
        if (framingRect == null) {
            if (camera == null) {
                return null;
            }
            Point screenResolution = configManager.screenResolution;
            if (screenResolution == null) {
                return null;
            }

            int width;
            int height;

            width = previewView.getWidth();
            height = previewView.getHeight();


            //分别取左、上、右、底端位置
            int left = previewView.getLeft();
            int top = previewView.getTop();
            int right = previewView.getRight();
            int bottom = previewView.getBottom();
            framingRect = new Rect(left, top, right, bottom);
            Log.d("d", "Calculated framing rect: " + framingRect);
        }
        return framingRect;
    }

    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect framingRect = getFramingRect();
            if (framingRect == null) {
                return null;
            }
            Rect rect = new Rect(framingRect);
            Point cameraResolution = configManager.cameraResolution;
            Point screenResolution = configManager.screenResolution;
            if (cameraResolution == null || screenResolution == null) {
                return null;
            }

            // The axes are crossed: screen x is scaled by camera height and screen y by camera
            // width, and each value is multiplied before the integer division. With a 720x1280
            // screen and a 1920x1080 camera, left 360 becomes 360*1080/720 = 540 and top 640
            // becomes 640*1920/1280 = 960.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 打开camera
     */
    public synchronized void openDriver(SurfaceHolder surfaceHolder) throws IOException {
        Camera open = camera;
        if (open == null) {
            open = GoodsAndCameraHelpers.openBackCamera();  // 调用摄像头

            if (open == null) {
                throw new IOException();
            }
            camera = open;
        }
        // The preview surface is set on every call, even when the camera was already open.
        open.setPreviewDisplay(surfaceHolder);

        if (!initialized) {
            initialized = true;
            configManager.initialize(open);
        }

        Camera.Parameters parameters = open.getParameters();
        // Saved before applySettings so that a rejected configuration can be rolled back and tried
        // again.
        String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily

        try {

            configManager.applySettings(open);
        } catch (RuntimeException re) {

            Log.w("d", "Camera rejected parameters. Setting only minimal safe-mode parameters");
            Log.i("d", "Resetting to saved camera params: " + parametersFlattened);
            // Reset:
            if (parametersFlattened != null) {
                parameters = open.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    open.setParameters(parameters);

                    // A second attempt after the saved parameters are restored. If it also throws,
                    // the camera keeps the restored parameters.
                    configManager.applySettings(open);
                } catch (RuntimeException re2) {

                    //  相机连保存的参数也拒绝，不再配置
                    Log.w("d", "Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
    }

    /**
     * 开启预览，并开始自动聚焦
     */
    public synchronized void startPreview() {
        Camera open = camera;
        // Calls made while a preview is already running do nothing, so each preview run has only
        // one AutoFocusManager.
        if (open != null && !previewing) {
            open.startPreview();
            previewing = true;
            //自动聚焦
            autoFocusManager = new AutoFocusManager(camera);
        }
    }

    /**
     * 停止自动聚焦和预览
     */
    public synchronized void stopPreview() {
        // Autofocus is stopped even when no camera is open or no preview is running.
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        if (camera != null && previewing) {
            camera.stopPreview();
            // With the handler cleared, a frame that was already requested is logged and dropped
            // by the callback instead of being sent.
            previewCallback.previewHandler = null;
            previewCallback.previewMessage = 0;
            previewing = false;
        }
    }

    public synchronized void requestPreviewFrame(DecodeHandler handle) {
        Camera open = camera;
        if (open != null && previewing) {
            previewCallback.previewHandler = handle;
            previewCallback.previewMessage = 1;
            // One-shot: each call delivers at most one frame, so the decoder must request again to
            // get the next frame. Message code 1 is the what value the handler receives.
            open.setOneShotPreviewCallback(previewCallback);
        }
    }
}
