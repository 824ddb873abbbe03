/*
 * Three-column grid of AssetsItem cells built from INIData.getMinZc, whose values are filled in
 * later from an AssetsBean. assetItems is the same list the adapter was constructed with, so
 * setZcData edits those items in place and then hands the list back to the adapter to redraw.
 * iniCreate must run before both iniView and setZcData, since they read the adapter and the list.
 */
package com.fendenix.yaohs.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.min_bean.AssetsItem;
import com.fendenix.yaohs.bean.min_bean.INIData;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import app.menu.adapter.AssetsAdapter;

import java.util.List;

public class MinZichanView extends BaseXViewGroup {

    /**
     * Raw List, so every element is cast to AssetsItem when read; an element of another type would
     * fail the cast in setZcData.
     */
    public List assetItems;

    public RecyclerView zcList;

    public AssetsAdapter zcAdapter;

    public MinZichanView(Context context) {
        super(context);
    }

    public MinZichanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinZichanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AssetsAdapter getZcAdapter() {
        return zcAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_min_zichan;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);

        assetItems = INIData.getMinZc();
        zcAdapter = new AssetsAdapter(R.layout.re_min_zc_item, assetItems);
    }

    @Override
    public final void iniView() {
        super.iniView();

        zcList = findViewById(R.id.min_zc_re);
        zcList.setAdapter(zcAdapter);
        zcList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        zcList.setNestedScrollingEnabled(false);
    }

    public void setZcData(AssetsBean data) {
        for (int i = 0; i < assetItems.size(); i++) {
            // Matching is on each item's menuName: an item whose label is not one of the four
            // cases keeps its old value, and two items with the same label both receive the same
            // value.
            switch (((AssetsItem) assetItems.get(i)).menuName) {
                case "余额":
                    ((AssetsItem) assetItems.get(i)).value = data.balance;
                    break;
                case "红包":
                    ((AssetsItem) assetItems.get(i)).value = data.hongbao;
                    break;
                case "积分":
                    ((AssetsItem) assetItems.get(i)).value = data.point;
                    break;
                case "优惠券":
                    ((AssetsItem) assetItems.get(i)).value = CommonHelper.appendTwo(data.coupon, "张", new StringBuilder());
                    break;
                default:
                    break;
            }
        }

        // Passing back the list the adapter already holds makes it redraw with the values edited
        // above.
        zcAdapter.setNewData(assetItems);
    }
}
