/*
 * Part of the stand-in for the app's own server: how state objects look to the app, shared by
 * the handlers (field names are those of the app's beans, e.g. bean/goods/Goods).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class Views {
    private Views() {
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String brandName(StubState st, int brandId) {
        for (Object o : st.brands) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("id") == brandId) return b.getString("name");
        }
        return "";
    }

    /** How many of the goods the user has in the cart (0 without a user). */
    static BigDecimal inCart(StubState st, StubState.User u, int goodsId) {
        BigDecimal n = BigDecimal.ZERO;
        if (u == null) return n;
        for (StubState.CartLine l : st.cart(u.id)) if (l.goodsId == goodsId) n = n.add(l.number);
        return n;
    }

    /** bean/goods/Goods (also read as Goods-like beans elsewhere: id and goods_id both given). */
    static JSONObject goods(StubState st, StubState.Goods g, StubState.User u) {
        JSONObject o = new JSONObject();
        o.put("id", g.id);
        o.put("goods_id", g.id);
        o.put("name", g.name);
        o.put("specification", g.spec);
        o.put("unit", g.unit);
        o.put("manufacturerName", g.maker);
        o.put("manufacturerShortName", g.maker);
        o.put("sellingPrice", money(g.price));
        o.put("marketPrice", g.marketPrice);
        o.put("retailPrice", g.marketPrice);
        o.put("quantity", g.stock);
        o.put("goodsStatus", 1);
        o.put("minimum", g.minimum);
        o.put("maximum", -1);
        o.put("stepValue", g.step);
        o.put("packages", 1);
        o.put("piece", 1);
        o.put("priceEnable", true);
        o.put("is_online_pay", 1);
        o.put("category", g.categoryId);
        o.put("brandId", g.brandId);
        o.put("brandName", brandName(st, g.brandId));
        o.put("picture", g.img);
        o.put("logo", g.img);
        JSONArray pics = new JSONArray();
        JSONObject pic = new JSONObject();
        pic.put("thumbnail", g.img);
        pic.put("watermark", g.img);
        pics.add(pic);
        o.put("list", pics);
        o.put("pictures", pics);
        o.put("label", g.labels);
        o.put("goodsLabel", g.labels);
        o.put("goodsTag", g.labels);
        o.put("cartBasketType", 0);
        o.put("cartBasketCount", inCart(st, u, g.id));
        return o;
    }
}
