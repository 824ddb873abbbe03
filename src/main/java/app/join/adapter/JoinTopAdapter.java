/*
 * Binds each JoinLiatAll entry to a card with a title, an image, an optional banner and a
 * horizontal list. convert splits the entry's units by their position text into banner items and
 * list items, then builds adapters for both. It also sizes the banner from the screen width and
 * attaches click listeners that call back to topView. The host context must be both an Activity
 * and a LifecycleOwner, because convert casts mContext to each.
 */
package app.join.adapter;

import app.util.ListUtils;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.home2.BannerTypeAdapter;
import adapter.MultiItemAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.mod_bean.JoinLiatAll;
import com.fendenix.yaohs.module.Join.view.JoinTopView;
import com.fendenix.yaohs.tools.DensityUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public final class JoinTopAdapter extends BaseQuickAdapter {

    public JoinTopAdapter(int i, List list) {
        super(i, list);
    }

    /**
     * Receiver for item and banner clicks; it may stay null, and the listeners then fall back to a
     * no-op.
     */
    public JoinTopView topView;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        JoinLiatAll data = (JoinLiatAll) o;
        ArrayList items = new ArrayList();
        for (int i = 0; i < data.unitAllList.size(); i++) {
            // A unit whose position contains "List" feeds the horizontal list and one containing
            // "Banner" feeds the banner; a unit matching both lands in both.
            if (data.unitAllList.get(i).getPosition().contains("List")) {
                items.addAll(data.unitAllList.get(i).getItems());
            }
        }
        ArrayList bannerItems = new ArrayList();//banner
        for (int i = 0; i < data.unitAllList.size(); i++) {
            if (data.unitAllList.get(i).getPosition().contains("Banner")) {
                bannerItems.addAll(data.unitAllList.get(i).getItems());
            }
        }

        baseViewHolder.setText(R.id.join_top_item_top_name, data.name);
        baseViewHolder.setImageResource(R.id.join_top_item_top_img, data.img);

        if (ListUtils.isEmpty(bannerItems)) {
            // For BaseViewHolder.setGone the flag means visible, so an empty banner list hides the
            // banner and a non-empty one shows it.
            baseViewHolder.setGone(R.id.join_top_item_banner, false);
        } else {
            baseViewHolder.setGone(R.id.join_top_item_banner, true);
            Banner mBanner = (Banner) baseViewHolder.getView(R.id.join_top_item_banner);
            BannerTypeAdapter adapter = new BannerTypeAdapter(3, bannerItems);
            mBanner.setAdapter(adapter);
            mBanner.addBannerLifecycleObserver((LifecycleOwner) mContext);//添加生命周期观察者
            mBanner.start();
        }

        RecyclerView mRecyclerView = (RecyclerView) baseViewHolder.getView(R.id.join_top_item_re);
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(R.layout.re_item_join_top_item, 8, items);
        mRecyclerView.setAdapter(multiItemAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
        multiItemAdapter.setOnItemClickListener(new JoinItemClickListener(this, items));

        //设置banner的高度
        Banner banner = (Banner) baseViewHolder.getView(R.id.join_top_item_banner);
        // The banner spans the screen width at a 4.16 width-to-height ratio; on a 1080 px screen
        // the height is (int)(1080 / 4.16) = 259 px. This runs even when the banner is hidden.
        int heights = DensityUtils.getScreenWidth((Activity) mContext);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = (int) (heights / 4.16);
        layoutParams.width = heights;
        banner.setLayoutParams(layoutParams);
        banner.setOnBannerListener(new JoinBannerClickListener(this, bannerItems));
    }
}
