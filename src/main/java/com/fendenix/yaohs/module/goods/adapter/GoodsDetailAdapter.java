/*
 * Serves one of three lists, fixed by the viewType field: recommended goods, an image grid, or a
 * category header followed by its sub-categories. In every method, the mode chooses how data is
 * cast: ArrayList of HomeItem, ArrayList of String, or a single CateItem. Only category mode
 * reports two row types, and onCreateViewHolder uses them to pick the header or the sub-category
 * layout. Context and data must be in place before the RecyclerView queries the adapter, because
 * counting and binding cast data directly.
 */
package com.fendenix.yaohs.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.bean.common.CateItem;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.module.columnclinic.ClinicCateActivity;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import app.clinic.CategoryItemViewHolder;
import app.clinic.ClinicCategoryViewHolder;
import grid.GridImageHolder;

import java.util.ArrayList;

/**
 * Adapter whose {@link #viewType} selects the content: 0 shows recommended goods, 1 shows a
 * grid of image URLs, and any other value shows a category header followed by its
 * sub-categories.
 */
public final class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Context used to inflate item views. */
    public Context context;

    public final int viewType;
    public Object data;

    /**
     * Leaves context and data null; the caller must assign both before attaching the adapter,
     * since getItemCount reads data at once.
     */
    public GoodsDetailAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Fixes the image-grid mode. Each element of data must be a String URL, because binding casts
     * each element to String.
     */
    public GoodsDetailAdapter(BaseActivity context, ArrayList data) {
        super();
        viewType = 1;
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int i) {
        // Only mode 2 distinguishes rows: position 0 is type 1 (header) and every later position
        // is type 2. Other modes use the default type.
        switch (viewType) {
            case 2: {
                return i != 0 ? 2 : 1;
            }
            default: {
                return super.getItemViewType(i);
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: {
                return ((ArrayList) data).size();
            }
            case 1: {
                return ((ArrayList) data).size();
            }
            default: {
                CateItem cateItem = (CateItem) data;
                // Worked example: a CateItem with 3 sub-categories gives 4 rows, the header at 0
                // and the sub-categories at 1 to 3. A null CateItem or a null sub-list still
                // yields the single header row.
                return cateItem != null && cateItem.getSubList() != null
                        ? 1 + ((CateItem) data).getSubList().size()
                        : 1;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                RecommendGoodsHolder viewHolder = new RecommendGoodsHolder(this, LayoutInflater.from(context)
                        .inflate(R.layout.item_goods_detail_recommend_goods, parent, false));
                return viewHolder;
            }
            case 1: {
                // Grid mode expects context to be a BaseActivity, as the cast here shows.
                GridImageHolder viewHolder2 = new GridImageHolder(this, LayoutInflater.from((BaseActivity) context)
                        .inflate(R.layout.item_grid_img_1, parent, false));
                return viewHolder2;
            }
            default: {
                RecyclerView.ViewHolder viewHolder3;
                // Category mode requires the context to be a ClinicCateActivity; any other context
                // fails this cast.
                ClinicCateActivity clinicCateActivity = (ClinicCateActivity) context;
                // This viewType is the row type from getItemViewType, not the adapter mode. Row
                // type 1 is the header at position 0.
                if (viewType == 1) {
                    viewHolder3 = new CategoryItemViewHolder(this, LayoutInflater.from((Context) clinicCateActivity)
                            .inflate(R.layout.item_cate_content_top, parent, false));
                } else {
                    viewHolder3 = new ClinicCategoryViewHolder(this, LayoutInflater.from((Context) clinicCateActivity)
                            .inflate(R.layout.item_cate_content_item, parent, false));
                }
                return viewHolder3;
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                RecommendGoodsHolder recommendGoodsHolder = (RecommendGoodsHolder) holder;
                HomeItem homeItem = (HomeItem) ((ArrayList) data).get(position);
                // The item is kept on the holder so its click handler opens the goods that is
                // currently bound.
                recommendGoodsHolder.item = homeItem;
                String url = homeItem.getImg();

                ImageLoader.loadImageDefault(recommendGoodsHolder.image, url);

                recommendGoodsHolder.name.setText(recommendGoodsHolder.item.getName());
                recommendGoodsHolder.model.setText(recommendGoodsHolder.item.getSpecification());
                HomeItem goodsItem = recommendGoodsHolder.item;
                // When priceEnable is false, a fixed status text replaces the selling price and
                // the cost price is blanked.
                if (goodsItem.priceEnable) {
                    recommendGoodsHolder.sellPrice.setText(PriceFormatter.priceSpanFromString(goodsItem.getSellingPrice()));
                    String costPrice = recommendGoodsHolder.item.getRetailPrice();
                    recommendGoodsHolder.costPrice.setText(PriceFormatter.priceSpanFromString(costPrice));
                } else {
                    recommendGoodsHolder.sellPrice.setText("审核中");
                    recommendGoodsHolder.costPrice.setText("");
                }
                break;
            }
            case 1: {
                GridImageHolder holder2 = (GridImageHolder) holder;
                String str = (String) ((ArrayList) data).get(position);
                holder2.url = str;
                // The same default drawable serves as both the placeholder and the error image.
                ImageLoader.loadWithPlaceholderError(holder2.image, str, R.drawable.icon_img_default_1,
                        R.drawable.icon_img_default_1);
                break;
            }
            default: {
                if (position > 0) {
                    // Row position maps to sub-list index position - 1. For example, position 3
                    // reads index 2, which is valid once the size is at least 3. Otherwise the row
                    // is bound empty with bind("", null).
                    if ((CateItem) data != null
                            && ((CateItem) data).getSubList() != null
                            && ((CateItem) data).getSubList().size() >= position) {
                        ((ClinicCategoryViewHolder) holder)
                                .bind(((CateItem) data).getCategoryName(), (CateItem) ((CateItem) data).getSubList()
                                        .get(position - 1));
                    } else {
                        ((ClinicCategoryViewHolder) holder).bind("", null);
                    }
                } else {
                    CategoryItemViewHolder categoryItemViewHolder = (CategoryItemViewHolder) holder;
                    CateItem cateItem = (CateItem) data;
                    // The header keeps the CateItem itself. When it is null, only the default
                    // image is set and the count text is not touched.
                    categoryItemViewHolder.category = cateItem;
                    ImageView imageView = categoryItemViewHolder.imageView;
                    if (cateItem != null) {
                        String iconUrl = cateItem.getIcon();
                        ImageLoader.loadGoodsImage(imageView, iconUrl);
                        // The count text is built around cateItem.getCount().
                        categoryItemViewHolder.countText.setText("全部：" + cateItem.getCount() + "种");
                    } else {
                        imageView.setImageResource(R.drawable.icon_default_goods);
                    }
                }
                break;
            }
        }
    }
}
