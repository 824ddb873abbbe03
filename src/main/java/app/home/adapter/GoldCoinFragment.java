package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the gold coin banner: one picture with rounded corners.
 */
public final class GoldCoinFragment extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null. It must be set before the holder is bound.
     */
    public ImageView image;

    public GoldCoinFragment(View itemView) {
        super(itemView);
    }
}
