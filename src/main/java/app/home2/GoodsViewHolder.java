/*
 * Holds one banner page whose nested RecyclerView field the banner adapter fills in after
 * inflating.
 */
package app.home2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

 public final class GoodsViewHolder extends RecyclerView.ViewHolder {
     public RecyclerView recyclerView;

     public GoodsViewHolder(View itemView) {
         super(itemView);
     }

 }
