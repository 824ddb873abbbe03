/*
 * Part of the stand-in for the app's own server: the logged-in user's cart (goods/cart/...):
 * add, count, list with totals (CartRoot), change a number, select, delete, the coupon split of a
 * selection, settling a selection for the order confirmation (PlaceSureData), the full-gift rules
 * (seed promo "full_gifts") that the selection reaches, and the tip of coupons the selection could
 * use that the user has not taken. A pack (seed promo "packs", basket type 9) is one line of its pack
 * id, listed as a combination (CartItem, combinationType 3) of its goods; settled as its goods at
 * their shares of the pack's price.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CartApi {
    /** The basket type of a pack: its line's goodsId is the pack's id. */
    static final int PACK = 9;
    /** The stand-in's basket type of a gift a salesman added for his client (salesman/goods/addGift), at its own price. */
    static final int GIFT = 8;
    /** The stand-in's basket type of a flash buy (AssetsApi.flashBuy), at the flash price; its number is fixed. */
    static final int FLASH = 7;

    private CartApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("goods/cart/addCart", CartApi::add);
        r.on("goods/cart/getBasketCount", q -> String.valueOf(q.state.cart(q.needUser().id).size()));
        r.on("goods/cart/getAllBasketApp", CartApi::list);               // CartRoot
        r.on("goods/cart/updateGoodsCart", CartApi::update);
        r.on("goods/cart/updateSelect", CartApi::select);
        r.on("goods/cart/delBasket", CartApi::delete);
        r.on("goods/cart/getCouponAmount", CartApi::couponAmount);
        r.on("goods/cart/settleAccount", CartApi::settle);          // PlaceSureData
        r.on("promotion/coupon/orderNotReceivedTips", CartApi::untakenCouponTip);   // String or none
        r.on("goods/cart/carTab", CartApi::tabs);                      // List<CartSiftBean>
        r.on("goods/combinations/open", CartApi::openPool);
        r.on("goods/combinations/addDiscountGift", CartApi::choosePoolGift);
        r.on("salesman/goods/giftList", CartApi::salesmanGifts);       // XPageData<CartZhepBean>
        r.on("salesman/goods/addGift", CartApi::addSalesmanGift);
    }

    static StubState.CartLine line(List<StubState.CartLine> cart, int goodsId, int type) {
        for (StubState.CartLine l : cart) if (l.goodsId == goodsId && l.type == type) return l;
        return null;
    }

    /** The goods, or a failure when it does not exist. */
    static StubState.Goods needGoods(Req q, int id) {
        StubState.Goods g = q.state.goods(id);
        if (g == null) throw Reply.error(400, "商品不存在");
        return g;
    }

    /** Checks a new cart number for the goods against its stock, minimum and step. */
    static void checkNumber(StubState.Goods g, BigDecimal n) {
        if (n.signum() <= 0) throw Reply.error(400, "购买数量不能为0");
        if (n.compareTo(BigDecimal.valueOf(g.stock)) > 0) throw Reply.error(400, "库存不足，最多可购买" + g.stock + g.unit);
        if (n.compareTo(BigDecimal.valueOf(g.minimum)) < 0) throw Reply.error(400, "最少购买" + g.minimum + g.unit);
        if (n.remainder(BigDecimal.valueOf(g.step)).signum() != 0) throw Reply.error(400, "购买数量须为" + g.step + "的倍数");
    }

    /** The pack (seed promo "packs") of that id, or null. */
    static JSONObject pack(Req q, int id) {
        JSONArray packs = q.state.promo.getJSONArray("packs");
        for (Object o : packs == null ? new JSONArray() : packs) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        return null;
    }

    /** Checks a new number of packs against the pack's minimum and maximum and its goods' stock. */
    static void checkPack(Req q, JSONObject p, BigDecimal n) {
        if (p == null) throw Reply.error(400, "组合不存在");
        if (n.signum() <= 0) throw Reply.error(400, "购买数量不能为0");
        if (n.compareTo(p.getBigDecimal("maximum")) > 0) throw Reply.error(400, "最多购买" + p.get("maximum") + "份");
        if (n.compareTo(p.getBigDecimal("minimum")) < 0) throw Reply.error(400, "最少购买" + p.get("minimum") + "份");
        for (Object id : p.getJSONArray("goods")) {
            StubState.Goods g = needGoods(q, (Integer) id);
            if (n.compareTo(BigDecimal.valueOf(g.stock)) > 0) throw Reply.error(400, g.name + "库存不足");
        }
    }

    /** {goodsId (a pack's id for type 9), type, number}: adds to the line of that goods and type; answers the line count. */
    static Object add(Req q) {
        StubState.User u = q.needUser();
        int id = q.integer("goodsId", q.integer("goods_id", 0));
        int type = q.integer("type", 0);
        if (type != PACK) needGoods(q, id);
        BigDecimal n = q.decimal("number", BigDecimal.ONE);
        if (n.signum() <= 0) return Reply.fail(400, "购买数量不能为0");
        return Reply.ok(String.valueOf(put(q, u, id, type, n).size()), "加入购物车成功");
    }

    /** Adds n to the user's line of that goods and type (checked as the line's new number); answers the cart. */
    static List<StubState.CartLine> put(Req q, StubState.User u, StubState.Goods g, int type, BigDecimal n) {
        return put(q, u, g.id, type, n);
    }

    /** As put of a goods; with type 9 (PACK) the id is a pack's, checked against the pack. */
    static List<StubState.CartLine> put(Req q, StubState.User u, int id, int type, BigDecimal n) {
        List<StubState.CartLine> cart = q.state.cart(u.id);
        StubState.CartLine l = line(cart, id, type);
        BigDecimal number = l == null ? n : l.number.add(n);
        if (type == PACK) checkPack(q, pack(q, id), number);
        else checkNumber(needGoods(q, id), number);
        if (l == null) {
            l = new StubState.CartLine();
            l.id = q.state.nextId();
            l.goodsId = id;
            l.type = type;
            l.number = n;
            cart.add(l);
        } else {
            l.number = l.number.add(n);
            l.selected = true;
        }
        return cart;
    }

    /** {goodsId, type, number}: sets the number of that line. */
    static Object update(Req q) {
        StubState.User u = q.needUser();
        int id = q.integer("goodsId", 0);
        int type = q.integer("oldBasketType", q.integer("type", 0));
        StubState.Goods g = type == PACK ? null : needGoods(q, id);
        StubState.CartLine l = line(q.state.cart(u.id), id, type);
        if (l == null) return Reply.fail(400, "购物车中没有该商品");
        BigDecimal n = q.decimal("number", BigDecimal.ZERO);
        if (g == null) checkPack(q, pack(q, id), n);
        else checkNumber(g, n);
        l.number = n;
        l.type = q.integer("type", l.type);
        return Reply.ok(String.valueOf(q.state.cart(u.id).size()), "修改成功");
    }

    /** The cart line a list item names (basketId, or goods id and type), or null. */
    static StubState.CartLine find(List<StubState.CartLine> cart, JSONObject item) {
        String basketId = item.getString("basketId");
        for (StubState.CartLine l : cart) {
            if (basketId != null && !basketId.isEmpty()) {
                if (basketId.equals(String.valueOf(l.id))) return l;
                continue;
            }
            int goodsId = item.containsKey("goodsId") ? item.getIntValue("goodsId") : item.getIntValue("id");
            int type = item.containsKey("type") ? item.getIntValue("type") : item.getIntValue("basketType");
            if (l.goodsId == goodsId && l.type == type) return l;
        }
        return null;
    }

    /** {list: [{goodsId|id, type|basketType, basketId, selection}]}: selects or unselects lines. */
    static Object select(Req q) {
        List<StubState.CartLine> cart = q.state.cart(q.needUser().id);
        for (Object o : q.array("list")) {
            JSONObject item = (JSONObject) o;
            StubState.CartLine l = find(cart, item);
            if (l == null) continue;
            Object sel = item.getOrDefault("selection", item.getOrDefault("select", item.get("checked")));
            l.selected = "1".equals(String.valueOf(sel)) || "true".equals(String.valueOf(sel));
        }
        return Reply.ok(true, "修改成功");
    }

    /** {list: [{goodsId|id, type|basketType, basketId}]}: removes those lines. */
    static Object delete(Req q) {
        List<StubState.CartLine> cart = q.state.cart(q.needUser().id);
        int removed = 0;
        for (Object o : q.array("list")) {
            StubState.CartLine l = find(cart, (JSONObject) o);
            if (l != null && cart.remove(l)) removed++;
        }
        if (removed == 0) return Reply.fail(400, "请选择要删除的商品");
        return Reply.ok(String.valueOf(cart.size()), "删除成功");
    }

    /** CartRoot: one group of lines (filtered by keywords), the selected total and shipping tips. */
    static Object list(Req q) {
        StubState.User u = q.needUser();
        String kw = q.str("keywords");
        JSONArray goods = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal unCoupon = BigDecimal.ZERO;             // of the total, what coupons may not pay
        boolean allSelected = true;
        JSONArray packs = new JSONArray();
        JSONArray gifts = new JSONArray();
        java.util.Map<Integer, JSONArray> combos = new java.util.LinkedHashMap<>();
        for (Iterator<StubState.CartLine> it = q.state.cart(u.id).iterator(); it.hasNext(); ) {
            StubState.CartLine l = it.next();
            if (l.type == PACK) {
                JSONObject p = pack(q, l.goodsId);
                if (p == null) {
                    it.remove();
                    continue;
                }
                if (!kw.isEmpty() && !p.getString("name").contains(kw)) continue;
                packs.add(packItem(q, p, l));
                if (l.selected) total = total.add(p.getBigDecimal("price").multiply(l.number));
                continue;
            }
            StubState.Goods g = q.state.goods(l.goodsId);
            if (g == null) {
                it.remove();
                continue;
            }
            if (!kw.isEmpty() && !g.name.contains(kw)) continue;
            boolean valid = g.stock > 0;
            JSONObject combo = l.type == 0 ? combination(q, g.id) : null;
            (l.type == GIFT ? gifts : combo != null ? combos.computeIfAbsent(combo.getIntValue("id"), c -> new JSONArray()) : goods).add(cartGoods(g, l, valid));
            if (valid && l.selected) total = total.add(price(g, l).multiply(l.number));
            if (valid && l.selected && !g.coupon) unCoupon = unCoupon.add(price(g, l).multiply(l.number));
            allSelected &= l.selected;
        }
        JSONArray groups = new JSONArray();
        if (!goods.isEmpty()) {
            JSONObject group = new JSONObject();
            group.put("combinationType", 0);
            group.put("tag", "");
            group.put("color", "");
            group.put("msg", "");
            group.put("selection", allSelected ? 1 : 0);
            group.put("allPrice", Views.money(total));
            group.put("list", goods);
            groups.add(group);
        }
        groups.addAll(packs);
        for (java.util.Map.Entry<Integer, JSONArray> c : combos.entrySet()) groups.add(comboItem(q, u, needCombination(q, c.getKey()), c.getValue()));
        if (!gifts.isEmpty()) {
            JSONObject group = new JSONObject();
            group.put("combinationType", 0);
            group.put("tag", "赠品");
            group.put("color", "#FF8A00");
            group.put("msg", "业务员赠品");
            group.put("list", gifts);
            groups.add(group);
        }
        BigDecimal minOrder = q.state.shipping.getBigDecimal("min_order");
        BigDecimal free = q.state.shipping.getBigDecimal("free_shipping");
        JSONObject coupon = new JSONObject();
        coupon.put("msg", "");
        coupon.put("couponAmount", total.subtract(unCoupon));
        coupon.put("unCouponAmount", unCoupon);
        coupon.put("myZpAmount", 0);
        coupon.put("totalAmount", total);
        coupon.put("freightGapAmount", gap(free, total));
        JSONObject ship = new JSONObject();
        ship.put("moreBuyAmount", gap(minOrder, total));
        ship.put("moreAmount", gap(free, total));
        ship.put("freight", q.state.shipping.getBigDecimal("fee"));
        JSONObject discount = new JSONObject();
        discount.put("special", 0);
        discount.put("single_reduce", 0);

        JSONObject root = new JSONObject();
        root.put("list", groups);
        root.put("coupon", coupon);
        root.put("shippingFeeTips", ship);
        root.put("discountDetail", discount);
        root.put("full_combination_gift", fullGifts(q, u, null));
        root.put("totalPrice", Views.money(total));
        return root;
    }

    /**
     * The cart's filter tabs (CartSiftBean {name, goodsLabel}): 全部 (0), then 秒杀 (11) and 组合包 (18)
     * when the cart's list holds a group of that tag, which the app's list keeps for that tab.
     */
    static Object tabs(Req q) {
        JSONArray tabs = new JSONArray();
        tabs.add(tab("全部", 0));
        JSONArray groups = ((JSONObject) list(q)).getJSONArray("list");
        for (Object[] t : new Object[][]{{"秒杀", 11}, {"组合包", 18}}) {
            for (Object o : groups) {
                if (!t[0].equals(((JSONObject) o).getString("tag"))) continue;
                tabs.add(tab((String) t[0], (Integer) t[1]));
                break;
            }
        }
        return tabs;
    }

    static JSONObject tab(String name, int goodsLabel) {
        JSONObject t = new JSONObject();
        t.put("name", name);
        t.put("goodsLabel", goodsLabel);
        t.put("keyword", "");
        return t;
    }

    /** The line's unit price: the price it was set at (a salesman's gift, a flash buy), else the goods'. */
    static BigDecimal price(StubState.Goods g, StubState.CartLine l) {
        return l.price != null ? l.price : g.price;
    }

    /** The combination (seed cart "combinations") whose goods hold that goods, or null. */
    static JSONObject combination(Req q, int goodsId) {
        for (Object o : combinations(q)) if (((JSONObject) o).getJSONArray("goods").contains(goodsId)) return (JSONObject) o;
        return null;
    }

    static JSONArray combinations(Req q) {
        JSONArray a = q.state.cartPromo.getJSONArray("combinations");
        return a == null ? new JSONArray() : a;
    }

    /** The combination of that id, or a failure. */
    static JSONObject needCombination(Req q, int id) {
        for (Object o : combinations(q)) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw Reply.error(400, "组合不存在");
    }

    /** How many of the combination's goods the user's selected lines hold. */
    static int comboCount(Req q, StubState.User u, JSONObject c) {
        BigDecimal n = BigDecimal.ZERO;
        for (StubState.CartLine l : q.state.cart(u.id)) {
            if (l.type == 0 && l.selected && c.getJSONArray("goods").contains(l.goodsId)) n = n.add(l.number);
        }
        return n.intValue();
    }

    /** A per-user record of the combination ("open": user ids; "chosen": user id to pool entry id). */
    static JSONObject record(JSONObject c, String key) {
        JSONObject r = c.getJSONObject(key);
        if (r == null) c.put(key, r = new JSONObject());
        return r;
    }

    /**
     * CartItem of a combination (combinationType 1) and its lines; with discount_type 4 its gift
     * pool (CartZhLyoutBean): the gifts to choose one of once the threshold is reached, the user's
     * choice selected, open as the user left it.
     */
    static JSONObject comboItem(Req q, StubState.User u, JSONObject c, JSONArray lines) {
        int count = comboCount(q, u, c);
        int threshold = c.getIntValue("threshold");
        JSONObject item = new JSONObject();
        item.put("combinationType", 1);
        item.put("tag", "组合");
        item.put("color", "#E62129");
        item.put("msg", c.getString("name"));
        item.put("combinationId", String.valueOf(c.getIntValue("id")));
        item.put("discountType", c.getIntValue("discount_type"));
        item.put("limitTip", count >= threshold ? "已满" + threshold + "件，可选赠品一件" : "再买" + (threshold - count) + "件可选赠品");
        item.put("list", lines);
        JSONArray pool = new JSONArray();
        Object chosen = record(c, "chosen").get(String.valueOf(u.id));
        for (Object o : c.getJSONArray("pool")) {
            JSONObject e = (JSONObject) o;
            StubState.Goods g = needGoods(q, e.getIntValue("goods"));
            JSONObject info = new JSONObject();
            info.put("combinationId", c.getIntValue("id"));
            info.put("discountId", e.getIntValue("id"));
            info.put("goodsId", g.id);
            info.put("discountType", c.getIntValue("discount_type"));
            info.put("name", g.name);
            info.put("number", e.get("number"));
            info.put("giftPrice", e.get("price"));
            info.put("picture", g.img);
            info.put("select", count >= threshold && Integer.valueOf(e.getIntValue("id")).equals(chosen) ? 1 : 0);
            pool.add(info);
        }
        JSONObject giftPool = new JSONObject();
        giftPool.put("threshold", "满" + threshold + "件可选赠品一件");
        giftPool.put("openStatus", record(c, "open").getIntValue(String.valueOf(u.id)));
        giftPool.put("poolInfo", pool);
        item.put("giftPool", giftPool);
        return item;
    }

    /** {combinationId, status}: keeps the user's gift pool of that combination open (1) or closed. */
    static Object openPool(Req q) {
        StubState.User u = q.needUser();
        JSONObject c = needCombination(q, q.integer("combinationId", 0));
        record(c, "open").put(String.valueOf(u.id), q.integer("status", 0) == 1 ? 1 : 0);
        return Reply.ok("", "");
    }

    /** {combinationId, discountId, ...}: chooses that gift of the pool, once the user's selection reaches the threshold. */
    static Object choosePoolGift(Req q) {
        StubState.User u = q.needUser();
        JSONObject c = needCombination(q, q.integer("combinationId", 0));
        int id = q.integer("discountId", 0);
        boolean inPool = false;
        for (Object o : c.getJSONArray("pool")) inPool |= ((JSONObject) o).getIntValue("id") == id;
        if (!inPool) return Reply.fail(400, "赠品不存在");
        if (comboCount(q, u, c) < c.getIntValue("threshold")) return Reply.fail(400, "未满" + c.getIntValue("threshold") + "件，不能选择赠品");
        record(c, "chosen").put(String.valueOf(u.id), id);
        return Reply.ok("", "选择成功");
    }

    /** The salesman behind the session, acting for a client store; else a failure. */
    static StubState.Session needSalesmanForClient(Req q) {
        q.needUser();
        StubState.Session s = q.session();
        if (s.ywy == null) throw Reply.error(400, "仅业务员可添加赠品");
        if (s.user == s.ywy) throw Reply.error(400, "请先选择客户");
        return s;
    }

    /** {keywords, pageSize, pageNumber}: the goods a salesman may give (seed cart "salesman_gifts") whose names hold the keywords. */
    static Object salesmanGifts(Req q) {
        needSalesmanForClient(q);
        String kw = q.str("keywords");
        JSONArray all = new JSONArray();
        JSONArray ids = q.state.cartPromo.getJSONArray("salesman_gifts");
        for (Object id : ids == null ? new JSONArray() : ids) {
            StubState.Goods g = q.state.goods((Integer) id);
            if (g == null || !g.name.contains(kw)) continue;
            JSONObject o = new JSONObject();
            o.put("id", g.id);
            o.put("name", g.name);
            o.put("specification", g.spec);
            o.put("manufacturerName", g.maker);
            all.add(o);
        }
        int size = Math.max(1, q.integer("pageSize", 20));
        int page = Math.max(1, q.integer("pageNumber", 1));
        JSONObject out = new JSONObject();
        out.put("data", new JSONArray(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
        out.put("total", all.size());
        out.put("per_page", size);
        out.put("current_page", page);
        out.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        return out;
    }

    /** {goodsId, number, price}: puts a gift line of that goods, at that price, in the client's cart. */
    static Object addSalesmanGift(Req q) {
        StubState.User client = needSalesmanForClient(q).user;
        int id = q.integer("goodsId", 0);
        JSONArray ids = q.state.cartPromo.getJSONArray("salesman_gifts");
        if (ids == null || !ids.contains(id)) return Reply.fail(400, "该商品不能作为赠品");
        StubState.Goods g = needGoods(q, id);
        BigDecimal n = q.decimal("number", BigDecimal.ZERO);
        BigDecimal price = q.decimal("price", BigDecimal.ZERO);
        if (n.signum() <= 0) return Reply.fail(400, "请输入赠品数量");
        if (price.signum() < 0) return Reply.fail(400, "赠品价格有误");
        StubState.CartLine l = line(q.state.cart(client.id), id, GIFT);
        BigDecimal number = l == null ? n : l.number.add(n);
        if (number.compareTo(BigDecimal.valueOf(g.stock)) > 0) return Reply.fail(400, "库存不足，最多可赠送" + g.stock + g.unit);
        if (l == null) {
            l = new StubState.CartLine();
            l.id = q.state.nextId();
            l.goodsId = id;
            l.type = GIFT;
            q.state.cart(client.id).add(l);
        }
        l.number = number;
        l.price = price;
        return Reply.ok("", "添加成功");
    }

    static BigDecimal gap(BigDecimal limit, BigDecimal total) {
        if (limit == null) return BigDecimal.ZERO;
        return limit.subtract(total).max(BigDecimal.ZERO);
    }

    /**
     * bean/cart_bean/CartItem of a pack line (combinationType 3, tag 组合包): its goods, one of each a
     * pack, each at its share of the pack's price (the last takes what is left, so they sum to it).
     */
    static JSONObject packItem(Req q, JSONObject p, StubState.CartLine l) {
        BigDecimal price = p.getBigDecimal("price");
        List<StubState.Goods> goods = new ArrayList<>();
        BigDecimal full = BigDecimal.ZERO;
        for (Object id : p.getJSONArray("goods")) {
            StubState.Goods g = q.state.goods((Integer) id);
            if (g == null) continue;
            goods.add(g);
            full = full.add(g.price);
        }
        JSONArray list = new JSONArray();
        BigDecimal left = price;
        for (int i = 0; i < goods.size(); i++) {
            StubState.Goods g = goods.get(i);
            BigDecimal share = i == goods.size() - 1 ? left : g.price.multiply(price).divide(full, 2, RoundingMode.HALF_UP);
            left = left.subtract(share);
            JSONObject o = cartGoods(g, l, g.stock > 0);
            o.put("price", share);
            o.put("sellingPrice", share);
            list.add(o);
        }
        JSONObject item = new JSONObject();
        item.put("combinationType", 3);
        item.put("tag", "组合包");
        item.put("color", "");
        item.put("msg", p.getString("name"));
        item.put("basketType", PACK);
        item.put("packId", p.getIntValue("id"));
        item.put("combinationId", "");
        item.put("packNum", l.number);
        item.put("minimum", p.get("minimum"));
        item.put("quantity", p.get("maximum"));
        item.put("selection", l.selected ? 1 : 0);
        item.put("allPrice", Views.money(price.multiply(l.number)));
        item.put("list", list);
        return item;
    }

    /** bean/cart_bean/CartGoods. */
    static JSONObject cartGoods(StubState.Goods g, StubState.CartLine l, boolean valid) {
        JSONObject o = new JSONObject();
        o.put("id", g.id);
        o.put("cartGoodsId", l.id);
        o.put("basketId", String.valueOf(l.id));
        o.put("basketType", l.type);
        o.put("basketStatus", valid ? 0 : 1);
        o.put("basketStatusStr", valid ? "" : "已售罄");
        o.put("name", g.name);
        o.put("specification", g.spec);
        o.put("unit", g.unit);
        o.put("manufacturerName", g.maker);
        o.put("price", price(g, l));
        o.put("sellingPrice", price(g, l));
        o.put("originalPrice", g.marketPrice);
        o.put("thumbnail", g.img);
        o.put("quantity", g.stock);
        o.put("cartNumber", l.number);
        o.put("selection", l.selected && valid ? 1 : 0);
        o.put("minimum", g.minimum);
        o.put("stepValue", g.step);
        o.put("isUpdateNumber", l.type == FLASH ? 0 : 1);
        o.put("packages", 1);
        o.put("piece", 1);
        o.put("restrictBuyNumber", -1);
        o.put("priceEnable", true);
        o.put("couponEnabled", g.coupon);
        o.put("expirationDate", g.expirationDate);
        o.put("is_online_pay", 1);
        o.put("label", g.labels);
        o.put("goodsTag", g.labels);
        return o;
    }

    /** {list: [{goodsId, type, basketId, number}]}: the part of the selection coupons may pay, and the rest. */
    static Object couponAmount(Req q) {
        List<StubState.CartLine> cart = q.state.cart(q.needUser().id);
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal unCoupon = BigDecimal.ZERO;
        for (Object o : q.array("list")) {
            StubState.CartLine l = find(cart, (JSONObject) o);
            StubState.Goods g = l == null ? null : q.state.goods(l.goodsId);
            if (g != null && g.coupon) total = total.add(price(g, l).multiply(l.number));
            if (g != null && !g.coupon) unCoupon = unCoupon.add(price(g, l).multiply(l.number));
        }
        JSONObject o = new JSONObject();
        o.put("coupon_price", Views.money(total));
        o.put("no_coupon_price", Views.money(unCoupon));
        return o;
    }

    /**
     * {list: [ChoiceGoods {type, goodsId, number, basketId}], ...}: checks each chosen line against
     * the cart and the stock and the total against the minimum order; answers the order to confirm.
     */
    static Object settle(Req q) {
        StubState.User u = q.needUser();
        List<StubState.CartLine> cart = q.state.cart(u.id);
        JSONArray goods = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        for (Object o : q.array("list")) {
            JSONObject item = (JSONObject) o;
            StubState.CartLine l = find(cart, item);
            if (l == null) return Reply.fail(400, "购物车中没有该商品");
            if (l.type == PACK) {               // a pack: its goods (PlaceGoods), each at its share of the pack's price
                JSONObject pk = pack(q, l.goodsId);
                checkPack(q, pk, l.number);
                for (Object s : packItem(q, pk, l).getJSONArray("list")) {
                    goods.add(packGoods((JSONObject) s, l));
                    count = count.add(l.number);
                }
                total = total.add(pk.getBigDecimal("price").multiply(l.number));
                continue;
            }
            StubState.Goods g = needGoods(q, l.goodsId);
            if (g.stock < l.number.doubleValue()) return Reply.fail(400, g.name + "库存不足");
            JSONObject p = new JSONObject();
            p.put("id", g.id);
            p.put("goodsId", g.id);
            p.put("basketId", String.valueOf(l.id));
            p.put("type", l.type);
            p.put("name", g.name);
            p.put("specification", g.spec);
            p.put("unit", g.unit);
            p.put("manufacturerName", g.maker);
            p.put("thumbnail", g.img);
            p.put("price", price(g, l));
            p.put("number", l.number);
            p.put("goodsLabels", new JSONArray());
            goods.add(p);
            total = total.add(price(g, l).multiply(l.number));
            count = count.add(l.number);
        }
        if (goods.isEmpty()) return Reply.fail(400, "请选择要结算的商品");
        BigDecimal minOrder = q.state.shipping.getBigDecimal("min_order");
        if (minOrder != null && total.compareTo(minOrder) < 0) {
            return Reply.fail(400, "未满" + Views.money(minOrder) + "元起配金额");
        }
        BigDecimal free = q.state.shipping.getBigDecimal("free_shipping");
        BigDecimal fee = q.state.shipping.getBigDecimal("fee");
        BigDecimal freight = fee == null || (free != null && total.compareTo(free) >= 0) ? BigDecimal.ZERO : fee;
        JSONObject money = new JSONObject();
        money.put("totalAmount", total);
        money.put("freightAmount", freight);
        money.put("payAmount", total.add(freight));
        money.put("goodsCountNumber", count);
        money.put("couponAmount", 0);
        money.put("discountAmount", 0);
        money.put("preferentialAmount", 0);
        money.put("accountAmount", 0);
        money.put("spendableAccount", u.balance);
        JSONArray methods = new JSONArray();
        methods.add(1);                       // online
        methods.add(2);                       // balance
        money.put("paymentMethodList", methods);
        money.put("activityDiscountList", new JSONArray());
        money.put("paymentMethod", q.integer("paymentMethod", -1));
        money.put("invoiceList", q.state.cartPromo.getJSONArray("invoice_types"));
        money.put("invoice", -1);             // no default: the store picks one
        money.put("msg", "");
        JSONObject data = new JSONObject();
        data.put("list", goods);
        data.put("moneyDetail", money);
        data.put("full_combination_gift", fullGifts(q, u, q.array("full_combination_gift_select")));
        data.put("add_combination_gift", new JSONArray());
        return data;
    }

    /** PlaceGoods of one goods of a pack line, from its cart row (CartGoods at its share of the pack's price). */
    static JSONObject packGoods(JSONObject row, StubState.CartLine l) {
        JSONObject p = new JSONObject();
        for (String k : new String[]{"id", "basketId", "name", "specification", "unit", "manufacturerName", "thumbnail", "price"}) {
            p.put(k, row.get(k));
        }
        p.put("goodsId", row.get("id"));
        p.put("type", PACK);
        p.put("number", l.number);
        p.put("goodsLabels", new JSONArray());
        return p;
    }

    /** The coupons that the selected lines' total (of goods coupons may pay) reaches and the user has not taken: a tip, or none. */
    static Object untakenCouponTip(Req q) {
        StubState.User u = q.needUser();
        BigDecimal total = BigDecimal.ZERO;
        for (StubState.CartLine l : q.state.cart(u.id)) {
            StubState.Goods g = q.state.goods(l.goodsId);
            if (l.selected && g != null && g.coupon) total = total.add(price(g, l).multiply(l.number));
        }
        int untaken = 0;
        for (Object o : q.state.coupons) {
            JSONObject c = (JSONObject) o;
            boolean taken = false;
            for (JSONObject mine : q.state.userCoupons(u.id)) {
                taken |= c.getIntValue("id") == mine.getIntValue("id");
            }
            if (!taken && c.getIntValue("stock") > 0 && total.compareTo(c.getBigDecimal("min_amount")) >= 0) untaken++;
        }
        return untaken == 0 ? null : "您有" + untaken + "张可用优惠券未领取";
    }

    /**
     * The full-gift rules (seed promo "full_gifts" with a threshold and gifts) that the selected
     * lines of their goods reach, as CartZhmzBean; gifts chosen ({id, gift_id, num}) come back selected.
     */
    static JSONArray fullGifts(Req q, StubState.User u, JSONArray chosen) {
        JSONArray out = new JSONArray();
        JSONArray rules = q.state.promo.getJSONArray("full_gifts");
        for (Object o : rules == null ? new JSONArray() : rules) {
            JSONObject rule = (JSONObject) o;
            if (!rule.containsKey("gifts")) continue;
            BigDecimal count = BigDecimal.ZERO;
            for (StubState.CartLine l : q.state.cart(u.id)) {
                if (l.selected && l.type != PACK && rule.getJSONArray("goods").contains(l.goodsId)) count = count.add(l.number);
            }
            if (count.intValue() < rule.getIntValue("threshold")) continue;
            JSONArray gifts = new JSONArray();
            for (Object go : rule.getJSONArray("gifts")) {
                JSONObject gift = (JSONObject) go;
                StubState.Goods g = needGoods(q, gift.getIntValue("goods"));
                JSONObject item = new JSONObject();
                item.put("id", g.id);
                item.put("gift_id", gift.getIntValue("id"));
                item.put("name", g.name);
                item.put("thumbnail", g.img);
                item.put("specification", g.spec);
                item.put("manufacturer_name", g.maker);
                item.put("price", gift.getBigDecimal("price"));
                item.put("selling_price", g.price);
                item.put("quantity", g.stock);
                item.put("threshold", rule.getIntValue("threshold"));
                item.put("num", gift.getIntValue("num"));
                item.put("check_number", 1);
                item.put("select", 0);
                for (Object c : chosen == null ? new JSONArray() : chosen) {
                    if (((JSONObject) c).getIntValue("gift_id") != gift.getIntValue("id")) continue;
                    item.put("select", 1);
                    item.put("num", ((JSONObject) c).getIntValue("num"));
                }
                gifts.add(item);
            }
            JSONObject bean = new JSONObject();
            bean.put("id", rule.getIntValue("id"));
            bean.put("name", rule.getString("name"));
            bean.put("describe", rule.getString("describe"));
            bean.put("discount_type", 1);
            bean.put("must_buy", 0);
            bean.put("all_number", count.intValue());
            bean.put("gift", gifts);
            out.add(bean);
        }
        return out;
    }
}
