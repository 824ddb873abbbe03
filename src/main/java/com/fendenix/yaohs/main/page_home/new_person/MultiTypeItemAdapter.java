/*
 * Binds many unrelated list-row kinds through one BaseQuickAdapter subclass. The int viewType,
 * fixed at construction, selects both the branch in convert and, for one constructor, the row
 * layout. Every item in an instance is cast to the single class that branch expects, so the data
 * list must contain only that class or binding fails with a ClassCastException. Some branches read
 * the row's layout position or the whole data list size, and the qualification branches write
 * padded picture lists back into their item beans, so those beans change as rows bind.
 */
package com.fendenix.yaohs.main.page_home.new_person;

import app.util.ListUtils;

import android.content.Intent;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.ChongzBean;
import com.fendenix.yaohs.bean.common.GdelConpen;
import com.fendenix.yaohs.bean.coupon.CouponShopItem;
import com.fendenix.yaohs.bean.coupon.CouponShopOrder;
import com.fendenix.yaohs.bean.goods.DiffPrice;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.PromTitleBean;
import com.fendenix.yaohs.bean.home_bean.wheel.WheLiveMy;
import com.fendenix.yaohs.bean.home_bean.wheel.WheMy;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.fendenix.yaohs.bean.min_bean.InfoBean;
import com.fendenix.yaohs.bean.min_bean.InfoPopBean;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.bean.min_bean.qual.QualItemBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualMsg;
import com.fendenix.yaohs.bean.mod_bean.ExpQsList;
import com.fendenix.yaohs.bean.ywy.DakaHisBean;
import com.fendenix.yaohs.bean.ywy.DakaUserBean;
import com.fendenix.yaohs.bean.ywy.HuiyuanBean;
import com.fendenix.yaohs.bean.ywy.RankBean;
import com.fendenix.yaohs.bean.ywy.YwyUserBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PictureYwyItem;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyItemBean;
import com.fendenix.yaohs.main.page_min.qiye_img.QyImgGroup;
import com.fendenix.yaohs.main.page_min.qual.adapter.QualImgAdapter;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.DaikeQualBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual.adapter.QualYwyImgAdapter;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.item_goods.GoodsItemView;
import com.fendenix.yaohs.tools.item_goods.GoodsYwyItemView;

import com.fendenix.yaohs.ui.activits.PicturePreviewActivity;

