package app.home.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x1;

public final class GridViewHolder extends x1 {
    public RecyclerView recyclerView;

    public GridViewHolder(View view) {
        super(view);
    }
}
