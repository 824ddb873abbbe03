/*
 * Supplies the pages of a home-screen banner. Each adapter instance is fixed to one layout kind
 * when it is built: onCreateHolder builds the matching holder, and onBindView casts that holder
 * and the page's data back to the types chosen for that kind. Image kinds load a URL or an item
 * image straight into an ImageView through ImageLoader or Glide. List kinds (0, 1, 5, 8) hand a
 * nested RecyclerView and the bean's item list to a setup Runnable that is posted to that view.
 * The kind number must match the objects in the list, or the casts in onBindView throw
 * ClassCastException.
 */
package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.GoldCoinFragment;
import app.home.adapter.HomeBannerImgHolder;
import app.home.grid.GridSetupTask;
import app.home.grid.GridViewHolder;
import app.home.recommend.RecommendImageHolder;
import app.join.adapter.JoinItemHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.home_bean.BannerActBean;
import com.fendenix.yaohs.bean.home_bean.BannerBpBean;
import com.fendenix.yaohs.bean.home_bean.BannerXBendBean;
import com.fendenix.yaohs.bean.home_bean.BannerZxBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import holder.RecyclerItemHolder;
import vipbanner.VipBannerHolder;
import zoombanner.ZoomBannerHolder;
import zxbanner.BannerZxHolder;

import java.util.List;

public  final class BannerTypeAdapter extends BannerAdapter {

    /**
     * Layout kind for every page of this banner. Both switch statements read this field instead of
     * the per-position viewType argument, so all pages share one holder type.
     */
    public final int viewType;

