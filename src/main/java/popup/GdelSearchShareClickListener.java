/*
 * Share button handler for the goods search popup. It loads the first picture's watermark image
 * and hands the bitmap to WxShareCallback, which sends the share and closes the popup. Glide loads
 * the image asynchronously, so the callback reads pop.goodsDetail only after the load, not at
 * click time.
 */
package popup;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.module.goods.pop.GdelSearchPop;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.ViewChangeTarget;

public final class GdelSearchShareClickListener extends NoDoubleClickListener {

    public final GdelSearchPop pop;

    public GdelSearchShareClickListener(GdelSearchPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Does nothing until goods is set and has at least one picture.
        if (pop.goodsDetail == null || pop.goodsDetail.getPictures() == null || pop.goodsDetail.getPictures().isEmpty()) {
            return;
        }
        String url = ((Goods.Img) pop.goodsDetail.getPictures().get(0)).getWatermark();
        // Decodes at 500 pixels in RGB_565 and caches the transformed resource on disk, keeping
        // the thumbnail bitmap small. Using the application instance keeps the load independent of
        // the popup's lifecycle.
        Glide.with(MyApp.instance)
                .asBitmap()
                .override(500)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(ImageLoader.resolveImageSource(url))
                .into(new ViewChangeTarget(new WxShareCallback(this)));
    }


}
