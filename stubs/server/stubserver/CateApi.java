/*
 * Part of the stand-in for the app's own server: the category tab (main/page_cate/new_cate: the
 * category menu), search (module/hunt_list: hot words, suggestions; the goods list's filters:
 * manufacturers, specifications, dosage forms) and scan (module/qr: goods by barcode). The goods
 * of a category are ListApi's search (newCategoryLabelId, see inCategory).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

final class CateApi {
    private CateApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("goods/category/menu", CateApi::menu);                      // List<NewCateBean>
        r.on("goods/goodsInfo/barCode", CateApi::barCode);               // Integer (goods id, 0 none)
        r.on("goods/search/hotWords", CateApi::hotWords);                // List<HotWord>
        r.on("goods/search/suggest", CateApi::suggest);                  // List<HuntItemName>
        r.on("goods/search/manufacturers", q -> values(q, "maker"));     // List<String>
        r.on("goods/search/specification", q -> values(q, "spec"));      // List<String>
        r.on("goods/search/dosageForm", q -> new JSONArray());           // List<String>: no forms held
    }

    /** {level, parent_id}: the categories under parent_id (0: the top), each with its children. */
    static Object menu(Req q) {
        int parent = q.integer("parent_id", 0);
        JSONArray list = parent == 0 ? q.state.categories : children(find(q.state.categories, parent));
        return tree(list);
    }

    private static JSONArray tree(JSONArray list) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            JSONObject c = (JSONObject) o;
            JSONObject b = new JSONObject();
            b.put("id", c.getIntValue("id"));
            b.put("name", c.getString("name"));
            b.put("icon", c.getString("img"));
            JSONArray kids = children(c);
            if (!kids.isEmpty()) b.put("children", tree(kids));
            out.add(b);
        }
        return out;
    }

    private static JSONArray children(JSONObject c) {
        JSONArray a = c == null ? null : c.getJSONArray("children");
        return a == null ? new JSONArray() : a;
    }

    private static JSONObject find(JSONArray list, int id) {
        for (Object o : list) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("id") == id) return c;
            JSONObject in = find(children(c), id);
            if (in != null) return in;
        }
        return null;
    }

    /** Whether a goods of category goodsCategory belongs to category id (itself or under it). */
    static boolean inCategory(StubState state, int goodsCategory, int id) {
        if (goodsCategory == id) return true;
        JSONObject c = find(state.categories, id);
        return c != null && find(children(c), goodsCategory) != null;
    }

    /** {barCode}: the id of the goods with that barcode, or 0. */
    static Object barCode(Req q) {
        String code = q.str("barCode");
        for (StubState.Goods g : q.state.goods.values()) {
            if (!code.isEmpty() && code.equals(g.barCode)) return g.id;
        }
        return 0;
    }

    /** The seeded hot words (home "hot_words"; held as null: an answer without a list), else the first goods names. */
    static Object hotWords(Req q) {
        JSONArray seeded = q.state.home.getJSONArray("hot_words");
        if (seeded != null || q.state.home.containsKey("hot_words")) return seeded;
        JSONArray out = new JSONArray();
        for (StubState.Goods g : q.state.goods.values()) {
            if (out.size() == 6) break;
            JSONObject w = new JSONObject();
            w.put("hotWords", g.name);
            w.put("keywords", g.name);
            w.put("type", "1");
            out.add(w);
        }
        return out;
    }

    /**
     * {keyWords, searchType}: searchType 0 the goods whose name holds the word, as {id, name,
     * firstManufacturer}; 1 the makers that hold it, as {name}; 2 (customized labels) none, as no
     * label has a name here.
     */
    static Object suggest(Req q) {
        String kw = q.any("keyWords", "keyword", "name");
        int type = q.integer("searchType", 0);
        JSONArray out = new JSONArray();
        Set<String> makers = new LinkedHashSet<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (type == 1 && !kw.isEmpty() && g.maker.contains(kw) && makers.add(g.maker)) out.add(new JSONObject().fluentPut("name", g.maker));
            if (type != 0 || kw.isEmpty() || !g.name.contains(kw)) continue;
            JSONObject s = new JSONObject();
            s.put("id", g.id);
            s.put("name", g.name);
            s.put("firstManufacturer", g.maker);
            out.add(s);
        }
        return out;
    }

    /** The distinct makers or specs of the goods the posted words match (by keyWords). */
    static Object values(Req q, String field) {
        String kw = q.str("keyWords");
        Set<String> out = new LinkedHashSet<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (!kw.isEmpty() && !g.name.contains(kw) && !g.maker.contains(kw)) continue;
            out.add("maker".equals(field) ? g.maker : g.spec);
        }
        return new JSONArray(new java.util.ArrayList<>(out));
    }
}
