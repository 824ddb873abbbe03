package zxbanner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the new-goods banner: a row of goods in its own list.
 */
public final class BannerZxHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves this null, so the binding code must assign it before use.
     */
    public RecyclerView recyclerView;

    public BannerZxHolder(View itemView) {
        super(itemView);
    }
}
