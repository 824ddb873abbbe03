/*
 * Click handler for the H5 goods search popup that picks its action from the type it was built
 * with. Type 0 requests gallery saving through PermissionTools, with a FrameCallbackAdapter bound
 * to the popup. Type 1 hides the share bar, captures the popup layout as a bitmap, shares it and
 * closes the popup. Type 2 loads the first picture's watermark image and passes it, with this
 * listener, to a ShareImageTarget. Any other type only hides the popup.
 */
package popup;

import com.fendenix.yaohs.R;
import app.util.ListUtils;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.columncx.FrameCallbackAdapter;
import com.fendenix.yaohs.module.goods.pop.GdelSearchH5Pop;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.ShareHelper;
import live.goods.ShareImageTarget;

public final class GdelSearchH5ClickListener extends NoDoubleClickListener {

    public final int type;
    public final GdelSearchH5Pop pop;

    public GdelSearchH5ClickListener(GdelSearchH5Pop pop, int type) {
        this.type = type;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                PermissionTools.saveToGallery((FragmentActivity) pop.getContext(), new FrameCallbackAdapter(pop, 23));
                break;
            case 1:
                try {
                    // The share layout is hidden before the capture, keeping it out of the shared
                    // image. If any step throws, the remaining steps are skipped and the popup
                    // stays open.
                    pop.fxLayout.setVisibility(View.GONE);
                    Bitmap bitmap = CommonUtils.captureView(pop.findViewById(R.id.pop_delse_lyout));
                    ShareHelper.shareBitmap(pop.getContext(), bitmap);
                    pop.hide();
                } catch (Exception e) {

                }
                break;
            case 2:
                // Loading through the application instance ties the request to the app's lifecycle
                // rather than the popup's. When goodsDetail is null or has no pictures, an empty
                // source is resolved instead of a watermark.
                Glide.with(MyApp.instance)
                        .asBitmap()
                        .override(100)
                        .load(ImageLoader.resolveImageSource(pop.goodsDetail != null && !ListUtils.isEmpty(pop.goodsDetail.getPictures()) ? ((Goods.Img) pop.goodsDetail.getPictures().get(0)).getWatermark() : ""))
                        .into(new ShareImageTarget(1, this));
                break;
            default:
                pop.hide();
                break;
        }
    }

}
