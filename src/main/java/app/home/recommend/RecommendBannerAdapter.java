/*
 * Binds each home banner entry to a row that shows its image and, when the banner has goods, a
 * horizontally scrolling inner list of them. Every bind creates a fresh MultiItemAdapter and a
 * GoodsItemClickListener over that banner's own goods list, so clicks resolve against the row just
 * bound. The static accessors let the listener reach the adapter's protected mContext.
 */
package app.home.recommend;

import app.util.ListUtils;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.ImageLoader;

import java.util.List;

public final class RecommendBannerAdapter extends BaseQuickAdapter {
    public static Context contextFor(RecommendBannerAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForClick(RecommendBannerAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForAdd(RecommendBannerAdapter adapter) {
        return adapter.mContext;
    }

    public RecommendBannerAdapter(int i, List list) {
        super(i, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        HomeBanner homeBanner = (HomeBanner) obj;

        ImageView image = baseViewHolder.getView(R.id.chr_reco_imgt);
        ImageLoader.load(image,homeBanner.img);


        // The inner list is built only when the banner has goods; the visibility call gets true in
        // this branch and false in the else branch.
        if (!ListUtils.isEmpty(homeBanner.list)) {
            baseViewHolder.setGone(R.id.chr_reco_re, true);

            List<Goods> list1 = homeBanner.list;


            RecyclerView recyclerView = baseViewHolder.getView(R.id.chr_reco_re);
            MultiItemAdapter adapter = new MultiItemAdapter(13, list1);
            recyclerView.setAdapter(adapter);
            // Orientation 0 is LinearLayoutManager's horizontal constant, not reversed. Nested
            // scrolling is turned off so the inner row stays out of the outer list's nested
            // scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            recyclerView.setNestedScrollingEnabled(false);

            // The listener receives the same list as the adapter, so a clicked position matches
            // the goods drawn there.
            adapter.setOnItemChildClickListener(new GoodsItemClickListener(this, list1));


        } else {
            baseViewHolder.setGone(R.id.chr_reco_re, false);

        }


    }
}
