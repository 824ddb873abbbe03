/*
 * Part of the stand-in for the app's own server: the home screen (main/page_home/home): the home
 * item, colours, switches, announcements, floors, ads by position, hot keywords and the
 * recommended goods below; the frequent-purchase list (the home tile 常购清单).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("promotion/ad/index", HomeApi::homeItem);                   // NewHomeItem
        r.on("promotion/ad/intact/style_info", q -> seeded(q, "style_info"));   // List<HomeColorBean>
        r.on("promotion/ad/intact/judge_pass", q -> q.state.home.getJSONObject("judge_pass"));
        r.on("common/rechargeSwitch", q -> q.state.home.getJSONObject("switch"));  // HomeSwitchBean
        r.on("announcement/list", HomeApi::announcements);               // XPageList<HomeQuee>
        r.on("announcement/detail", HomeApi::announcement);
        r.on("promotion/ad/intact/activity_floor", q -> floorItem(q, "activity_floor"));   // HomeXItem
        r.on("promotion/ad/intact/diy_floor", q -> floor(q, "diy_floor"));
        r.on("promotion/ad/intact/brand_floor", q -> floorItem(q, "brand_floor"));   // HomeXBrandList
        r.on("promotion/ad/adIndexByPosition", HomeApi::byPosition);
        r.on("goods/ad/adIndexByPosition", HomeApi::byPosition);
        r.on("getKeyword", q -> seeded(q, "keywords"));                  // List<SearchQueryBean>
        r.on("promotion/ad/intact/recommended_floor", HomeApi::recommended);  // XPageData<Goods>
        r.on("user/transaction/frequentPurchase", HomeApi::frequent);   // PageResult<RegularItem>
    }

    static JSONArray seeded(Req q, String key) {
        JSONArray a = q.state.home.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** NewHomeItem: the seeded home lists with the current banners. */
    static Object homeItem(Req q) {
        JSONObject o = new JSONObject();
        JSONObject index = q.state.home.getJSONObject("index");
        if (index != null) o.putAll(index);
        o.put("banner", q.state.banners);
        return o;
    }

    static Object announcements(Req q) {
        List<Object> list = new ArrayList<>();
        for (Object x : seeded(q, "announcements")) {
            JSONObject a = (JSONObject) x;
            if (q.has("is_open") && a.getIntValue("is_open") != q.integer("is_open", 1)) continue;
            list.add(a);
        }
        return Reply.page(list, q);
    }

    static Object announcement(Req q) {
        int id = q.integer("id", 0);
        for (Object x : seeded(q, "announcements")) {
            if (((JSONObject) x).getIntValue("id") == id) return x;
        }
        return Reply.fail(400, "公告不存在");
    }

    static Object floor(Req q, String key) {
        JSONObject floors = q.state.home.getJSONObject("floors");
        JSONArray a = floors == null ? null : floors.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** A floor the app reads as one object (its lists by name): the seeded one, or an empty one. */
    static Object floorItem(Req q, String key) {
        JSONObject floors = q.state.home.getJSONObject("floors");
        JSONObject o = floors == null ? null : floors.getJSONObject(key);
        return o == null ? new JSONObject() : o;
    }

    /**
     * Ads of one position (a page of HomeItem-like entries), or, for the recommended goods
     * position ("indexRecommendFor", or a goods package id), a page of goods.
     */
    static Object byPosition(Req q) {
        String position = q.str("position");
        JSONObject ads = q.state.home.getJSONObject("ads");
        if (ads != null && ads.containsKey(position)) return Reply.page(ads.getJSONArray(position), q);
        if ("indexRecommendFor".equals(position) || q.has("goods_package_id") || position.matches("\\d+")) {
            return recommended(q);
        }
        return Reply.page(new JSONArray(), q);
    }

    /** The goods of the user's orders, each with how many orders held it, most often first. */
    static Object frequent(Req q) {
        StubState.User u = q.needUser();
        java.util.Map<Integer, Integer> times = new java.util.LinkedHashMap<>();
        for (JSONObject o : q.state.orders) {
            if (o.getIntValue("userId") != u.id) continue;
            for (Object p : o.getJSONArray("goods")) times.merge(((JSONObject) p).getIntValue("goodsId"), 1, Integer::sum);
        }
        List<Object> list = new ArrayList<>();
        times.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            StubState.Goods g = q.state.goods(e.getKey());
            if (g == null) return;
            JSONObject item = new JSONObject();
            item.put("goodsId", g.id);
            item.put("goodsName", g.name);
            item.put("picture", g.img);
            item.put("manufacturer", g.maker);
            item.put("specification", g.spec);
            item.put("number", e.getValue());
            item.put("sellingPrice", Views.money(g.price));
            list.add(item);
        });
        return Reply.page(list, q);
    }

    /** Goods in stock, as a page. */
    static Object recommended(Req q) {
        StubState.User u = q.user();
        List<Object> list = new ArrayList<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (g.stock > 0) list.add(Views.goods(q.state, g, u));
        }
        return Reply.page(list, q);
    }
}
