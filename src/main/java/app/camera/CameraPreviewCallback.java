/*
 * Delivers a requested preview frame to the decode handler as one message: what is previewMessage,
 * arg1 and arg2 are the camera width and height, and obj holds the raw frame bytes.
 */
package app.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import decode.DecodeHandler;

/**
 * 单次预览回调：把预览帧连同相机分辨率发给解码Handler，发送后清除该Handler
 */
public final class CameraPreviewCallback implements Camera.PreviewCallback {
    public final CameraConfigManager configManager;
    public DecodeHandler previewHandler;
    public int previewMessage;


    public CameraPreviewCallback(CameraConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        Point cameraResolution = configManager.cameraResolution;

        // Read once into a local, so the null check and the send use the same handler even if the
        // field is reset in the meantime.
        Handler thePreviewHandler = previewHandler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            previewHandler = null;
        } else {
            Log.d("e", "Got preview callback, but no handler or resolution available");
        }
    }

}
