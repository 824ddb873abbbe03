/*
 * Binds many kinds of list rows for one RecyclerView adapter class built on BaseQuickAdapter. Each
 * constructor fixes an integer row type, and the two constructors without a layout argument also
 * pick the row layout from that type. convert then switches on that type, casts each item to the
 * bean class the branch expects and fills the holder's views. Some rows nest another instance:
 * type 4 builds a type-8 child adapter for its coupon list. The type has to match the element
 * class of the data list, or the cast in convert throws ClassCastException.
 */
package app.adapter;

import app.util.ListUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.CartZhepWatcher;
import app.click.ViewClickListener;
import app.home2.ClickHandler;
import app.home2.GoodsClickHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.CateBean;
import com.fendenix.yaohs.bean.base.XXTabBean;
import com.fendenix.yaohs.bean.cart_bean.CartButTitleInfo;
import com.fendenix.yaohs.bean.cart_bean.CartGoods;
import com.fendenix.yaohs.bean.cart_bean.CartSiftBean;
import com.fendenix.yaohs.bean.cart_bean.CartZhInfoBean;
import com.fendenix.yaohs.bean.cart_bean.CartZhepBean;
import com.fendenix.yaohs.bean.cart_bean.CouponDelList;
import com.fendenix.yaohs.bean.cart_bean.CouponList;
import com.fendenix.yaohs.bean.cart_bean.GoodsLabelsBean;
import com.fendenix.yaohs.bean.common.HomeUnit;
import com.fendenix.yaohs.bean.velrono_bean.VelronoBean;
import com.fendenix.yaohs.bean.goods.DiffPrice;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeButTitleInfo;
import com.fendenix.yaohs.bean.home_bean.HomeXActTitle;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.bean.live_bean.LiveListBean;
import com.fendenix.yaohs.bean.live_bean.LiveTsBean;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.mod_bean.XluLineBean;
import com.fendenix.yaohs.bean.place_bean.DiscInfo;
import com.fendenix.yaohs.bean.place_bean.GiftList;
import com.fendenix.yaohs.bean.ywy.AsseList;
import com.fendenix.yaohs.bean.ywy.AsseRightList;
import com.fendenix.yaohs.main.page_home.live_list.view.LiveShopView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.LastInputEditText;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemErectedView;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;
import com.fendenix.yaohs.tools.item_goods.GoodsStateTabsView;
import com.fendenix.yaohs.tools.item_goods.GoodsTypeTabsView;
import com.evil.rlayout.RoundLinearLayout;
import com.evil.rlayout.RoundTextView;

import app.devicecompat.GoodsPriceBinder;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 统一的多视图Adapter
 */
public final class MultiItemAdapter extends BaseQuickAdapter {

	/**
	 * Set once by every constructor and never changed, so one adapter instance always binds every
	 * row through the same branch of convert.
	 */
	public final int mType;

	/**
	 * Layout and type are chosen independently here, so the caller must pass a layout that holds
	 * the view ids the chosen branch of convert looks up.
	 */
	public MultiItemAdapter(int layout, int type, List data) {
		super(layout, data);
		mType = type;
	}

	/**
	 * Both static accessors return the same context field inherited from BaseQuickAdapter.
	 */
	public static Context contextOf(MultiItemAdapter adapter) {
		return adapter.mContext;
	}

	public static Context contextFrom(MultiItemAdapter adapter) {
		return adapter.mContext;
	}

	/**
	 * Java picks between this overload and the ArrayList one by the argument's declared type. A
	 * variable declared as List lands here even when the object is an ArrayList, so it gets the
	 * layout from layoutForList.
	 */
	public MultiItemAdapter(int type, List data) {
		super(layoutForList(type), data);
		mType = type;
	}

	// 布局由类型决定（List参数）
	private static int layoutForList(int type) {
		// Types without a case, including 0, fall through to the coupon layout. Example: type 8
		// maps to re_con_tem, and type 0 maps to item_means_coupon_all.
		switch (type) {
		case 4:
			return R.layout.re_cart_con_tem;
		case 5:
			return R.layout.view_jt_cart;
		case 8:
			return R.layout.re_con_tem;
		case 13:
			return R.layout.re_gift_pop_item;
		case 19:
			return R.layout.item_cart_goods_new_zh_zp_lyout_item;
		case 22:
			return R.layout.re_com_item;
		case 1:
			return R.layout.view_home_xbrand_item;
		default:
			return R.layout.item_means_coupon_all;
		}
	}

