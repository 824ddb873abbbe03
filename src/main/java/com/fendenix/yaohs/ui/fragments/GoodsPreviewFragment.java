/*
 * Previews a list of goods in one of two forms: the full RecyclerView list, or a compact row of up
 * to four thumbnails with an item count. Subclasses fill goods and supply how images and rows are
 * bound and how item changes are handled. PlaceGoodsAdapter reads goods directly, and
 * PlaceGoodsHolder reports edits back through onItemChanged. After goods changes, callers need
 * refreshViews or setShowGoods for the screen to follow.
 */
package com.fendenix.yaohs.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

import java.util.ArrayList;

public abstract class GoodsPreviewFragment extends Fragment {
    /**
     * Read by index from both the adapter and refreshViews; its element type is whatever the
     * subclass's bind methods accept.
     */
    public final ArrayList goods = new ArrayList();
    public PlaceGoodsAdapter goodsAdapter;
    public RecyclerView goodsList;
    public View rootView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public TextView countText;
    public LinearLayout minLayout;
    public Context context;
    /**
     * True selects the full list; false selects the compact thumbnail row.
     */
    public boolean showGoods;

    public final void setShowGoods(boolean z) {
        showGoods = z;
        refreshViews();
    }

    /**
     * Called for each visible thumbnail with the matching goods entry.
     */
    public abstract void bindImage(ImageView imageView, Object obj);

    public abstract void bindGoods(PlaceGoodsHolder placeGoodsHolder, Object obj);

    public abstract void onItemChanged(Object obj);

    /** Shows either the full goods list or up to four thumbnails with the item count. */
    public final void refreshViews() {
        // goodsAdapter is set only in onCreateView, so before the view exists this does nothing,
        // and the later onCreateView call applies showGoods.
        if (this.goodsAdapter != null) {
            if (showGoods) {
                goodsAdapter.notifyDataSetChanged();
                goodsList.setVisibility(View.VISIBLE);
                minLayout.setVisibility(View.GONE);
                return;
            }
            goodsList.setVisibility(View.GONE);

            // Thumbnails are filled from the fourth slot down, and slot n is shown only if at
            // least n items exist. Three goods show slots 1 to 3 and hide slot 4, while more than
            // four goods still show only four thumbnails.
            if (goods.size() > 3) {
                bindImage(image4, goods.get(3));
                image4.setVisibility(View.VISIBLE);
            } else {
                image4.setVisibility(View.GONE);
            }

            if (goods.size() > 2) {
                bindImage(this.image3, this.goods.get(2));
                image3.setVisibility(View.VISIBLE);
            } else {
                image3.setVisibility(View.GONE);
            }

            if (goods.size() > 1) {
                bindImage(image2, goods.get(1));
                image2.setVisibility(View.VISIBLE);
            } else {
                image2.setVisibility(View.GONE);
            }

            if (goods.size() > 0) {
                bindImage(image1, goods.get(0));
                image1.setVisibility(View.VISIBLE);
            } else {
                image1.setVisibility(View.GONE);
            }

            minLayout.setVisibility(View.VISIBLE);
            // The count reflects the full list size, even when only four thumbnails fit.
            countText.setText("共" + goods.size() + "件");

        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is built once and cached; later calls return the same root without rebinding.
        if (rootView == null) {
            context = getContext();
            rootView = layoutInflater.inflate(R.layout.fragment_place_good, viewGroup, false);
            minLayout = (LinearLayout) rootView.findViewById(R.id.ll_min);
            image1 = (ImageView) rootView.findViewById(R.id.iv_img_1);
            image2 = (ImageView) rootView.findViewById(R.id.iv_img_2);
            image3 = (ImageView) rootView.findViewById(R.id.iv_img_3);
            image4 = (ImageView) rootView.findViewById(R.id.iv_img_4);
            countText = (TextView) rootView.findViewById(R.id.tv_num);


            goodsList = (RecyclerView) this.rootView.findViewById(R.id.rc_goods);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            goodsList.setLayoutManager(linearLayoutManager);
            PlaceGoodsAdapter adapter=new PlaceGoodsAdapter(this);
            goodsAdapter =adapter;
            goodsList.setAdapter(adapter);
            goodsList.setNestedScrollingEnabled(false);

            refreshViews();
        }
        return rootView;
    }
}