import session.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MultiTypeItemAdapter extends BaseQuickAdapter {
    /**
     * Sole switch key for convert; set once per instance, so every row of one adapter is bound by
     * the same branch.
     */
    public final int viewType;

    /**
     * Layout chooser for the two-argument constructor: 28 and 12 get their own layouts and every
     * other number, including 9, falls back to the info popup row layout.
     */
    private static int layoutFor(int viewType) {
        switch (viewType) {
            case 28: return R.layout.view_jtp_price;
            case 12: return R.layout.item_qual_pop;
            default: return R.layout.re_info_pop_item;
        }
    }

    /**
     * Caller supplies the layout, so it must contain the view ids the branch for viewType uses.
     */
    public MultiTypeItemAdapter(int layoutResId, int viewType, List data) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    // The flag only selects this overload, which always uses the qualification item layout
    public MultiTypeItemAdapter(List data, int viewType, boolean qualificationLayout) {
        super(R.layout.item_qualification, data);
        this.viewType = viewType;
    }

    /**
     * The layout comes from layoutFor, so this overload only fits view types whose ids live in one
     * of those three layouts.
     */
    public MultiTypeItemAdapter(int viewType, List data) {
        super(layoutFor(viewType), data);
        this.viewType = viewType;
    }

    // Gives outside click listeners access to the adapter's context
    public static Context contextOf(MultiTypeItemAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            // Types 0, 2 and 3 bind alike: the goods row view fills itself from the Goods item and
            // the holder, so this adapter sets nothing else for them.
            case 0: {
                Goods goods = (Goods) item;
                GoodsItemView view = (GoodsItemView) helper.getView(R.id.view_goods_item);
                view.bindGoods(goods, helper);
                break;
            }
            case 1: {
                // Tab-style title row; the selected flag picks colour C1, otherwise C2.
                PromTitleBean bean = (PromTitleBean) item;
                helper.setText(R.id.repr_title, bean.name);
                if (bean.isCheck) {
                    helper.setTextColor(R.id.repr_title, mContext.getColor(R.color.C1));
                } else {
                    helper.setTextColor(R.id.repr_title, mContext.getColor(R.color.C2));
                }

                // Each title gets an equal share of the screen width, with at most four shares;
                // for example a 1080-pixel-wide screen with 3 items gives 360 each, and with 6
                // items gives 270 each, so only four fit across. convert only runs for an existing
                // item, so the size is at least 1 and the division never divides by zero.
                int i;
                // The cast to Activity assumes the adapter's context is an Activity.
                if (this.getData().size() <= 4) {
                    i = DensityUtils.getScreenWidth((Activity) this.mContext) / this.getData().size();
                } else {
                    i = DensityUtils.getScreenWidth((Activity) this.mContext) / 4;
                }

                ViewGroup.LayoutParams layoutParams = (helper.getView(R.id.repr_title)).getLayoutParams();
                layoutParams.width = i;
                helper.getView(R.id.repr_title).setLayoutParams(layoutParams);
                break;
            }
            case 2: {
                Goods goods = (Goods) item;
                GoodsItemView view = (GoodsItemView) helper.getView(R.id.view_goods_item);
                view.bindGoods(goods, helper);
                break;
            }
            case 4: {
                // Recharge order row: pay_status 0 reads as unpaid and any other value as paid.
                ChongzBean bean = (ChongzBean) item;
                UiHelpers.setHolderAppendedText(new StringBuilder("订单号: ").append(bean.order_number).append(" "), bean.create_time, helper, R.id.chz_title);
                helper.setText(R.id.chz_price, PriceFormatter.priceSpanFromString(bean.total_amount));
                helper.setText(R.id.chz_type, bean.pay_status == 0 ? "未支付" : "已支付");
                helper.setText(R.id.chz_msg, bean.getCozMsg());
                // The message view's visibility follows whether the message text is non-empty, so
                // an empty message takes no space.
                helper.setGone(R.id.chz_msg, !TextUtils.isEmpty(bean.getCozMsg()));
                break;
            }
            case 3: {
                Goods goods2 = (Goods) item;
                GoodsItemView view2 = (GoodsItemView) helper.getView(R.id.view_goods_item);
                view2.bindGoods(goods2, helper);
                break;
            }
            case 5: {
                CouponShopOrder bean = (CouponShopOrder) item;
                // Registering the pay button lets the adapter's child click listener receive taps
                // on it.
                helper.addOnClickListener(R.id.re_cpor_zhifu);
                // The pay button and the status label depend on opposite tests of pay_status, so a
                // row shows one or the other.
                helper.setGone(R.id.re_cpor_zhifu, bean.pay_status == 0);    // 0是未支付
                helper.setGone(R.id.re_cpor_type, bean.pay_status != 0);    // 已支付
                // Any non-zero status other than -1 reads as paid; -1 reads as expired.
                helper.setText(R.id.re_cpor_type, bean.pay_status == -1 ? "已失效" : "已支付");
                helper.setText(R.id.re_cpor_price, PriceFormatter.priceSpanFromString(bean.total_amount));
                helper.setText(R.id.re_cpor_num, "订单编号: " + bean.order_number);
                UiHelpers.setHolderAppendedText(new StringBuilder("下单时间: "), bean.create_time, helper, R.id.re_cpor_time);

                // Rules are numbered and joined into one string; with two tips "A" and "B" the
                // text becomes "1、A。2、B。".
                String des = "";
                try {
                    for (int i = 0; i < bean.des.size(); i++) {
                        des += (i + 1) + "、" + bean.des.get(i).tips + "。";
                    }
                } catch (Exception e) {

                }
                helper.setText(R.id.re_cpor_msg, "规则说明: " + des);
                break;
            }
            case 6: {
                CouponShopItem bean = (CouponShopItem) item;
                helper.setText(R.id.coush_price, PriceFormatter.formatPrice(bean.denomination));
                helper.setText(R.id.coush_type, bean.title);
                helper.setText(R.id.coush_name, bean.name);
                UiHelpers.setHolderAppendedText(new StringBuilder("适用范围: "), bean.description, helper, R.id.coush_msg);
                // A single date is shown when start and end match, otherwise "start至end"; a null
                // start throws on equals and the catch shows the no-date text instead.
                try {
                    String time;
                    if (bean.useStartDate.equals(bean.useEndDate)) {
                        time = bean.useStartDate;
                    } else {
                        time = bean.useStartDate + "至" + bean.useEndDate;
                    }
                    helper.setText(R.id.coush_time, "使用时间: " + time);
                } catch (Exception e) {
                    helper.setText(R.id.coush_time, "使用时间: 暂无");
                }
                break;
            }
            case 7: {
                GdelConpen bean = (GdelConpen) item;
                helper.addOnClickListener(R.id.duih_ok);
                helper.setText(R.id.duih_title, bean.name);
                // Points-exchange coupon row; bean.activity is read outside the try below, so it
                // must be non-null.
                UiHelpers.setHolderAppendedText(new StringBuilder("适用范围："), bean.activity.remarks, helper, R.id.duih_msg);
                helper.setText(R.id.duih_price, CommonUtils.formatDouble(bean.money));
                helper.setText(R.id.duih_menk, "满" + CommonUtils.formatDouble(bean.amount) + "元可用");
                helper.setText(R.id.duih_jifen, "" + bean.points);
                // Equal start and end times are shown as given; differing ones go through the date
                // reformatting below.
                if (bean.activity.startTime.equals(bean.activity.endTime)) {
                    UiHelpers.setHolderAppendedText(new StringBuilder("使用时间："), bean.activity.startTime, helper, R.id.duih_time);
                } else {
                    try {
                        // Both times are parsed as year-month-day and re-printed as month-day
                        // only, so the year is dropped from the shown range.
                        SimpleDateFormat sTime = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                        Date star = sTime.parse(bean.activity.startTime);
                        Date end = sTime.parse(bean.activity.endTime);
                        String st = format.format(star);
                        String ed = format.format(end);
                        helper.setText(R.id.duih_time, "使用时间：" + st + "至" + ed);
                    } catch (Exception e) {

                    }
                }

                // Only a cost strictly above the balance counts as not enough, so exchange is
                // offered when the user has at least as many points as the cost.
                if (bean.points > bean.my_points) {
                    helper.setText(R.id.duih_ok, "积分不足");
                    helper.setBackgroundColor(R.id.duih_ok, mContext.getColor(R.color.C4));
                } else {
                    helper.setText(R.id.duih_ok, "立即兑换");
                    helper.setBackgroundColor(R.id.duih_ok, mContext.getColor(R.color.C8));
                }

                break;
            }
            case 8: {
                InfoBean bean = (InfoBean) item;
                // Licence info row: image, name, licence number and maker.
                ImageLoader.loadImageDefault((ImageView) helper.getView(R.id.re_comm_img), bean.img);
                helper.setText(R.id.re_comm_name, bean.name);
                helper.setText(R.id.re_comm_tv1, bean.license_number);
                helper.setText(R.id.re_comm_tv2, bean.manufacturer_name);
                break;
            }
            case 9: {
                InfoPopBean bean = (InfoPopBean) item;
                helper.setText(R.id.re_info_pop_name, bean.name);
                // The download icon is grey when the item has no url and blue when it has one.
                ImageView img = helper.getView(R.id.re_info_pop_down);
                if (TextUtils.isEmpty(bean.url)) {
                    // mutate() gives this ImageView its own drawable state, so tinting it does not
                    // recolour other views sharing the same drawable resource.
                    img.getDrawable().mutate().setTint(mContext.getColor(R.color.C4));
                } else {
                    img.getDrawable().mutate().setTint(Color.parseColor("#2577e3"));
                }
                break;
            }
            case 10: {
                QyImgGroup bean = (QyImgGroup) item;
                helper.setText(R.id.qy_list_name, bean.title);
                LinearLayout lyout = helper.getView(R.id.qy_list_lyout);
                // The holder may be recycled from another group, so old image views are cleared
                // before this group's images are added.
                lyout.removeAllViews();
                // Each element of images is cast to String; one row view is inflated per image, so
                // a group of five images adds five children.
                for (int i = 0; i < bean.images.size(); i++) {
                    String data = (String) bean.images.get(i);
                    View view = View.inflate(getContext(), R.layout.view_qy_list_img,null);
                    ImageView img = view.findViewById(R.id.qy_list_img);
                    ImageLoader.loadGoodsImage(img, data);

                    // Each image click opens that image's address in the picture preview.
                    img.setOnClickListener(v -> v.getContext().startActivity(
                            new Intent(v.getContext(), PicturePreviewActivity.class).putExtra("url", data)));

                    lyout.addView(view);
                }
                break;
            }
            case 12: {
                // The message text is built from the value with licenceTime appended after it.
                QualMsg bean = (QualMsg) item;
                helper.setText(R.id.qual_pop_name, bean.name);
                UiHelpers.setHolderAppendedText(new StringBuilder().append(bean.value), bean.licenceTime, helper, R.id.qual_pop_msg);
                break;
            }
            case 13: {
                // Types 13 and 11 bind the same way: a title plus a three-column grid of picture
                // slots.
                QualItemBean urlBean = (QualItemBean) item;
                helper.setText(R.id.tv_title, urlBean.qualifyTypeName);
                //这块需要填充图片的bean
                RecyclerView recyclerView = helper.getView(R.id.rv_grid_view);

                //最后需要填充完整
                ArrayList<PictureItem> urls = new ArrayList();
                // The grid always holds at least qualifyTypeNumber slots. With no pictures it is
                // all blank editable slots; for example a number of 3 with one picture yields that
                // picture plus 2 blanks. Extra pictures beyond the number are all kept.
                if (ListUtils.isEmpty(urlBean.qualifyPicture)) {
                    for (int j = 0; j < urlBean.qualifyTypeNumber; j++) {
                        urls.add(new PictureItem(urlBean.isEdit));
                    }
                } else {
                    if (urlBean.qualifyTypeNumber > urlBean.qualifyPicture.size()) {
                        urls.addAll(urlBean.qualifyPicture);
                        // The loop bound reads the size of the bean's old list, which is unchanged
                        // until the write-back below, so the count of blanks stays fixed while
                        // urls grows.
                        for (int j = 0; j < urlBean.qualifyTypeNumber - urlBean.qualifyPicture.size(); j++) {
                            urls.add(new PictureItem(urlBean.isEdit));
                        }
                    } else {
                        urls.addAll(urlBean.qualifyPicture);
                    }
                }
                // Writing the padded list back means the next bind of this bean finds size equal
                // to the number and adds no more blanks; the grid adapter edits this same list.
                urlBean.qualifyPicture = urls;
                // A new grid adapter and layout manager are created on every bind, replacing
                // whatever the recycled holder had.
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

                QualImgAdapter gridAdapter = new QualImgAdapter(urls);
                recyclerView.setAdapter(gridAdapter);
                recyclerView.setLayoutManager(layoutManager);
                // Turning off nested scrolling keeps the inner grid from scrolling on its own
                // inside the outer list.
                recyclerView.setNestedScrollingEnabled(false);

                break;
            }
            case 11: {
                QualItemBean urlBean = (QualItemBean) item;
                helper.setText(R.id.tv_title, urlBean.qualifyTypeName);
                //这块需要填充图片的bean
                RecyclerView recyclerView = helper.getView(R.id.rv_grid_view);

                //最后需要填充完整
                ArrayList<PictureItem> urls = new ArrayList();
                // Same padding as type 13: blanks fill up to qualifyTypeNumber, extra pictures are
                // kept.
                if (ListUtils.isEmpty(urlBean.qualifyPicture)) {
                    for (int j = 0; j < urlBean.qualifyTypeNumber; j++) {
                        urls.add(new PictureItem(urlBean.isEdit));
                    }
                } else {
                    if (urlBean.qualifyTypeNumber > urlBean.qualifyPicture.size()) {
                        urls.addAll(urlBean.qualifyPicture);
                        for (int j = 0; j < urlBean.qualifyTypeNumber - urlBean.qualifyPicture.size(); j++) {
                            urls.add(new PictureItem(urlBean.isEdit));
                        }
                    } else {
                        urls.addAll(urlBean.qualifyPicture);
                    }
                }
                urlBean.qualifyPicture = urls;
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

                QualImgAdapter gridAdapter = new QualImgAdapter(urls);
                recyclerView.setAdapter(gridAdapter);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);

                break;
            }
            case 14: {
                AccountItem bean = (AccountItem) item;
                // The top spacer's visibility depends on whether this is the row at layout
                // position 0.
                helper.setGone(R.id.re_top, helper.getLayoutPosition() == 0);
                helper.setText(R.id.tv_name, bean.username);
                helper.setText(R.id.tv_company, bean.business_name);
                break;
            }
            case 15: {
                // Prize row for live draws: always shown as issued with the issued colours.
                WheLiveMy bean = (WheLiveMy) item;
                UiHelpers.setHolderAppendedText(new StringBuilder("中奖时间："), bean.create_time, helper, R.id.win_title);
                helper.setText(R.id.win_type, "已发放");
                helper.setBackgroundColor(R.id.win_title_bg, Color.parseColor("#E9FAEC"));
                helper.setTextColor(R.id.win_type, Color.parseColor("#7AC780"));
                helper.setText(R.id.win_name, bean.title);
                helper.setText(R.id.wini_jp, bean.name_full);
                helper.setText(R.id.wini_jpsm, bean.type_string);
                break;
            }
            case 16: {
                WheMy bean = (WheMy) item;
                UiHelpers.setHolderAppendedText(new StringBuilder("中奖时间："), bean.get_time, helper, R.id.win_title);
                // send_status 0 means waiting to be issued and picks blue label colours; any other
                // value means issued and picks green ones.
                helper.setText(R.id.win_type, bean.send_status == 0 ? "待发放" : "已发放");
                helper.setBackgroundColor(R.id.win_title_bg, Color.parseColor(bean.send_status == 0 ? "#E5F7FF" : "#E9FAEC"));
                helper.setTextColor(R.id.win_type, Color.parseColor(bean.send_status == 0 ? "#009FE8" : "#7AC780"));
                helper.setText(R.id.win_name, bean.activity_name);
                helper.setText(R.id.wini_jp, bean.name);
                helper.setText(R.id.wini_jpsm, bean.sys_des);
                break;
            }
            case 17: {
                YwyUserBean bean = (YwyUserBean) item;
                helper.setText(R.id.ywy_uname, bean.username);
                helper.setText(R.id.ywy_umsg, bean.business_name);
                // The marker's visibility follows whether the session user's name equals this
                // row's username; if any step throws, false is passed instead.
                try {
                    helper.setGone(R.id.ywy_type, UserSession.getInstance().user_info.username.equals(bean.username));
                } catch (Exception e) {
                    helper.setGone(R.id.ywy_type, false);
                }
                break;
            }

            case 18: {
                // Uses the salesman variant of the goods row view, which binds itself from the
                // Goods item.
                Goods goods3 = (Goods) item;
                GoodsYwyItemView view3 = (GoodsYwyItemView) helper.getView(R.id.view_goods_item);
                view3.bindGoods(goods3, helper);
                break;
            }
            case 19: {
                DakaUserBean bean = (DakaUserBean) item;
                helper.setText(R.id.daka_user_name, bean.business_name);
                helper.setText(R.id.daka_user_dizhi, bean.address);
                // The checkbox icon is chosen from isCheck on every bind, so toggling the flag and
                // refreshing the row updates it.
                if (bean.isCheck) {
                    ImageLoader.loadResource((ImageView) helper.getView(R.id.daka_user_check), R.drawable.icon_checkbox_regist_h);
                } else {
                    ImageLoader.loadResource((ImageView) helper.getView(R.id.daka_user_check), R.drawable.icon_checkbox_cart_un);
                }
                break;
            }
            case 20: {
                DakaHisBean bean = (DakaHisBean) item;
                helper.setText(R.id.daka_his_sj, "上报时间: " + bean.create_time);
                helper.setText(R.id.daka_his_dw, "上报单位: " + bean.business_name);
                helper.setText(R.id.daka_his_diz, "上报地址: " + bean.address);
                // Longitude and latitude share one view, split across two lines.
                helper.setText(R.id.daka_his_zb, "经度: " + bean.longX + "\n纬度: " + bean.lat);
                UiHelpers.setHolderAppendedText(new StringBuilder("上报人: "), bean.salesman_name, helper, R.id.daka_his_ren);
                break;
            }
            case 21: {
                DaikeQualBean bean = (DaikeQualBean) item;
                // The action button is registered for the adapter's child click listener.
                helper.addOnClickListener(R.id.re_dk_type_ok);
                helper.setText(R.id.re_dk_title, bean.business_name);
                helper.setText(R.id.re_dk_dj, "客户类型：" + bean.type);
                helper.setText(R.id.re_dk_zcd, "注册地址：" + bean.address);
                helper.setText(R.id.re_dk_shd, "区域：" + bean.sh_address);
                UiHelpers.setHolderAppendedText(new StringBuilder("注册时间："), bean.create_time, helper, R.id.re_dk_sj);

                // Audit state to label: 0 not uploaded, 1 and 5 under review, 2 approved, 3
                // rejected, 6 licence expired; 4 and any other value fall to the default
                // not-uploaded label.
                switch (bean.auth_state) {
                    case 0:
                        helper.setText(R.id.re_dk_type, "未上传资质");
                        break;
                    case 1:
                    case 5:
                        helper.setText(R.id.re_dk_type, "审核中");
                        break;
                    case 2:
                        helper.setText(R.id.re_dk_type, "审核通过");
                        break;
                    case 3:
                        helper.setText(R.id.re_dk_type, "审核未通过");
                        break;
                    case 6:
                        helper.setText(R.id.re_dk_type, "证照过期");
                        break;
                    default:
                        helper.setText(R.id.re_dk_type, "未上传");
                        break;
                }

                break;
            }
            case 22: {
                // Types 22 and 23 repeat the qualification padding with the salesman picture item
                // and grid adapter; blanks fill up to qualifyTypeNumber and the padded list is
                // written back to the bean.
                QualYwyItemBean urlBean = (QualYwyItemBean) item;
                helper.setText(R.id.tv_title, urlBean.qualifyTypeName);
                //这块需要填充图片的bean
                RecyclerView recyclerView = helper.getView(R.id.rv_grid_view);

                //最后需要填充完整
                ArrayList<PictureYwyItem> urls = new ArrayList();
                // No pictures gives qualifyTypeNumber blank slots; fewer pictures than the number
                // are topped up with blanks; more are kept as is.
                if (ListUtils.isEmpty(urlBean.qualifyPicture)) {
                    for (int j = 0; j < urlBean.qualifyTypeNumber; j++) {
                        urls.add(new PictureYwyItem(urlBean.isEdit));
                    }
                } else {
                    if (urlBean.qualifyTypeNumber > urlBean.qualifyPicture.size()) {
                        urls.addAll(urlBean.qualifyPicture);
                        for (int j = 0; j < urlBean.qualifyTypeNumber - urlBean.qualifyPicture.size(); j++) {
                            urls.add(new PictureYwyItem(urlBean.isEdit));
                        }
                    } else {
                        urls.addAll(urlBean.qualifyPicture);
                    }
                }
                urlBean.qualifyPicture = urls;
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

                QualYwyImgAdapter gridAdapter = new QualYwyImgAdapter(urls);
                recyclerView.setAdapter(gridAdapter);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);

                break;
            }

            case 23: {
                QualYwyItemBean urlBean = (QualYwyItemBean) item;
                helper.setText(R.id.tv_title, urlBean.qualifyTypeName);
                //这块需要填充图片的bean
                RecyclerView recyclerView = helper.getView(R.id.rv_grid_view);

                //最后需要填充完整
                ArrayList<PictureYwyItem> urls = new ArrayList();
                // Same padding rule as type 22, with the same write-back so a later bind adds no
                // more blanks.
                if (ListUtils.isEmpty(urlBean.qualifyPicture)) {
                    for (int j = 0; j < urlBean.qualifyTypeNumber; j++) {
                        urls.add(new PictureYwyItem(urlBean.isEdit));
                    }
                } else {
                    if (urlBean.qualifyTypeNumber > urlBean.qualifyPicture.size()) {
                        urls.addAll(urlBean.qualifyPicture);
                        for (int j = 0; j < urlBean.qualifyTypeNumber - urlBean.qualifyPicture.size(); j++) {
                            urls.add(new PictureYwyItem(urlBean.isEdit));
                        }
                    } else {
                        urls.addAll(urlBean.qualifyPicture);
                    }
                }
                urlBean.qualifyPicture = urls;
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

                QualYwyImgAdapter gridAdapter = new QualYwyImgAdapter(urls);
                recyclerView.setAdapter(gridAdapter);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);

                break;
            }
            case 24: {
                HuiyuanBean bean = (HuiyuanBean) item;
                // Member row; bean.salesman must be non-null since its name is read directly.
                helper.setText(R.id.hyxli_title, bean.enterpriseName);
                helper.setText(R.id.hyxli_name, "登录名: " + bean.userName);
                UiHelpers.setHolderAppendedText(new StringBuilder("业务员: "), bean.salesman.name, helper, R.id.hyxli_ywy);
                // With no admin the admin line is set to an empty string rather than a label with
                // no value.
                helper.setText(R.id.hyxli_gl, TextUtils.isEmpty(bean.admin) ? "" : "管理员: " + bean.admin);
                helper.setText(R.id.hyxli_dds, "订单数: " + CommonUtils.formatDouble(bean.orderCount));
                helper.setText(R.id.hyxli_jine, "累计金额: " + PriceFormatter.priceSpanFromString(bean.sumMoney));
                break;
            }
            case 25: {
                RankBean bean = (RankBean) item;
                // The rank is the layout position plus one, so the first row shows 1.
                helper.setText(R.id.rank_num, (helper.getLayoutPosition() + 1) + "");
                helper.setText(R.id.rank_name, bean.name);
                helper.setText(R.id.rank_xs, PriceFormatter.priceSpanFromString(bean.total_sales));
                helper.setText(R.id.rank_sr, PriceFormatter.priceSpanFromString(bean.total_commission));
                break;
            }
            case 26: {
                Goods bean = (Goods) item;
                // Short goods row: image, name and specification only.
                ImageLoader.loadGoodsImage((ImageView) helper.getView(R.id.dfull_img), bean.getImg());
                helper.setText(R.id.dfull_name, bean.getName());
                helper.setText(R.id.dfull_gg, bean.getSpecification());
                break;
            }
            case 27: {
                // Items are plain strings shown as-is.
                String bean = (String) item;
                helper.setText(R.id.re_gcop_txt, bean);
                break;
            }
            case 28: {
                DiffPrice price = (DiffPrice) item;
                // Tier price row: number and unit follow a "≥" sign, so number 10 with unit "盒"
                // shows "≥10盒".
                helper.setText(R.id.jtpa_msg, "≥" + price.getNumber() + price.getUnit());
                helper.setText(R.id.jtpa_price, PriceFormatter.priceSpan(price.getPrice()));
                // The divider's visibility depends on whether this row is past layout position 0.
                helper.setGone(R.id.jtpa_line, helper.getLayoutPosition() != 0);
                break;
            }
            default: {
                // Logistics timeline row: styling depends on the row's position.
                ExpQsList bean = (ExpQsList) item;
                helper.setText(R.id.re_logi_title, bean.message);
                helper.setText(R.id.re_logi_time, bean.time);
                // Position 0 shows the top part and the connecting line, uses the first-row icon,
                // and colours both texts C8.
                if (helper.getLayoutPosition() == 0) {  // 第一条
                    helper.setGone(R.id.re_top, true);
                    helper.setGone(R.id.re_logi_line, true);
                    helper.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_1);
                    helper.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C8));
                    helper.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C8));

                } else if (helper.getLayoutPosition() == this.getData().size()) {    // 最后一条
                    helper.setGone(R.id.re_top, false);
                    helper.setGone(R.id.re_logi_line, false);
                    helper.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2);
                    helper.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C4));
                    helper.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C4));
                } else {
                    helper.setGone(R.id.re_top, false);
                    helper.setGone(R.id.re_logi_line, true);
                    helper.setImageResource(R.id.re_logi_img, R.drawable.icon_logi_2);
                    helper.setTextColor(R.id.re_logi_title, mContext.getColor(R.color.C4));
                    helper.setTextColor(R.id.re_logi_time, mContext.getColor(R.color.C4));
                }
                break;
            }
        }
    }
}
