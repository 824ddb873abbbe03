/*
 * Shows a purchase popup for one goods item with its tiered prices and a quantity field, then adds
 * the chosen quantity to the shopping cart over HTTP. initView binds the annotated views, fills
 * the header from the goods, inflates one row per price tier, seeds the quantity from
 * KeyboardUtils and attaches a QuantityWatcher. onViewClicked handles four bound buttons: close,
 * step down, step up and submit. The step and submit buttons first parse the field text and stop
 * with a toast if it is not a number. A fully successful cart request posts an event and dismisses
 * the popup.
 */
package com.fendenix.yaohs.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.LadderPrice;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.QuantityWatcher;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import calc.CalcResult;
import keyboard.KeyboardUtils;
import toast.ToastUtils;

public class BuyLadderGoodsDialog extends BaseXPopup {
  @BindView(R.id.ll_ladder_price)
  LinearLayout llLadderPrice;
  @BindView(R.id.et_in)
  EditText etIn;
  @BindView(R.id.tv_price_0)
  TextView tvPrice0;
  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.tv_model)
  TextView tvModel;

  /**
   * Set once in the constructor; initView dismisses the popup at once when it is null, and
   * everything after that check relies on it being non-null.
   */
  public final Goods goods;

  public BuyLadderGoodsDialog(FragmentActivity activity, Goods goods) {
    super(activity, 1);
    this.goods = goods;
  }


  @Override
  public final int getLayoutId() {
    return R.layout.dialog_layout_buy_ladder_goods;
  }

  @Override
  public final void initView() {
    // Binding has to run before any view field is touched, because every @BindView field is null
    // until this call.
    ButterKnife.bind(this, getContentView());
    if (goods == null) {
      dismiss();
      return;

    }
    // Uses the first image entry's thumbnail; a null or empty image list falls back to the bundled
    // default picture.
    if (goods.getList() != null && goods.getList().size() > 0) {
      ImageLoader.loadImageDefault(ivImg, goods.getList().get(0).getThumbnail());
    } else
      ivImg.setImageResource(R.drawable.icon_default_goods);


    tvName.setText(goods.getName());
    tvCompany.setText(goods.getManufacturerName());
    tvModel.setText(goods.getSpecification());

    tvPrice0.setText("原价：" + PriceFormatter.priceSpanFromString(goods.getSellingPrice()));
    // Appends one row per tier in list order, each showing the tier price and its minimum quantity
    // as "x≥N"; the loop expects a non-null tier list.
    for (LadderPrice l : goods.getTieredPricingList()) {

      View item = LayoutInflater.from(context).inflate(R.layout.item_goods_buy_ladder_price, llLadderPrice, false);
      TextView tvPrice = item.findViewById(R.id.tv_price);
      TextView tvNum = item.findViewById(R.id.tv_num);
      tvPrice.setText(PriceFormatter.priceSpan(l.getPrice()));
      tvNum.setText("x≥" + l.getQuantity());
      llLadderPrice.addView(item);

    }
    // The starting quantity is computed by KeyboardUtils from the goods, and the cursor moves to
    // the end so typing appends to it.
    etIn.setText(CommonUtils.formatDouble(KeyboardUtils.getInitialQuantity(goods)));
    android.support.v4.media.session.UiHelpers.moveCursorToEnd(etIn);
    etIn.requestFocus();
    // No reference to the watcher is kept; it is only constructed with the context, the field and
    // the goods.
    new QuantityWatcher(context, etIn, goods);
    setKeyBoard();
  }

  @Override
  public final void initData() {

  }

  @OnClick({R.id.iv_btn_cut, R.id.iv_btn_add, R.id.tv_btn, R.id.iv_btn_close})
  public void onViewClicked(View v) {
    Goods goods1 = this.goods;
    switch (v.getId()) {
      case R.id.iv_btn_close:
        dismiss();
        break;
      case R.id.iv_btn_cut:
        // Empty or non-numeric text shows a toast and leaves the field unchanged; otherwise
        // KeyboardUtils computes the new value from the goods and the current number.
        double v0;
        try {
          v0 = Double.parseDouble(etIn.getText().toString().trim());
        } catch (Exception e) {
          ToastUtils.showToast("请输入正确的购买数量");
          return;
        }
        CalcResult sr = KeyboardUtils.subtractQuantity(goods1, v0);
        etIn.setText(CommonUtils.formatDouble(sr.value));
        android.support.v4.media.session.UiHelpers.moveCursorToEnd(etIn);
        break;
      case R.id.iv_btn_add:
        double number0;
        try {
          number0 = Double.parseDouble(etIn.getText().toString().trim());
        } catch (Exception e) {
          ToastUtils.showToast("请输入正确的购买数量");
          return;
        }
        CalcResult sr0 = KeyboardUtils.addQuantity(goods1, number0);
        etIn.setText(CommonUtils.formatDouble(sr0.value));
        android.support.v4.media.session.UiHelpers.moveCursorToEnd(etIn);

        break;
      case R.id.tv_btn:
        double number;
        try {
          number = Double.parseDouble(etIn.getText().toString().trim());
        } catch (Exception e) {
          ToastUtils.showToast("请输入正确的购买数量");
          return;
        }
        // The typed value is clamped, and the field and the request below both use the clamped
        // quantity.
        CalcResult safeQuantity = KeyboardUtils.clampQuantity(goods1, number);
        if (safeQuantity.value != number) {
          etIn.setText(CommonUtils.formatDouble(safeQuantity.value));
          android.support.v4.media.session.UiHelpers.moveCursorToEnd(etIn);
        }
        // This checks the typed number, not the clamped one, so input of 0 or -2 stops here with a
        // toast even after the field has been rewritten.
        if (number <= 0) {
          ToastUtils.showToast("购买数量不能为0");
          return;
        }
        // The request body holds the goods id, its cart type and the clamped quantity as formatted
        // text, and is serialized to JSON.
        HashMap map = new HashMap<>();
        map.put("goodsId", goods1.getId());
        map.put("type", goods1.getCartBasketType());
        map.put("number", CommonUtils.formatDouble(safeQuantity.value));
        OKHttp.post(JSONTools.toJSON(map), "https://mall.shop.example/api/goods/cart/addCart", new StringCallBack<HttpRoot<String>>(MyApp.instance) {

          @Override
          public void onSuccessPerfect(Response<HttpRoot<String>> response) {
            ToastUtils.showToast("添加成功");
            MyEvent.sendEvent(332133);

            dismiss();
          }

          @Override
          public void onSuccessOther(Response<HttpRoot<String>> response) {
            ToastUtils.showToast(response.body().message);
          }

          @Override
          public void onError(Response<HttpRoot<String>> response) {
            ToastUtils.showToast("加入购物车失败,请检查网络是否通畅");
          }
        });
        break;
    }
  }
}
