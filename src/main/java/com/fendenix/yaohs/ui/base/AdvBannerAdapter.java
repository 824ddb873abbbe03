/*
 * Binds HomeItem entries to a carousel from the youth banner library. onCreateHolder inflates one
 * image page from view_banner_img, and onBindView loads the item's image into that page with
 * rounded corners through ImageLoader.
 */
package com.fendenix.yaohs.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.tools.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdvBannerAdapter extends BannerAdapter<HomeItem, AdvBannerAdapter.BannerViewHolder> {

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // The image view is looked up once per holder, so rebinding a recycled page needs no
            // view search.
            this.imageView = (ImageView) view.findViewById(R.id.iv_img);
        }
    }

    public AdvBannerAdapter(List<HomeItem> mData) {
        super(mData);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeItem data, int position, int size) {
        ImageLoader.loadRoundedBanner(holder.imageView, data.getImg());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner_img, parent, false);
        return new BannerViewHolder(view);
    }
}
