/*
 * Handles taps on the child views of a group-buy or flash-sale row in ZonePtItemFragment's list.
 * The plus and minus buttons step the row bean's num, the number field opens an XInputNumPop, and
 * the confirm button posts the row to the cart with ZonePtAddCartCallback handling the reply. Each
 * count change edits the bean in place, passes it to ZonePtItemFragment.limitNum, and then
 * refreshes the whole adapter so the row redraws. A value typed into the popup comes back through
 * ZPtNumChangeListener, which holds this listener in order to reach the same fragment.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtListBean;
import com.fendenix.yaohs.main.page_home.zone_all.pop.XInputNumPop;
import com.fendenix.yaohs.tools.CommonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 目的描述：个性主题 拼团/秒杀 列表 点击事件
 * 类名称：ZPtItemClickListener
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public final class ZPtItemClickListener implements

        //adapter 点击
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The owning fragment. Its listView supplies the row data and is refreshed after each change,
     * and ZPtNumChangeListener reaches the fragment through this field.
     */
    public final ZonePtItemFragment fragment;

    public ZPtItemClickListener(ZonePtItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Rows are read from the fragment's own list adapter, not from the adapter argument, so
        // position must index that list.
        List data = fragment.listView.getAdapter().getData();
        ZPtListBean bean = (ZPtListBean) data.get(position);

        switch (view.getId())
        {
            //增加
            case R.id.re_zpt_add:
                // Step size: when is_doubling is non-zero the count moves by minimum, so with
                // minimum 6 a count of 12 becomes 18. Otherwise the count moves by 1.
                double addNum = bean.is_doubling != 0 ? bean.minimum : 1;
                bean.num += addNum;
                // The raw sum is given to limitNum before the redraw, so the row shows whatever
                // value limitNum leaves in num.
                ZonePtItemFragment.limitNum(bean);
                fragment.listView.getAdapter().notifyDataSetChanged();
                break;

            //减少
            case R.id.re_zpt_remove:
                double remNum = bean.is_doubling != 0 ? bean.minimum : 1;
                bean.num -= remNum;
                ZonePtItemFragment.limitNum(bean);
                fragment.listView.getAdapter().notifyDataSetChanged();
                break;

            //输入
            case R.id.re_zpt_edt:
                // Despite its name, max holds the same step value the buttons use, and it is
                // handed to the popup together with the current count.
                double max = bean.is_doubling != 0 ? bean.minimum : 1;
                BaseXPopup pop = new XInputNumPop(fragment.getContext(), 2,
                        new Object[]{bean.num, max});
                // The popup's result is written back to this same bean by ZPtNumChangeListener.
                pop.setOnViewChangeListener(new ZPtNumChangeListener(this, bean));
                pop.show();

                break;

            //加入购物车
            case R.id.re_zpt_ok:

                HashMap params = new HashMap();
                params.put("goodsId", bean.goods_id);
                params.put("group_purchase_sale_id", bean.group_purchase_goods_id);
                // The count is sent as the text from CommonUtils.formatDouble, not as a raw
                // double.
                params.put("number", CommonUtils.formatDouble(bean.num));
                params.put("type", 5);
                String jsonString = JSONTools.toJSON(params);
                OKHttp.post(jsonString, "https://shop.example/api/goods/cart/addCart",
                        new ZonePtAddCartCallback(fragment, MyApp.instance));
                break;

            default:
                break;
        }
    }
}
