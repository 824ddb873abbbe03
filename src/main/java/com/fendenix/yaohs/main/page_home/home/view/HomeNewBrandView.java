/*
 * Builds a home-page brand block from one HomeXBrandList. It has a four-column grid of at most
 * eight brands, up to two promo rows that each hold a left banner and two goods cards, and an
 * optional backdrop image and tint. iniCreate creates the adapter and its list, iniView binds the
 * views and attaches that adapter, and initListener wires the clicks, so these three must run in
 * that order before setData is called. setData shows or hides each part separately, based on the
 * list fields. The root starts GONE and only a non-empty brand list makes it VISIBLE. bindPrice
 * does the price text for all four goods cards.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.home_bean.Brand;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXBrandList;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import app.util.ListUtils;
import adapter.MultiItemAdapter;
import app.click.ViewClickListener;
import drawable.DrawableUtils;

/**
 * Home品牌视图
 */
public class HomeNewBrandView extends BaseXViewGroup {

    /**
     * Backdrop image, filled from img_backdrop. Its click goes through ViewClickListener with the
     * code 27.
     */
    public ImageView activityImg;
    public LinearLayout activityBg;

    public RecyclerView brandRecycler;//品牌
    public MultiItemAdapter brandAdapter;
    /**
     * Holds the list last given to the adapter. setData replaces it with the incoming brand list,
     * or with that list's first-eight subList, which is a view backed by the incoming list.
     */
    public List<Brand> brands;

    /**
     * layoutOne shows the first HomeXActTitle in brandList.list and layoutTwo shows the second.
     * Each has a left banner image and two goods cards.
     */
    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;
    public ImageView leftImgOne;
    public ImageView leftImgTwo;


