package app.listener3;

import android.view.Surface;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * What a video renderer's sink callbacks work on: the output surface, where events go, whether the
 * first frame was shown, how many frames were dropped, and who to wake when a frame is ready.
 */
public final class VideoOutputState {
    public Surface surface;
    public VideoRendererEventListener.EventDispatcher dispatcher;
    public boolean renderedFirstFrame;
    public int droppedInputBuffers;
    public int droppedDecoderBuffers;
    public Renderer.WakeupListener wakeupListener;

    /**
     * Counts add up across calls: (2, 1) and then (3, 0) leave 5 and 1.
     */
    public void updateDroppedBufferCounters(int droppedInputBufferCount, int droppedDecoderBufferCount) {
        droppedInputBuffers += droppedInputBufferCount;
        droppedDecoderBuffers += droppedDecoderBufferCount;
    }
}
