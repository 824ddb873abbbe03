package listener;

import android.widget.ImageView;

import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.luck.picture.lib.photoview.OnPhotoTapListener;

/**
 * Tap listener of the zoomable image in {@link ImageFdPop}: a tap on the photo closes the preview,
 * as a tap on a listed image does (ImageFdClickListener).
 */
public final class PhotoTapListener implements OnPhotoTapListener {
    public final ImageFdPop pop;
    public final int type;

    public PhotoTapListener(ImageFdPop pop, int type) {
        this.pop = pop;
        this.type = type;
    }

    @Override
    public final void onPhotoTap(ImageView view, float x, float y) {
        // Any tap on the photo closes the preview, wherever it lands and whatever type holds.
        pop.hide();
    }
}
