/*
 * Part of the stand-in for the app's own server: assets and marketing. A user's asset logs
 * (balance and points, NewMeans), coupons (CouponItem) and red packets (RedPacketBean); the
 * recharge offers (RecBean) and recharge orders; the coupon packages on sale (CouponShopBean) and
 * their orders. Recharge and package orders join the orders that OrderApi pays (with orderType 2
 * or 4); once paid, a recharge adds to the balance and a package hands out its coupons. Data from
 * seed.json "assets".
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class AssetsApi {
    private AssetsApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("user/assets/useLog", AssetsApi::useLog);                  // JpfPageResult<NewMeans>
        r.on("user/assets/getCoupon", AssetsApi::myCoupons);             // PageResult<CouponItem>
        r.on("user/assets/getHongbao", AssetsApi::redPackets);           // JpfPageResult<RedPacketBean>
        r.on("user/assets/withdrawCash", AssetsApi::withdraw);           // String
        r.on("user/assets/getWithdrawalRecordApp", AssetsApi::withdrawals);  // JpfPageResult<CashRecd>
        r.on("user/account/getCreditOrders", AssetsApi::creditOrders);      // PageResult<OrderPeriod>
        r.on("person/exchange/coupon", AssetsApi::pointsCoupons);        // XPageData<GdelConpen> with userPoints
        r.on("person/exchange/exchangeCoupon", AssetsApi::exchangeCoupon);   // List<Object>
        r.on("person/PointsHomePage/hongbao", AssetsApi::pointsPackets);     // ReadRoot
        r.on("person/redPacket/exchange", AssetsApi::exchangePacket);        // String
        r.on("promotion/coupon/hongbaoGetInfo", AssetsApi::giveaway);        // RecRoot, or none when no giveaway runs
        r.on("promotion/coupon/hongbaoGet", AssetsApi::takeGiveaway);        // String
        r.on("GoodsCate/clinicMenu", AssetsApi::clinicMenu);             // List<CateItem>
        r.on("recharge/index", AssetsApi::rechargeOffers);               // List<RecBean>
        r.on("recharge/order", AssetsApi::rechargeOrder);                // RecOkBean
        r.on("couponPackage/index", AssetsApi::packages);                // List<CouponShopBean>
        r.on("couponPackage/order", AssetsApi::packageOrder);            // RecOkBean
        r.on("pay/aliPay", q -> startPay(q, "1"));                       // WxPayBean: the Alipay order text
        r.on("pay/fuYouAppPay", AssetsApi::fuYouPay);                    // FyBean
        r.on("user/transaction/getRechargeOrderList", q -> ordersOf(q, 2));          // XPageData<ChongzBean>
        r.on("user/transaction/getCouponPackageOrderList", q -> ordersOf(q, 4));     // XPageData<CouponShopOrder>
        r.on("pay/config", AssetsApi::vipConfig);                        // WelfConfig
        r.on("superMember/vipInfo", AssetsApi::vipInfo);                 // VipInfo
        r.on("superMember/list", AssetsApi::vipGoods);                   // XPageList<Goods>
        r.on("superMember/combinationList", AssetsApi::vipCombination);  // VipComBean
        r.on("superMember/banner", q -> new JSONObject());               // HomeBanner: no banners
        r.on("superMember/vipRecord", AssetsApi::vipRecords);            // XPageData<VipktingBean>
        r.on("promotion/ad/byPage", AssetsApi::pagePosters);             // HashMap<String, HomeUnit>
        r.on("promotion/discount/searchList", AssetsApi::discountGoods);          // PageList<ActivitGoods>
        r.on("promotion/goods/searchList", AssetsApi::promotionGoods);           // JpfListResult<ActivitGoods>
        r.on("ladderPrice/searchList", AssetsApi::ladderGoods);                  // JpfListResult<HomeItem>
        r.on("promotion/flashSale/getGroupAndGoods", AssetsApi::flashSales);     // List<SeckillItem>
        r.on("promotion/flashSale/goodsStock", AssetsApi::flashStock);          // List<FlashGoods>
        r.on("promotion/flashSale/addFlashSaleBasket", AssetsApi::flashBuy);    // "1" bought, "0" sold out
        r.on("hongBaoRain", AssetsApi::rain);                                   // LuckyRedyuBean
        r.on("hongBaoRain/prize_draw", AssetsApi::rainDraw);                    // PostGetRedy
        r.on("hongBaoRain/award_publicity", AssetsApi::rainPublicity);          // List of {user_name, award_name}
        r.on("hongBaoRain/my_award", AssetsApi::rainMyAwards);                  // XPageData<RedyJpBean>
        r.on("rebate/byNo", q -> rebates(q, 1));                                // VelronoRoot<VelronoBean>: settled, by order
        r.on("rebate/byNow", q -> rebates(q, 0));                               // VelronoRoot<VelronoBean>: not yet settled
        r.on("rebate/byMonth", AssetsApi::rebatesByMonth);                      // VelronoYueRoot<VelronoBean>
        r.on("goods/goodsInfo/listGoods", AssetsApi::franchiseGoods);           // PageList<Goods>
    }

    static JSONArray list(StubState st, String key) {
        JSONArray a = st.assets.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            st.assets.put(key, a);
        }
        return a;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** {type: [kinds], page, per_page}: the user's asset log entries of those kinds, newest first. */
    static Object useLog(Req q) {
        StubState.User u = q.needUser();
        JSONArray types = q.array("type");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(q.state, "logs")) {
            JSONObject l = (JSONObject) o;
            if (l.getIntValue("user") != u.id) continue;
            if (!types.isEmpty() && !types.contains(l.getInteger("type"))) continue;
            out.add(0, l);
        }
        return Reply.page(out, q);
    }

    /** {status: 0 unused, 1 used, -1 expired}: the user's coupons in that state. */
    static Object myCoupons(Req q) {
        StubState.User u = q.needUser();
        int status = q.integer("status", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : q.state.userCoupons(u.id)) {
            if (c.getIntValue("status") == status) out.add(c);
        }
        return Reply.page(out, q);
    }

    static Object redPackets(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(q.state, "red_packets")) {
            if (((JSONObject) o).getIntValue("user") == u.id) out.add((JSONObject) o);
        }
        return Reply.page(out, q);
    }

    static Object rechargeOffers(Req q) {
        q.needUser();
        return list(q.state, "recharge");
    }

    /** A new unpaid order of the user for that amount (orderType 2 recharge, 4 coupon package). */
    static JSONObject newOrder(Req q, StubState.User u, int orderType, BigDecimal amount, String prefix) {
        int id = q.state.nextId();
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(id));
        order.put("orderNumber", prefix + id);
        order.put("orderType", orderType);
        order.put("userId", u.id);
        order.put("totalAmount", amount);
        order.put("freightAmount", BigDecimal.ZERO);
        order.put("payableAmount", amount);
        order.put("paidAmount", 0);
        order.put("status", 0);
        order.put("createTime", now());
        q.state.orders.add(order);
        return order;
    }

    static JSONObject okBean(JSONObject order) {
        JSONObject o = new JSONObject();
        o.put("order_id", order.getString("id"));
        o.put("order_number", order.getString("orderNumber"));
        o.put("payableAmount", order.getBigDecimal("payableAmount"));
        return o;
    }

    /** {recharge_amount}: a recharge order; at least the first offer's lowest amount. */
    static Object rechargeOrder(Req q) {
        StubState.User u = q.needUser();
        BigDecimal amount = q.decimal("recharge_amount", BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        if (amount.signum() <= 0) return Reply.fail(400, "请输入充值金额");
        return okBean(newOrder(q, u, 2, amount, "CZ"));
    }

    static JSONObject coupon(StubState st, int id) {
        for (Object o : st.coupons) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    static boolean bought(StubState st, int userId, int packageId) {
        for (JSONObject o : st.orders) {
            if (o.getIntValue("userId") == userId && o.getIntValue("orderType") == 4
                    && o.getIntValue("packageId") == packageId && o.getIntValue("status") == 1) return true;
        }
        return false;
    }

    /** The packages on sale, each with its coupons and whether this user has bought it (pay_status). */
    static Object packages(Req q) {
        StubState.User u = q.needUser();
        JSONArray out = new JSONArray();
        for (Object o : list(q.state, "coupon_packages")) {
            JSONObject p = (JSONObject) o;
            JSONObject b = new JSONObject();
            b.put("id", p.getIntValue("id"));
            b.put("name", p.getString("name"));
            b.put("recharge_amount", p.getString("recharge_amount"));
            b.put("pay_status", bought(q.state, u.id, p.getIntValue("id")) ? 1 : 0);
            b.put("des", p.getJSONArray("des"));
            JSONArray items = new JSONArray();
            for (Object id : p.getJSONArray("coupons")) {
                JSONObject c = coupon(q.state, (Integer) id);
                if (c == null) continue;
                JSONObject i = new JSONObject();
                i.put("name", c.getString("name"));
                i.put("title", c.getString("name"));
                i.put("description", "满" + c.getString("min_amount") + "元可用");
                i.put("denomination", c.getString("money"));
                i.put("useStartDate", c.getString("start_time"));
                i.put("useEndDate", c.getString("end_time"));
                items.add(i);
            }
            b.put("coupon_info", items);
            out.add(b);
        }
        return out;
    }

    /** {id}: an order for the package; refused when the user has bought it already. */
    static Object packageOrder(Req q) {
        StubState.User u = q.needUser();
        int id = q.integer("id", 0);
        for (Object o : list(q.state, "coupon_packages")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("id") != id) continue;
            if (bought(q.state, u.id, id)) return Reply.fail(400, "您已抢购过该券包");
            JSONObject order = newOrder(q, u, 4, new BigDecimal(p.getString("recharge_amount")), "QB");
            order.put("packageId", id);
            return okBean(order);
        }
        return Reply.fail(400, "券包不存在");
    }

    /** The user's unpaid order named by orderNumber (or orderId), or a failure. */
    static JSONObject unpaid(Req q, StubState.User u) {
        String number = q.str("orderNumber", "");
        String id = q.str("orderId", "");
        for (JSONObject o : q.state.orders) {
            if (o.getIntValue("userId") != u.id) continue;
            if (!number.equals(o.getString("orderNumber")) && !id.equals(o.getString("id"))) continue;
            if (o.getIntValue("status") != 0) throw Reply.error(400, "订单已支付");
            if (q.decimal("payableAmount", BigDecimal.ZERO).compareTo(o.getBigDecimal("payableAmount")) != 0) {
                throw Reply.error(400, "支付金额不符");
            }
            return o;
        }
        throw Reply.error(400, "订单不存在");
    }

    /** Starts an app payment of the order with that pay type; answers the provider's order text. */
    static Object startPay(Req q, String payType) {
        JSONObject order = unpaid(q, q.needUser());
        order.put("payType", payType);
        JSONObject o = new JSONObject();
        o.put("body", "out_trade_no=" + order.getString("orderNumber") + "&total_amount="
                + Views.money(order.getBigDecimal("payableAmount")));
        return o;
    }

    /** {orderNumber, payableAmount, type 23/24}: the FUPay order parameters. */
    static Object fuYouPay(Req q) {
        String type = q.str("type", "");
        if (!type.equals("23") && !type.equals("24")) return Reply.fail(400, "不支持该支付方式");
        JSONObject order = unpaid(q, q.needUser());
        order.put("payType", type);
        JSONObject o = new JSONObject();
        o.put("mchntCd", "0001000F0000001");
        o.put("orderId", order.getString("orderNumber"));
        o.put("orderAmt", order.getBigDecimal("payableAmount").movePointRight(2).intValue());
        o.put("orderDate", now().substring(0, 10).replace("-", ""));
        o.put("order_token", "ft" + order.getString("id"));
        o.put("backNotifyUrl", "https://shop.example/api/pay/notify");
        o.put("goodsName", order.getIntValue("orderType") == 2 ? "余额充值" : "券包");
        o.put("goodsDetail", "");
        o.put("orderTmStart", now());
        o.put("orderTmEnd", "");
        return o;
    }

    /** A paid order takes effect: a recharge adds to the balance (and the log), a package hands out its coupons. */
    static void paid(StubState st, JSONObject order) {
        StubState.User u = st.user(order.getIntValue("userId"));
        if (u == null) return;
        BigDecimal amount = order.getBigDecimal("payableAmount");
        if (order.getIntValue("orderType") == 2) {
            u.balance = u.balance.add(amount);
            JSONObject log = new JSONObject();
            log.put("user", u.id);
            log.put("type", 2);
            log.put("remark", "余额充值");
            log.put("money", amount);
            log.put("createTime", now());
            list(st, "logs").add(log);
        } else if (order.getIntValue("orderType") == 4) {
            for (Object o : list(st, "coupon_packages")) {
                JSONObject p = (JSONObject) o;
                if (p.getIntValue("id") != order.getIntValue("packageId")) continue;
                for (Object id : p.getJSONArray("coupons")) {
                    JSONObject c = coupon(st, (Integer) id);
                    if (c == null) continue;
                    st.userCoupons(u.id).add(userCoupon(u, c, "券包：" + p.getString("name")));
                }
            }
        }
    }

    // ---- flash sales (seed "flash_sales": sessions from_hours..to_hours around now, their goods and stock) ----

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Sessions that the user's request matches (keywords in a goods name), each with its state: 0 ended, 1 running, 2 coming. */
    static Object flashSales(Req q) {
        StubState.User u = q.needUser();
        String kw = q.str("keywords", "");
        LocalDateTime now = LocalDateTime.now();
        JSONArray out = new JSONArray();
        for (Object o : list(q.state, "flash_sales")) {
            JSONObject f = (JSONObject) o;
            LocalDateTime from = now.plusHours(f.getIntValue("from_hours"));
            LocalDateTime to = now.plusHours(f.getIntValue("to_hours"));
            JSONArray goods = new JSONArray();
            for (Object x : f.getJSONArray("goods")) {
                JSONObject fg = (JSONObject) x;
                StubState.Goods g = q.state.goods(fg.getIntValue("goodsId"));
                if (g == null || !g.name.contains(kw)) continue;
                JSONObject v = new JSONObject();
                v.put("goodsId", g.id);
                v.put("flashSaleInfoId", f.getIntValue("id"));
                v.put("goodsName", g.name);
                v.put("picture", g.img);
                v.put("price", fg.getBigDecimal("price"));
                v.put("quantity", fg.getIntValue("stock"));
                v.put("maximum", fg.getIntValue("maximum"));
                v.put("legalityStatus", 1);
                v.put("cartBasketStatus", flashBought(f, u.id, g.id) ? 1 : 0);
                goods.add(v);
            }
            if (goods.isEmpty()) continue;
            JSONObject item = new JSONObject();
            item.put("time", f.getString("time"));
            item.put("startTime", from.format(TIME));
            item.put("endTime", to.format(TIME));
            item.put("now", System.currentTimeMillis());
            item.put("status", now.isBefore(from) ? 2 : now.isBefore(to) ? 1 : 0);
            JSONObject result = new JSONObject();
            result.put("goodsList", goods);
            JSONObject type = new JSONObject();
            type.put("type", 1);
            type.put("result", result);
            JSONArray types = new JSONArray();
            types.add(type);
            item.put("typeList", types);
            out.add(item);
        }
        if (out.isEmpty()) return Reply.fail(400, "暂无秒杀活动");
        return out;
    }

    static boolean flashBought(JSONObject sale, int userId, int goodsId) {
        JSONArray buyers = sale.getJSONArray("buyers");
        return buyers != null && buyers.contains(userId + ":" + goodsId);
    }

    static JSONObject flashSale(Req q, int id) {
        for (Object o : list(q.state, "flash_sales")) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        throw Reply.error(400, "秒杀活动不存在");
    }

    static Object flashStock(Req q) {
        JSONObject f = flashSale(q, q.integer("flash_sale_info_id", 0));
        JSONArray ids = q.array("goods_ids");
        JSONArray out = new JSONArray();
        for (Object x : f.getJSONArray("goods")) {
            JSONObject fg = (JSONObject) x;
            if (!ids.isEmpty() && !ids.contains(fg.getInteger("goodsId"))) continue;
            JSONObject v = new JSONObject();
            v.put("infoId", f.getIntValue("id"));
            v.put("goodsId", fg.getIntValue("goodsId"));
            v.put("quantity", fg.getIntValue("stock"));
            out.add(v);
        }
        return out;
    }

    /** {goods_id, quantity, flash_sale_info_id}: takes the flash stock into the user's cart (a line of its own at the flash price), once per user and goods. */
    static Object flashBuy(Req q) {
        StubState.User u = q.needUser();
        JSONObject f = flashSale(q, q.integer("flash_sale_info_id", 0));
        if (f.getIntValue("from_hours") > 0 || f.getIntValue("to_hours") <= 0) {
            return Reply.fail(400, "活动未开始或已结束");
        }
        int goodsId = q.integer("goods_id", 0);
        for (Object x : f.getJSONArray("goods")) {
            JSONObject fg = (JSONObject) x;
            if (fg.getIntValue("goodsId") != goodsId) continue;
            if (flashBought(f, u.id, goodsId)) return Reply.fail(400, "已抢购");
            int n = Math.min(q.integer("quantity", 1), fg.getIntValue("maximum"));
            if (n <= 0) return Reply.fail(400, "抢购数量有误");
            if (fg.getIntValue("stock") < n) return "0";
            fg.put("stock", fg.getIntValue("stock") - n);
            JSONArray buyers = f.getJSONArray("buyers");
            if (buyers == null) f.put("buyers", buyers = new JSONArray());
            buyers.add(u.id + ":" + goodsId);
            StubState.CartLine l = new StubState.CartLine();   // its own line, at the flash price
            l.id = q.state.nextId();
            l.goodsId = goodsId;
            l.type = CartApi.FLASH;
            l.number = BigDecimal.valueOf(n);
            l.price = fg.getBigDecimal("price");
            q.state.cart(u.id).add(l);
            return "1";
        }
        return Reply.fail(400, "该商品不在秒杀活动中");
    }

    // ---- activity areas: discount, special price and ladder price goods ----

    /** {pageName}: the page's poster and banner slots (seed "posters"; none configured: empty slots). */
    static Object pagePosters(Req q) {
        String page = q.str("pageName", "");
        JSONObject posters = q.state.assets.getJSONObject("posters");
        JSONArray items = posters == null || posters.getJSONArray(page) == null ? new JSONArray() : posters.getJSONArray(page);
        JSONObject out = new JSONObject();
        for (String slot : new String[]{"Poster", "Banner"}) {
            JSONObject unit = new JSONObject();
            unit.put("items", items);
            out.put(page + slot, unit);
        }
        JSONObject whole = new JSONObject();   // the page's own key, as GoodsAutoListView (ExcListActivity) reads "buyFree"
        whole.put("items", items);
        out.put(page, whole);
        JSONObject units = q.state.assets.getJSONObject("page_units");   // the page's goods slots (clinic, franchise), where configured
        if (units != null && units.getJSONObject(page) != null) {
            StubState.User u = q.user();
            for (String slot : units.getJSONObject(page).keySet()) out.put(slot, unit(q, u, units.getJSONObject(page).getJSONObject(slot)));
        }
        return out;
    }

    /** HomeUnit: {items: goods ids} to HomeItems, {subTopic: [units]} each with its position. */
    static JSONObject unit(Req q, StubState.User u, JSONObject seed) {
        JSONObject unit = new JSONObject();
        unit.put("position", seed.getString("position"));
        JSONArray items = new JSONArray();
        for (JSONObject g : goodsOf(q, u, seed.getJSONArray("items") == null ? new JSONArray() : seed.getJSONArray("items"))) {
            g.put("img", q.state.goods(g.getIntValue("id")).img);
            items.add(g);
        }
        unit.put("items", items);
        JSONArray sub = new JSONArray();
        if (seed.getJSONArray("subTopic") != null) {
            for (Object o : seed.getJSONArray("subTopic")) sub.add(unit(q, u, (JSONObject) o));
        }
        unit.put("subTopic", sub);
        return unit;
    }

    /** ActivitGoods: the goods at the activity's price. */
    static JSONObject activityGoods(Req q, StubState.User u, StubState.Goods g, BigDecimal price) {
        JSONObject o = Views.goods(q.state, g, u);
        o.put("img", g.img);
        o.put("sellingPrice", price.setScale(2, RoundingMode.HALF_UP));
        o.put("retailPrice", g.price);
        o.put("stockNum", g.stock);
        o.put("isInCart", Views.inCart(q.state, u, g.id).signum() > 0 ? 1 : 0);
        o.put("preferentialPercent", price.divide(g.price, 2, RoundingMode.HALF_UP));
        return o;
    }

    /** The listed goods whose name holds the keywords. */
    static List<JSONObject> pick(Req q, JSONArray rows, java.util.function.BiFunction<StubState.Goods, JSONObject, JSONObject> view) {
        String kw = q.str("keyWords", "");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            StubState.Goods g = q.state.goods(row.getIntValue("goodsId"));
            if (g != null && g.name.contains(kw)) out.add(view.apply(g, row));
        }
        return out;
    }

    /** Goods on discount (seed "discount_goods": percent of the price). */
    static Object discountGoods(Req q) {
        StubState.User u = q.needUser();
        return Reply.page(pick(q, list(q.state, "discount_goods"),
                (g, row) -> activityGoods(q, u, g, g.price.multiply(row.getBigDecimal("percent")))), q);
    }

    /** {promotionType: discountNormal / discountActivity}: the special-price goods of that area. */
    static Object promotionGoods(Req q) {
        StubState.User u = q.needUser();
        JSONObject areas = q.state.assets.getJSONObject("promotion_goods");
        JSONArray rows = areas == null || areas.getJSONArray(q.str("promotionType", "")) == null
                ? new JSONArray() : areas.getJSONArray(q.str("promotionType", ""));
        return Reply.page(pick(q, rows, (g, row) -> activityGoods(q, u, g, row.getBigDecimal("price"))), q);
    }

    /** Goods with ladder prices (seed "ladder_goods": the price from each quantity on). */
    static Object ladderGoods(Req q) {
        StubState.User u = q.needUser();
        return Reply.page(pick(q, list(q.state, "ladder_goods"), (g, row) -> {
            JSONObject o = Views.goods(q.state, g, u);
            o.put("img", g.img);
            o.put("tieredPricingList", row.getJSONArray("tiers"));
            return o;
        }), q);
    }

    // ---- VIP (seed "vip": members, their goods, the combination, the pages' images, membership records) ----

    static JSONObject vip(StubState st) {
        JSONObject v = st.assets.getJSONObject("vip");
        return v == null ? new JSONObject() : v;
    }

    static boolean isVip(StubState st, StubState.User u) {
        JSONArray members = vip(st).getJSONArray("members");
        return members != null && members.contains(u.id);
    }

    /** The VIP pages' images and links, picture names as addresses. */
    static Object vipConfig(Req q) {
        q.needUser();
        JSONObject c = (JSONObject) vip(q.state).getJSONObject("config").clone();
        for (String k : new String[]{"equity", "cover"}) if (c.containsKey(k)) c.put(k, Images.url(c.getString(k)));
        for (String k : new String[]{"equity_cover", "prefecture_cover", "member_cover"}) {
            JSONObject img = c.getJSONObject(k);
            if (img == null) continue;
            img = (JSONObject) img.clone();
            img.put("image", Images.url(img.getString("image")));
            c.put(k, img);
        }
        return c;
    }

    static Object vipInfo(Req q) {
        StubState.User u = q.needUser();
        JSONObject o = new JSONObject();
        o.put("is_vip", isVip(q.state, u));
        o.put("user_name", u.name);
        o.put("text", isVip(q.state, u) ? "超级用户" : "开通超级用户，享专属福利");
        o.put("current_rank_name", "");
        o.put("order_money", 0);
        o.put("member_money", 0);
        o.put("buy_member_money", 0);
        o.put("effective_end_time", isVip(q.state, u) ? vip(q.state).getString("member_until") : "");
        return o;
    }

    static List<JSONObject> goodsOf(Req q, StubState.User u, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        if (ids == null) return out;
        for (Object id : ids) {
            StubState.Goods g = q.state.goods((Integer) id);
            if (g != null) out.add(Views.goods(q.state, g, u));
        }
        return out;
    }

    static Object vipGoods(Req q) {
        StubState.User u = q.needUser();
        return Reply.page(goodsOf(q, u, vip(q.state).getJSONArray("goods")), q);
    }

    /** The member combination: pick astrict_number of its goods; is_select once a member may still choose. */
    static Object vipCombination(Req q) {
        StubState.User u = q.needUser();
        JSONObject c = vip(q.state).getJSONObject("combination");
        if (c == null) return null;
        JSONObject o = new JSONObject();
        o.put("id", c.getIntValue("id"));
        List<JSONObject> items = goodsOf(q, u, c.getJSONArray("goods"));
        o.put("items", items);
        o.put("goods_total_count", items.size());
        o.put("astrict_number", c.getIntValue("astrict_number"));
        o.put("minimum", c.getIntValue("minimum"));
        o.put("num", 0);
        o.put("is_select", isVip(q.state, u));
        o.put("backdrop_image", "");
        o.put("backdrop_color", c.getString("backdrop_color"));
        return o;
    }

    static Object vipRecords(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> out = new ArrayList<>();
        JSONArray records = vip(q.state).getJSONArray("records");
        if (records != null) {
            for (Object o : records) if (((JSONObject) o).getIntValue("user") == u.id) out.add((JSONObject) o);
        }
        return Reply.page(out, q);
    }

    /** The user's recharge (2) or coupon package (4) orders, newest first, as the order lists read them. */
    static Object ordersOf(Req q, int orderType) {
        StubState.User u = q.needUser();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : q.state.orders) {
            if (o.getIntValue("userId") != u.id || o.getIntValue("orderType") != orderType) continue;
            JSONObject v = new JSONObject();
            v.put("id", o.getString("id"));
            v.put("order_number", o.getString("orderNumber"));
            v.put("create_time", o.getString("createTime"));
            v.put("total_amount", Views.money(o.getBigDecimal("payableAmount")));
            v.put("pay_status", o.getIntValue("status"));
            for (Object p : list(q.state, "coupon_packages")) {
                if (((JSONObject) p).getIntValue("id") == o.getIntValue("packageId")) v.put("des", ((JSONObject) p).getJSONArray("des"));
            }
            out.add(0, v);
        }
        return Reply.page(out, q);
    }

    /** {amount, bankName, accountNumber, accountName}: a withdrawal request; the amount leaves the balance at once. */
    static Object withdraw(Req q) {
        StubState.User u = q.needUser();
        BigDecimal amount = q.decimal("amount", BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(new BigDecimal("0.01")) < 0) return Reply.fail(400, "请输入正确提现金额");
        for (String k : new String[]{"bankName", "accountNumber", "accountName"}) {
            if (!q.has(k)) return Reply.fail(400, "请填写完整的银行卡信息");
        }
        if (amount.compareTo(u.balance) > 0) return Reply.fail(400, "提现金额超过可用余额");
        u.balance = u.balance.subtract(amount);
        JSONObject w = new JSONObject();
        w.put("user", u.id);
        w.put("amount", amount);
        w.put("bankName", q.str("bankName"));
        w.put("accountNumber", q.str("accountNumber"));
        w.put("accountName", q.str("accountName"));
        w.put("status", 0);                    // awaiting review
        w.put("createTime", now());
        list(q.state, "withdrawals").add(w);
        JSONObject log = new JSONObject();
        log.put("user", u.id);
        log.put("type", -2);
        log.put("remark", "余额提现");
        log.put("money", amount.negate());
        log.put("createTime", now());
        list(q.state, "logs").add(log);
        return Reply.ok("", "申请成功");
    }

    /**
     * The user's withdrawals (a salesman's: his commission withdrawals), newest first; the asked
     * page of them (pageNumber, pageSize) in months, each with its records (JpfPageResult of
     * CashRecd); total counts the withdrawals.
     */
    static Object withdrawals(Req q) {
        StubState.User u = q.needUser();
        StubState.User y = q.session().ywy != null ? q.session().ywy : u;
        List<JSONObject> all = new ArrayList<>();
        if (y.isYwy()) {
            for (JSONObject c : q.state.ywyCashes) {
                if (c.getIntValue("salesman") != y.id) continue;
                String mark = c.getString("mark");                     // "bank number"
                JSONObject w = new JSONObject();
                w.put("amount", c.getBigDecimal("commission"));
                w.put("accountName", c.getString("account_name"));
                w.put("accountNumber", mark.substring(mark.lastIndexOf(' ') + 1));
                w.put("status", c.getIntValue("status"));
                w.put("createTime", c.getString("create_time"));
                all.add(0, w);
            }
        } else {
            for (Object o : list(q.state, "withdrawals")) {
                if (((JSONObject) o).getIntValue("user") == u.id) all.add(0, (JSONObject) o);
            }
        }
        JSONArray months = new JSONArray();
        for (Object o : (List<?>) Reply.page(all, q).get("data")) {
            JSONObject w = (JSONObject) o;
            String month = w.getString("createTime").substring(0, 7);
            JSONObject last = months.isEmpty() ? null : months.getJSONObject(months.size() - 1);
            if (last == null || !month.equals(last.getString("createMonth"))) {
                last = new JSONObject();
                last.put("createMonth", month);
                last.put("recordList", new JSONArray());
                months.add(last);
            }
            last.getJSONArray("recordList").add(w);
        }
        JSONObject out = new JSONObject();
        out.put("data", months);
        out.put("total", all.size());
        return out;
    }

    /** The user's orders placed on credit terms (paymentMethod 4) and not yet paid, newest first. */
    static Object creditOrders(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : q.state.orders) {
            if (o.getIntValue("userId") != u.id || o.getIntValue("paymentMethod") != 4
                    || o.getIntValue("status") < 0 || o.getIntValue("payment") != 0) continue;
            JSONObject v = new JSONObject();
            v.put("orderId", o.getString("id"));
            v.put("orderNumber", o.getString("orderNumber"));
            v.put("payableAmount", o.getBigDecimal("payableAmount"));
            v.put("createTime", o.getString("createTime"));
            out.add(0, v);
        }
        return Reply.page(out, q);
    }

    // ---- points exchange (seed "points_coupons": a coupon for so many points) ----

    static Object pointsCoupons(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(q.state, "points_coupons")) {
            JSONObject pc = (JSONObject) o;
            JSONObject c = coupon(q.state, pc.getIntValue("coupon"));
            if (c == null) continue;
            JSONObject v = new JSONObject();
            v.put("id", pc.getIntValue("id"));
            v.put("name", c.getString("name"));
            v.put("money", c.getBigDecimal("money"));
            v.put("amount", c.getBigDecimal("min_amount"));
            v.put("points", pc.getIntValue("points"));
            JSONObject act = new JSONObject();
            act.put("remarks", pc.getString("remarks"));
            act.put("startTime", c.getString("start_time").substring(0, 10));
            act.put("endTime", c.getString("end_time").substring(0, 10));
            v.put("activity", act);
            out.add(v);
        }
        JSONObject page = Reply.page(out, q);
        page.put("userPoints", u.points);
        return page;
    }

    /** A seeded coupon as the user's own (the assets screen's coupon fields), unused. */
    static JSONObject userCoupon(StubState.User u, JSONObject c, String description) {
        JSONObject mine = new JSONObject();
        mine.put("user", u.id);
        mine.put("id", c.getIntValue("id"));
        mine.put("coupon_info_id", c.getIntValue("id"));
        mine.put("name", c.getString("name"));
        mine.put("denomination", c.getBigDecimal("money"));
        mine.put("useCondition", c.getBigDecimal("min_amount"));
        mine.put("description", description);
        mine.put("useStartDate", c.getString("start_time").substring(0, 10));
        mine.put("useEndDate", c.getString("end_time").substring(0, 10));
        mine.put("status", 0);
        return mine;
    }

    /** {couponId}: the points buy the coupon; it joins the user's coupons, the points leave (and the log). */
    static Object exchangeCoupon(Req q) {
        StubState.User u = q.needUser();
        for (Object o : list(q.state, "points_coupons")) {
            JSONObject pc = (JSONObject) o;
            if (pc.getIntValue("id") != q.integer("couponId", 0)) continue;
            JSONObject c = coupon(q.state, pc.getIntValue("coupon"));
            int cost = pc.getIntValue("points");
            if (u.points < cost) return Reply.fail(400, "积分不足");
            u.points -= cost;
            q.state.userCoupons(u.id).add(userCoupon(u, c, "积分兑换"));
            JSONObject log = new JSONObject();
            log.put("user", u.id);
            log.put("type", -6);
            log.put("remark", "积分兑换优惠券");
            log.put("money", -cost);
            log.put("createTime", now());
            list(q.state, "logs").add(log);
            return new JSONArray();
        }
        return Reply.fail(400, "兑换商品不存在");
    }

    /** The red packets on offer for points (seed "points_packets"), the rules and the user's points. */
    static Object pointsPackets(Req q) {
        StubState.User u = q.needUser();
        JSONObject o = new JSONObject();
        o.put("point", String.valueOf(u.points));
        o.put("image", "");
        o.put("packet", list(q.state, "points_packets"));
        JSONArray rules = new JSONArray();
        int i = 0;
        for (Object r : list(q.state, "points_packet_rules")) {
            JSONObject rule = new JSONObject();
            rule.put("id", ++i);
            rule.put("value", r);
            rules.add(rule);
        }
        o.put("rule", rules);
        return o;
    }

    /** {packet_id}: the points buy a red packet of that amount, usable for 30 days. */
    static Object exchangePacket(Req q) {
        StubState.User u = q.needUser();
        for (Object o : list(q.state, "points_packets")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("id") != q.integer("packet_id", 0)) continue;
            int cost = p.getIntValue("points");
            if (u.points < cost) return Reply.fail(400, "积分不足");
            u.points -= cost;
            JSONObject packet = new JSONObject();
            packet.put("user", u.id);
            packet.put("id", q.state.nextId());
            packet.put("oriMoney", p.getString("amount"));
            packet.put("money", p.getString("amount"));
            packet.put("startTime", now());
            packet.put("endTime", LocalDateTime.now().plusDays(30).format(TIME));
            packet.put("status", 0);
            packet.put("isEnabled", 1);
            packet.put("createdTime", now());
            list(q.state, "red_packets").add(packet);
            JSONObject log = new JSONObject();
            log.put("user", u.id);
            log.put("type", -6);
            log.put("remark", "积分兑换红包");
            log.put("money", -cost);
            log.put("createTime", now());
            list(q.state, "logs").add(log);
            return Reply.ok("", "兑换成功");
        }
        return Reply.fail(400, "红包不存在");
    }

    // ---- red packet giveaway (seed "packet_giveaway"; each store takes it once) ----

    static Object giveaway(Req q) {
        StubState.User u = q.needUser();
        JSONObject g = q.state.assets.getJSONObject("packet_giveaway");
        if (g == null) return null;
        JSONObject o = new JSONObject();
        o.put("id", g.getIntValue("id"));
        o.put("hongbao_id", g.getIntValue("id"));
        o.put("name", g.getString("name"));
        o.put("remark", g.getString("remark"));
        JSONArray des = new JSONArray();
        for (Object d : g.getJSONArray("des")) {
            JSONObject t = new JSONObject();
            t.put("text", d);
            des.add(t);
        }
        o.put("des", des);
        JSONArray takers = g.getJSONArray("takers");
        o.put("is_get", takers != null && takers.contains(u.id) ? 1 : 0);
        return o;
    }

    /** {hongbao_get_id}: the store takes the giveaway's red packet into its red packets. */
    static Object takeGiveaway(Req q) {
        StubState.User u = q.needUser();
        JSONObject g = q.state.assets.getJSONObject("packet_giveaway");
        if (g == null || g.getIntValue("id") != q.integer("hongbao_get_id", 0)) return Reply.fail(400, "活动未开始");
        JSONArray takers = g.getJSONArray("takers");
        if (takers == null) g.put("takers", takers = new JSONArray());
        if (takers.contains(u.id)) return Reply.fail(400, "您已领取过该红包");
        takers.add(u.id);
        JSONObject packet = new JSONObject();
        packet.put("user", u.id);
        packet.put("id", q.state.nextId());
        packet.put("oriMoney", g.getString("amount"));
        packet.put("money", g.getString("amount"));
        packet.put("startTime", now());
        packet.put("endTime", LocalDateTime.now().plusDays(g.getIntValue("days")).format(TIME));
        packet.put("status", 0);
        packet.put("isEnabled", 1);
        packet.put("createdTime", now());
        list(q.state, "red_packets").add(packet);
        return Reply.ok("", "领取成功");
    }

    /** The clinic categories: the category tree, each with how many goods it holds. */
    static Object clinicMenu(Req q) {
        q.needUser();
        JSONArray out = new JSONArray();
        for (Object o : q.state.categories) out.add(cateItem(q.state, (JSONObject) o));
        return out;
    }

    static JSONObject cateItem(StubState st, JSONObject c) {
        JSONObject o = new JSONObject();
        o.put("id", c.getIntValue("id"));
        o.put("categoryName", c.getString("name"));
        o.put("icon", c.getString("img"));
        JSONArray subs = new JSONArray();
        int count = 0;
        for (StubState.Goods g : st.goods.values()) if (g.categoryId == c.getIntValue("id")) count++;
        JSONArray children = c.getJSONArray("children");
        if (children != null) {
            for (Object x : children) {
                JSONObject sub = cateItem(st, (JSONObject) x);
                count += sub.getIntValue("count");
                subs.add(sub);
            }
        }
        o.put("count", count);
        o.put("subList", subs);
        return o;
    }

    // ---- red packet rain (RedLuckyActivity) ----

    static int rainDraws(Req q, int drawId, int userId) {
        int n = 0;
        for (Object o : list(q.state, "rain_draws")) {
            JSONObject d = (JSONObject) o;
            if (d.getIntValue("draw_id") == drawId && d.getIntValue("user") == userId) n++;
        }
        return n;
    }

    /** The running rain: state 0 the user may play, 1 no chance left, 2 ended. */
    static Object rain(Req q) {
        StubState.User u = q.needUser();
        JSONObject seed = q.state.assets.getJSONObject("red_rain");
        if (seed == null) return Reply.fail(400, "活动未开始");
        JSONObject rain = (JSONObject) seed.clone();
        boolean ended = rain.getString("end_time").compareTo(now()) < 0;
        rain.put("state", ended ? 2 : rainDraws(q, rain.getIntValue("id"), u.id) >= rain.getIntValue("chances") ? 1 : 0);
        JSONObject backdrop = (JSONObject) rain.getJSONObject("backdrop").clone();
        for (String k : new String[]{"upper_img", "title_img", "title_under_img", "pop_img"}) backdrop.put(k, Images.url(backdrop.getString(k)));
        rain.put("backdrop", backdrop);
        JSONArray award = new JSONArray();
        for (Object o : rain.getJSONArray("award")) {
            JSONObject a = (JSONObject) ((JSONObject) o).clone();
            a.put("img", Images.url(a.getString("img")));
            award.add(a);
        }
        rain.put("award", award);
        return rain;
    }

    /**
     * {draw_id, award_id: [ids of the caught packets]}: one play, while the user has chances. Each
     * caught packet gives its configured prize while that prize lasts (number): a red packet
     * (type 3) lands among the user's red packets, points (type 2) on the user's points.
     */
    static Object rainDraw(Req q) {
        StubState.User u = q.needUser();
        JSONObject rain = q.state.assets.getJSONObject("red_rain");
        if (rain == null || rain.getIntValue("id") != q.integer("draw_id", 0)) return Reply.fail(400, "活动不存在");
        if (rain.getString("end_time").compareTo(now()) < 0) return Reply.fail(400, "活动已结束");
        if (rainDraws(q, rain.getIntValue("id"), u.id) >= rain.getIntValue("chances")) return Reply.fail(400, "您已参与过本次活动");
        JSONObject draw = new JSONObject();
        draw.put("user", u.id);
        draw.put("draw_id", rain.getIntValue("id"));
        draw.put("time", now());
        list(q.state, "rain_draws").add(draw);
        JSONArray got = new JSONArray();
        for (Object id : q.array("award_id")) {
            for (Object o : rain.getJSONArray("award")) {
                JSONObject a = (JSONObject) o;
                if (!String.valueOf(a.getIntValue("id")).equals(String.valueOf(id)) || a.getIntValue("number") < 1) continue;
                a.put("number", a.getIntValue("number") - 1);
                JSONObject won = new JSONObject();
                won.put("user", u.id);
                won.put("draw_id", rain.getIntValue("id"));
                won.put("award_id", a.getIntValue("id"));
                won.put("name", a.getString("name"));
                won.put("img", a.getString("img"));
                won.put("type", a.getIntValue("type"));
                won.put("get_time", now());
                if (a.getIntValue("type") == 3) {
                    JSONObject packet = new JSONObject();
                    packet.put("user", u.id);
                    packet.put("id", q.state.nextId());
                    packet.put("oriMoney", new BigDecimal(a.getString("award")).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    packet.put("money", packet.getString("oriMoney"));
                    packet.put("startTime", now());
                    packet.put("endTime", LocalDateTime.now().plusDays(30).format(TIME));
                    packet.put("status", 0);
                    packet.put("isEnabled", 1);
                    packet.put("createdTime", now());
                    list(q.state, "red_packets").add(packet);
                    won.put("sys_des", "已存入我的资产-红包");
                } else if (a.getIntValue("type") == 2) {
                    u.points += a.getIntValue("award");
                    won.put("sys_des", "已存入我的积分");
                }
                list(q.state, "rain_awards").add(won);
                got.add(a.getString("name"));
            }
        }
        JSONObject out = new JSONObject();
        out.put("get", got);
        return out;
    }

    /** {draw_id}: the rain's winners, newest first, the name masked. */
    static Object rainPublicity(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : list(q.state, "rain_awards")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("draw_id") != q.integer("draw_id", 0)) continue;
            JSONObject p = new JSONObject();
            p.put("user_name", q.state.user(a.getIntValue("user")).name.charAt(0) + "**");
            p.put("award_name", a.getString("name"));
            out.add(0, p);
        }
        return out;
    }

    static Object rainMyAwards(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(q.state, "rain_awards")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("user") == u.id && a.getIntValue("draw_id") == q.integer("draw_id", 0)) out.add(0, a);
        }
        return Reply.page(out, q);
    }

    // ---- rebates (VelronoBynoActivity, VelronoBynowActivity, VelronoBymonthActivity) ----

    /** The user's rebates that match {order_number, start_time, end_time (days), time (month)}, in that state (1 settled, 0 not yet; -1 any). */
    static List<JSONObject> rebateRows(Req q, StubState.User u, int status) {
        String number = q.str("order_number", "");
        String from = q.str("start_time", "");
        String to = q.str("end_time", "");
        String month = q.str("time", "");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(q.state, "rebates")) {
            JSONObject r = (JSONObject) o;
            String day = r.getString("create_time").substring(0, 10);
            if (r.getIntValue("user") != u.id || (status >= 0 && r.getIntValue("status") != status)) continue;
            if (!number.isEmpty() && !r.getString("order_number").contains(number)) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!month.isEmpty() && !day.startsWith(month)) continue;
            out.add(r);
        }
        return out;
    }

    static JSONObject rebateRoot(Req q, List<JSONObject> rows) {
        BigDecimal all = BigDecimal.ZERO;
        for (JSONObject r : rows) all = all.add(r.getBigDecimal("rebate_amount"));
        JSONObject out = new JSONObject();
        out.put("rule", q.state.assets.getString("rebate_rule"));
        out.put("rebateAmountAll", all);
        out.put("data", Reply.page(rows, q));
        return out;
    }

    static Object rebates(Req q, int status) {
        List<JSONObject> rows = rebateRows(q, q.needUser(), status);
        rows.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
        return rebateRoot(q, rows);
    }

    /** The user's rebates summed by month (time "yyyy-MM"), newest month first. */
    static Object rebatesByMonth(Req q) {
        java.util.TreeMap<String, JSONObject> months = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (JSONObject r : rebateRows(q, q.needUser(), -1)) {
            JSONObject m = months.computeIfAbsent(r.getString("create_time").substring(0, 7), k -> {
                JSONObject o = new JSONObject();
                o.put("time", k);
                o.put("order_amount", BigDecimal.ZERO);
                o.put("rebate_amount", BigDecimal.ZERO);
                o.put("order_count", 0);
                return o;
            });
            m.put("order_amount", m.getBigDecimal("order_amount").add(r.getBigDecimal("order_amount")));
            m.put("rebate_amount", m.getBigDecimal("rebate_amount").add(r.getBigDecimal("rebate_amount")));
            m.put("order_count", m.getIntValue("order_count") + 1);
        }
        return rebateRoot(q, new ArrayList<>(months.values()));
    }

    // ---- franchise area (JoinActivity) ----

    /** {pageType: 0 all, 1 western, 2 Chinese medicine, 3 health products, 4 devices; pageNumber, pageSize}: the franchise goods of that kind. */
    static Object franchiseGoods(Req q) {
        StubState.User u = q.needUser();
        JSONObject kinds = q.state.assets.getJSONObject("franchise_goods");
        String type = q.str("pageType", "0");
        JSONArray ids = new JSONArray();
        for (String k : kinds.keySet()) {
            if ("0".equals(type) || k.equals(type)) ids.addAll(kinds.getJSONArray(k));
        }
        return Reply.page(goodsOf(q, u, ids), q);
    }
}
