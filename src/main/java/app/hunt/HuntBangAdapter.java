/*
 * Binds the sections of a hunt list, each a styled card holding its own vertical goods list.
 * convert sizes the card from the screen width, styles it by itemType, and for types 1 to 4 calls
 * bindGoodsList, which nests a HomeMultiAdapter over the bean's goods. Taps on inner goods go to
 * HuntGoodsClickListener, which reads this adapter's context through contextOf, while taps on the
 * rhb_list_ok child go through the adapter's child-click listener.
 */
package app.hunt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.hunt_bean.HuntBangBean;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.evil.rlayout.RoundRelativeLayout;

import java.util.List;

import app.home.adapter.HomeMultiAdapter;
import drawable.DrawableUtils;

public final class HuntBangAdapter extends BaseQuickAdapter<HuntBangBean, BaseViewHolder> {
    // Exposes the adapter's context to the item click listener
    public static Context contextOf(HuntBangAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Called from each of the four styled cases in convert, so the inner list is rebuilt on every
     * bind of those types.
     */
    public final void bindGoodsList(BaseViewHolder holder, HuntBangBean bangBean) {
        RecyclerView re_list = holder.getView(R.id.rhb_list_re);
        List<Goods> list = bangBean.goods;
        // Built per bind, so the inner list always matches this bean; the click listener gets the
        // same list, so tap positions index it directly.
        BaseQuickAdapter mAdapter = new HomeMultiAdapter(12, list);
        re_list.setLayoutManager(new LinearLayoutManager(re_list.getContext()));
        re_list.setAdapter(mAdapter);
        re_list.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new HuntGoodsClickListener(this, list));
    }

    @Override
    public final void convert(BaseViewHolder holder, HuntBangBean bangBean) {
        // Registers rhb_list_ok for child clicks, delivered to whatever item child click listener
        // the adapter's owner sets.
        holder.addOnClickListener(R.id.rhb_list_ok);
        // setGone takes a visible flag, so re_top shows only on the first row.
        holder.setGone(R.id.re_top, holder.getLayoutPosition() == 0);
        RoundRelativeLayout re_ok = holder.getView(R.id.rhb_list_lyout);
        ImageView rhb_list_bg = holder.getView(R.id.rhb_list_bg);
        // Both casts require mContext to be an Activity. Example at 1080 px wide and density 3:
        // wid = 1080 - 90 = 990, wid2 = 0.7 × (1080 - 60) = 714.
        int wid = DensityUtils.getScreenWidth((Activity) mContext) - DensityUtils.dpToPx(30.0f);
        int wid2 = (int) (0.7d * (DensityUtils.getScreenWidth((Activity) mContext) - DensityUtils.dpToPx(20.0f)));
        ViewGroup.LayoutParams layoutParams = re_ok.getLayoutParams();
        // isWitch picks the narrower 70% width; the params are set in both branches so a recycled
        // card drops any earlier width.
        if (bangBean.isWitch) {
            layoutParams.width = wid2;
            re_ok.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = wid;
            re_ok.setLayoutParams(layoutParams);
        }
        // Types 1 and 2 use a tinted gradient and hide both the background image and
        // rhb_list_right; types 3 and 4 use plain white and show both. All four use a 2 dp stroke
        // and end with bindGoodsList.
        switch (bangBean.itemType) {
            case 1:
                ImageLoader.loadResource((ImageView) holder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_cnxh);
                re_ok.setBackground(DrawableUtils.createGradient("#FFEFEF", "#FFFFFF"));
                re_ok.setStrokeWidth(DensityUtils.dpToPx(2.0f));
                re_ok.setStrokeColor(Color.parseColor("#FFC5C5"));
                re_ok.setVisibility(View.VISIBLE);
                rhb_list_bg.setVisibility(View.GONE);
                holder.setText(R.id.rhb_list_name, "猜你喜欢");
                holder.setTextColor(R.id.rhb_list_name, Color.parseColor("#F24262"));
                holder.setGone(R.id.rhb_list_right, false);
                bindGoodsList(holder, bangBean);
                break;
            case 2:
                ImageLoader.loadResource((ImageView) holder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_bksp);
                re_ok.setBackground(DrawableUtils.createGradient("#FFF3E9", "#FFFFFF"));
                re_ok.setStrokeWidth(DensityUtils.dpToPx(2.0f));
                re_ok.setStrokeColor(Color.parseColor("#FFD6AE"));
                re_ok.setVisibility(View.VISIBLE);
                rhb_list_bg.setVisibility(View.GONE);
                holder.setText(R.id.rhb_list_name, "爆款商品");
                holder.setTextColor(R.id.rhb_list_name, Color.parseColor("#F06F27"));
                holder.setGone(R.id.rhb_list_right, false);
                bindGoodsList(holder, bangBean);
                break;
            case 3:
                ImageLoader.loadResource((ImageView) holder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_xspt);
                // Types 3 and 4 share the icon_hunt_tbg background image, made visible a few lines
                // below.
                ImageLoader.loadResource(rhb_list_bg, R.drawable.icon_hunt_tbg);
                re_ok.setBackground(DrawableUtils.createGradient("#FFFFFF", "#FFFFFF"));
                re_ok.setStrokeWidth(DensityUtils.dpToPx(2.0f));
                re_ok.setStrokeColor(Color.parseColor("#FFDBE0"));
                re_ok.setVisibility(View.VISIBLE);
                rhb_list_bg.setVisibility(View.VISIBLE);
                holder.setText(R.id.rhb_list_name, "限时拼团");
                holder.setTextColor(R.id.rhb_list_name, Color.parseColor("#FF402D"));
                holder.setGone(R.id.rhb_list_right, true);
                bindGoodsList(holder, bangBean);
                break;
            case 4:
                ImageLoader.loadResource((ImageView) holder.getView(R.id.rhb_list_img), R.drawable.icon_hunt_xsms);
                ImageLoader.loadResource(rhb_list_bg, R.drawable.icon_hunt_tbg);
                re_ok.setBackground(DrawableUtils.createGradient("#FFFFFF", "#FFFFFF"));
                re_ok.setStrokeWidth(DensityUtils.dpToPx(2.0f));
                re_ok.setStrokeColor(Color.parseColor("#FFDBE0"));
                re_ok.setVisibility(View.VISIBLE);
                rhb_list_bg.setVisibility(View.VISIBLE);
                holder.setText(R.id.rhb_list_name, "限时秒杀");
                holder.setTextColor(R.id.rhb_list_name, Color.parseColor("#FF402D"));
                holder.setGone(R.id.rhb_list_right, true);
                bindGoodsList(holder, bangBean);
                break;
            // Any other type binds no inner list and only hides the background image, changing
            // nothing else.
            default:
                rhb_list_bg.setVisibility(View.GONE);
                break;
        }
    }

    public HuntBangAdapter(int layoutResId, List<HuntBangBean> data) {
        super(layoutResId, data);
    }
}
