/*
 * Builds the home brand section: a top image, a paged banner of activity titles with a rectangle
 * indicator, and a horizontal brand strip that auto-scrolls when it is long. setData drives all of
 * it. Without activity titles it hides the section; otherwise it updates the brand strip, rebuilds
 * the banner pages and loads the backdrop image. The adapters are created in iniCreate, attached
 * and styled in iniView, and given click listeners in initListener, so setData relies on all three
 * having run. The section starts hidden, and any failure while applying data hides it again.
 */
package com.fendenix.yaohs.main.page_home.home.view.xbrand;

import app.listener.MultiListener;
import app.home2.BannerTypeAdapter;

import app.util.ListUtils;

import adapter.MultiItemAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.BannerXBendBean;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXBrandList;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.ScaleTopImageView;
import com.fendenix.yaohs.tools.auto_re.AutoPollRecyclerView;
import com.fendenix.yaohs.tools.auto_re.LooperLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import color.ColorUtil;

import java.util.ArrayList;
import java.util.List;

import app.click.ViewClickListener;

public class HomeXBrandView extends BaseXViewGroup {
    public ScaleTopImageView topImage;
    public Banner banner;
    public RectangleIndicator indicator;
    public LinearLayout indicatorContainer;
    public AutoPollRecyclerView brandRecycler;


    public MultiItemAdapter brandAdapter;
    /**
     * Holds the list most recently given to brandAdapter; updateBrand replaces the reference
     * rather than editing the list.
     */
    public List brandList;

    public BannerTypeAdapter bannerAdapter;


    public HomeXBrandView(Context context) {
        super(context);
    }

    public HomeXBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeXBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_brand_x;
    }

    public void setData(HomeXBrandList bean) {
        try {
            // Brands alone do not show the section: with no activity titles it stays hidden even
            // if bean.brand has entries.
            if (bean == null || ListUtils.isEmpty(bean.list)) {
                setVisibility(GONE);
                return;
            }
            this.setVisibility(VISIBLE);
            updateBrand(bean.brand);
            if (!ListUtils.isEmpty(bean.list)) {
                setBanner(bean.list);
            }
            ImageLoader.loadResolved(topImage, bean.img_backdrop);
        } catch (Exception e) {
            // Any exception, including a context that is not a LifecycleOwner in setBanner, is
            // logged and the whole section is hidden.
            LogUtils.e(e);
            this.setVisibility(GONE);
        }
    }

    private  void setBanner(List<HomeXActTitle> list) {
        // Each chunk that ListUtils.split(3, list) returns becomes one BannerXBendBean page.
        ArrayList<List<HomeXActTitle>> split = ListUtils.split(3, list);
        List balist = new ArrayList<>();
        for (List<HomeXActTitle> ls : split) {
            balist.add(new BannerXBendBean(ls));
        }
        // The first call creates the adapter, binds the banner to the context's lifecycle with a
        // 5000 ms loop time, and so requires the context to be a LifecycleOwner; later calls only
        // swap the pages and refresh them.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerTypeAdapter(0, balist);
            banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver((LifecycleOwner) getContext())
                    .setLoopTime(5000)
                    .setIntercept(false);
        } else {
            bannerAdapter.setDatas(balist);
            bannerAdapter.notifyDataSetChanged();
        }
        // The indicator row is shown only for two or more pages, since a single page has nothing
        // to step through.
        indicatorContainer.setVisibility(balist.size() > 1 ? VISIBLE : GONE);
    }



    public final void updateBrand(List list) {
        // An empty brand list stops auto-scrolling and hides the strip, but keeps the previous
        // brandList and adapter rows.
        if (ListUtils.isEmpty(list)) {
            brandRecycler.stop();
            brandRecycler.setVisibility(GONE);
            return;
        } else {
            brandList = list;
        }
        RecyclerView.LayoutManager layoutManager = brandRecycler.getLayoutManager();
        // More than four brands switch to the looping layout manager and auto-scroll one step at a
        // time. For example, five brands loop, while four sit still in a plain horizontal row.
        if (brandList.size() > 4) {
            if (!(layoutManager instanceof LooperLinearLayoutManager)) {
                brandRecycler.setLayoutManager(new LooperLinearLayoutManager(getContext()));
            }
            brandRecycler.setScrollNum(1);
            brandRecycler.start();
        } else {
            // A plain horizontal manager is installed when the current one is not a
            // LinearLayoutManager or is the looping one, so dropping from five brands to three
            // leaves loop mode.
            if (!(layoutManager instanceof LinearLayoutManager) || layoutManager instanceof LooperLinearLayoutManager) {
                brandRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            }
            brandRecycler.stop();
        }
        brandAdapter.setNewData(brandList);
        // The strip is shown again here because an earlier empty list may have hidden it.
        brandRecycler.setVisibility(VISIBLE);
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        brandList = new ArrayList<>();
        brandAdapter = new MultiItemAdapter(22, brandList);
    }

    @Override
    public final void iniView() {
        super.iniView();
        banner = findViewById(R.id.view_xbrand_banner);
        indicator = findViewById(R.id.view_xbrand_indicator);
        indicatorContainer = findViewById(R.id.view_xbrand_indicator_top);
        // The false flag registers the indicator with the banner without attaching it to the
        // banner, so it stays in its own container from the layout.
        banner.setIndicator(indicator, false);
        topImage = findViewById(R.id.actview_img);

        brandRecycler = findViewById(R.id.view_xbrand_re);
        brandRecycler.setAdapter(brandAdapter);
        brandRecycler.setNestedScrollingEnabled(false);
        IndicatorConfig config = indicator.getIndicatorConfig();
        // Unselected indicator bars are 15dp wide and the selected bar is 25dp, each converted to
        // pixels for the screen density.
        config.setNormalWidth(DensityUtils.dp2px(getContext(), 15));
        config.setSelectedWidth(DensityUtils.dp2px(getContext(), 25));
        config.setSelectedColor(ColorUtil.getColor(getContext(), R.color.C1));
        config.setNormalColor(ColorUtil.getColor(getContext(), R.color.C6));
        // The section stays hidden until setData receives activity titles.
        setVisibility(GONE);
    }


    @Override
    public final void initListener() {
         super.initListener();
        topImage.setOnClickListener(new ViewClickListener(this, 3));
        brandAdapter.setOnItemClickListener(new MultiListener(this, 11));
    }

    public static final int ZERO = 0;

}
