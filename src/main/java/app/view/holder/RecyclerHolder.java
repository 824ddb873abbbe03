/*
 * A view holder with one extra public RecyclerView slot that its constructor leaves unset for
 * callers to fill.
 */
package app.view.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public RecyclerHolder(View view) {
        super(view);
    }

}
