/*
 * Handles taps on the buttons inside each row of ZoneComFragment's list. The add and remove
 * buttons step the row's quantity within the bean's minimum and maximum. The edit button opens a
 * number popup whose result is applied by ZoneComNumChangeListener. The confirm button posts the
 * item and quantity to the cart endpoint. Each quantity change is written into the ComBean taken
 * from the adapter's data and then followed by notifyDataSetChanged so the row redraws.
 * ZoneComNumChangeListener reaches the list through this listener's fragment field.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.bean.home_bean.ComBean;
import com.fendenix.yaohs.main.page_home.zone_all.pop.XInputNumPop;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;

import toast.ToastUtils;

import java.util.HashMap;

public final class ZoneComItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Kept public so ZoneComNumChangeListener can reach the fragment's list through
     * owner.fragment.
     */
    public final ZoneComFragment fragment;

    public ZoneComItemClickListener(ZoneComFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row is read through the fragment's list adapter rather than the adapter argument;
        // position indexes into that adapter's data list.
        ComBean bean = (ComBean) fragment.list.getAdapter().getData().get(position);
        switch (view.getId()) {
            case R.id.re_zcom_add:
                // Example with maximum 5: num 4 becomes 5; num 5 stays 5 and a toast shows the
                // limit. Because the test is >=, a value already above the maximum is pulled back
                // down to it.
                if (bean.num >= bean.maximum) {
                    bean.num = bean.maximum;
                    ToastUtils.show("最多购买" + bean.maximum + "份");
                } else {
                    bean.num++;
                }
                fragment.list.getAdapter().notifyDataSetChanged();
                break;
            case R.id.re_zcom_edt:
                // The popup receives the current quantity among its arguments; the value the user
                // enters arrives later in a ZoneComNumChangeListener bound to this same bean.
                XInputNumPop pop = new XInputNumPop(fragment.getContext(), 2, new Object[]{bean.num, 1d});
                pop.setOnViewChangeListener(new ZoneComNumChangeListener(this, bean));
                pop.show();
                break;
            case R.id.re_zcom_remove:
                // This mirrors the add branch. With minimum 1, num 3 becomes 2, while num 1 stays
                // 1 and the minimum toast is shown. Any value at or below the minimum is set to
                // exactly the minimum.
                if (bean.num > bean.minimum) {
                    bean.num--;
                } else {
                    bean.num = bean.minimum;
                    ToastUtils.show("最少购买" + bean.minimum + "份");
                }
                fragment.list.getAdapter().notifyDataSetChanged();
                break;
            case R.id.re_zcom_ok:
                //添加购物车
                fragment.showLoadingView();
                HashMap map = new HashMap<>();
                CommonHelper.putTwoEntries(bean.id, map, "goodsId", 9, "type");
                // num is a double, so it is formatted with CommonUtils.formatDouble before it goes
                // into the request.
                map.put("number", CommonUtils.formatDouble(bean.num));
                String result = JSONTools.toJSON(map);
                OKHttp.post(result, "https://shop.example/api/goods/cart/addCart", new ZoneComFragmentCallback(fragment, MyApp.instance));
                break;
            default:
                break;
        }

    }

}
