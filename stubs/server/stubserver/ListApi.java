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

    /** {keyWords, brandId, pharmaCategoryId, newCategoryLabelId, pageNumber, pageSize}: a page of {goodsId}, by id. */
    static Object search(Req q) {
        String kw = q.str("keyWords");
        String brand = q.str("brandId");
        int category = q.integer("pharmaCategoryId", 0);
        int label = q.integer("newCategoryLabelId", 0);
        List<Object> ids = new ArrayList<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (!kw.isEmpty() && !g.name.contains(kw) && !g.maker.contains(kw)) continue;
            if (!brand.isEmpty() && !brand.equals(String.valueOf(g.brandId))) continue;
            if (category > 0 && g.categoryId != category) continue;
            if (label > 0 && !CateApi.inCategory(q.state, g.categoryId, label)) continue;
            JSONObject item = new JSONObject();
            item.put("goodsId", g.id);
            ids.add(item);
        }
        return Reply.page(ids, q);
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
     * {type}: the goods of that activity list. Type 3 answers its two rows ({group_purchase, flash},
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
            if (g != null) out.add(Views.goods(q.state, g, q.user()));
        }
        return out;
    }
}
