/*
 * Binds list rows for many home-screen and zone screens through one BaseQuickAdapter subclass.
 * Each instance is fixed at construction to a single integer view type. That type picks the row
 * layout, either passed in or looked up through homeLayout or zoneLayout, and it selects the
 * branch of convert() that casts every data object to the matching bean and fills the row. The
 * library calls convert() for each row it binds, often on a recycled holder, so branches that
 * toggle colours, visibility or layout params set both outcomes. Clicks go to ClickHandler,
 * HomeDiyTitleClick or HomeUiTask objects built with this adapter, or are registered as child
 * clicks for the owner's listener.
 */
package app.home.adapter;

import app.util.ListUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.media.session.GoodsAndCameraHelpers;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.home2.ClickHandler;
import app.home3.HomeDiyTitleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.HomeNav;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;
import com.fendenix.yaohs.bean.home_bean.HomeDiyTitle;
import com.fendenix.yaohs.bean.home_bean.HomeEntry;
import com.fendenix.yaohs.bean.home_bean.HomeXGoods;
import com.fendenix.yaohs.bean.home_bean.SelectionItem;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtListBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtTopListBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZTitleItemBean;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;
import com.fendenix.yaohs.bean.hunt_bean.HuntBangTitleBean;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.bean.mod_bean.ExpListBean;
import com.fendenix.yaohs.bean.mod_bean.UpImgsBean;
import com.fendenix.yaohs.bean.rec_bean.RecTxtBean;
import com.fendenix.yaohs.bean.redp_bean.ReadPckBean;
import com.fendenix.yaohs.bean.redp_bean.ReadPckTxtBean;
import com.fendenix.yaohs.bean.ywy.BangItemBean;
import com.fendenix.yaohs.bean.ywy.ConStateBean;
import com.fendenix.yaohs.main.page_home.home.z_one_home.HomeUiTask;
import com.fendenix.yaohs.main.page_home.zone_all.view.ZonePtTimeView;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.DensityUtils;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.fendenix.yaohs.tools.RatioLayout;
import com.evil.rlayout.RoundTextView;
import app.devicecompat.GoodsPriceBinder;
import drawable.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * viewType is final and shared by every row, so one adapter renders one kind of row; a data object
 * of another bean type makes the cast in convert() throw ClassCastException.
 */
public final class HomeMultiAdapter extends BaseQuickAdapter {

    // selects which item layout is bound in convert()
    public final int viewType;
    /**
     * The caller passes the layout directly, and it must contain every view id that the chosen
     * viewType branch reads.
     */
    public HomeMultiAdapter(int layoutResId, int type, List data) {
        super(layoutResId, data);
        viewType = type;
    }
    /**
     * Uses the fixed layout item_skillx_goods; the boolean argument is not read here.
     */
    public HomeMultiAdapter(List data,int type,boolean u) {
        super(R.layout.item_skillx_goods, data);
        viewType = type;

    }
    /**
     * Uses the fixed layout re_cons_bang_item; the boolean is not read. The argument order (int,
     * boolean, ArrayList) keeps this apart from the (List, int, boolean) constructor.
     */
    public HomeMultiAdapter(int type, boolean u, ArrayList data) {
        super(R.layout.re_cons_bang_item, data);
        viewType = type;

    }

    /**
     * The layout comes from homeLayout(type). Java picks the overload by the static type of data:
     * an argument declared as ArrayList binds to the (int, ArrayList) constructor and gets
     * zoneLayout instead, so an argument declared as List is what reaches this one.
     */
    public HomeMultiAdapter(int type, List data) {
        super(homeLayout(type), data);
        viewType = type;
    }

    /**
     * Layouts for zone lists: 19 gives re_zone_search and 20 gives re_zone_title. Any other value,
     * for example 9 or 10, falls back to re_bang_item.
     */
    private static int zoneLayout(int type) {
        switch (type){
            case 19:
                return R.layout.re_zone_search;
            case 20:
                return R.layout.re_zone_title;
        }
        return R.layout.re_bang_item;
    }

