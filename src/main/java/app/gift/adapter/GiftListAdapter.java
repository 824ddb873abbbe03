/*
 * Binds one gift goods row: image, name, manufacturer, specification, expiry, gift price,
 * struck-through selling price and the chosen count. Taps on add, minus and the count are reported
 * as child clicks; the adapter itself never changes `select_number`.
 */
package app.gift.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.place_bean.GiftDel;
import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.util.List;

public final class GiftListAdapter extends BaseQuickAdapter<GiftList, BaseViewHolder> {

    public GiftListAdapter(int layoutResId, List<GiftList> data) {
        super(layoutResId, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, GiftList item) {

        // `detail` and its goods are read without null checks, so each GiftList must carry both.
        GiftDel giftDel = item.detail;
        Goods goods = giftDel.getGoods();

        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoader.loadGoodsImage(imageView, goods.getImg());
        helper.setText(R.id.tv_name, goods.getName());
        helper.setText(R.id.tv_factory, goods.getManufacturerName());
        helper.setText(R.id.tv_spec, "规格：" + goods.getSpecification());
        // A null or empty expiry date shows "无" instead.
        helper.setText(R.id.tv_date, "效期：" + (TextUtils.isEmpty(goods.getExpirationDate()) ? "无" : goods.getExpirationDate()));
        helper.setVisible(R.id.tv_date, true);
        helper.setText(R.id.tv_price, PriceFormatter.priceSpan(giftDel.price));
        helper.setText(R.id.tv_yprice, PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
        TextView yprice = helper.getView(R.id.tv_yprice);
        // The selling price is drawn with a strike-through line so it reads as the original price
        // beside the gift price.
        yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_num, String.valueOf(item.select_number));
        // With a count of 0, the minus icon and the count are removed from layout, leaving only
        // the add button.
        if (item.select_number > 0) {
            helper.setVisible(R.id.iv_min, true);
            helper.setVisible(R.id.tv_num, true);
        } else {
            helper.setGone(R.id.iv_min, false);
            helper.setGone(R.id.tv_num, false);
        }
        helper.addOnClickListener(R.id.iv_add, R.id.iv_min, R.id.tv_num);

    }

}
