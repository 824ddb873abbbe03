/*
 * View holder for one time-slot tab. It caches the row's views and handles taps on the whole row
 * by making its position the adapter's selection. When a click listener is set, it then shows the
 * matching fragment in SeckillActivity and notifies the listener.
 */
package seckill.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.module.activits.SeckillActivity;
import com.evil.rlayout.RoundLinearLayout;

import java.util.ArrayList;

public final class SeckillTitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final SeckillTitleAdapter adapter;
    public int position;

    public final TextView tvTime;
    public final TextView tvStatus;
    public final RoundLinearLayout tvStatusBg;

    public SeckillTitleHolder(SeckillTitleAdapter adapter, @NonNull View itemView) {
        super(itemView);

        this.adapter = adapter;

        tvTime = itemView.findViewById(R.id.tv_time);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvStatusBg = itemView.findViewById(R.id.tv_status_bg);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int position = this.position;

        adapter.selectedPosition = position;
        // Rebinds all rows so that both the old and the new selection redraw.
        adapter.notifyDataSetChanged();

        ItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            // Switch the seckill page to the fragment of the chosen time slot
            SeckillActivity activity = adapter.activity;
            ArrayList fragments = activity.fragments;
            // Skips the fragment switch when there are fewer fragments than items; the listener is
            // still notified.
            if (position < fragments.size()) {
                activity.showFragment((Fragment) fragments.get(position));
                activity.scrollToItem(position);
            }
            listener.onItemClick(position);
        }
    }
}
