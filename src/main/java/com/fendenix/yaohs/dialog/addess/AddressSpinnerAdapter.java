/*
 * ListView adapter for one column of the region picker, drawing each AddessItem as a plain
 * TextView and coloring the item whose id equals selectedId. The item list is the dialog's own
 * list, so the dialog changes it and then calls notifyDataSetChanged.
 */
package com.fendenix.yaohs.dialog.addess;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.address_bean.AddessItem;
import com.fendenix.yaohs.tools.DensityUtils;

import java.util.ArrayList;

public final class AddressSpinnerAdapter
        extends BaseAdapter {
    public final AddressChoiceDiaLog dialog;
    public final ArrayList items;
    public final Activity context;
    /**
     * Starts at -1, so no row is highlighted until the dialog sets an id.
     */
    public int selectedId;

    public AddressSpinnerAdapter(AddressChoiceDiaLog dialog, Activity context, ArrayList items) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.selectedId = -1;

        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as TextViews; a new one is built only when there is none, with
        // a 28 dp height converted to pixels.
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            Activity activity = this.context;
            textView = new TextView(activity);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtils.dip2px(activity, 28)));
            textView.setGravity(17);
            textView.setTextSize(13);
        }

        AddessItem item = (AddessItem) this.items.get(position);
        textView.setText(item.getName());
        int itemId = item.getId();
        // Both branches set a color because a recycled view may still carry the highlight from
        // another row.
        if (itemId == this.selectedId) {
            Activity dialogContext = this.dialog.getContext();
            textView.setTextColor(dialogContext.getColor(R.color.C1));
        } else {
            Activity dialogContext = this.dialog.getContext();
            textView.setTextColor(dialogContext.getColor(R.color.C4));
        }
        return textView;
    }
}