    /**
     * The list goes to the banner base class as the page data. Each element must be the type this
     * viewType expects, e.g. a BannerXBendBean for 0 or a String for 2.
     */
    public BannerTypeAdapter(int viewType, List list) {
        super(list);
        this.viewType = viewType;
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        GoodsViewHolder v;
        HomeBannerImgHolder e;
        GoldCoinFragment c;
        VipBannerHolder vip;
        ImageView image;
        GridViewHolder g;
        JoinItemHolder j;
        RecommendImageHolder r;
        RecyclerItemHolder f;
        switch (this.viewType) {
            // Kinds 0, 1, 5 and 8 reuse the same goods layout and RecyclerView id. Only the holder
            // class differs, and that is what lets onBindView tell them apart by cast.
            case 0:
                v = new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods, parent, false));
                v.recyclerView = v.itemView.findViewById(R.id.banner_goods_re);
                return v;
            case 1:
                BannerZxHolder bannerZxItemHolder = new BannerZxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods, parent, false));
                bannerZxItemHolder.recyclerView = bannerZxItemHolder.itemView.findViewById(R.id.banner_goods_re);
                return bannerZxItemHolder;
            case 2:
                r = new RecommendImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gall_banner_img, parent, false));
                r.image = r.itemView.findViewById(R.id.iv_img);
                return r;

            // Kind 3 needs no layout file: a bare ImageView fills the page, and FIT_XY stretches
            // the image to both dimensions, ignoring its aspect ratio.
            case 3:
                image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                 j = new JoinItemHolder(image);
                j.image = image;
                return j;
            case 4:
                vip = new VipBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_vip_banner_img, parent, false));
                vip.image = vip.itemView.findViewById(R.id.iv_img);
                return vip;
            case 5:
                g = new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods, parent, false));
                g.recyclerView = g.itemView.findViewById(R.id.banner_goods_re);
                return g;

            case 6:
                e = new HomeBannerImgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_img, parent, false));
                e.image = e.itemView.findViewById(R.id.iv_img);
                return e;
            case 7:
                c = new GoldCoinFragment(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_banner_img, parent, false));
                c.image = c.itemView.findViewById(R.id.iv_img);
                return c;

            case 8:
                f = new RecyclerItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner_goods, parent, false));
                f.recyclerView = f.itemView.findViewById(R.id.banner_goods_re);
                return f;

            // Any viewType outside 0 to 8, for example 9 or -1, gets the zoom image holder, and
            // onBindView then treats its data as a URL string.
            default:
                ZoomBannerHolder a = new ZoomBannerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_zoom_banner_img, parent, false));
                a.image = a.itemView.findViewById(R.id.iv_img);
                return a;
        }
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        String oa;
        Runnable a;
        switch (viewType) {
            // Kinds 0, 1 and 8 share RecyclerSetupTask but pass task types 0, 1 and 2. These
            // select a vertical list, a three-column MultiItemAdapter grid and a three-column
            // HomeMultiAdapter grid.
            case 0:
                Context context = ((GoodsViewHolder) holder).itemView.getContext();
                BannerXBendBean xBendBean = (BannerXBendBean) data;
                RecyclerView real = ((GoodsViewHolder) holder).recyclerView;
                 // Every bind posts a fresh task, so a recycled holder gets a new adapter and
                 // layout manager for the new bean's list.
                 a = new RecyclerSetupTask(real, xBendBean.list, context,0);
                // 提交到消息队列，等待原生布局加载完毕后执行
                real.post( a);
                break;

            case 1:
               BannerZxHolder adapter = (BannerZxHolder) holder;
                Context context2= ((BannerZxHolder) holder).itemView.getContext();
                BannerZxBean bannerZxBean = (BannerZxBean) data;
                 a = new RecyclerSetupTask(adapter.recyclerView, bannerZxBean.list, context2,1);
                // 提交到消息队列，等待原生布局加载完毕后执行
                adapter.recyclerView.post( a);
                break;
            case 2:

                String img = (String) data;
                ImageLoader.loadGoodsImage(((RecommendImageHolder) holder).image, img);
                break;
            // HomeItem supplies the image value. ImageLoader resolves it to a Glide load source
            // and builds the request, and the whole load is skipped when the holder's image is
            // null.
            case 3:
                ImageView imageView = ((JoinItemHolder) holder).image;
                HomeItem homeItem = (HomeItem) data;
                String val = homeItem.getImg();
                if (imageView != null) {
                    RequestManager rm = Glide.with(imageView);
                    Object source = ImageLoader.resolveImageSource(val);
                    ImageLoader.buildRequest(rm, source).into(((JoinItemHolder) holder).image);
                }
                break;
            case 4:
                String s = (String) data;
                ImageLoader.loadRoundedBanner(((VipBannerHolder) holder).image, s);
                break;
            // Kind 5 uses GridSetupTask rather than RecyclerSetupTask, fed with the activity
            // bean's list.
            case 5:
                 context2 = ((GridViewHolder) holder).itemView.getContext();
                BannerActBean actBean = (BannerActBean) data;
                 a = new GridSetupTask(((GridViewHolder) holder).recyclerView, actBean.list, context2);
                // 提交到消息队列，等待原生布局加载完毕后执行
                ((GridViewHolder) holder).recyclerView.post( a);
                break;


            case 6:
                String s2 = (String) data;
                ImageLoader.loadResolved(((HomeBannerImgHolder) holder).image, s2);
                break;
            case 7:
                String url = (String) data;
                ImageLoader.loadRoundedBanner(((GoldCoinFragment) holder).image, url);
                break;
            case 8:
                context2 = ((RecyclerItemHolder) holder).itemView.getContext();
                BannerBpBean bpBean = (BannerBpBean) data;
                a = new RecyclerSetupTask(((RecyclerItemHolder) holder).recyclerView, bpBean.list, context2,2);
                // 提交到消息队列，等待原生布局加载完毕后执行
                ((RecyclerItemHolder) holder).recyclerView.post( a);
                break;

            // The default binding matches the default holder: the data is cast to String and
            // loaded into the zoom holder's image.
            default:
                oa = (String) data;
                ImageLoader.loadBanner(((ZoomBannerHolder) holder).image, oa);
                break;
        }
    }
}
