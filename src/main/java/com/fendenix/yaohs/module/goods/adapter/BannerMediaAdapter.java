/*
 * Supplies the goods banner with pages built from GoodsMedia items. Each item's type picks a video
 * layout or an image layout. Image pages load their URL through ImageLoader, and video pages pass
 * the item to BannerVideoHolder.bindMedia. The context field must be set before the first holder
 * is created, because both layouts are inflated from it.
 */
package com.fendenix.yaohs.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.GoodsMedia;
import com.fendenix.yaohs.tools.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import app.home.HomeClickListener;

import java.util.List;

/** Adapter for the goods detail page's top banner, mixing image and video pages. */
public final class BannerMediaAdapter extends BannerAdapter<GoodsMedia, RecyclerView.ViewHolder> {
    /**
     * Left null by the constructor; the caller assigns it before any holder is created, since
     * onCreateHolder inflates every page from it.
     */
    public Context context;

    public BannerMediaAdapter(List<GoodsMedia> datas) {
        super(datas);
    }

    /** type=1 is a video page; any other type is an image page. */
    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's adapter position to an index into the data list, so
        // the type comes from the item actually shown on that page.
        GoodsMedia media = getData(getRealPosition(position));
        return media.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_gdel_banner_play, parent, false);
            // The player field is filled right after construction, and its clicks go to
            // HomeClickListener with this holder.
            holder = new BannerVideoHolder(itemView);
            ((BannerVideoHolder) holder).video = itemView.findViewById(R.id.gdel_banner_play);
            ((BannerVideoHolder) holder).video.setOnClickListener(new HomeClickListener(holder, 13));
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_gdel_banner, parent, false);
            holder = new BannerImageHolder(itemView);
            ((BannerImageHolder) holder).image = itemView.findViewById(R.id.gdel_banner_img);
        }
        return holder;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, GoodsMedia data, int position, int size) {
        // Dispatching on the holder's class rather than on the media type keeps binding consistent
        // with whatever onCreateHolder built for this row.
        if (holder instanceof BannerImageHolder) {
            ImageLoader.loadImageDefault(((BannerImageHolder) holder).image, data.getUrl());
        } else if (holder instanceof BannerVideoHolder) {
            BannerVideoHolder videoHolder = (BannerVideoHolder) holder;
            videoHolder.bindMedia(data);
        }
    }
}