    /**
     * 15 gives re_zone_com_iitem and 12 gives re_hunt_bang_item; every other type, including 0,
     * gets re_home_xtop.
     */
    private static int homeLayout(int type) {
        switch (type){
            case 15:
                return R.layout.re_zone_com_iitem;
            case 12:
                return R.layout.re_hunt_bang_item;
        }
        return R.layout.re_home_xtop;
    }
    public HomeMultiAdapter(int type, ArrayList data) {
        super(zoneLayout(type), data);
        viewType = type;
    }
    /**
     * Dispatches on the adapter-wide viewType rather than on the item, so each case assumes the
     * layout chosen for that type. Type values with no case, for example 29, fall to default and
     * are treated as RecTxtBean.
     */
    @Override
    public final void convert(BaseViewHolder holder, Object ob) {
        switch (viewType){
            case 0:
                HomeEntry bean=(HomeEntry)ob;
                holder.setText(R.id.tv_title, bean.name);
                // The label flag is always false for entry rows, whatever the bean holds.
                holder.setGone(R.id.iv_label,false);
                ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_icon),bean.img);
                break;
            case 1:
                Goods be=(Goods)ob;
                holder.setText(R.id.tj_name, be.getName());
                holder.setText(R.id.tj_model, be.getSpecification());
                holder.setText(R.id.tj_price, PriceFormatter.priceSpan(be.getRetailPrice().doubleValue()));
                ImageLoader.loadImage((ImageView) holder.getView(R.id.tj_img), be.getImg());
                break;
            case 2:
                HomeBanner db=(HomeBanner)ob;
                ImageLoader.loadBannerImage((ImageView) holder.getView(R.id.re_dow_img),db.img);
                break;
            case 3:
                HomeItem hb=(HomeItem) ob;
                ImageLoader.loadImageWithPlaceholder((ImageView) holder.getView(R.id.iv_img), hb.img, R.drawable.icon_default_goods,R.drawable.icon_default_goods);
                holder.setText(R.id.tv_name,hb.name);
                holder.setText(R.id.tv_model,hb.specification);
                //零售价
                holder.setText(R.id.tv_price_0,PriceFormatter.priceSpanFromString(hb.retailPrice));
                ((TextView)holder.getView(R.id.tv_price_0)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.tv_price, PriceFormatter.priceSpanFromString(hb.sellingPrice));

                // Failed parses are swallowed and leave 0.0. sellingPrice is parsed first, so a
                // bad sellingPrice also leaves ret at 0.0 even when retailPrice is valid, and the
                // retail price then stays hidden.
                double selp=0.0;
                double ret=0.0;
                try {
                    selp=Double.parseDouble(hb.sellingPrice);
                    ret= Double.parseDouble(hb.retailPrice);
                }catch (Exception c){}

                // With priceEnable false, the price slot shows fixed status text and the retail
                // flag is false. Otherwise the retail price shows only when the selling price is
                // above 0.009, which treats zero or unparsed prices as missing, and retail exceeds
                // it. Selling 8.00 with retail 10.00 passes; retail 8.00, or selling 0, does not.
                if(hb.priceEnable){
                    holder.setText(R.id.tv_price, PriceFormatter.priceSpanFromString(hb.sellingPrice));
                    //只有在零售价不为空 现价有 零售价比现价高 才显示零售价
                    if(hb.priceEnable && hb.retailPrice!=null){
                        if(selp>0.009 && ret>selp){
                            holder.setText(R.id.tv_price_0,PriceFormatter.priceSpanFromString(hb.retailPrice));
                            holder.setGone(R.id.tv_price_0,true);
                        }else{
                            holder.setGone(R.id.tv_price_0,false);
                        }
                    }else{
                        holder.setGone(R.id.tv_price_0,false);
                    }
                }else{
                    holder.setText(R.id.tv_price, "审核中");
                    holder.setGone(R.id.tv_price_0,false);
                }

                break;

            case 4:
                SelectionItem sf=(SelectionItem) ob;
                holder.setText(R.id.tv_btn_xy,sf.name);
                TextView txt=(TextView)holder.getView(R.id.tv_btn_xy);
                // The selected state and the unselected state each set both the text colour and
                // the background, so a recycled row never keeps the other state's look.
                if(sf.isClick){
                    txt.setTextColor(this.mContext.getColor(R.color.C7));
                    txt.setBackgroundResource(R.drawable.bg_card_c1_3dp);
                }else{
                    txt.setTextColor(this.mContext.getColor(R.color.C4));
                    txt.setBackgroundResource(R.drawable.bg_card_c4_line_3dp);
                }
                break;
            case 5:
                HomeNav he =(HomeNav) ob;
                ImageView img=(ImageView)holder.getView(R.id.re_xh_img);
                ImageLoader.loadNavImage(img,he.img);
                holder.setText(R.id.re_xh_name,he.name);
                // check drives the name colour (C1 or C3) and the visibility of the down marker.
                // Padding is reset to zero on every bind.
                holder.setTextColor(R.id.re_xh_name,he.check?this.mContext.getColor(R.color.C1):this.mContext.getColor(R.color.C3));
                holder.setVisible(R.id.re_xh_down,he.check);
                img.setPadding(0,0,0,0);
                break;
            case 6:
                HomeXGoods xg=(HomeXGoods) ob;
                ImageLoader.loadRecommendImage((ImageView) holder.getView(R.id.re_rco_img),xg.getImg());
                holder.setText(R.id.re_rco_name,xg.name);
                holder.setText(R.id.re_rco_des,xg.specification);
                GoodsPriceBinder.bindHomeGoodsPrice(xg, holder.getView(R.id.re_rco_price), holder.getView(R.id.re_rco_price_0));
                // A fresh listener carrying code 18 and this row's goods is set on each bind, so a
                // recycled row never fires for its previous item.
                holder.itemView.setOnClickListener(new ClickHandler(this,18,xg));
                break;

