package ywy.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main_ywy.page_view.SortYwyView;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * Handles a click on one sort column of a SortYwyView, updating the view's shared column and
 * direction state and its arrow icons.
 */
public final class SortClickListener extends NoDoubleClickListener {
    public final SortYwyView sortView;
    public final TextView textView;
    public final String sortName;

    public SortClickListener(SortYwyView sortView2, TextView textView, String sortName) {
        this.sortView = sortView2;
        this.textView = textView;
        this.sortName = sortName;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        SortYwyView sortView2 = this.sortView;
        // If the clicked text view is not in the list, no state changes, but every icon is cleared
        // and the old state is still reported.
        for (int i = 0; i < sortView2.textViews.size(); i++) {
            if (sortView2.textViews.get(i) == this.textView) {
                if (sortView2.sortCount != i) {
                    sortView2.sortIndex = 1;
                    sortView2.sortCount = i;
                }
                int intValue = sortView2.sortIndex;
                if (intValue == 0 || intValue == 1) {
                    sortView2.sortIndex = 2;
                    if (sortView2.imageViews.size() > i && sortView2.imageViews.get(i) != null) {
                        ((ImageView) sortView2.imageViews.get(i)).setImageResource(R.drawable.icon_ywy_sdown);
                    }
                } else if (intValue == 2) {
                    sortView2.sortIndex = 1;
                    if (sortView2.imageViews.size() > i && sortView2.imageViews.get(i) != null) {
                        ((ImageView) sortView2.imageViews.get(i)).setImageResource(R.drawable.icon_ywy_sup);
                    }
                }
            } else if (sortView2.imageViews.size() > i && sortView2.imageViews.get(i) != null) {
                ((ImageView) sortView2.imageViews.get(i)).setImageResource(R.drawable.icon_ywy_snull);
            }
        }
        sortView2.getListener().onCallback(101, this.sortName, sortView2.sortCount, sortView2.sortIndex);
    }
}
