package app.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the home banner: one picture.
 */
public final class HomeBannerImgHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null. It must be set before the holder is bound.
     */
    public ImageView image;

    public HomeBannerImgHolder(View itemView) {
        super(itemView);
    }
}
