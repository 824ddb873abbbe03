/*
 * Part of the stand-in for the app's own server: the salesman side (salesman/...): the console's
 * records (my own, my team's) and rankings (salesmen, goods, client stores), reckoned from the
 * sales to client stores that the state holds (seed "ywy_sales", dated by days before today);
 * location reports (check-in) at client stores; commission withdrawals (from the salesman's
 * balance, which is his withdrawable commission).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

final class YwyApi {
    private YwyApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("salesman/my_record", YwyApi::myRecord);                   // GaikuangBean
        r.on("salesman/team_record", YwyApi::teamRecord);               // GaikuangBean
        r.on("salesman/lang_ya_list", YwyApi::salesmanRanking);         // YwyBangRoot
        r.on("salesman/goods_sale_list", YwyApi::goodsRanking);         // List<BangItemBean>
        r.on("salesman/customer_buy_list", YwyApi::customerRanking);    // YwyBangRoot
        r.on("salesman/center/salesman_statistics", YwyApi::salesmanStatistics);  // XPageData<StaBean>
        r.on("salesman/orderList", YwyApi::orderList);                  // OrderYwyRoot
        r.on("salesman/commissionItem", YwyApi::commissionItems);      // AsseLeftRoot / AsserRightRoot
        r.on("salesman/commissionCash", YwyApi::commissionCash);
        r.on("salesman/sign/customer_list", YwyApi::signClients);       // XPageData<DakaUserBean>
        r.on("salesman/sign/create", YwyApi::signCreate);               // PostDaka in
        r.on("salesman/sign/list", YwyApi::signList);                   // XPageData<DakaHisBean>
    }

    /** One sale line (one order): which store bought which goods, how many, for how much, on which day. */
    static final class Sale {
        int index;
        StubState.User user;
        StubState.Goods goods;
        int number;
        BigDecimal amount;
        String date;
    }

    /** The sales dated within [start, end] (yyyy-MM-dd, either may be empty) that pass the filter. */
    static List<Sale> sales(Req q, Predicate<Sale> filter) {
        String start = q.str("start");
        String end = q.str("end");
        List<Sale> out = new ArrayList<>();
        for (int i = 0; i < q.state.ywySales.size(); i++) {
            JSONObject j = q.state.ywySales.getJSONObject(i);
            Sale s = new Sale();
            s.index = i + 1;
            s.user = q.state.user(j.getIntValue("user"));
            s.goods = q.state.goods(j.getIntValue("goods"));
            if (s.user == null || s.goods == null) continue;
            s.number = j.getIntValue("number");
            s.amount = s.goods.price.multiply(BigDecimal.valueOf(s.number));
            s.date = LocalDate.now().minusDays(j.getIntValue("days_ago")).toString();
            if (!start.isEmpty() && s.date.compareTo(start) < 0) continue;
            if (!end.isEmpty() && s.date.compareTo(end.length() > 10 ? end.substring(0, 10) : end) > 0) continue;
            if (filter.test(s)) out.add(s);
        }
        return out;
    }

    /** GaikuangBean over the sales: amount, stores, orders (one a line), amount a store, goods. */
    static JSONObject record(List<Sale> list) {
        BigDecimal total = BigDecimal.ZERO;
        Set<Integer> users = new HashSet<>();
        Set<Integer> goods = new HashSet<>();
        for (Sale s : list) {
            total = total.add(s.amount);
            users.add(s.user.id);
            goods.add(s.goods.id);
        }
        JSONObject o = new JSONObject();
        o.put("order_amount", Views.money(total));
        o.put("user_number", String.valueOf(users.size()));
        o.put("order_number", String.valueOf(list.size()));
        o.put("customer_unit_price", users.isEmpty() ? "0.00"
                : Views.money(total.divide(BigDecimal.valueOf(users.size()), 2, RoundingMode.HALF_UP)));
        o.put("goods_number", String.valueOf(goods.size()));
        return o;
    }

    static Object myRecord(Req q) {
        StubState.User y = UserApi.needYwy(q);
        return record(sales(q, s -> s.user.salesmanId == y.id));
    }

    /** The team is every salesman (the seed has one team). */
    static Object teamRecord(Req q) {
        UserApi.needYwy(q);
        return record(sales(q, s -> q.state.user(s.user.salesmanId) != null));
    }

    /** Sums the sales' amounts by key, largest first, at most limit rows (0 for all). */
    static <K> List<Map.Entry<K, BigDecimal>> ranked(List<Sale> list, Function<Sale, K> key, int limit) {
        Map<K, BigDecimal> sums = new LinkedHashMap<>();
        for (Sale s : list) sums.merge(key.apply(s), s.amount, BigDecimal::add);
        List<Map.Entry<K, BigDecimal>> rows = new ArrayList<>(sums.entrySet());
        rows.sort(Map.Entry.<K, BigDecimal>comparingByValue(Comparator.reverseOrder()));
        return limit > 0 && rows.size() > limit ? rows.subList(0, limit) : rows;
    }

    static JSONObject bangRoot(List<JSONObject> rows) {
        JSONObject o = new JSONObject();
        o.put("list", rows);
        return o;
    }

    /** Salesmen by their client stores' purchases (BangItemBean: name, order_amount, rank_data). */
    static Object salesmanRanking(Req q) {
        UserApi.needYwy(q);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<StubState.User, BigDecimal> e : ranked(
                sales(q, s -> q.state.user(s.user.salesmanId) != null),
                s -> q.state.user(s.user.salesmanId), q.integer("limit", 0))) {
            JSONObject rank = new JSONObject();
            rank.put("name", e.getKey().name);
            rank.put("head", "");
            rank.put("icon_url", "");
            rank.put("rank", "");
            rank.put("from", "");
            rank.put("sign", "");
            JSONObject o = new JSONObject();
            o.put("name", e.getKey().name);
            o.put("order_amount", Views.money(e.getValue()));
            o.put("rank_data", rank);
            rows.add(o);
        }
        return bangRoot(rows);
    }

    /** The salesman's goods by amount sold to his client stores (BangItemBean: goods_name, amount). */
    static Object goodsRanking(Req q) {
        StubState.User y = UserApi.needYwy(q);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<StubState.Goods, BigDecimal> e : ranked(sales(q, s -> s.user.salesmanId == y.id),
                s -> s.goods, q.integer("limit", 0))) {
            JSONObject o = new JSONObject();
            o.put("goods_name", e.getKey().name);
            o.put("amount", Views.money(e.getValue()));
            rows.add(o);
        }
        return rows;
    }

    /** The salesman's client stores by what they bought (BangItemBean: name, order_amount). */
    static Object customerRanking(Req q) {
        StubState.User y = UserApi.needYwy(q);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<StubState.User, BigDecimal> e : ranked(sales(q, s -> s.user.salesmanId == y.id),
                s -> s.user, q.integer("limit", 0))) {
            JSONObject o = new JSONObject();
            o.put("name", e.getKey().businessName);
            o.put("order_amount", Views.money(e.getValue()));
            rows.add(o);
        }
        return bangRoot(rows);
    }

    // ---- location reports ----

    static String fullAddress(StubState.User c) {
        return (c.district == null ? "" : c.district) + (c.address == null ? "" : c.address);
    }

    /** The salesman's client stores, filtered by business name (DakaUserBean). */
    static Object signClients(Req q) {
        StubState.User y = UserApi.needYwy(q);
        String name = q.str("business_name");
        List<JSONObject> list = new ArrayList<>();
        for (int id : y.clients) {
            StubState.User c = q.state.user(id);
            if (c == null || (!name.isEmpty() && !String.valueOf(c.businessName).contains(name))) continue;
            JSONObject o = new JSONObject();
            o.put("id", c.id);
            o.put("business_name", c.businessName);
            o.put("address", fullAddress(c));
            list.add(o);
        }
        return Reply.page(list, q);
    }

    /** {user_id, address, lon, lat, remark}: a report at one of the salesman's client stores. */
    static Object signCreate(Req q) {
        StubState.User y = UserApi.needYwy(q);
        StubState.User c = q.state.user(q.integer("user_id", 0));
        if (c == null || !y.clients.contains(c.id)) return Reply.fail(400, "请选择上报客户");
        if (q.str("address").isEmpty()) return Reply.fail(400, "暂无位置信息");
        JSONObject o = new JSONObject();
        o.put("id", q.state.nextId());
        o.put("salesman", y.id);
        o.put("user_id", c.id);
        o.put("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        o.put("business_name", c.businessName);
        o.put("address", q.str("address"));
        o.put("longX", q.str("lon"));
        o.put("lat", q.str("lat"));
        o.put("remark", q.str("remark"));
        o.put("salesman_name", y.name);
        q.state.ywySigns.add(o);
        return Reply.ok(o.getIntValue("id"), "上报成功");
    }

    /** The salesman's reports, newest first, filtered by business name (DakaHisBean). */
    static Object signList(Req q) {
        StubState.User y = UserApi.needYwy(q);
        String name = q.str("business_name");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : q.state.ywySigns) {
            if (o.getIntValue("salesman") != y.id) continue;
            if (!name.isEmpty() && !o.getString("business_name").contains(name)) continue;
            list.add(0, o);
        }
        return Reply.page(list, q);
    }

    // ---- statistics ----

    /**
     * Each salesman whose name holds the keyword, with the stores that bought and the amount in
     * the dates, sorted by sortField (buyerCount or sumMoney) and sortOrder (asc/desc) (StaBean).
     */
    static Object salesmanStatistics(Req q) {
        UserApi.needYwy(q);
        String kw = q.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (StubState.User y : q.state.users.values()) {
            if (!y.isYwy() || (!kw.isEmpty() && !String.valueOf(y.name).contains(kw))) continue;
            JSONObject r = record(sales(q, s -> s.user.salesmanId == y.id));
            JSONObject o = new JSONObject();
            o.put("salesmanName", y.name);
            o.put("department", "");
            o.put("buyerCount", r.getIntValue("user_number"));
            o.put("sumMoney", r.getString("order_amount"));
            o.put("tal_commission", UserApi.ywyInfo(y).getString("total_commission"));
            rows.add(o);
        }
        String field = q.str("sortField");
        if (field.equals("buyerCount") || field.equals("sumMoney")) {
            Comparator<JSONObject> by = Comparator.comparing(o -> o.getBigDecimal(field));
            rows.sort("asc".equals(q.str("sortOrder")) ? by : by.reversed());
        }
        return Reply.page(rows, q);
    }

    // ---- commission ----

    /** type 2: the salesman's withdrawals, newest first; else his commission records (none kept here). */
    static Object commissionItems(Req q) {
        StubState.User y = UserApi.needYwy(q);
        List<JSONObject> list = new ArrayList<>();
        if (q.integer("type", 1) == 2) {
            for (JSONObject o : q.state.ywyCashes) if (o.getIntValue("salesman") == y.id) list.add(0, o);
        }
        JSONObject o = new JSONObject();
        o.put("log", Reply.page(list, q));
        return o;
    }

    /** {commission, bank_name, account_number, account_name}: a withdrawal from the balance. */
    static Object commissionCash(Req q) {
        StubState.User y = UserApi.needYwy(q);
        BigDecimal money = q.decimal("commission", BigDecimal.ZERO);
        if (money.compareTo(new BigDecimal("0.01")) < 0) return Reply.fail(400, "请输入正确提现金额");
        if (q.str("account_name").isEmpty() || q.str("account_number").isEmpty() || q.str("bank_name").isEmpty()) {
            return Reply.fail(400, "请填写收款账户");
        }
        if (money.compareTo(y.balance) > 0) return Reply.fail(400, "可提现佣金不足");
        y.balance = y.balance.subtract(money);
        JSONObject o = new JSONObject();
        o.put("id", q.state.nextId());
        o.put("salesman", y.id);
        o.put("commission", Views.money(money));
        o.put("mark", q.str("bank_name") + " " + q.str("account_number"));
        o.put("account_name", q.str("account_name"));
        o.put("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        o.put("status", 0);
        q.state.ywyCashes.add(o);
        return Reply.ok("", "提交成功");
    }

    // ---- orders ----

    /**
     * The orders of the salesman's client stores (each sale line is one paid, completed order,
     * status 3), filtered by status (0 all), order number, store name and dates (start_time,
     * end_time), newest first, with their count, sum and average (OrderYwyRoot).
     */
    static Object orderList(Req q) {
        StubState.User y = UserApi.needYwy(q);
        int status = q.integer("status", 0);
        String number = q.str("order_number");
        String name = q.str("name");
        q.params.put("start", q.str("start_time"));
        q.params.put("end", q.str("end_time"));
        List<Sale> list = sales(q, s -> s.user.salesmanId == y.id && (status == 0 || status == 3)
                && (name.isEmpty() || String.valueOf(s.user.businessName).contains(name))
                && (number.isEmpty() || orderNumber(s).contains(number)));
        list.sort(Comparator.comparing((Sale s) -> s.date).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Sale s : list) {
            JSONObject o = new JSONObject();
            o.put("order_id", s.index);
            o.put("order_number", orderNumber(s));
            o.put("business_name", s.user.businessName);
            o.put("create_time", s.date + " 10:00:00");
            o.put("status_string", "已完成");
            o.put("total_amount", Views.money(s.amount));
            o.put("payment", 1);
            o.put("payment_method", 1);
            o.put("cancel_enable", false);
            rows.add(o);
        }
        JSONObject r = record(list);
        JSONObject o = new JSONObject();
        o.put("total", list.size());
        o.put("amount", r.getString("order_amount"));
        o.put("average_amount", list.isEmpty() ? "0.00" : Views.money(new BigDecimal(r.getString("order_amount"))
                .divide(BigDecimal.valueOf(list.size()), 2, RoundingMode.HALF_UP)));
        o.put("order_list", Reply.page(rows, q));
        return o;
    }

    static String orderNumber(Sale s) {
        return "DD" + s.date.replace("-", "") + String.format("%04d", s.index);
    }
}
