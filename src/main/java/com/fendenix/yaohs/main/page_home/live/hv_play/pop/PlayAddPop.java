/*
 * A popup for adding one live-stream goods item to the cart. It takes a LiveGoods as the first
 * creation argument and fills the layout with the item's picture, name, maker, spec, expiry,
 * stock, order limits and price. It presets the quantity field to the goods' minimum number. The
 * minus and plus buttons use PlayAddClickListener, and the OK button uses
 * PlayPopButtonClickListener with action 2, which reads goods, numberInput and cartHelper straight
 * from these public fields.
 */
package com.fendenix.yaohs.main.page_home.live.hv_play.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.live_bean.LiveGoods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.QuantityWatcher;

public class PlayAddPop extends BaseXPopup {

    /**
     * Set in iniCreateData and read throughout initView, so initView relies on iniCreateData
     * having run first.
     */
    public LiveGoods goods;

    public TextView indexView;
    public ImageView thumbnailView;
    public TextView nameView;
    public TextView manufacturerView;
    public TextView specView;
    public TextView expiryView;
    public TextView priceView;
    public TextView stockView;
    public TextView msgView;
    public TextView okButton;

    public EditText numberInput;
    public ImageView minusButton;
    public ImageView addButton;

    public PlayAddPop(Context context, int theme, Object[] data) {
        super(context, theme, data);
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);

        // data[0] must be a LiveGoods: any other type throws ClassCastException, and an empty
        // array throws ArrayIndexOutOfBoundsException.
        goods = (LiveGoods) data[0];
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_play_add;
    }

    @Override
    public final void initView() {
        super.initView();

        indexView = findViewById(R.id.pop_play_index);
        thumbnailView = findViewById(R.id.pop_play_img);
        nameView = findViewById(R.id.pop_play_name);
        manufacturerView = findViewById(R.id.pop_play_gs);
        specView = findViewById(R.id.pop_play_gg);
        expiryView = findViewById(R.id.pop_play_zzb);
        priceView = findViewById(R.id.pop_play_price);
        stockView = findViewById(R.id.pop_play_kc);
        msgView = findViewById(R.id.pop_play_msg);
        okButton = findViewById(R.id.pop_play_ok);

        numberInput = findViewById(R.id.pop_play_num);
        minusButton = findViewById(R.id.pop_play_min);
        addButton = findViewById(R.id.pop_play_add);


        ImageLoader.loadGoodsImage(thumbnailView, goods.getThumbnail());
        nameView.setText(goods.getName());
        // getSequence is an int: made text, so setText does not read it as a resource id.
        indexView.setText(goods.getSequence() + "");
        manufacturerView.setText(goods.getManufacturerName());
        specView.setText("规格:" + goods.getSpecification());
        // A null or empty expiry date shows the fixed placeholder text after the label instead of
        // a blank.
        expiryView.setText("效期:" + (TextUtils.isEmpty(goods.getExpirationDate()) ? "暂无" : goods.getExpirationDate()));
        stockView.setText(goods.getQuantity() + "");
        // Both limits are placed into one fixed message; for example, a minimum of 5 and a maximum
        // of 20 put 5 and 20 into it.
        msgView.setText(goods.getMinimum() + "盒起订，最多购买" + goods.getMaximum() + "盒");
        // The price text comes from PriceFormatter as a span built from the goods' price string,
        // not from a plain string.
        priceView.setText(PriceFormatter.priceSpanFromString(goods.getPrice()));

        double min = goods.getMinNum();
        // The field starts at getMinNum, formatted by CommonUtils.formatDouble. It takes focus so
        // typing and the automatic keyboard go to it.
        numberInput.setText(CommonUtils.formatDouble(min));
        numberInput.requestFocus();

        // Built only after numberInput is bound, because it receives that field together with the
        // goods.
        cartHelper = new QuantityWatcher(context, numberInput, goods);
    }

    /**
     * Null until initView runs; PlayPopButtonClickListener only submits an order when this is
     * non-null.
     */
    public QuantityWatcher cartHelper;

    @Override
    public final void initListener() {
        super.initListener();

        minusButton.setOnClickListener(new PlayAddClickListener(this,0));
        addButton.setOnClickListener(new PlayAddClickListener(this,1));
        // Action 2 matches no case in PlayPopButtonClickListener, so it takes the default
        // add-to-cart branch.
        okButton.setOnClickListener(new PlayPopButtonClickListener(this,2));
    }
}