            case 7:
                HomeXGoods gs=(HomeXGoods) ob;
                ImageLoader.loadGoodsImage((ImageView)holder.getView(R.id.iv_img),gs.getImg());
                holder.setText(R.id.tv_yiq,gs.specification);
                holder.setText(R.id.tv_name,gs.name);
                GoodsPriceBinder.bindHomeGoodsPrice(gs, holder.getView(R.id.tv_price), holder.getView(R.id.tv_yprice));

                break;


            case 8:
                ConStateBean stateBean = (ConStateBean) ob;
                RoundTextView roundTextView = (RoundTextView) holder.getView(R.id.state_txt);
                roundTextView.setText(stateBean.txt);
                if (stateBean.isCheck) {
                    roundTextView.setBackgroundColor(
                            (getContext().getColor(R.color.C1) & 0xFFFFFF) | 0x14000000
                    );
                    roundTextView.setTextColor(getContext().getColor(R.color.C1));
                } else {
                    roundTextView.setBackgroundColor(getContext().getColor(R.color.C7));
                    roundTextView.setTextColor(getContext().getColor(R.color.C3));
                }
                break;
            case 9:
                BangItemBean bangItemBean = (BangItemBean) ob;
                // Converts the holder's adapter position into a data index by removing header
                // rows. Layout position 5 with one header gives index 4.
                int index = holder.getLayoutPosition() - getHeaderLayoutCount();

