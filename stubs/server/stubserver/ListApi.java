/*
 * Part of the stand-in for the app's own server: the goods list (main/page_home/goods_list,
 * GoodsListView) and the activity lists (search page, diy list): a search by the GoodsWords filter that answers one page of goods ids
 * (ListGoodsKey), then the goods for those ids, in that order (List<Goods>).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ListApi {
    private ListApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("goods/search/onCondition", ListApi::search);               // ListGoodsKey
        r.on("goods/goodsInfo/list", ListApi::goodsInfo);                // List<Goods>
        r.on("goods/activityGoodsList", ListApi::activityGoods);         // by type, see below
    }

    /**
     * {keyWords, manufacturer, specification, customizedLabel, brandId, pharmaCategoryId, newCategoryLabelId, preferential (1 goods
     * with an offer, 2 goods without, 0 either), isCoupon (1 goods coupons may pay for, 0 goods they may not, -1 either), sortType,
     * sortOrder, pageNumber, pageSize}: a page of {goodsId}.
     */
    static Object search(Req q) {
        String kw = q.str("keyWords");
        String brand = q.str("brandId");
        int category = q.integer("pharmaCategoryId", 0);
        int label = q.integer("newCategoryLabelId", 0);
        JSONArray makers = q.array("manufacturer");
        JSONArray specs = q.array("specification");
        int preferential = q.integer("preferential", 0);
        int coupon = q.integer("isCoupon", -1);
        JSONArray custom = q.state.promo.getJSONObject("custom_labels") == null ? null
                : q.state.promo.getJSONObject("custom_labels").getJSONArray(q.str("customizedLabel"));   // a marketing list's goods, where held
        List<Object> ids = new ArrayList<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (!kw.isEmpty() && !g.name.contains(kw) && !g.maker.contains(kw)) continue;
            if (!makers.isEmpty() && !makers.contains(g.maker)) continue;
            if (!specs.isEmpty() && !specs.contains(g.spec)) continue;
            if (custom != null && !custom.contains(g.id)) continue;
            if (!brand.isEmpty() && !brand.equals(String.valueOf(g.brandId))) continue;
            if (category > 0 && g.categoryId != category) continue;
            if (label > 0 && !CateApi.inCategory(q.state, g.categoryId, label)) continue;
            if (preferential != 0 && offered(q.state, g.id) != (preferential == 1)) continue;
            if (coupon != -1 && g.coupon != (coupon == 1)) continue;
            JSONObject item = new JSONObject();
            item.put("goodsId", g.id);
            ids.add(item);
        }
        sort(q, ids);
        return Reply.page(ids, q);
    }

    /**
     * Whether the goods has an offer on now in the activity areas: a flash sale, a discount, a
     * special or ladder price (seed assets), a group buy or a full gift (seed promo).
     */
    static boolean offered(StubState st, int id) {
        JSONArray rows = new JSONArray();                      // rows of {goodsId}
        rows.addAll(AssetsApi.list(st, "discount_goods"));
        rows.addAll(AssetsApi.list(st, "ladder_goods"));
        JSONObject special = st.assets.getJSONObject("promotion_goods");
        if (special != null) for (Object area : special.values()) rows.addAll((JSONArray) area);
        for (Object o : AssetsApi.list(st, "flash_sales")) {
            JSONObject f = (JSONObject) o;
            if (f.getIntValue("from_hours") <= 0 && f.getIntValue("to_hours") > 0) rows.addAll(f.getJSONArray("goods"));
        }
        for (Object r : rows) if (((JSONObject) r).getIntValue("goodsId") == id) return true;
        String now = java.time.LocalDateTime.now().format(AssetsApi.TIME);
        for (String key : new String[]{"group_buys", "full_gifts"}) {
            JSONArray list = st.promo.getJSONArray(key);
            for (Object o : list == null ? new JSONArray() : list) {
                JSONObject a = (JSONObject) o;
                if (now.compareTo(a.getString("start_time")) < 0 || now.compareTo(a.getString("end_time")) > 0) continue;
                for (Object g : a.getJSONArray("goods")) if (id == (g instanceof JSONObject ? ((JSONObject) g).getIntValue("goods") : (Integer) g)) return true;
            }
        }
        return false;
    }

    /**
     * The sort bar's order (GoodsListActivity): sortType 1 by price, 3 by stock, 6 newest (highest
     * id) first; sortOrder 0 ascending, else descending. Other types keep the stored order.
     */
    static void sort(Req q, List<Object> ids) {
        int type = q.integer("sortType", 0);
        java.util.function.Function<Object, StubState.Goods> goods = o -> q.state.goods(((JSONObject) o).getIntValue("goodsId"));
        java.util.Comparator<Object> by;
        if (type == 1) by = java.util.Comparator.comparing(o -> goods.apply(o).price);
        else if (type == 3) by = java.util.Comparator.comparingInt(o -> goods.apply(o).stock);
        else if (type == 6) by = java.util.Comparator.comparingInt(o -> -goods.apply(o).id);
        else return;
        ids.sort(type != 6 && q.integer("sortOrder", 1) != 0 ? by.reversed() : by);
    }

    /** {goodsIdList: [id...]}: those goods that exist, in the order asked. */
    static Object goodsInfo(Req q) {
        StubState.User u = q.user();
        JSONArray out = new JSONArray();
        for (Object id : q.array("goodsIdList")) {
            StubState.Goods g = q.state.goods(Integer.parseInt(String.valueOf(id)));
            if (g != null) out.add(Views.goods(q.state, g, u));
        }
        return out;
    }

    /**
     * {type, keyWords}: the goods of that activity list whose name holds the keyWords. Type 3 answers its two rows ({group_purchase, flash},
     * HuntHttpBean), type 9 a page (XPageData, GoodsDiyListView), the others a plain list.
     */
    static Object activityGoods(Req q) {
        String type = String.valueOf(q.integer("type", 1));
        if (type.equals("3")) {
            JSONObject rows = new JSONObject();
            rows.put("group_purchase", activityList(q, "group_purchase"));
            rows.put("flash", activityList(q, "flash"));
            return rows;
        }
        return type.equals("9") ? Reply.page(activityList(q, type), q) : activityList(q, type);
    }

    private static JSONArray activityList(Req q, String key) {
        JSONArray out = new JSONArray();
        JSONArray ids = q.state.activityGoods.getJSONArray(key);
        if (ids == null) return out;
        for (Object id : ids) {
            StubState.Goods g = q.state.goods(Integer.parseInt(String.valueOf(id)));
            if (g != null && g.name.contains(q.str("keyWords"))) out.add(Views.goods(q.state, g, q.user()));
        }
        return out;
    }
}
