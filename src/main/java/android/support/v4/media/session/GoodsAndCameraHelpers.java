/*
 * Groups stateless static helpers. Seven goods-display methods pass their arguments unchanged to
 * GoodsStatusHelper's methods of the same name and return its result. openBackCamera scans the
 * device cameras with the platform Camera API. None of the methods hold state, so they can be
 * called in any order.
 */
package android.support.v4.media.session;

import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.bean.base.PopAddBean;
import com.fendenix.yaohs.bean.goods.Goods;

/**
 * Short static helpers that the minifier pulled together: the goods-state ones are
 * GoodsStatusHelper's under the same names, and openBackCamera() opens the camera.
 */
public final class GoodsAndCameraHelpers {

    public static void setGroupBuyInfo(Goods goods, TextView limitView, TextView remainView) {
        GoodsStatusHelper.setGroupBuyInfo(goods, limitView, remainView);
    }

    public static void setDetailPrice(Goods goods, TextView textView) {
        GoodsStatusHelper.setDetailPrice(goods, textView);
    }

    public static void setAfterDiscountPrice(boolean priceEnable, String limitBuyMessage, String afterDiscountPrice, TextView textView) {
        GoodsStatusHelper.setAfterDiscountPrice(priceEnable, limitBuyMessage, afterDiscountPrice, textView);
    }

    public static void setName(Goods goods, TextView textView) {
        GoodsStatusHelper.setName(goods, textView);
    }

    public static void setExpirationColor(Goods goods, TextView textView) {
        GoodsStatusHelper.setExpirationColor(goods, textView);
    }

    public static void setOnlinePay(View view, int isOnlinePay) {
        GoodsStatusHelper.setOnlinePay(view, isOnlinePay);
    }

    public static boolean isSaleBlocked(PopAddBean bean) {
        return GoodsStatusHelper.isSaleBlocked(bean);
    }

    /** Opens the first back-facing camera, else camera 0; null when the device has none. */
    public static Camera openBackCamera() {
        int count = Camera.getNumberOfCameras();
        // With no cameras there is no valid id to open, so null is returned before any open is
        // tried.
        if (count == 0) {
            return null;
        }
        // One CameraInfo is reused; getCameraInfo overwrites its fields for each id in turn.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                // The first back-facing id wins: with id 0 facing front and id 1 facing back,
                // camera 1 is opened.
                return Camera.open(i);
            }
        }
        // No back camera was found, so this falls back to id 0, which exists because count is at
        // least 1 here.
        return Camera.open(0);
    }
}
