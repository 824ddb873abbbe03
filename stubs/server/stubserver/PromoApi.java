/*
 * Part of the stand-in for the app's own server: the marketing screens opened from home
 * (main/page_home: coupon centre, brand area, promotion zones, full-gift activities, the
 * promotion page, the lucky wheel). Served from seed "coupons" and "promo"; taking a coupon and
 * drawing on the wheel change the state (StubState.userCoupons, coupon stock, StubState.awards).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

final class PromoApi {
    private PromoApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("promotion/coupon/couponHomePage", PromoApi::couponHome);          // PageResult<CouponItem>
        r.on("promotion/coupon/getCoupon", PromoApi::takeCoupons);              // String
        r.on("goods/brandArea/brandByCondition", PromoApi::brands);             // NewBrandBean
        r.on("promotion/background", q -> q.state.promo.getString("background"));   // String colour
        r.on("promotion/getMenus", PromoApi::zones);                            // List<ZoneTitleBean>
        r.on("promotion/getMenusById", PromoApi::zoneItems);                    // List<ZTitleItemBean>
        r.on("promotion/specialList", q -> Reply.page(zoneGoods(q, "url", q.str("SpecialType")), q));    // XPageList<Goods>
        r.on("promotion/autoGoodsList", q -> Reply.page(zoneGoods(q, "tag_id", q.str("tag_id")), q));    // XPageList<Goods>
        r.on("promotion/GiftList", q -> Reply.page(zoneGoods(q, "url", q.str("GiftType")), q));    // XPageList<Goods>
        r.on("promotion/Coupon/List", PromoApi::zoneCoupons);                   // List<CouponItem>
        r.on("promotion/CouponGoodsList", q -> Reply.page(goodsOf(q, list(q.state.promo, "coupon_goods")), q));   // XPageList<Goods>
        r.on("promotion/combinationList", PromoApi::packs);                     // XPageList<ComBean>
        r.on("promotion/groupPurchase/listActivityNew", PromoApi::groupSessions);   // List<ZPtTopListBean>
        r.on("promotion/groupPurchase/listGoodsNew", PromoApi::groupGoods);     // XPageData<ZPtListBean>
        r.on("superMember/getPop", PromoApi::memberPop);                        // VipPopInfo
        r.on("promotion/fullCombinationList", PromoApi::fullGifts);             // List<FullListBean>
        r.on("promotion/fullCombinationInfo", PromoApi::fullGiftGoods);         // XPageData<Goods>
        r.on("promotion/ad/adPromotion", PromoApi::promotionPage);              // PromItem
        r.on("goods/ad/indexMiriDex", PromoApi::miriDex);                      // ChRootBean
        r.on("goods/goodsInfo/newPersonList", q -> goodsOf(q, list(q.state.promo, "new_person")));    // List<Goods>
        r.on("rebate/goodsList", PromoApi::rebateGoods);                        // XPageList<Goods>
        r.on("promotion/specialDistrictChildList", q -> new JSONArray());        // List<DiySearchItem>: no sub-districts held
        r.on("promotion/specialDistrictList", PromoApi::district);              // XPageList<Goods> with the district's looks
        r.on("goods/pack/list", PromoApi::packs);                               // XPageList<ComBean>
        r.on("promotion/ad/intact/qx_recommended_floor", PromoApi::deviceGoods);  // XPageData<Goods>
        r.on("draw", PromoApi::wheel);                                          // WhereBean
        r.on("draw/award_publicity", PromoApi::publicity);                      // List<WheelMqrqussList>
        r.on("draw/prize_draw", PromoApi::draw);                                // WheStartBean
        r.on("draw/my_award", q -> Reply.page(q.state.awards.getOrDefault(q.needUser().id, new ArrayList<>()), q));  // XPageData<WheMy>
    }

    private static JSONArray list(JSONObject o, String key) {
        JSONArray a = o == null ? null : o.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    private static JSONArray goodsOf(Req q, JSONArray ids) {
        JSONArray out = new JSONArray();
        for (Object id : ids) {
            StubState.Goods g = q.state.goods(Integer.parseInt(String.valueOf(id)));
            if (g != null) out.add(Views.goods(q.state, g, q.user()));
        }
        return out;
    }

    // ---- coupon centre ----

    private static boolean holds(StubState state, StubState.User u, int couponId) {
        if (u == null) return false;
        for (JSONObject c : state.userCoupons(u.id)) if (c.getIntValue("id") == couponId) return true;
        return false;
    }

    /** A seeded coupon as CouponItem: receive 1 once the user holds it, receiveStatus -1 when none are left. */
    static JSONObject couponItem(StubState state, JSONObject c, StubState.User u) {
        JSONObject o = new JSONObject();
        o.put("id", c.getIntValue("id"));
        o.put("name", c.getString("name"));
        o.put("title", c.getString("name"));
        o.put("denomination", c.getBigDecimal("money"));
        o.put("useCondition", c.getBigDecimal("min_amount"));
        o.put("description", "全场通用");
        o.put("useStartDate", c.getString("start_time"));
        o.put("useEndDate", c.getString("end_time"));
        o.put("receiveStartDate", c.getString("receive_start_time"));
        o.put("receiveEndDate", c.getString("receive_end_time"));
        o.put("totalQuantity", c.getIntValue("stock"));
        o.put("receive", holds(state, u, c.getIntValue("id")) ? 1 : 0);
        o.put("receiveStatus", c.getIntValue("stock") > 0 ? 0 : -1);
        return o;
    }

    static Object couponHome(Req q) {
        StubState.User u = q.needUser();
        List<Object> out = new ArrayList<>();
        for (Object c : q.state.coupons) out.add(couponItem(q.state, (JSONObject) c, u));
        return Reply.page(out, q);
    }

    /** {couponId: [id...]}: the user takes each; all or nothing. */
    static Object takeCoupons(Req q) {
        StubState.User u = q.needUser();
        JSONArray ids = q.array("couponId");
        if (ids.isEmpty()) return Reply.fail(400, "请选择优惠券");
        List<JSONObject> taken = new ArrayList<>();
        for (Object id : ids) {
            JSONObject c = null;
            for (Object o : q.state.coupons) {
                if (String.valueOf(((JSONObject) o).getIntValue("id")).equals(String.valueOf(id))) c = (JSONObject) o;
            }
            if (c == null) return Reply.fail(400, "优惠券不存在");
            if (holds(q.state, u, c.getIntValue("id"))) return Reply.fail(400, "您已领取过该优惠券");
            if (c.getIntValue("stock") < 1) return Reply.fail(400, "优惠券已领完");
            taken.add(c);
        }
        for (JSONObject c : taken) {
            c.put("stock", c.getIntValue("stock") - 1);
            JSONObject mine = couponItem(q.state, c, u);
            mine.put("receive", 1);
            q.state.userCoupons(u.id).add(mine);
        }
        return Reply.ok("", "领取成功");
    }

    /** The coupon zone's strip: the coupons on offer, with what the user holds. */
    static Object zoneCoupons(Req q) {
        StubState.User u = q.user();
        JSONArray out = new JSONArray();
        for (Object c : q.state.coupons) out.add(couponItem(q.state, (JSONObject) c, u));
        return out;
    }

    /** The member popup shows to a store that is not a member. */
    static Object memberPop(Req q) {
        JSONObject o = new JSONObject();
        o.put("is_pop", !AssetsApi.isVip(q.state, q.needUser()));
        return o;
    }

    // ---- brand area ----

    /** {keyWords}: the brands whose name holds it, with their goods count, and the brand banners. */
    static Object brands(Req q) {
        String kw = q.str("keyWords");
        JSONArray list = new JSONArray();
        for (Object o : q.state.brands) {
            JSONObject b = (JSONObject) o;
            if (!kw.isEmpty() && !b.getString("name").contains(kw)) continue;
            int n = 0;
            for (StubState.Goods g : q.state.goods.values()) if (g.brandId == b.getIntValue("id")) n++;
            JSONObject unit = new JSONObject();
            unit.put("id", b.getIntValue("id"));
            unit.put("name", b.getString("name"));
            unit.put("img", b.getString("logo"));
            unit.put("title", n + "个商品");
            list.add(unit);
        }
        if (q.host.startsWith("api.store.")) return list;   // BrandAreaFragment asks this host and reads the bare List<HomeUnit>
        JSONObject out = new JSONObject();
        out.put("banner", list(q.state.promo, "brand_banners"));
        out.put("list", list);
        return out;
    }

    // ---- promotion zones ----

    static Object zones(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : list(q.state.promo, "zones")) {
            JSONObject z = (JSONObject) o;
            JSONObject t = new JSONObject();
            t.put("id", z.getIntValue("id"));
            t.put("name", z.getString("name"));
            t.put("title", z.getString("name"));
            t.put("url", z.getString("url"));
            t.put("color", z.getString("color"));
            String banner = z.getString("banner_app");
            t.put("banner_app", banner == null || banner.isEmpty() ? "" : Images.url(banner));
            out.add(t);
        }
        return out;
    }

    /** {groupId}: the zone's sub-lists (ZTitleItemBean), or a failure for an unknown zone. */
    static Object zoneItems(Req q) {
        for (Object o : list(q.state.promo, "zones")) {
            JSONObject z = (JSONObject) o;
            if (!String.valueOf(z.getIntValue("id")).equals(q.str("groupId"))) continue;
            JSONArray out = new JSONArray();
            for (Object i : list(z, "items")) {
                JSONObject item = (JSONObject) i;
                JSONObject t = new JSONObject();
                t.put("id", item.getIntValue("id"));
                t.put("name", item.getString("name"));
                t.put("url", item.getString("url"));
                t.put("tag_id", item.getIntValue("tag_id"));
                out.add(t);
            }
            return out;
        }
        return Reply.fail(400, "专区不存在");
    }

    /** The goods of the zone sub-list whose field has that value, filtered by keyWords. */
    static List<Object> zoneGoods(Req q, String field, String value) {
        String kw = q.str("keyWords");
        List<Object> out = new ArrayList<>();
        for (Object o : list(q.state.promo, "zones")) {
            for (Object i : list((JSONObject) o, "items")) {
                JSONObject item = (JSONObject) i;
                if (!String.valueOf(item.get(field)).equals(value)) continue;
                for (Object g : goodsOf(q, list(item, "goods"))) {
                    if (kw.isEmpty() || ((JSONObject) g).getString("name").contains(kw)) out.add(g);
                }
            }
        }
        return out;
    }

    // ---- group buys (seed "group_buys": sessions, each with its goods at the group price) ----

    private static boolean groupHolds(Req q, JSONObject row, String kw) {
        StubState.Goods g = q.state.goods(row.getIntValue("goods"));
        return g != null && (kw.isEmpty() || g.name.contains(kw));
    }

    /** {keyword}: the sessions holding goods whose name holds it; status 1 running, 2 upcoming, 3 ended, by now. */
    static Object groupSessions(Req q) {
        String kw = q.str("keyword");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray out = new JSONArray();
        for (Object o : list(q.state.promo, "group_buys")) {
            JSONObject s = (JSONObject) o;
            if (list(s, "goods").stream().noneMatch(r -> groupHolds(q, (JSONObject) r, kw))) continue;
            JSONObject t = new JSONObject();
            for (String k : new String[]{"id", "title", "start_time", "end_time"}) t.put(k, s.get(k));
            t.put("status", now.compareTo(s.getString("start_time")) < 0 ? 2 : now.compareTo(s.getString("end_time")) > 0 ? 3 : 1);
            out.add(t);
        }
        return out;
    }

    /** {id, keyword, page, page_size}: a page of that session's goods whose name holds the keyword. */
    static Object groupGoods(Req q) {
        for (Object o : list(q.state.promo, "group_buys")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("id") != q.integer("id", 0)) continue;
            List<Object> out = new ArrayList<>();
            for (Object r : list(s, "goods")) {
                JSONObject row = (JSONObject) r;
                if (!groupHolds(q, row, q.str("keyword"))) continue;
                StubState.Goods g = q.state.goods(row.getIntValue("goods"));
                JSONObject b = new JSONObject();
                b.put("goods_id", g.id);
                b.put("group_purchase_goods_id", row.getIntValue("id"));
                b.put("name", g.name);
                b.put("picture", g.img);
                b.put("manufacturer_name", g.maker);
                b.put("specification", g.spec);
                b.put("minimum", row.getIntValue("minimum"));
                b.put("maximum", Math.min(row.getIntValue("maximum"), g.stock));
                b.put("people_number_actual", row.getString("people"));
                b.put("buy_number_actual", row.getString("bought"));
                b.put("quantity_virtual", String.valueOf(g.stock));
                b.put("price", row.getString("price"));
                b.put("selling_price", Views.money(g.price));
                out.add(b);
            }
            return Reply.page(out, q);
        }
        return Reply.fail(400, "活动不存在");
    }

    // ---- full gifts ----

    static Object fullGifts(Req q) {
        JSONArray out = new JSONArray();
        for (Object o : list(q.state.promo, "full_gifts")) {
            JSONObject f = (JSONObject) o;
            JSONObject b = new JSONObject();
            for (String k : new String[]{"id", "name", "describe", "start_time", "end_time"}) b.put(k, f.get(k));
            b.put("status", 1);
            b.put("item", goodsOf(q, list(f, "goods")));
            out.add(b);
        }
        return out;
    }

    /** {id, pageNumber}: a page of the activity's goods. */
    static Object fullGiftGoods(Req q) {
        for (Object o : list(q.state.promo, "full_gifts")) {
            JSONObject f = (JSONObject) o;
            if (f.getIntValue("id") == q.integer("id", 0)) return Reply.page(goodsOf(q, list(f, "goods")), q);
        }
        return Reply.fail(400, "活动不存在");
    }

    // ---- promotion page ----

    static Object promotionPage(Req q) {
        JSONObject prom = q.state.promo.getJSONObject("prom");
        JSONObject out = new JSONObject();
        out.put("promotionalBanner", list(prom, "banners"));
        out.put("promotionalCoupon", new JSONArray());
        out.put("promotionalEntry", new JSONArray());
        out.put("promotionalInfo", list(prom, "tabs"));
        return out;
    }

    // ---- herb zone, new-customer goods, rebate goods, districts, packs ----

    static Object miriDex(Req q) {
        JSONObject m = q.state.promo.getJSONObject("miridex");
        JSONObject out = new JSONObject();
        out.put("MiriDexBanner", list(m, "banners"));
        out.put("MiriDexNavigation", list(m, "navigation"));
        JSONObject newGoods = new JSONObject();
        newGoods.put("name", "新品上架");
        newGoods.put("list", goodsOf(q, list(m, "goods")));
        out.put("MiriDexNewGoods", newGoods);
        return out;
    }

    /** {keyWords}: the rebate goods whose name holds it, a page. */
    static Object rebateGoods(Req q) {
        String kw = q.str("keyWords");
        List<Object> out = new ArrayList<>();
        for (Object g : goodsOf(q, list(q.state.promo, "rebate"))) {
            if (kw.isEmpty() || ((JSONObject) g).getString("name").contains(kw)) out.add(g);
        }
        return Reply.page(out, q);
    }

    /** {specialDistrictId, keyWords}: a page of the district's goods, with its name and colour (type 0: goods). */
    static Object district(Req q) {
        for (Object o : list(q.state.promo, "districts")) {
            JSONObject d = (JSONObject) o;
            if (d.getIntValue("id") != q.integer("specialDistrictId", 0)) continue;
            String kw = q.str("keyWords");
            List<Object> goods = new ArrayList<>();
            for (Object g : goodsOf(q, list(d, "goods"))) {
                if (kw.isEmpty() || ((JSONObject) g).getString("name").contains(kw)) goods.add(g);
            }
            JSONObject page = Reply.page(goods, q);
            page.put("type", 0);
            page.put("name", d.getString("name"));
            page.put("appColor", d.getString("color"));
            return page;
        }
        return Reply.fail(400, "专区不存在");
    }

    static Object packs(Req q) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(q.state.promo, "packs")) {
            JSONObject p = (JSONObject) o;
            JSONObject b = new JSONObject();
            for (String k : new String[]{"id", "name", "price", "origin_price", "minimum", "maximum", "time", "mark"}) b.put(k, p.get(k));
            b.put("items", goodsOf(q, list(p, "goods")));
            out.add(b);
        }
        return Reply.page(out, q);
    }

    /** The device zone's goods: those under category 2 (医疗器械), a page. */
    static Object deviceGoods(Req q) {
        List<Object> out = new ArrayList<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (CateApi.inCategory(q.state, g.categoryId, 2)) out.add(Views.goods(q.state, g, q.user()));
        }
        return Reply.page(out, q);
    }

    // ---- lucky wheel ----

    private static JSONObject wheelOf(Req q, String key, String value) {
        JSONObject wheels = q.state.promo.getJSONObject("wheels");
        if (wheels == null) return null;
        for (String type : wheels.keySet()) {
            JSONObject w = wheels.getJSONObject(type);
            if ("type".equals(key) ? type.equals(value) : String.valueOf(w.getIntValue("draw_id")).equals(value)) return w;
        }
        return null;
    }

    private static int drawsLeft(Req q, JSONObject w, StubState.User u) {
        int used = 0;
        for (JSONObject a : q.state.awards.getOrDefault(u.id, new ArrayList<>())) {
            if (a.getIntValue("draw_id") == w.getIntValue("draw_id")) used++;
        }
        return Math.max(0, w.getIntValue("times") - used);
    }

    /** {type}: the wheel of that type (WhereBean) with the user's draws left. */
    static Object wheel(Req q) {
        StubState.User u = q.needUser();
        JSONObject w = wheelOf(q, "type", q.str("type"));
        if (w == null) return Reply.fail(400, "活动未开始");
        JSONObject backdrop = new JSONObject();
        backdrop.put("draw_id", w.getIntValue("draw_id"));
        backdrop.put("under_img", "#D83A2E");
        backdrop.put("turntable_img", Images.url("wheel" + w.getIntValue("draw_id")));
        JSONObject out = new JSONObject();
        out.put("backdrop", backdrop);
        out.put("award", list(w, "awards"));
        out.put("award_num", list(w, "awards").size());
        int left = drawsLeft(q, w, u);
        out.put("residue_times", left);
        out.put("residue_times_desc", "剩余" + left + "次抽奖机会");
        out.put("ins", w.getString("ins"));
        JSONArray rules = new JSONArray();
        for (Object t : list(w, "rules")) {
            JSONObject r = new JSONObject();
            r.put("text", t);
            rules.add(r);
        }
        out.put("rule_ins", rules);
        return out;
    }

    /** {draw_id}: who won what on that wheel, newest first. */
    static Object publicity(Req q) {
        JSONArray out = new JSONArray();
        for (java.util.Map.Entry<Integer, List<JSONObject>> e : q.state.awards.entrySet()) {
            StubState.User u = q.state.user(e.getKey());
            for (JSONObject a : e.getValue()) {
                if (!String.valueOf(a.getIntValue("draw_id")).equals(q.str("draw_id"))) continue;
                JSONObject p = new JSONObject();
                p.put("user_name", u.name.charAt(0) + "**");
                p.put("award_name", a.getString("name"));
                out.add(0, p);
            }
        }
        return out;
    }

    /**
     * {draw_id}: one draw; the server picks a configured prize and records it (position from 1). A
     * blank sector (nothing won) is recorded too but answers no get.
     */
    static Object draw(Req q) {
        StubState.User u = q.needUser();
        JSONObject w = wheelOf(q, "draw_id", q.str("draw_id"));
        if (w == null) return Reply.fail(400, "活动不存在");
        if (drawsLeft(q, w, u) < 1) return Reply.fail(400, "抽奖次数不足");
        JSONArray prizes = list(w, "awards");
        int pick = ThreadLocalRandom.current().nextInt(prizes.size());
        JSONObject prize = prizes.getJSONObject(pick);
        JSONObject mine = new JSONObject();
        mine.put("draw_id", w.getIntValue("draw_id"));
        mine.put("activity_name", w.getString("ins"));
        mine.put("name", prize.getString("name"));
        mine.put("img", prize.getString("img"));
        mine.put("sys_des", prize.getString("sys_des"));
        mine.put("get_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        mine.put("send_status", 0);
        q.state.awards.computeIfAbsent(u.id, k -> new ArrayList<>()).add(mine);
        JSONObject out = new JSONObject();
        out.put("position", pick + 1);
        if (!prize.getBooleanValue("blank")) out.put("get", prize);
        return out;
    }
}