	// 布局由类型决定（ArrayList参数）
	private static int layoutForArrayList(int type) {
		// Only 23 and 26 have their own layouts; every other type passed with an ArrayList gets
		// re_velrono_item.
		switch (type) {
		case 23:
			return R.layout.re_velrono_list_item;
		case 26:
			return R.layout.item_view_home_bt_title;
		default:
			return R.layout.re_velrono_item;
		}
	}

	/**
	 * Chosen over the List overload whenever the argument's declared type is ArrayList, which
	 * changes which layout a given type receives.
	 */
	public MultiItemAdapter(int type, ArrayList data) {
		super(layoutForArrayList(type), data);
		mType = type;
	}

	@Override
	public final void convert(BaseViewHolder helper, Object item) {
		// The helper's setGone(id, flag) shows the view when flag is true and hides it with GONE
		// when false. Every setGone call below reads that way.
		switch (mType) {
		case 0:// 优惠券
			CouponItem bean = (CouponItem) item;
			TextView tv_money = helper.getView(R.id.tv_money);
			TextView tv_cill = helper.getView(R.id.tv_cill);
			TextView tv_name = helper.getView(R.id.tv_name);
			TextView tv_date = helper.getView(R.id.tv_date);
			TextView tv_info = helper.getView(R.id.tv_info);
			ImageView iv_status = helper.getView(R.id.iv_status);
			// The pattern drops trailing zeros and keeps at most two decimals. For example 50.0
			// prints as "50", 12.5 as "12.5" and 3.456 as "3.46".
			tv_money.setText(new DecimalFormat("######0.##")
					.format(bean.getDenomination()) + "");
			if (TextUtils.isEmpty(bean.getTitle())) {
				tv_cill.setText("");
			} else {
				tv_cill.setText(bean.getTitle());
			}
			tv_name.setText(bean.getName());
			// equals is called on the end date, so it has to be non-null here. When it equals the
			// start date, the single start date is shown.
			if (bean.getUseEndDate().equals(bean.getUseStartDate())) {
				tv_date.setText("使用时间：" + bean.getUseStartDate());
			} else {
				try {
					// Both dates are parsed as year-month-day and shown as month-day only, joined
					// by "至".
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					DateFormat format2 = new SimpleDateFormat("MM-dd");
					Date date1 = format.parse(bean.getUseStartDate());
					Date date2 = format.parse(bean.getUseEndDate());
					tv_date.setText("使用时间：" + format2.format(date1) + "至"
							+ format2.format(date2));
				} catch (Exception e) {
					// Any parse failure, such as a string in another layout, falls back to showing
					// the two raw strings unchanged.
					tv_date.setText("使用时间：" + bean.getUseStartDate() + "至"
							+ bean.getUseEndDate());
				}
			}
			tv_info.setText("适用范围：" + bean.getDescription());

			// Only a receive value of exactly 1 shows the status icon; every other value hides it.
			if (bean.getReceive() == 1) {
				iv_status.setVisibility(View.VISIBLE);
			} else {
				iv_status.setVisibility(View.GONE);
			}
			break;
		case 1:
			HomeXActTitle xbrand = (HomeXActTitle) item;
			helper.addOnClickListener(R.id.view_xbrand_img,
					R.id.view_xbrand_lyout1, R.id.view_xbrand_lyout2);
			ImageLoader.loadThumbnail350(
					(ImageView) helper.getView(R.id.view_xbrand_img),
					xbrand.img);
			// A View holds one OnClickListener, so this call replaces the listener that
			// addOnClickListener just put on the image. Clicks on the image therefore go to
			// ClickHandler with code 0.
			helper.getView(R.id.view_xbrand_img).setOnClickListener(
					new ClickHandler(this, 0, xbrand));
			if (!ListUtils.isEmpty(xbrand.list)) {
				HomeXGoods xgoods1 = xbrand.list.get(0);
				LinearLayout lyout1 = helper.getView(R.id.view_xbrand_lyout1);
				ImageView img1 = helper.getView(R.id.view_xbrand_img1);
				ImageView img1_error = helper.getView(R.id.xbrand_img1_error);

				TextView name1 = helper.getView(R.id.view_xbrand_name1);
				TextView price1 = helper.getView(R.id.view_xbrand_price1);
				TextView yprice1 = helper.getView(R.id.view_xbrand_yprice1);
				// A null element hides the slot with INVISIBLE, which keeps its space in the row.
				if (xgoods1 == null) {
					lyout1.setVisibility(View.INVISIBLE);
				} else {
					// The overlay shows when quantity is zero or below and hides for any positive
					// quantity.
					img1_error.setVisibility(xgoods1.quantity > 0 ? View.GONE
							: View.VISIBLE);
					lyout1.setVisibility(View.VISIBLE);
					ImageLoader.loadGoodsImage(img1, xgoods1.getImg());
					name1.setText(xgoods1.name);
					GoodsPriceBinder.bindHomeGoodsPrice(xgoods1, price1, yprice1);
					// The handler gets the slot index, 0 here and 1 for the second slot. Like the
					// image, it replaces the listener registered by addOnClickListener.
					lyout1.setOnClickListener(new GoodsClickHandler(this,
							xgoods1, 0));
				}
			}
			// The second slot is filled only when the list holds at least two goods. With fewer,
			// the slot is hidden.
			if (!ListUtils.isEmpty(xbrand.list) && xbrand.list.size() > 1) {
				HomeXGoods xgoods2 = xbrand.list.get(1);
				LinearLayout lyout2 = helper.getView(R.id.view_xbrand_lyout2);
				ImageView img2 = helper.getView(R.id.view_xbrand_img2);
				ImageView img2_error = helper.getView(R.id.xbrand_img2_error);
				TextView name2 = helper.getView(R.id.view_xbrand_name2);
				TextView price2 = helper.getView(R.id.view_xbrand_price2);
				TextView yprice2 = helper.getView(R.id.view_xbrand_yprice2);
				if (xgoods2 == null) {
					lyout2.setVisibility(View.INVISIBLE);
				} else {
					img2_error.setVisibility(xgoods2.quantity > 0 ? View.GONE
							: View.VISIBLE);
					lyout2.setVisibility(View.VISIBLE);
					ImageLoader.loadGoodsImage(img2, xgoods2.getImg());
					name2.setText(xgoods2.name);
					GoodsPriceBinder.bindHomeGoodsPrice(xgoods2, price2, yprice2);
					lyout2.setOnClickListener(new GoodsClickHandler(this,
							xgoods2, 1));
				}
			} else {
				// INVISIBLE rather than GONE keeps the empty second slot's space, so a lone first
				// slot keeps its size.
				helper.getView(R.id.view_xbrand_lyout2).setVisibility(View.INVISIBLE);
			}
			break;
		case 2:// 返利
			VelronoBean velronoBean = (VelronoBean) item;
			// The top spacer shows only on the row at layout position 0.
			helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
			helper.setText(R.id.re_velrono_time, velronoBean.create_time);
			helper.setText(R.id.re_velrono_price,
					PriceFormatter.priceSpan(velronoBean.rebate_amount));
			helper.setText(R.id.re_velrono_allprice,
					PriceFormatter.priceSpan(velronoBean.order_amount));
			helper.setText(R.id.re_velrono_bh, velronoBean.order_number + "");
			helper.setText(R.id.re_velrono_bili,
					CommonUtils.formatDouble(velronoBean.rebate_point) + "%");
			helper.setText(R.id.re_velrono_allnum, velronoBean.order_count + "单");
			// Each detail row shows only when its value exists. The order number row needs a
			// non-empty number, and the rate and count rows need values above zero. For example,
			// an order_count of 0 hides the count row.
			helper.setGone(R.id.re_velrono_bh_lyout,
					!TextUtils.isEmpty(velronoBean.order_number));
			helper.setGone(R.id.re_velrono_bili_lyout,
					velronoBean.rebate_point > 0);
			helper.setGone(R.id.re_velrono_allnum_lyout,
					velronoBean.order_count > 0);
			break;
		case 3:// 返利
			// Matches type 2 except that it shows time instead of create_time and passes the order
			// number through priceSpanFromString.
			VelronoBean velronoBean2 = (VelronoBean) item;
			helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
			helper.setText(R.id.re_velrono_time, velronoBean2.time);
			helper.setText(R.id.re_velrono_price,
					PriceFormatter.priceSpan(velronoBean2.rebate_amount));
			helper.setText(R.id.re_velrono_allprice,
					PriceFormatter.priceSpan(velronoBean2.order_amount));
			helper.setText(R.id.re_velrono_bh,
					PriceFormatter.priceSpanFromString(velronoBean2.order_number));
			helper.setText(R.id.re_velrono_bili,
					CommonUtils.formatDouble(velronoBean2.rebate_point) + "%");
			helper.setText(R.id.re_velrono_allnum, velronoBean2.order_count + "单");
			helper.setGone(R.id.re_velrono_bh_lyout,
					!TextUtils.isEmpty(velronoBean2.order_number));
			helper.setGone(R.id.re_velrono_bili_lyout,
					velronoBean2.rebate_point > 0);
			helper.setGone(R.id.re_velrono_allnum_lyout,
					velronoBean2.order_count > 0);
			break;
		case 4:// 优惠券
			CouponDelList bean4 = (CouponDelList) item;
			helper.addOnClickListener(R.id.re_cc_cd);
			helper.setGone(R.id.re_cc_text1,
					!TextUtils.isEmpty(bean4.reminder1));
			// The reminders are parsed as HTML markup. An empty reminder still gets text set, but
			// its view is hidden by the setGone call before it.
			helper.setText(R.id.re_cc_text1, Html.fromHtml(bean4.reminder1));
			helper.setGone(R.id.re_cc_text2,
					!TextUtils.isEmpty(bean4.reminder2));
			helper.setText(R.id.re_cc_text2, Html.fromHtml(bean4.reminder2));
			RecyclerView re_cc_re = helper.getView(R.id.re_cc_re);
			List<CouponList> couponList4 = bean4.coupon;
			// couponList4 is declared as List, so this uses the List constructor. Type 8 maps to
			// re_con_tem there, and the child rows bind through case 8. A new child adapter is
			// built on every bind of this row.
			re_cc_re.setAdapter(new MultiItemAdapter(8, couponList4));
			re_cc_re.setLayoutManager(new LinearLayoutManager(getContext()));
			// Turning off nested scrolling keeps the inner list from taking scroll gestures, so
			// they reach the outer list.
			re_cc_re.setNestedScrollingEnabled(false);
			break;
		case 5:// 阶梯价格
			DiffPrice jt = (DiffPrice) item;
			// For example, number 10 with unit "box" shows "≥10box", and the price goes through
			// priceSpan.
			helper.setText(R.id.jtc_msg, "≥" + jt.getNumber() + jt.getUnit());
			helper.setText(R.id.jtc_price, PriceFormatter.priceSpan(jt.getPrice()));
			// The divider shows on every row except the first.
			helper.setGone(R.id.jtc_line, helper.getLayoutPosition() != 0);
			break;
		case 6:// 筛选
			CartSiftBean sift = (CartSiftBean) item;
			helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
			RoundTextView re_sift_name = helper.getView(R.id.re_sift_name);
			re_sift_name.setText(sift.name);
			// isClick switches between the C1 text and stroke on a C13 fill and the C2 text with
			// transparent stroke and fill.
			if (sift.isClick) {
				re_sift_name.setTextColor(getContext().getColor(R.color.C1));
				re_sift_name.setStrokeColor(getContext().getColor(R.color.C1));
				re_sift_name
						.setBackgroundColor(getContext().getColor(R.color.C13));
			} else {
				re_sift_name.setTextColor(getContext().getColor(R.color.C2));
				re_sift_name.setStrokeColor(getContext().getColor(
						R.color.transparent));
				re_sift_name.setBackgroundColor(getContext().getColor(
						R.color.transparent));
			}
			break;
		case 7:
			CartZhepBean zhepBean = (CartZhepBean) item;
			helper.addOnClickListener(R.id.zhp_check, R.id.zhp_num_edt,
					R.id.zhp_prcie_edt);
			helper.setText(R.id.re_zhp_name, zhepBean.getName());
			helper.setText(R.id.re_zhp_cj,
					"生产厂家: " + zhepBean.getManufacturerName());
			helper.setText(R.id.re_zhp_gg,
					"生产规格: " + zhepBean.getSpecification());
			// isCheck drives the checkbox image and also shows the price and number input rows.
			// Unchecked rows hide both inputs.
			helper.setImageResource(
					R.id.zhp_check,
					zhepBean.isCheck ? R.drawable.icon_checkbox_regist_h
							: R.drawable.icon_checkbox_cart_un);
			helper.setGone(R.id.zhp_prcie_lyout, zhepBean.isCheck);
			helper.setGone(R.id.zhp_num_lyout, zhepBean.isCheck);
			LastInputEditText numEdt = helper.getView(R.id.zhp_num_edt);
			LastInputEditText priceEdt = helper.getView(R.id.zhp_prcie_edt);
			// The watcher from the previous bind is removed before the new one is added, so only
			// the current bean receives edits.
			Object oldNumWatcher = numEdt.getTag(R.id.zhp_num_edt);
			if (oldNumWatcher instanceof CartZhepWatcher) {
				numEdt.removeTextChangedListener((CartZhepWatcher) oldNumWatcher);
			}
			Object oldPriceWatcher = priceEdt.getTag(R.id.zhp_prcie_edt);
			if (oldPriceWatcher instanceof CartZhepWatcher) {
				priceEdt.removeTextChangedListener((CartZhepWatcher) oldPriceWatcher);
			}
			// The second argument tells the watchers apart: 0 for the number field, 1 for the
			// price field. Both write to the bean bound now.
			CartZhepWatcher numWatcher = new CartZhepWatcher(zhepBean, 0);
			CartZhepWatcher priceWatcher = new CartZhepWatcher(zhepBean, 1);
			numEdt.addTextChangedListener(numWatcher);
			priceEdt.addTextChangedListener(priceWatcher);
			numEdt.setTag(R.id.zhp_num_edt, numWatcher);
			priceEdt.setTag(R.id.zhp_prcie_edt, priceWatcher);
			break;
		case 8:// 优惠券
			CouponList bean8 = (CouponList) item;
			helper.setText(R.id.re_ct_title, bean8.category_string);
			helper.setText(R.id.re_ct_ky, bean8.name);
			helper.setText(R.id.re_ct_cont, "适用范围：" + bean8.description);
			helper.setText(R.id.re_ct_time, bean8.use_start_date + " 至 "
					+ bean8.use_end_date);
			helper.setText(R.id.re_ct_price, bean8.denomination);
			helper.setText(R.id.re_ct_msg, bean8.title);
			// re_ct_kyb shows only when is_use is true.
			helper.setGone(R.id.re_ct_kyb, bean8.is_use);
			break;
		case 9:
			HomeXGoods top9 = (HomeXGoods) item;
			ImageLoader.loadThumbnail150(
					(ImageView) helper.getView(R.id.re_rco_img),
					top9.getImg());
			helper.setText(R.id.re_rco_name, top9.name);
			helper.setText(R.id.re_rco_des, top9.specification);
			TextView re_rco_price = helper.getView(R.id.re_rco_price);
			TextView re_rco_price_0 = helper.getView(R.id.re_rco_price_0);
			GoodsPriceBinder.bindHomeGoodsPrice(top9, re_rco_price, re_rco_price_0);
			// The whole row gets ClickHandler code 1, where the brand image in type 1 uses code 0.
			helper.itemView.setOnClickListener(new ClickHandler(this,
					1, top9));
			break;
		case 10:// 业务员提成
			AsseList aDTo = (AsseList) item;
			helper.setText(R.id.ass_left_title, "下单人员：");
			helper.setText(R.id.ass_left_order, "订单：" + aDTo.order_number);
			helper.setText(R.id.ass_left_chuk, aDTo.mark);
			helper.setText(R.id.ass_left_time, aDTo.create_time);
			helper.setText(R.id.ass_left_price, aDTo.commission);
			break;
		case 11:// 业务员提现列表
			AsseRightList aRTo = (AsseRightList) item;
			helper.setText(R.id.asse_right_time, aRTo.create_time);
			helper.setText(R.id.asse_right_price, aRTo.commission);
			helper.setText(R.id.asse_right_mark, aRTo.mark);
			int status = aRTo.status;
			// Status 0 shows "未提现" in green on a light green fill and 1 shows "已提现" in red. Any
			// other value, negative or above 1, shows "失败" with the same red colors as 1.
			switch (status) {
			case 0:
				helper.setTextColor(R.id.asse_right_state,
						Color.parseColor("#26B03F"));
				helper.setBackgroundColor(R.id.asse_right_state,
						Color.parseColor("#EBF9ED"));
				helper.setText(R.id.asse_right_state, "未提现");
				break;
			case 1:
				helper.setTextColor(R.id.asse_right_state,
						Color.parseColor("#FF1A0E"));
				helper.setBackgroundColor(R.id.asse_right_state,
						Color.parseColor("#FFEBEB"));
				helper.setText(R.id.asse_right_state, "已提现");
				break;
			default:
				helper.setTextColor(R.id.asse_right_state,
						Color.parseColor("#FF1A0E"));
				helper.setBackgroundColor(R.id.asse_right_state,
						Color.parseColor("#FFEBEB"));
				helper.setText(R.id.asse_right_state, "失败");
				break;
			}
			break;
		case 12:
			XluLineBean xlu = (XluLineBean) item;
			helper.setText(R.id.xiu_name, xlu.name);
			helper.setText(R.id.xiu_time, xlu.getStringTime());
			break;
		case 13:
			GiftList gift = (GiftList) item;
			helper.setText(R.id.pop_gift_txt, gift.name + " x" + gift.num);
			// Only select == 1 gets the checked background; every other value gets the unchecked
			// one.
			if (gift.select == 1) {
				helper.setBackgroundResource(R.id.pop_gift_check,
						R.drawable.icon_checkbox_regist_h);
			} else {
				helper.setBackgroundResource(R.id.pop_gift_check,
						R.drawable.icon_checkbox_cart_un);
			}
			break;
		case 14:
			DiscInfo disc = (DiscInfo) item;
			helper.setText(R.id.pop_sy_txt, disc.name);
			if (disc.select == 1) {
				helper.setBackgroundResource(R.id.pop_sy_check,
						R.drawable.icon_checkbox_regist_h);
			} else {
				helper.setBackgroundResource(R.id.pop_sy_check,
						R.drawable.icon_checkbox_cart_un);
			}
			break;
		case 15:
			XXTabBean xtotlbue = (XXTabBean) item;
			helper.setText(R.id.re_tab_txt, xtotlbue.name);
			// isCheck picks C7 text on a C1 fill; otherwise C2 text on a transparent fill.
			helper.setTextColor(
					R.id.re_tab_txt,
					xtotlbue.isCheck ? getContext().getColor(R.color.C7)
							: getContext().getColor(R.color.C2));
			helper.setBackgroundColor(
					R.id.re_tab_txt,
					xtotlbue.isCheck ? getContext().getColor(R.color.C1)
							: getContext().getColor(R.color.transparent));
			break;
		case 16:
			Goods goods16 = (Goods) item;
			GoodsItemErectedView gierv = helper
					.getView(R.id.goods_item_erected_view);
			// All binding for this row is left to the view's bind method, which also gets the
			// holder.
			gierv.bind(goods16, helper);
			break;
		case 17:
			CartButTitleInfo cbt = (CartButTitleInfo) item;
			helper.setText(R.id.re_hbt_txt, cbt.title);
			// isChack swaps both the text color and the background drawable, C7 text on the C1
			// card or C2 text on the C7 card.
			if (cbt.isChack) {
				helper.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C7));
				helper.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c1_3dp);
			}else {
				helper.setTextColor(R.id.re_hbt_txt, getContext().getColor(R.color.C2));
				helper.setBackgroundResource(R.id.re_hbt_txt, R.drawable.bg_card_c7_3dp);
			}

			break;
		case 18:// 购物车
			CartGoods cartGoods = (CartGoods) item;
			// 标签数据
			List<String> bqList18 = new ArrayList<>();
			// A null label list yields an empty list, never null. The list is rebuilt from each
			// label's type on every bind and replaces whatever the bean held before.
			if (cartGoods.getGoodsLabels() != null) {
				for (GoodsLabelsBean lables : cartGoods.getGoodsLabels()) {
					bqList18.add(lables.getType() + "");
				}
			}
			// The labels are set on the bean before either tab view receives it.
			cartGoods.setLabel(bqList18);
			GoodsStateTabsView caState = helper.getView(R.id.cart_tabs);
			caState.setTabs(cartGoods);
			GoodsTypeTabsView caType = helper.getView(R.id.goods_but_view);
			caType.setTabs(cartGoods);

			ImageLoader.loadImageDefault((ImageView) helper.getView(R.id.cb_iv_img),
					cartGoods.getThumbnail());
			helper.setText(R.id.cb_tv_name, cartGoods.getName());
			helper.setText(R.id.cb_tv_company, "厂家:"
					+ cartGoods.getManufacturerName());
			helper.setText(R.id.cb_tv_model,
					"规格:" + cartGoods.getSpecification());
			helper.setText(R.id.cb_tv_date,
					TextUtils.isEmpty(cartGoods.getExpirationDate()) ? "效期：无"
							: "效期：" + cartGoods.getExpirationDate());
			helper.setText(
					R.id.cb_tv_scrq,
					TextUtils.isEmpty(cartGoods.getProductionDate()) ? "生产日期：无"
							: "生产日期：" + cartGoods.getProductionDate());
			// The price comes from the bean's getNumPrice for the current temporary cart quantity,
			// then goes through the shared priceFormat.
			double price = cartGoods.getNumPrice(cartGoods.getCartTempNumber());
			helper.setText(R.id.cb_tv_price,
					PriceFormatter.priceFormat.format(price));
			helper.setText(R.id.cb_tv_xg, "购买量: " + cartGoods.getFixed_buy());
			break;
		case 19:// 购物车
			CartZhInfoBean roomInfo = (CartZhInfoBean) item;
			ImageLoader.loadImageDefault(
					(ImageView) helper.getView(R.id.cart_zpitem_img),
					roomInfo.picture);
			helper.setText(R.id.cart_zpitem_name, roomInfo.name);
			helper.setText(R.id.cart_zpitem_num, "x" + roomInfo.number);
			helper.setText(R.id.cart_zpitem_price,
					PriceFormatter.priceSpan(roomInfo.giftPrice));
			helper.setImageResource(
					R.id.cart_zpitem_check,
					roomInfo.select == 1 ? R.drawable.icon_cart_zp_check_ok
							: R.drawable.icon_cart_zp_check_no);
			helper.getView(R.id.cart_zpitem_check).setOnClickListener(
					new ViewClickListener(roomInfo, 8));
			break;
		case 20:
			Goods goodsBean = (Goods) item;
			// Taps on the add button and the row layout are reported as child clicks to whoever
			// listens on this adapter.
			helper.addOnClickListener(R.id.cate_add, R.id.cate_lyout);
			helper.setText(R.id.cate_name, goodsBean.getName());
			helper.setText(R.id.cate_cj, goodsBean.getManufacturerName());
			helper.setText(R.id.cate_gg,
					"规格: " + goodsBean.getSpecification());
			helper.setText(R.id.cate_xq, "效期: " + goodsBean.getExpirationDate());
			helper.setText(
					R.id.cate_prcie,
					PriceFormatter
							.priceSpanFromString(goodsBean.getSellingPrice()));
			// Stays 0 when the selling price string is null or not a number, which hides the
			// retail price below.
			double selPrice = 0;
			try {
				selPrice = Double.parseDouble(goodsBean.getSellingPrice());
			} catch (Exception e) {
			}
			// The struck-through retail price shows only when price display is enabled, the retail
			// price exists, the selling price is above 0.009 and the retail price is higher. For
			// example, selling "12.50" with retail 15.0 shows it, while selling "abc" hides it.
			if (goodsBean.isPriceEnable() && goodsBean.getRetailPrice() != null
					&& selPrice > 0.009
					&& goodsBean.getRetailPrice() > selPrice) {
				helper.setText(R.id.cate_yprice,
						PriceFormatter.priceSpan(goodsBean.getRetailPrice().doubleValue()));
				TextView yprice = helper.getView(R.id.cate_yprice);
				// Paint.setFlags replaces the paint's whole flag set with just the strike-through
				// flag.
				yprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				helper.setGone(R.id.cate_yprice, true);
			} else {
				helper.setGone(R.id.cate_yprice, false);
			}
			ImageLoader.loadGoodsImage(
					(ImageView) helper.getView(R.id.cate_img),
					goodsBean.getImg());
			break;
		case 21:// 绑定数据条目
			HomeUnit hcu = (HomeUnit) item;
			ImageLoader.loadGoodsImage(
					(ImageView) helper.getView(R.id.bind_img), hcu.getImg());
			helper.setText(R.id.bind_name, hcu.getName());
			helper.setText(R.id.bind_num, hcu.getTitle());
			break;
		case 22:
			Goods goods = (Goods) item;
			helper.setText(R.id.regm_num, "购买量: " + goods.getFixed_buy());
			GoodsItemView gv = helper.getView(R.id.goods_item_view);
			gv.bindGoods(goods, helper);
			// Type 2 is applied after bindGoods, so it acts on the goods already bound.
			gv.updateByType(2);
			break;
		case 23:
			Goods goods23 = (Goods) item;
			// As in the rebate rows, only the row at position 0 shows the top spacer.
			helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
			GoodsItemView gv23 = helper.getView(R.id.view_goods_item);
			gv23.bindGoods(goods23, helper);
			break;
		case 24:
			Goods _goods = (Goods) item;
			GoodsItemView gv24 = helper.getView(R.id.view_goods_item);
			gv24.bindGoods(_goods, helper);
			break;
		case 25:
			CateBean tgoods = (CateBean) item;
			helper.setText(R.id.re_tname, tgoods.name);
			// An empty or null icon hides the picture view instead of loading an image.
			if (TextUtils.isEmpty(tgoods.icon)) {
				helper.setGone(R.id.re_tpic, false);
			} else {
				helper.setGone(R.id.re_tpic, true);
				ImageLoader.loadGoodsImage(
						(ImageView) helper.getView(R.id.re_tpic), tgoods.icon);
			}
			break;
		case 26:
			HomeButTitleInfo hbt = (HomeButTitleInfo) item;
			helper.setImageResource(R.id.re_hbt_img, hbt.title_img);
			RoundLinearLayout re_hbt_lyout = helper.getView(R.id.re_hbt_lyout);
			TextView re_hbt_txt = helper.getView(R.id.re_hbt_txt);
			re_hbt_txt.setText(hbt.title);
			// The selected item gets a C1 stroke with bold C2 text; others get a C7 stroke with
			// normal C3 text.
			if (hbt.isChack) {
				re_hbt_lyout.setStrokeColor(getContext().getColor(R.color.C1));
				re_hbt_txt.setTextColor(getContext().getColor(R.color.C2));
				re_hbt_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				re_hbt_lyout.setStrokeColor(getContext().getColor(R.color.C7));
				re_hbt_txt.setTextColor(getContext().getColor(R.color.C3));
				re_hbt_txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}
			break;
		case 27:
			LiveTsBean tsBean = (LiveTsBean) item;
			helper.setText(R.id.re_list_title, "反馈类型：" + tsBean.type_string);
			helper.setText(R.id.re_list_msg, "反馈内容：" + tsBean.remark);
			helper.setText(R.id.re_list_time, "提交时间：" + tsBean.create_time);
			break;
		case 28:
			XXTabBean xxBean = (XXTabBean)item;
			TextView re_tab_txt = helper.getView(R.id.re_tab_txt);
			View re_tab_but = helper.getView(R.id.re_tab_but);
			re_tab_txt.setText(xxBean.name);
			// The selected tab gets green fake-bold text and a visible green bar under it. Others
			// use C2 text with the bar set to GONE.
			if (xxBean.isCheck) {
				re_tab_txt.setTextColor(Color.parseColor("#009842"));
				re_tab_txt.getPaint().setFakeBoldText(true);
				re_tab_but.setVisibility(View.VISIBLE);
				re_tab_but.setBackgroundColor(Color.parseColor("#009842"));
			} else {
				re_tab_txt.setTextColor(mContext.getColor(R.color.C2));
				re_tab_txt.getPaint().setFakeBoldText(false);
				re_tab_but.setVisibility(View.GONE);
			}
			break;
		default:
			// Every type without its own case, including values above 28, casts the item to
			// LiveListBean, so such adapters need that element class.
			LiveListBean liveBean = (LiveListBean)item;
			helper.setText(R.id.re_shop_title, liveBean.name);
			helper.setText(R.id.re_shop_msg, liveBean.describe);
			LiveShopView re_shop_view = helper.getView(R.id.re_shop_view);
			re_shop_view.setData(liveBean.goods_info);
			break;
		}

	}

}
