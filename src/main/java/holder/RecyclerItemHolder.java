/*
 * ViewHolder for a shared list item. The constructor does not bind recyclerView, so the field
 * stays null until something assigns it from outside.
 */
package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @description 公共item 模板 默认包含recyclerView
 */
public final class RecyclerItemHolder extends RecyclerView.ViewHolder {
   public RecyclerView recyclerView;
   public RecyclerItemHolder(View itemView) {
      super(itemView);
   }
}