                // For the first three entries, the image view gets true and the text view gets
                // false, and a medal drawable is chosen per index. Later rows take the opposite
                // flags.
                if(index<3){
                    holder.setGone(R.id.cbeng_item_phi, true);
                    holder.setGone(R.id.cbeng_item_pht, false);
                    if (index==0) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.cbeng_item_phi),R.drawable.icon_paih_1);
                    }
                    if (index==1) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.cbeng_item_phi),R.drawable.icon_paih_2);
                    }
                    if (index==2) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.cbeng_item_phi),R.drawable.icon_paih_3);
                    }
                }else{
                    holder.setGone(R.id.cbeng_item_phi, false);
                    holder.setGone(R.id.cbeng_item_pht, true);
                    // Ranks are shown one-based: index 4 is printed as "5".
                    holder.setText(R.id.cbeng_item_pht,""+(index+1));
                }

                holder.setText(R.id.cbeng_item_name,bangItemBean.name);
                holder.setText(R.id.cbeng_item_price, PriceFormatter.formatPrice(bangItemBean.order_amount));


                break;

            case 10:
                BangItemBean bangItemBean2 = (BangItemBean) ob;
                int index2 = holder.getLayoutPosition() - getHeaderLayoutCount();

                if(index2<3){
                    holder.setGone(R.id.beng_item_phi, true);
                    holder.setGone(R.id.beng_item_pht, false);
                    if (index2==0) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.beng_item_phi),R.drawable.icon_paih_1);
                    }
                    if (index2==1) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.beng_item_phi),R.drawable.icon_paih_2);
                    }
                    if (index2==2) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.beng_item_phi),R.drawable.icon_paih_3);
                    }
                }else{
                    holder.setGone(R.id.beng_item_phi, false);
                    holder.setGone(R.id.beng_item_pht, true);
                    holder.setText(R.id.beng_item_pht,""+(index2+1));
                }

                holder.setText(R.id.beng_item_name,bangItemBean2.name);
                holder.setText(R.id.beng_item_price, PriceFormatter.formatPrice(bangItemBean2.order_amount));


                break;

            case 11:
                // Uses the same view ids and ranking rules as case 9, but fills the name from
                // goods_name and the price from amount instead of name and order_amount.
                BangItemBean bangItemBean0 = (BangItemBean) ob;
                int index0 = holder.getLayoutPosition() - getHeaderLayoutCount();

                if(index0<3){
                    holder.setGone(R.id.cbeng_item_phi, true);
                    holder.setGone(R.id.cbeng_item_pht, false);
                    if (index0==0) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.cbeng_item_phi),R.drawable.icon_paih_1);
                    }
                    if (index0==1) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.cbeng_item_phi),R.drawable.icon_paih_2);
                    }
                    if (index0==2) {
                        ImageLoader.loadResource((ImageView) holder.getView(R.id.cbeng_item_phi),R.drawable.icon_paih_3);
                    }
                }else{
                    holder.setGone(R.id.cbeng_item_phi, false);
                    holder.setGone(R.id.cbeng_item_pht, true);
                    holder.setText(R.id.cbeng_item_pht,""+(index0+1));
                }

                holder.setText(R.id.cbeng_item_name,bangItemBean0.goods_name);
                holder.setText(R.id.cbeng_item_price, PriceFormatter.formatPrice(bangItemBean0.amount));


                break;

            case 12:
                Goods sg=(Goods)ob;
                // A goods entry with an empty or null name hides the whole root view instead of
                // binding blanks. Visibility is set in both branches, so a recycled row reappears
                // once it gets a named item.
                if(TextUtils.isEmpty(sg.getName())){
                    holder.setVisible(R.id.rhb_root,false);
                }else{
                    holder.setVisible(R.id.rhb_root,true);
                    holder.setText(R.id.rhb_yxname,sg.getName());
                    holder.setText(R.id.rhb_msg,sg.getManufacturerName());
                    holder.setText(R.id.rhb_price, PriceFormatter.priceSpanFromString(sg.getSellingPrice()));
                    ImageLoader.loadImage((ImageView)holder.getView(R.id.rhb_img),sg.getImg());
                }
                break;
            case 13:
                HuntBangTitleBean itbean=(HuntBangTitleBean)ob;
                holder.setText(R.id.re_hbt_txt,itbean.title);
                // isChack picks the title colour and whether the marker under the title is
                // visible.
                if(itbean.isChack){
                    holder.setTextColor(R.id.re_hbt_txt,this.mContext.getColor(R.color.C1));
                    holder.setVisible(R.id.re_hbt_but,true);
                }else{
                    holder.setTextColor(R.id.re_hbt_txt,this.mContext.getColor(R.color.C3));
                    holder.setVisible(R.id.re_hbt_but,false);
                }
                break;

            case 14:
                HomeXGoods ygoods =(HomeXGoods)ob;
                ImageLoader.loadGoodsImage((ImageView)holder.getView(R.id.iv_img),ygoods.getImg());
                holder.setText(R.id.tv_yiq,ygoods.specification);
                holder.setText(R.id.tv_name,ygoods.name);
                GoodsPriceBinder.bindHomeGoodsPrice(ygoods, holder.getView(R.id.tv_price), holder.getView(R.id.tv_yprice));

                break;

                //专区商品
            case 15:

                Goods iGoods=(Goods)ob;
                ImageLoader.loadImage((ImageView)holder.getView(R.id.re_zonm_item_img),iGoods.getImg());
                holder.setText(R.id.re_zonm_item_name,iGoods.getName());
                // Quantity is shown as "x" followed by the fixed purchase count, for example "x6".
                holder.setText(R.id.re_zonm_item_num,"x"+iGoods.getFixed_buy());
                GoodsPriceBinder.bindGoodsPrice(iGoods, holder.getView(R.id.re_zonm_item_price));
                break;
                //专区优惠券
            case 16:

                CouponItem couponItem = (CouponItem) ob;
                holder.setText(R.id.re_zcou_price, PriceFormatter.priceSpan(couponItem.getDenomination()));
                holder.setText(R.id.re_zcou_name, couponItem.getName());
                holder.setText(R.id.re_zcou_mk, "满"+CommonUtils.formatDouble(couponItem.getUseCondition())+"可用");
                // Only a receive value of exactly 1 passes true to the received-stamp view; 0 or
                // any other value passes false.
                if (couponItem.getReceive() == 1) {
                    holder.setGone(R.id.re_zcou_ylq, true);
                } else {
                    holder.setGone(R.id.re_zcou_ylq, false);
                }
                break;

            case 17:
                ZPtListBean pBean = (ZPtListBean) ob;
                // These four child views report clicks through the adapter's item-child click
                // listener, which the owner handles to confirm, step the quantity or edit it.
                holder.addOnClickListener(R.id.re_zpt_ok,R.id.re_zpt_remove, R.id.re_zpt_edt,R.id.re_zpt_add);
                ImageLoader.loadImage((ImageView) holder.getView(R.id.re_zpt_img), pBean.picture);
                holder.setText(R.id.re_zpt_name, pBean.name);
                holder.setText(R.id.re_zpt_cj, "厂家: "+pBean.manufacturer_name);
                holder.setText(R.id.re_zpt_gg, "规格: "+pBean.specification);
                holder.setText(R.id.re_zpt_xq, "效期: "+pBean.expiration_date);
                // The expiry view's flag is true only when expiration_date is non-empty.
                holder.setGone(R.id.re_zpt_xq, !TextUtils.isEmpty(pBean.expiration_date));
                
                
                holder.setText(R.id.re_zpt_qg, ""+ CommonUtils.formatDouble(pBean.minimum));
                holder.setText(R.id.re_zpt_xg, ""+ CommonUtils.formatDouble(pBean.maximum));
                holder.setText(R.id.re_zpt_edt, ""+ CommonUtils.formatDouble(pBean.num));
                holder.setText(R.id.re_zpt_msg, "已有"+pBean.people_number_actual+"人参团");
                holder.setText(R.id.re_zpt_yp, "已拼: "+pBean.buy_number_actual);
                holder.setText(R.id.re_zpt_kc, "仅剩: "+pBean.quantity_virtual);


                try {
                    // A non-empty limit_buy_message gives true to the limit notice and false to
                    // the confirm button and the re_zpt_zc view. An empty message reverses all
                    // three. An exception in this block is swallowed and skips the calls after the
                    // one that threw.
                    GoodsAndCameraHelpers.setAfterDiscountPrice(true, pBean.limit_buy_message, pBean.after_discount_price, holder.getView(R.id.re_zpt_cprice));
                    holder.setGone(R.id.re_zpt_jins, !TextUtils.isEmpty(pBean.limit_buy_message));
                    holder.setGone(R.id.re_zpt_ok, TextUtils.isEmpty(pBean.limit_buy_message));
                    holder.setGone(R.id.re_zpt_zc, TextUtils.isEmpty(pBean.limit_buy_message));
                }catch (Exception c){}

                
                // The stepper icons switch to their disabled variants at the bounds. With minimum
                // 2, maximum 10 and num 2, remove shows the "_no" icon and add the normal one; at
                // num 10 it is the reverse.
                if (pBean.num <= pBean.minimum) {
                    holder.setImageResource(R.id.re_zpt_remove, R.drawable.icon_zone_com_remove_no);
                } else {
                    holder.setImageResource(R.id.re_zpt_remove, R.drawable.icon_zone_com_remove);
                }
                if (pBean.num >= pBean.maximum) {
                    holder.setImageResource(R.id.re_zpt_add, R.drawable.icon_zone_com_add_no);
                } else {
                    holder.setImageResource(R.id.re_zpt_add, R.drawable.icon_zone_com_add);
                }


                // The two prices are parsed together, so a bad price also leaves ppSPrice at 0.0.
                // The price view then shows 0 and the original price is hidden.
                double pPrice = 0.0;
                double ppSPrice = 0.0;
                try {
                    pPrice = Double.parseDouble(pBean.price);
                    ppSPrice = Double.parseDouble(pBean.selling_price);
                } catch (Exception c) {
                }
                holder.setText(R.id.re_zpt_price, PriceFormatter.priceSpan(pPrice));

                // The original selling price shows, struck through, only when the price exceeds
                // 0.009 and the selling price is higher. Price "12.5" with selling price "15"
                // shows 15 crossed out; equal values hide it.
                if (pPrice > 0.009 && ppSPrice > pPrice) {
                    holder.setText(R.id.re_zpt_yprice, PriceFormatter.priceSpan(ppSPrice));
                    ((TextView) holder.getView(R.id.re_zpt_yprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.setGone(R.id.re_zpt_yprice, true);
                } else {
                    holder.setGone(R.id.re_zpt_yprice, false);
                }

                break;

            //专区拼团
            case 18:

                ZPtTopListBean zBean=(ZPtTopListBean)ob;
                ZonePtTimeView zonePt=holder.getView(R.id.re_zptop_time_view);

                // Status 1 shows a running countdown, status 2 shows the start time, and any other
                // value, 0 included, is treated as ended and shows the end time.
                switch (zBean.status){
                    case 1:
                        holder.setText(R.id.re_zptop_title,"进行中");
                        holder.setGone(R.id.re_zptop_time1,true);
                        holder.setGone(R.id.re_zptop_time2,false);
                        if(!TextUtils.isEmpty(zBean.end_time)){
                            // The countdown is given in whole seconds until end_time. An end
                            // 90,000 ms after the current clock gives 90.
                            zonePt.setStartTime((DateUtils.parseTime(zBean.end_time, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()) / 1000);
                        }
                        break;

                    case 2:
                        holder.setText(R.id.re_zptop_title,"即将开始");
                        holder.setGone(R.id.re_zptop_time1,false);
                        holder.setGone(R.id.re_zptop_time2,true);
                        if(!TextUtils.isEmpty(zBean.start_time)){
                            long startTime=DateUtils.parseTime(zBean.start_time, "yyyy-MM-dd HH:mm:ss");
                            long t=startTime-System.currentTimeMillis();
                            // Formats the parsed start time as month/day hour:minute for the
                            // second time view.
                            holder.setText(R.id.re_zptop_time2,
                                    DateUtils.formatTime(startTime, "MM/dd HH:mm")
                            );
                        }
                        break;

                    default:
                        holder.setText(R.id.re_zptop_title,"已结束");
                        holder.setGone(R.id.re_zptop_time1,false);
                        holder.setGone(R.id.re_zptop_time2,true);
                        if(!TextUtils.isEmpty(zBean.end_time)){
                            holder.setText(R.id.re_zptop_time2,
                                    DateUtils.formatTime(DateUtils.parseTime(zBean.end_time, "yyyy-MM-dd HH:mm:ss"), "MM/dd HH:mm")
                            );
                        }
                        break;
                }
                // The selected card gets C8 text on a C7 background. Otherwise the text is C7 on a
                // fixed colour literal, and the countdown view gets the matching pair.
                if(zBean.isClick){
                    holder.setTextColor(R.id.re_zptop_title,this.mContext.getColor(R.color.C8));
                    holder.setTextColor(R.id.re_zptop_time1_txt,this.mContext.getColor(R.color.C8));
                    holder.setBackgroundColor(R.id.re_zptop_bg,this.mContext.getColor(R.color.C7));
                    zonePt.applyTextColors(this.mContext.getColor(R.color.C8),this.mContext.getColor(R.color.C7));
                }else{
                    holder.setTextColor(R.id.re_zptop_title,this.mContext.getColor(R.color.C7));
                    holder.setTextColor(R.id.re_zptop_time1_txt,this.mContext.getColor(R.color.C7));
                    holder.setBackgroundColor(R.id.re_zptop_bg,Color.parseColor("#F2BCB2"));
                    zonePt.applyTextColors(this.mContext.getColor(R.color.C7),Color.parseColor("#F2BCB2"));
                }

                int pW=0;
                int mPW=0;
                // With exactly two cards, each one takes half the screen width minus 20dp. A
                // 1080px screen at density 3 gives (1080 - 60) / 2 = 510px. Any other count uses a
                // fixed 170dp. The width path casts mContext to Activity, so the adapter must be
                // built with an Activity context.
                if(getData().size()==2){
                    pW=(int)((DensityUtils.screenWidth((Activity)this.mContext)-DensityUtils.dp2px(this.mContext,20))/getData().size());

                }else{
                    pW=(int)DensityUtils.dp2px(this.mContext,170);
                }
                mPW=pW;
                ViewGroup.LayoutParams layparm = holder.getView(R.id.re_zptop_bg).getLayoutParams();
                layparm.width=mPW;
                holder.getView(R.id.re_zptop_bg).setLayoutParams(layparm);
                break;




            case 19:

                ZTitleItemBean btBean=(ZTitleItemBean)ob;
                // The top spacer flag is true only for layout position 0. Headers are not
                // subtracted here, unlike the ranking cases.
                holder.setGone(R.id.re_top,holder.getLayoutPosition()==0);
                holder.setText(R.id.re_zonc_txt,btBean.name);

                // The checked tab gets C8 text on C7; the others get C7 text on a fixed colour
                // literal.
                if(btBean.isCheck){
                    holder.setTextColor(R.id.re_zonc_txt,getContext().getColor(R.color.C8));
                    holder.setBackgroundColor(R.id.re_zonc_txt,getContext().getColor(R.color.C7));

                }else{
                    holder.setTextColor(R.id.re_zonc_txt,getContext().getColor(R.color.C7));
                    holder.setBackgroundColor(R.id.re_zonc_txt,Color.parseColor("#CF8175"));
                }

                break;
            case 20:

                ZoneTitleBean bt=(ZoneTitleBean)ob;
                holder.setGone(R.id.re_top,holder.getLayoutPosition()==0);
                holder.setText(R.id.re_zont_txt,bt.name);

                // Checked and unchecked titles swap both the text colour and the background
                // drawable.
                if(bt.isCheck){
                    holder.setTextColor(R.id.re_zont_txt,getContext().getColor(R.color.C8));
                    holder.setBackgroundResource(R.id.re_zont_txt, R.drawable.icon_zone_title);

                }else{
                    holder.setTextColor(R.id.re_zont_txt,getContext().getColor(R.color.C7));
                    holder.setBackgroundResource(R.id.re_zont_txt, R.drawable.icon_zone_title_no);
                }
                

                break;

            case 21:
                ExpListBean pBeans=(ExpListBean)ob;
                holder.setText(R.id.re_logi_title,pBeans.explain);
                holder.setText(R.id.re_logi_time,pBeans.date+" "+pBeans.time);
                // Timeline row: index 0 is the newest entry. It is drawn in C1 with a filled dot
                // and a 16dp top margin on the connecting line; later rows use grey text and an
                // outlined 1dp dot.
                int index21 = holder.getLayoutPosition() - getHeaderLayoutCount();
                RoundTextView imgTxt=(RoundTextView)holder.getView(R.id.re_logi_img);
                View lineView= holder.getView(R.id.re_logi_line);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)lineView.getLayoutParams();
                if(index21==0){
                    holder.setGone(R.id.re_top,true);
                    lp.topMargin = DensityUtils.dpToPx(16f);
                    holder.setTextColor(R.id.re_logi_title,this.mContext.getColor(R.color.C1));
                    holder.setTextColor(R.id.re_logi_time,this.mContext.getColor(R.color.C1));
                    imgTxt.setBackgroundColor(getContext().getColor(R.color.C1));
                    imgTxt.setStrokeWidth(0);
                }else{
                    holder.setGone(R.id.re_top,false);
                    lp.topMargin = 0;
                    holder.setTextColor(R.id.re_logi_title,this.mContext.getColor(R.color.C2));
                    holder.setTextColor(R.id.re_logi_time,this.mContext.getColor(R.color.C4));
                    imgTxt.setBackgroundColor(getContext().getColor(R.color.C7));
                    imgTxt.setStrokeColor(getContext().getColor(R.color.C4));
                    imgTxt.setStrokeWidth(DensityUtils.dpToPx(1f));
                }
                // The last row ends its line at the bottom of the dot, while the others run it to
                // the bottom of the time text. addRule overwrites the same ALIGN_BOTTOM slot, so
                // recycled rows never keep the old anchor.
                if (index21==getData().size()-1){
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.re_logi_img);
                }else{
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.re_logi_time);
                }
                // The params object was changed in place, and setting it back makes the line lay
                // out again with the new margin and rule.
                lineView.setLayoutParams(lp);


                break;

            case 22:
                UpImgsBean imgsBean=(UpImgsBean)ob;
                holder.addOnClickListener(R.id.re_prop_add, R.id.re_prop_clear,R.id.re_prop_img_lyout);

                // An empty imgPath gives true to the add button and false to the image container.
                // A chosen image reverses the flags and loads the picture.
                if(TextUtils.isEmpty(imgsBean.imgPath)){
                    holder.setGone(R.id.re_prop_add,true);
                    holder.setGone(R.id.re_prop_img_lyout,false);
                }else{
                    holder.setGone(R.id.re_prop_add,false);
                    holder.setGone(R.id.re_prop_img_lyout,true);
                    ImageLoader.loadImage((ImageView) holder.getView(R.id.re_prop_img),imgsBean.imgPath);
                }

                break;
            
            case 23: //推荐专区

                HomeDiyTitle hdt = (HomeDiyTitle) ob;
                FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.actview_bg);
                ImageView bgImg = (ImageView) holder.getView(R.id.actview_img);
                // The card background is built from a rounded drawable and the item's
                // color_backdrop, and a backdrop image is loaded over it.
                frameLayout.setBackground(DrawableUtils.buildBackground(this.mContext, R.drawable.icon_radius_home_ibg, hdt.color_backdrop));
                ImageLoader.loadBackdrop(bgImg, hdt.img_backdrop);
                //广告
                if (TextUtils.isEmpty(hdt.img)) {
                    holder.setGone(R.id.reco_banner, false);
                } else {
                    holder.setGone(R.id.reco_banner, true);
                    ImageView imageView = (ImageView) holder.getView(R.id.reco_banner);
                    DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
                    ViewGroup.LayoutParams lp0 = imageView.getLayoutParams();
                    // The banner height is 30% of the screen width minus 40dp. A 1080px screen at
                    // density 3 gives (1080 - 120) * 0.3 = 288px, truncated to int.
                    lp0.height = (int) ((displayMetrics.widthPixels - DensityUtils.dip2px(getContext(), 40)) * 0.3);
                    imageView.setLayoutParams(lp0);
                    ImageLoader.loadAdImage(imageView, hdt.img);
                    // The banner click passes mode 1 and the "more" area passes mode 0 to the same
                    // handler class with the same title bean.
                    imageView.setOnClickListener(new HomeDiyTitleClick(this, hdt, 1));
                }
                if (ListUtils.isEmpty(hdt.list)) {
                    holder.setGone(R.id.reco_list_ratio, false);
                } else {


                    holder.setGone(R.id.reco_list_ratio, true);
                    List<HomeXGoods> datas = hdt.list;

                    // At most three goods are shown. subList returns a view of the bean's own
                    // list, not a copy.
                    if (datas.size() > 3) {
                        datas = datas.subList(0, 3);
                    }
                    LinearLayout just_one_mini_ll = (LinearLayout) holder.getView(R.id.reco_lyout);
                    // Clearing first stops a rebind of a recycled holder from stacking another set
                    // of mini cards onto the previous ones.
                    just_one_mini_ll.removeAllViews();
                    // The weight sum is fixed at 3 and each card weighs 1, so every card is a
                    // third wide even when fewer than three goods exist, and the remaining space
                    // stays empty.
                    just_one_mini_ll.setWeightSum(3f);
                    for (int i = 0; i < datas.size(); i++) {
                        HomeXGoods miniGoods = datas.get(i);
                        View mini_item_layout = View.inflate(this.mContext, R.layout.re_home_mini_item, null);
                        LinearLayout linearLayout = mini_item_layout.findViewById(R.id.re_rco_root);
                        ImageView imageView = mini_item_layout.findViewById(R.id.re_rco_img);
                        TextView name = mini_item_layout.findViewById(R.id.re_rco_name);
                        TextView des = mini_item_layout.findViewById(R.id.re_rco_des);
                        TextView price = mini_item_layout.findViewById(R.id.re_rco_price);
                        TextView price0 = mini_item_layout.findViewById(R.id.re_rco_price_0);
                        linearLayout.setOnClickListener(new ClickHandler(this, 20, miniGoods));
                        ImageLoader.loadImage(imageView, miniGoods.getImg());
                        name.setText(miniGoods.name);
                        des.setText(miniGoods.specification);
                        GoodsPriceBinder.bindHomeGoodsPrice(miniGoods, price, price0);
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        llp.weight = 1f;
                        // Only cards before the last get the 5dp right gap, so the row has no
                        // trailing margin.
                        if (i < datas.size() - 1) {
                            llp.rightMargin = DensityUtils.dip2px(this.mContext, 5);
                        }
                        just_one_mini_ll.addView(mini_item_layout, llp);
                    }

                }
                RatioLayout v = holder.getView(R.id.reco_more);
                v.setOnClickListener(new HomeDiyTitleClick(this, hdt, 0));

                break;

            case 24:
                HomeDiyTitle hdt0 = (HomeDiyTitle) ob;
                ImageLoader.loadBackdrop((ImageView) holder.getView(R.id.actview_img), hdt0.img_backdrop);
                if (ListUtils.isEmpty(hdt0.list)) {
                    holder.setGone(R.id.reco_lyout, false);
                } else {
                    holder.setGone(R.id.reco_lyout, true);
                    List<HomeXGoods> datas = hdt0.list;
                    if (datas.size() > 3) {
                        datas = datas.subList(0, 3);
                    }
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.reco_lyout);
                    // Filling the row is deferred to a task posted on the layout's queue. It runs
                    // on the UI thread after this bind returns, with the trimmed list and mode 6
                    // (mode 7 in case 25).
                    linearLayout.post(new HomeUiTask(this, 6, linearLayout, datas));
                }
                // The "more" area gets a listener with code 21 and the whole title bean; case 25
                // uses code 23.
                RatioLayout v0 = (RatioLayout) holder.getView(R.id.reco_more);
                v0
                        .setOnClickListener(new ClickHandler(this, 21, hdt0));
                break;
            case 25:
                HomeDiyTitle hdt1 = (HomeDiyTitle) ob;
                ImageLoader.loadBackdrop((ImageView) holder.getView(R.id.actview_img), hdt1.img_backdrop);
                if (ListUtils.isEmpty(hdt1.list)) {
                    holder.setGone(R.id.reco_lyout, false);
                } else {
                    holder.setGone(R.id.reco_lyout, true);
                    List<HomeXGoods> datas = hdt1.list;
                    if (datas.size() > 3) {
                        datas = datas.subList(0, 3);
                    }
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.reco_lyout);
                    linearLayout.post(new HomeUiTask(this, 7, linearLayout, datas));
                }
                RatioLayout v1 = holder.getView(R.id.reco_more);
                v1.setOnClickListener(new ClickHandler(this, 23, hdt1));
                break;

            case 26:
                ReadPckBean pckbean = (ReadPckBean) ob;
                // The amount is shown with trailing zeros removed, and the points cost is embedded
                // in fixed text.
                holder.setText(R.id.redp_price, CommonUtils.trimTrailingZeros(pckbean.amount));
                holder.setText(R.id.redp_msg, "需" + pckbean.points + "积分");
                break;

            case 27:
                holder.setText(R.id.re_rat_txt,((ReadPckTxtBean)ob).value);
                break;

            case 28:
                holder.setText(R.id.re_sm_txt,((RecTxtBean)ob).text);
                break;

            default:
                // Any view type without its own case, including values above 28, binds a
                // RecTxtBean into re_rec_txt; other bean types throw ClassCastException here.
                holder.setText(R.id.re_rec_txt,((RecTxtBean)ob).text);
                break;

        }
    }
}
