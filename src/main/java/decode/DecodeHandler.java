package decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fendenix.yaohs.module.qr.CaptureActivity;
import com.fendenix.yaohs.module.qr.CaptureHandler;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes camera preview frames on the decode thread with zxing. Message 1 (from the camera's
 * one-shot preview callback: obj the NV21 bytes, arg1 x arg2 the camera resolution) decodes the
 * part under the viewfinder; the result goes to the screen's {@link CaptureHandler} as message 3
 * (obj the Result), or message 2 when nothing was found. Message 5 ends the thread.
 */
public final class DecodeHandler extends Handler {
    public final CaptureActivity activity;
    public final MultiFormatReader reader;
    /**
     * Cleared by message 5. After that, every message is ignored.
     */
    public boolean running = true;

    public DecodeHandler(CaptureActivity activity, ResultPointCallback resultPointCallback) {
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == 1) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == 5) {
            // Quitting the looper ends DecodeThread.run.
            running = false;
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        // A missing or empty frame still sends message 2 below.
        if (data != null && width > 0 && height > 0) {
            // The screen is portrait and the camera landscape: turn the frame a quarter so the
            // viewfinder rectangle (mapped by CameraManager.getFramingRectInPreview) lines up.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int rotatedWidth = height;
            int rotatedHeight = width;
            Rect rect = activity.cameraManager == null ? null : activity.cameraManager.getFramingRectInPreview();
            Rect crop = new Rect(0, 0, rotatedWidth, rotatedHeight);
            // Falls back to the whole frame when there is no viewfinder or it lies outside the
            // frame.
            if (rect != null && !rect.isEmpty() && crop.intersect(rect) && !crop.isEmpty()) {
                // crop is now the viewfinder part that lies inside the frame
            } else {
                crop.set(0, 0, rotatedWidth, rotatedHeight);
            }
            try {
                // false: the image is not mirrored.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                        crop.left, crop.top, crop.width(), crop.height(), false);
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException | IllegalArgumentException e) {
                // nothing readable in this frame
            } finally {
                // Clears the reader's state after every frame, including one that failed.
                reader.reset();
            }
        }
        CaptureHandler captureHandler = activity.captureHandler;
        // If the screen's handler is gone, the result is dropped.
        if (captureHandler == null) {
            return;
        }
        if (result != null) {
            Message.obtain(captureHandler, 3, result).sendToTarget();
        } else {
            Message.obtain(captureHandler, 2).sendToTarget();
        }
    }
}
