/*
 * Click handler for the image popup. The type is stored for the switch, but the type 0 branch and
 * the default branch both hide the popup, so every type gives the same result.
 */
package popup;

import android.view.View;

import com.fendenix.yaohs.module.goods.pop.ImageFdPop;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

public final class ImageFdClickListener extends NoDoubleClickListener {

    public final int type;
    public final ImageFdPop pop;

    public ImageFdClickListener(ImageFdPop pop, int type) {
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                pop.hide();
                break;
            default:
                pop.hide();
                break;
        }
    }

}
