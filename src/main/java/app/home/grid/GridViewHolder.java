/*
 * Holds a nested RecyclerView reference that callers assign after construction; the constructor
 * does no view lookup.
 */
package app.home.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public GridViewHolder(View view) {
        super(view);
    }
}
