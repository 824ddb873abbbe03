/*
 * View holder for a list row whose image field the constructor leaves null.
 */
package app.join.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class JoinItemHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public JoinItemHolder(View itemView) {
        super(itemView);
    }
}
