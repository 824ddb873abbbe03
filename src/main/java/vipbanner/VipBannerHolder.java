package vipbanner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the VIP banner: one picture with rounded corners.
 */
public final class VipBannerHolder extends RecyclerView.ViewHolder {
    /**
     * Starts as null, because the constructor does not look it up.
     */
    public ImageView image;

    public VipBannerHolder(View itemView) {
        super(itemView);
    }
}