    public HomeNewBrandView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_brand_new;
    }


    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter has to exist here, because iniView attaches it to the recycler and
        // initListener sets its item click.
        brands = new ArrayList();
        brandAdapter = new MultiItemAdapter(22, brands);

    }

    @Override
    public final void iniView() {
        super.iniView();

        activityImg = (ImageView) findViewById(R.id.actview_img);
        activityBg = (LinearLayout) findViewById(R.id.actview_bg);

        LinearLayout tvBtnMore = (LinearLayout) findViewById(R.id.tv_btn_more);
        layoutOne = (LinearLayout) findViewById(R.id.view_hnb_lyout1);
        layoutTwo = (LinearLayout) findViewById(R.id.view_hnb_lyout2);
        leftImgOne = (ImageView) findViewById(R.id.view_hnbrand_leftimg1);
        leftImgTwo = (ImageView) findViewById(R.id.view_hnbrand_leftimg2);

        brandRecycler = (RecyclerView) findViewById(R.id.view_hnbrand_re);
        brandRecycler.setAdapter(brandAdapter);
        // Four columns. With the eight-brand cap in setData, the grid has at most two rows.
        brandRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off, so the enclosing page scroll drives scrolling instead of the
        // grid.
        brandRecycler.setNestedScrollingEnabled(false);

        // Hidden until setData receives a non-empty brand list.
        setVisibility(View.GONE);
    }


    @Override
    public final void initListener() {
        super.initListener();

        activityImg.setOnClickListener(new ViewClickListener(this, 27));

        brandAdapter.setOnItemClickListener(new BrandItemClickListener(this));
    }

    public void setData(HomeXBrandList brandList) {

        // A null list hides the whole block and leaves every child untouched.
        if (brandList == null) {
            setVisibility(View.GONE);
            return;
        }

       // An empty brand list hides only the grid. It does not change the root's visibility.
       if (!ListUtils.isEmpty(brandList.brand)){
           setVisibility(View.VISIBLE);
           brands = brandList.brand;
           // Example: 11 brands gives subList(0, 8), which keeps indexes 0 to 7.
           if (brands.size()>8){
               brands = brands.subList(0, 8);
           }
           brandAdapter.setNewData(brands);
           brandRecycler.setVisibility(View.VISIBLE);
       }else{
           brandRecycler.setVisibility(View.GONE);
       }

        if (ListUtils.isEmpty(brandList.list)) {
            layoutOne.setVisibility(View.GONE);
        } else {
            layoutOne.setVisibility(View.VISIBLE);

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = layoutOne.getLayoutParams();
            // Row height is 38% of the screen width minus 40 dp. Example: a 1080 px screen where
            // 40 dp is 120 px gives 960, so 364.8, which truncates to 364 px.
            int with = dm.widthPixels - DensityUtils.dp2px(getContext(), 40);
            layoutParams.height = (int) (with * 0.38);
            layoutOne.setLayoutParams(layoutParams);

            // The first title drives this row: its img fills the left banner (click index 0), and
            // its goods 0 and 1 fill slots one and two.
            HomeXActTitle title = brandList.list.get(0);


            ImageLoader.loadGoodsImage(leftImgOne, title.img);
            leftImgOne.setOnClickListener(new BrandTitleClickListener(this, title, 0));

            if (!ListUtils.isEmpty(title.list)) {
                setLyout_one(title.list.get(0));
            }

            // Slot two needs a second goods entry, so the size check guards get(1).
            if (!ListUtils.isEmpty(title.list) && title.list.size() > 1) {
                setLyout_two(title.list.get(1));
            }
        }

        // The second row needs at least two titles. With zero or one title, it is hidden.
        if (ListUtils.isEmpty(brandList.list) || brandList.list.size() <= 1) {
            layoutTwo.setVisibility(View.GONE);
        } else {
            layoutTwo.setVisibility(View.VISIBLE);

            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            ViewGroup.LayoutParams layoutParams = layoutTwo.getLayoutParams();
            int with = dm.widthPixels - DensityUtils.dp2px(getContext(), 40);
            layoutParams.height = (int) (with * 0.38);
            layoutTwo.setLayoutParams(layoutParams);

            // The second title fills the left banner (click index 1) and slots three and four.
            HomeXActTitle title = brandList.list.get(1);


            ImageLoader.loadGoodsImage(leftImgTwo, title.img);
            leftImgTwo.setOnClickListener(new BrandTitleClickListener(this, title, 1));

            if (!ListUtils.isEmpty(title.list)) {
                setLyout_three(title.list.get(0));
            }

            if (!ListUtils.isEmpty(title.list) && title.list.size() > 1) {
                setLyout_fore(title.list.get(1));
            }
        }


        // An empty img_backdrop leaves the image as it was. The same holds for an empty
        // color_backdrop below, which leaves the background unchanged.
        if (!TextUtils.isEmpty(brandList.img_backdrop)){
            ImageLoader.loadSize750(activityImg, brandList.img_backdrop);
        }

        if (!TextUtils.isEmpty(brandList.color_backdrop)){
            activityBg.setBackground(DrawableUtils.tintDrawable(getContext(),R.drawable.icon_radius_brand_10dp_but,brandList.color_backdrop));
        }

    }

    /**
     * Fills goods slot one and sets a click with index 0. The views are looked up on every call. A
     * null goods makes the slot INVISIBLE rather than GONE, so it keeps its space and the card
     * next to it does not move.
     */
    private void setLyout_one(HomeXGoods goods) {

        View layout = findViewById(R.id.view_hnbrand_lyout1);
        ImageView img = findViewById(R.id.view_hnbrand_img1);
        TextView name = findViewById(R.id.view_hnbrand_name1);
        TextView price = findViewById(R.id.view_hnbrand_price1);
        TextView yprce = findViewById(R.id.view_hnbrand_yprice1);

        if (goods == null) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }else {
            layout.setVisibility(View.VISIBLE);
            ImageLoader.loadGoodsImage(img, goods.getImg());
            name.setText(goods.name);
            bindPrice(goods, price, yprce);
            layout.setOnClickListener(new BrandGoodsClickListener(this, goods, 0));
        }
    }

    /**
     * Same pattern for slot two, with click index 1.
     */
    private void setLyout_two(final HomeXGoods goods){
        View layout = findViewById(R.id.view_hnbrand_lyout2);
        ImageView img = findViewById(R.id.view_hnbrand_img2);
        TextView name = findViewById(R.id.view_hnbrand_name2);
        TextView price = findViewById(R.id.view_hnbrand_price2);
        TextView yprce = findViewById(R.id.view_hnbrand_yprice2);

        if (goods==null) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        ImageLoader.loadGoodsImage(img, goods.getImg());
        name.setText(goods.name);
        bindPrice(goods, price, yprce);
        layout.setOnClickListener(new BrandGoodsClickListener(this, goods, 1));
    }

    /**
     * Same pattern for slot three in the second row, with click index 2.
     */
    private void setLyout_three(final HomeXGoods goods){
        View layout = findViewById(R.id.view_hnbrand_lyout3);
        ImageView img = findViewById(R.id.view_hnbrand_img3);
        TextView name = findViewById(R.id.view_hnbrand_name3);
        TextView price = findViewById(R.id.view_hnbrand_price3);
        TextView yprce = findViewById(R.id.view_hnbrand_yprice3);

        if (goods==null) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        ImageLoader.loadGoodsImage(img, goods.getImg());
        name.setText(goods.name);
        bindPrice(goods, price, yprce);
        layout.setOnClickListener(new BrandGoodsClickListener(this, goods, 2));
    }


    /**
     * Same pattern for slot four, with click index 3.
     */
    private void setLyout_fore(final HomeXGoods goods){
        View layout = findViewById(R.id.view_hnbrand_lyout4);
        ImageView img = findViewById(R.id.view_hnbrand_img4);
        TextView name = findViewById(R.id.view_hnbrand_name4);
        TextView price = findViewById(R.id.view_hnbrand_price4);
        TextView yprce = findViewById(R.id.view_hnbrand_yprice4);

        if (goods==null) {
            layout.setVisibility(View.INVISIBLE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        ImageLoader.loadGoodsImage(img, goods.getImg());
        name.setText(goods.name);
        bindPrice(goods, price, yprce);
        layout.setOnClickListener(new BrandGoodsClickListener(this, goods, 3));
    }


    public HomeNewBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewBrandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the price view and the struck-through reference price from one HomeXGoods.
     */
    public static void bindPrice(HomeXGoods bean, TextView priceView, TextView marketPriceView) {
        double price = 0;
        double cprice = 0;

        // Double.parseDouble throws on null or malformed text. The catch leaves the affected
        // values at 0. If price fails to parse, crossed_price is not parsed either, so both stay
        // 0.
        try {
            price = Double.parseDouble(bean.price);
            cprice = Double.parseDouble(bean.crossed_price);
        } catch (Exception ex) {
        }
        // When priceEnable is false, the price view shows 审核中 instead of any amount.
        if (bean.priceEnable) {
            priceView.setText(PriceFormatter.priceSpan(price));
        } else {
            priceView.setText("审核中");
        }

        // The reference price shows only when the price is enabled, above 0.009 and below the
        // crossed price. Example: price "9.90" with crossed "19.90" is shown. Crossed "9.90", or a
        // price of "0", is hidden.
        if (bean.priceEnable && price > 0.009 && cprice > price) {
            marketPriceView.setText(PriceFormatter.priceSpan(cprice));
            // The STRIKE_THRU_TEXT_FLAG draws a line through the reference price.
            marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            marketPriceView.setVisibility(View.VISIBLE);
        } else {
            marketPriceView.setVisibility(View.GONE);
        }
    }


}
