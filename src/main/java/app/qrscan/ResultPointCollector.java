/*
 * ZXing callback that appends each possible result point to the viewfinder's list, locking that
 * list and bounding its size.
 */
package app.qrscan;

import com.fendenix.yaohs.module.qr.view.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;

public final class ResultPointCollector implements ResultPointCallback {

    public final ViewfinderView viewfinder;

    public ResultPointCollector(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        ArrayList<ResultPoint> points=viewfinder.resultPoints;
        synchronized (points) {
            points.add(point);
            int size =points.size();
            // Once the list passes 20 points the oldest are dropped, keeping the last 10. At 21
            // points, subList(0, 11) is cleared.
            if (size > 20) {
                // trim it
                points.subList(0,size - 10).clear();
            }
        }
    }
}
