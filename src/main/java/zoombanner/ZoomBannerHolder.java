package zoombanner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of a zooming picture banner: one picture.
 */
public final class ZoomBannerHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null, so the binding code must assign it before use.
     */
    public ImageView image;

    public ZoomBannerHolder(View itemView) {
        super(itemView);
    }
}
