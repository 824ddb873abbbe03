/*
 * Part of the stand-in for the app's own server: one goods (module/goods): its detail
 * (bean/home_bean/GoodsDetail), instruction page, recommendations below it, the browse record,
 * and the user's favourites (goods/favorite/..., user/info/myCollectionGoods).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("goods/goodsInfo/detail", GoodsApi::detail);                // GoodsDetail
        r.on("goods/goodsInfo/instruction", GoodsApi::instruction);      // String (html)
        r.on("goods/ad/byPage", GoodsApi::byPage);                      // Map<String, HomeUnit>
        r.on("goods/browse", GoodsApi::browse);                         // SignInDelInfo
        r.on("goods/viewDetailLog", GoodsApi::browseLog);               // List<GdelLsjl>
        r.on("goods/favorite/addGoods", q -> favorite(q, true));
        r.on("goods/favorite/delGoods", q -> favorite(q, false));
        r.on("user/info/myCollectionGoods", GoodsApi::collection);       // JpfPageResult<CollectionGoods>
        r.on("goods/cart/addGoodsCart", GoodsApi::addGoodsCart);         // from the collection list
    }

    static List<Integer> favorites(Req q, StubState.User u) {
        return q.state.favorites.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** {goodsId}: the goods with its favourite state, attributes and the coupons that apply. */
    static Object detail(Req q) {
        StubState.User u = q.needUser();
        StubState.Goods g = CartApi.needGoods(q, q.integer("goodsId", q.integer("id", 0)));
        JSONObject o = Views.goods(q.state, g, u);
        o.put("favoriteStatus", favorites(q, u).contains(g.id) ? 1 : 0);
        o.put("restriction", 0);
        o.put("hasVideo", 0);
        o.put("mly", "");
        o.put("expirationDate", "");
        o.put("cert_number", "");
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("通用名称", g.name);
        desc.put("规格", g.spec);
        desc.put("单位", g.unit);
        desc.put("生产厂家", g.maker);
        o.put("desc", desc);
        JSONArray coupons = new JSONArray();
        for (Object c : q.state.coupons) {
            JSONObject coupon = (JSONObject) c;
            if (coupon.getIntValue("stock") > 0 && g.coupon) coupons.add(coupon.getString("name"));
        }
        o.put("coupon_info", coupons);
        return o;
    }

    /** {id}: the goods' instruction, as html. */
    static Object instruction(Req q) {
        StubState.Goods g = CartApi.needGoods(q, q.integer("id", q.integer("goodsId", 0)));
        return "<p>【药品名称】" + g.name + "</p><p>【规格】" + g.spec + "</p><p>【生产企业】" + g.maker + "</p>";
    }

    /** {pageName}: the units of that page; the detail page's "detailRecommendFor" holds goods in stock. */
    static Object byPage(Req q) {
        StubState.User u = q.user();
        JSONArray items = new JSONArray();
        for (StubState.Goods g : q.state.goods.values()) {
            if (g.stock > 0) items.add(Views.goods(q.state, g, u));
        }
        JSONObject unit = new JSONObject();
        unit.put("position", "detailRecommendFor");
        unit.put("name", "猜你喜欢");
        unit.put("items", items);
        JSONObject o = new JSONObject();
        o.put("detailRecommendFor", unit);
        return o;
    }

    /** {goodsId}: records that the user viewed the goods. */
    static Object browse(Req q) {
        StubState.User u = q.needUser();
        StubState.Goods g = CartApi.needGoods(q, q.integer("goodsId", 0));
        q.state.browses.computeIfAbsent(u.id, k -> new ArrayList<>()).add(g.id);
        return new JSONObject();
    }

    /**
     * The user's browse history: goods viewed, newest first, each once, in one group titled with
     * today's date (the state lives for one run, so every record is from today).
     */
    static Object browseLog(Req q) {
        StubState.User u = q.needUser();
        List<Integer> seen = q.state.browses.getOrDefault(u.id, new ArrayList<>());
        JSONArray goods = new JSONArray();
        List<Integer> done = new ArrayList<>();
        for (int i = seen.size() - 1; i >= 0; i--) {
            StubState.Goods g = q.state.goods(seen.get(i));
            if (g == null || done.contains(g.id)) continue;
            done.add(g.id);
            goods.add(Views.goods(q.state, g, u));
        }
        JSONArray groups = new JSONArray();
        if (!goods.isEmpty()) {
            JSONObject group = new JSONObject();
            group.put("title", java.time.LocalDate.now().toString());
            group.put("data", goods);
            groups.add(group);
        }
        return groups;
    }

    /** {ids, type}: adds the goods to, or removes them from, the user's favourites. */
    static Object favorite(Req q, boolean add) {
        StubState.User u = q.needUser();
        List<Integer> favs = favorites(q, u);
        JSONArray ids = q.array("ids");
        if (ids.isEmpty()) return Reply.fail(400, "请选择商品");
        for (Object id : ids) {
            int goodsId = Integer.parseInt(String.valueOf(id));
            if (add) {
                CartApi.needGoods(q, goodsId);
                if (!favs.contains(goodsId)) favs.add(goodsId);
            } else {
                favs.remove(Integer.valueOf(goodsId));
            }
        }
        return Reply.ok("", add ? "收藏成功" : "取消收藏成功");
    }

    /** {goodsId: [ids]}: puts each goods in the cart at its minimum number (a plain goods line). */
    static Object addGoodsCart(Req q) {
        StubState.User u = q.needUser();
        JSONArray ids = q.array("goodsId");
        if (ids.isEmpty()) return Reply.fail(400, "请选择商品");
        List<StubState.CartLine> cart = q.state.cart(u.id);
        for (Object id : ids) {
            StubState.Goods g = CartApi.needGoods(q, Integer.parseInt(String.valueOf(id)));
            CartApi.put(q, u, g, 0, java.math.BigDecimal.valueOf(g.minimum));
        }
        return Reply.ok(String.valueOf(cart.size()), "加入购物车成功");
    }

    /** {pageNumber, pageSize}: the user's favourite goods, newest first (CollectionGoods). */
    static Object collection(Req q) {
        StubState.User u = q.needUser();
        List<Object> list = new ArrayList<>();
        List<Integer> favs = favorites(q, u);
        for (int i = favs.size() - 1; i >= 0; i--) {
            StubState.Goods g = q.state.goods(favs.get(i));
            if (g != null) list.add(Views.goods(q.state, g, u));
        }
        return Reply.page(list, q);
    }
}
