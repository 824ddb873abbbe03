/*
 * Holds a recommendation row view; the constructor leaves the image field unassigned.
 */
package app.home.recommend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecommendImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public RecommendImageHolder(View itemView) {
        super(itemView);
    }
}
