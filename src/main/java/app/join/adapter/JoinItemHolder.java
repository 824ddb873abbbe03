package app.join.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.x1;

/**
 * Holder whose image field is not filled by this constructor, so callers must set it.
 */
public final class JoinItemHolder extends x1 {

    public ImageView image;

    public JoinItemHolder(View itemView) {
        super(itemView);
    }
}
