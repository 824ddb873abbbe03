package decode;

import android.os.Looper;

import com.fendenix.yaohs.module.qr.CaptureActivity;
import com.google.zxing.ResultPointCallback;

import java.util.concurrent.CountDownLatch;

/**
 * The scan screen's decode thread: runs a looper whose {@link DecodeHandler} decodes the preview
 * frames that the camera hands it. {@link #handlerInitLatch} opens once {@link #handler} exists.
 */
public final class DecodeThread extends Thread {
    public final CaptureActivity activity;
    public final ResultPointCallback resultPointCallback;
    /**
     * Other threads must wait on this before reading handler, which is assigned on this thread.
     */
    public final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    public DecodeHandler handler;

    public DecodeThread(CaptureActivity activity, ResultPointCallback resultPointCallback) {
        this.activity = activity;
        this.resultPointCallback = resultPointCallback;
    }

    @Override
    public void run() {
        // Must come before the handler is created, so the handler binds to this thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(activity, resultPointCallback);
        handlerInitLatch.countDown();
        // Blocks until message 5 quits the looper.
        Looper.loop();
    }
}
