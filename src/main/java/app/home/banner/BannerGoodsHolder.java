/*
 * Holder for one banner page; goodsRecycler stays null until HomeBannerAdapter.onCreateHolder
 * assigns it.
 */
package app.home.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerGoodsHolder extends RecyclerView.ViewHolder {
    public RecyclerView goodsRecycler;

    public BannerGoodsHolder(View hostViewS) {
        super(hostViewS);
    }
}
