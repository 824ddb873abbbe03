package android.support.v4.media.session;

import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;

/**
 * Short static helpers that the minifier pulled together: the goods-state ones are
 * GoodsStatusHelper's under short names, and u() opens the camera.
 */
public final class h_2 {

    public static void B(Goods goods, TextView limitView, TextView remainView) {
        GoodsStatusHelper.setGroupBuyInfo(goods, limitView, remainView);
    }

    public static void C(Goods goods, TextView textView) {
        GoodsStatusHelper.setDetailPrice(goods, textView);
    }

    public static void D(boolean priceEnable, String limitBuyMessage, String afterDiscountPrice, TextView textView) {
        GoodsStatusHelper.setAfterDiscountPrice(priceEnable, limitBuyMessage, afterDiscountPrice, textView);
    }

    public static void E(Goods goods, TextView textView) {
        GoodsStatusHelper.setName(goods, textView);
    }

    public static void F(Goods goods, TextView textView) {
        GoodsStatusHelper.setExpirationColor(goods, textView);
    }

    public static void G(View view, int isOnlinePay) {
        GoodsStatusHelper.setOnlinePay(view, isOnlinePay);
    }

    public static boolean s(PopAddBean bean) {
        return GoodsStatusHelper.isSaleBlocked(bean);
    }

    /** Opens the first back-facing camera, else camera 0; null when the device has none. */
    public static Camera u() {
        // With no camera the method returns null, so callers must check before use.
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first back-facing camera wins. If none faces back, camera 0 is opened, whichever way
        // it faces.
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // Camera.open throws RuntimeException when the camera is busy or access is denied.
                // Nothing here catches it.
                return Camera.open(i);
            }
        }
        return Camera.open(0);
    }
}
