package selection;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One track of a track group as the track selector sees it: where it is, the selection
 * parameters and how well the renderer supports it.
 */
public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    /**
     * trackIndex indexes into trackGroup; rendererIndex picks the renderer.
     */
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters parameters;
    /**
     * formatSupport is the renderer's media3 format-support value for this track.
     */
    public final int formatSupport;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
