/*
 * Part of the stand-in for the app's own server: the salesman side (salesman/...): the console's
 * records (my own, my team's) and rankings (salesmen, goods, client stores), reckoned from the
 * orders of the client stores that the state holds (those placed, and the seed's "ywy_sales" as
 * completed orders dated by months and days before today); the home page's banners (seed
 * "ywy_home"); location reports (check-in) at client stores; commission withdrawals (from the
 * salesman's balance, which is his withdrawable commission); the mine tab's figures (this month's
 * ranking with commission reckoned from the seed's "ywy_commission" rules, the goods that earn
 * commission, sales by goods and by client store); the salesman's password and signature line; the
 * goods he offers; client stores' qualifications (list, documents of each kind of client, submit
 * for review, with pictures from MineApi's upload).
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
        r.on("salesman/center/total_statistics", YwyApi::totalStatistics);      // RankRoot
        r.on("salesman/commissionGoods", YwyApi::commissionGoods);              // XPageData<TichengBean>
        r.on("salesman/center/goods_sale_statistics", YwyApi::goodsStatistics); // XPageData<XiaoliangBean>
        r.on("salesman/center/customer_statistics", YwyApi::customerStatistics); // XPageData<HuiyuanBean>
        r.on("salesman/updatePassword", YwyApi::updatePassword);
        r.on("salesman/sign", YwyApi::sign);                            // the salesman's signature line
        r.on("salesman/goods/list", YwyApi::goodsList);                 // XPageData<Goods>
        r.on("salesman/center/customer_qualifications_list", YwyApi::qualList);     // XPageData<DaikeQualBean>
        r.on("salesman/center/customer_qualifications_info", YwyApi::qualInfo);     // QualYwyBean
        r.on("salesman/center/customer_qualifications_submit", YwyApi::qualSubmit);
        r.on("salesman/ad", YwyApi::homeAd);                            // YwyHomeRoot
    }

    /** One goods line of an order: which store bought which goods, how many, for how much, on which day. */
    static final class Sale {
        JSONObject order;
        StubState.User user;
        StubState.Goods goods;
        int number;
        BigDecimal amount;
        String date;
    }

    /** The stores' goods orders dated within [start, end] (yyyy-MM-dd, either may be empty). */
    static List<JSONObject> orders(Req q) {
        String start = q.str("start");
        String end = q.str("end");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : q.state.orders) {
            String date = o.getString("createTime").substring(0, 10);
            if (o.getIntValue("orderType") != 0 || q.state.user(o.getIntValue("userId")) == null) continue;
            if (!start.isEmpty() && date.compareTo(start) < 0) continue;
            if (!end.isEmpty() && date.compareTo(end.length() > 10 ? end.substring(0, 10) : end) > 0) continue;
            out.add(o);
        }
        return out;
    }

    /** The goods lines of those orders, save cancelled ones, that pass the filter. */
    static List<Sale> sales(Req q, Predicate<Sale> filter) {
        List<Sale> out = new ArrayList<>();
        for (JSONObject o : orders(q)) {
            if (o.getIntValue("status") < 0) continue;
            for (Object p : o.getJSONArray("goods")) {
                JSONObject line = (JSONObject) p;
                Sale s = new Sale();
                s.order = o;
                s.user = q.state.user(o.getIntValue("userId"));
                s.goods = q.state.goods(line.getIntValue("goodsId"));
                if (s.goods == null) continue;
                s.number = line.getIntValue("number");
                s.amount = line.getBigDecimal("price").multiply(line.getBigDecimal("number"));
                s.date = o.getString("createTime").substring(0, 10);
                if (filter.test(s)) out.add(s);
            }
        }
        return out;
    }

    /** GaikuangBean over the sales: amount, stores, orders, amount a store, goods. */
    static JSONObject record(List<Sale> list) {
        BigDecimal total = BigDecimal.ZERO;
        Set<Integer> users = new HashSet<>();
        Set<Integer> goods = new HashSet<>();
        Set<String> orders = new HashSet<>();
        for (Sale s : list) {
            total = total.add(s.amount);
            users.add(s.user.id);
            goods.add(s.goods.id);
            orders.add(s.order.getString("orderNumber"));
        }
        JSONObject o = new JSONObject();
        o.put("order_amount", Views.money(total));
        o.put("user_number", String.valueOf(users.size()));
        o.put("order_number", String.valueOf(orders.size()));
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

    /** The salesman home page's banners (YwyHomeRoot: banner.item, HomeBanner fields). */
    static Object homeAd(Req q) {
        UserApi.needYwy(q);
        return q.state.ywyHome;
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
        o.put("create_time", AssetsApi.now());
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
            o.put("tal_commission", UserApi.ywyInfo(q, y).getString("total_commission"));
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

    /** type 2: the salesman's withdrawals, newest first; else his commission records. */
    static Object commissionItems(Req q) {
        StubState.User y = UserApi.needYwy(q);
        List<JSONObject> list = new ArrayList<>();
        if (q.integer("type", 1) == 2) {
            for (JSONObject o : q.state.ywyCashes) if (o.getIntValue("salesman") == y.id) list.add(0, o);
        } else list = commissions(q, y);
        JSONObject o = new JSONObject();
        o.put("log", Reply.page(list, q));
        return o;
    }

    /** One record (AsseList) a sale of his client stores that earns commission, newest first. */
    static List<JSONObject> commissions(Req q, StubState.User y) {
        List<JSONObject> list = new ArrayList<>();
        for (Sale s : sales(q, s -> s.user.salesmanId == y.id && commission(q, s).signum() > 0)) {
            JSONObject o = new JSONObject();
            o.put("order_number", s.order.getString("orderNumber"));
            o.put("mark", s.user.businessName + " " + s.goods.name);
            o.put("create_time", s.order.getString("createTime"));
            o.put("commission", Views.money(commission(q, s)));
            list.add(o);
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("create_time")).reversed());
        return list;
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
        o.put("create_time", AssetsApi.now());
        o.put("status", 0);
        q.state.ywyCashes.add(o);
        return Reply.ok("", "提交成功");
    }

    // ---- orders ----

    /** The order's status as the detail screen words it. */
    static String statusText(JSONObject o) {
        int status = o.getIntValue("status");
        return status < 0 ? "已取消" : o.getIntValue("payment") == 0 ? "待付款" : status == 0 ? "待处理"
                : status < 4 ? "已开单" : status < 5 ? "已出库" : "已完成";
    }

    /**
     * The orders of the salesman's client stores, filtered by status (0 all, 1 to pay, 2 to
     * complete, 3 completed, -1 cancelled; no after-sales, -2, are kept), order number, store name
     * and dates (start_time, end_time), newest first, with their count, sum and average (OrderYwyRoot).
     */
    static Object orderList(Req q) {
        StubState.User y = UserApi.needYwy(q);
        int status = q.integer("status", 0);
        String number = q.str("order_number");
        String name = q.str("name");
        q.params.put("start", q.str("start_time"));
        q.params.put("end", q.str("end_time"));
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject order : orders(q)) {
            StubState.User c = q.state.user(order.getIntValue("userId"));
            if (c.salesmanId != y.id || !(status == -1 ? OrderApi.inTab(order, 4) : status >= 0 && OrderApi.inTab(order, status))
                    || !String.valueOf(c.businessName).contains(name) || !order.getString("orderNumber").contains(number)) continue;
            JSONObject o = new JSONObject();
            o.put("order_id", order.getIntValue("id"));
            o.put("order_number", order.getString("orderNumber"));
            o.put("business_name", c.businessName);
            o.put("create_time", order.getString("createTime"));
            o.put("status_string", statusText(order));
            o.put("total_amount", Views.money(order.getBigDecimal("payableAmount")));
            o.put("payment", order.getIntValue("payment"));
            o.put("payment_method", order.getIntValue("paymentMethod"));
            o.put("cancel_enable", order.getIntValue("status") >= 0 && order.getIntValue("payment") == 0);
            rows.add(o);
            sum = sum.add(order.getBigDecimal("payableAmount"));
        }
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString("create_time")).reversed());
        JSONObject o = new JSONObject();
        o.put("total", rows.size());
        o.put("amount", Views.money(sum));
        o.put("average_amount", rows.isEmpty() ? "0.00" : Views.money(sum.divide(BigDecimal.valueOf(rows.size()), 2, RoundingMode.HALF_UP)));
        o.put("order_list", Reply.page(rows, q));
        return o;
    }

    // ---- commission, rankings and statistics of the mine tab ----

    /** The commission rule of a goods (seed "ywy_commission"), or null when it earns none. */
    static JSONObject commissionRule(Req q, int goodsId) {
        for (int i = 0; i < q.state.ywyCommission.size(); i++) {
            JSONObject c = q.state.ywyCommission.getJSONObject(i);
            if (c.getIntValue("goods") == goodsId) return c;
        }
        return null;
    }

    /**
     * The salesman's commission on one sale: lable 1 a share (scale, percent) of the amount when it
     * reaches the baseline, lable 0 an amount a box (per_box), lable 2 both.
     */
    static BigDecimal commission(Req q, Sale s) {
        JSONObject c = commissionRule(q, s.goods.id);
        if (c == null) return BigDecimal.ZERO;
        int lable = c.getIntValue("lable");
        BigDecimal out = BigDecimal.ZERO;
        if (lable != 0 && s.amount.compareTo(c.getBigDecimal("baseline")) >= 0) {
            out = out.add(s.amount.multiply(c.getBigDecimal("scale")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        }
        if (lable != 1) out = out.add(c.getBigDecimal("per_box").multiply(BigDecimal.valueOf(s.number)));
        return out;
    }

    /** This month's sales by salesman, largest first, with each one's commission (RankRoot); type 2. */
    static Object totalStatistics(Req q) {
        StubState.User me = UserApi.needYwy(q);
        q.params.put("start", LocalDate.now().withDayOfMonth(1).toString());
        q.params.put("end", "");
        List<JSONObject> rows = new ArrayList<>();
        JSONObject root = new JSONObject();
        root.put("total_sales", "0.00");
        root.put("total_commission", "0.00");
        for (Map.Entry<StubState.User, BigDecimal> e : ranked(sales(q, s -> q.state.user(s.user.salesmanId) != null),
                s -> q.state.user(s.user.salesmanId), 0)) {
            BigDecimal earned = BigDecimal.ZERO;
            for (Sale s : sales(q, s -> s.user.salesmanId == e.getKey().id)) earned = earned.add(commission(q, s));
            JSONObject o = new JSONObject();
            o.put("name", e.getKey().name);
            o.put("total_sales", Views.money(e.getValue()));
            o.put("total_commission", Views.money(earned));
            rows.add(o);
            if (e.getKey() == me) {
                root.put("total_sales", o.getString("total_sales"));
                root.put("total_commission", o.getString("total_commission"));
            }
        }
        root.put("list", rows);
        return root;
    }

    /**
     * The goods that earn commission (TichengBean), by goods_name and lable (0 all), sorted by the
     * share (total_sort) or the amount a box (number_sort): 1 ascending, 2 descending.
     */
    static Object commissionGoods(Req q) {
        UserApi.needYwy(q);
        String name = q.str("goods_name");
        int lable = q.integer("lable", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < q.state.ywyCommission.size(); i++) {
            JSONObject c = q.state.ywyCommission.getJSONObject(i);
            StubState.Goods g = q.state.goods(c.getIntValue("goods"));
            if (g == null || (!name.isEmpty() && !g.name.contains(name))) continue;
            if (lable != 0 && c.getIntValue("lable") != lable) continue;
            JSONObject o = new JSONObject();
            o.put("goods_name", g.name);
            o.put("picture", Images.url(g.img));
            o.put("manufacturer_name", g.maker);
            o.put("specification", g.spec);
            o.put("lable", c.getIntValue("lable"));
            o.put("commission_number_salesman", c.getBigDecimal("per_box"));
            o.put("commission_number_master", c.getBigDecimal("master_per_box"));
            o.put("salesamount_baseline", Views.money(c.getBigDecimal("baseline")));
            o.put("salesamount_scale_salesman", c.getString("scale") + "%");
            o.put("salesamount_scale_master", c.getString("master_scale") + "%");
            o.put("scale", c.getBigDecimal("scale"));
            rows.add(o);
        }
        int total = q.integer("total_sort", 0);
        int number = q.integer("number_sort", 0);
        if (total != 0 || number != 0) {
            String key = total != 0 ? "scale" : "commission_number_salesman";
            Comparator<JSONObject> by = Comparator.comparing(o -> o.getBigDecimal(key));
            rows.sort((total != 0 ? total : number) == 1 ? by : by.reversed());
        }
        for (JSONObject o : rows) o.remove("scale");
        return Reply.page(rows, q);
    }

    static <T> void sortBy(List<T> rows, String order, Comparator<T> by) {
        rows.sort("asc".equals(order) ? by : by.reversed());
    }

    /**
     * The goods sold to the salesman's client stores in the dates, by goods name (keyword), with
     * boxes, amount and buying stores; sortField 0 amount, 1 boxes, 2 stores (XiaoliangBean).
     */
    static Object goodsStatistics(Req q) {
        StubState.User y = UserApi.needYwy(q);
        String kw = q.str("keyword");
        Map<StubState.Goods, List<Sale>> byGoods = new LinkedHashMap<>();
        for (Sale s : sales(q, s -> s.user.salesmanId == y.id && (kw.isEmpty() || s.goods.name.contains(kw)))) {
            byGoods.computeIfAbsent(s.goods, g -> new ArrayList<>()).add(s);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<StubState.Goods, List<Sale>> e : byGoods.entrySet()) {
            JSONObject r = record(e.getValue());
            int boxes = 0;
            for (Sale s : e.getValue()) boxes += s.number;
            JSONObject o = new JSONObject();
            o.put("picUrl", Images.url(e.getKey().img));
            o.put("goodsName", e.getKey().name);
            o.put("manufacturer", e.getKey().maker);
            o.put("specification", e.getKey().spec);
            o.put("sumCount", String.valueOf(boxes));
            o.put("sumMoney", r.getString("order_amount"));
            o.put("buyerCount", r.getIntValue("user_number"));
            rows.add(o);
        }
        String key = "1".equals(q.str("sortField")) ? "sumCount" : "2".equals(q.str("sortField")) ? "buyerCount" : "sumMoney";
        sortBy(rows, q.str("sortOrder"), Comparator.comparing(o -> o.getBigDecimal(key)));
        return Reply.page(rows, q);
    }

    /** Whether the store lies in the region sent (province, city, district ids, each optional). */
    static boolean inRegion(Req q, StubState.User c) {
        for (String key : new String[]{"province", "city", "district"}) {
            Object[] region = AccountApi.REGIONS.get(q.integer(key, 0));
            if (region != null && !String.valueOf(c.district).contains((String) region[0])) return false;
        }
        return true;
    }

    /**
     * The salesman's client stores with their orders and amount in the dates, by store name
     * (keyword) and region; sortField orderCount or sumMoney (HuiyuanBean).
     */
    static Object customerStatistics(Req q) {
        StubState.User y = UserApi.needYwy(q);
        String kw = q.str("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (int id : y.clients) {
            StubState.User c = q.state.user(id);
            if (c == null || (!kw.isEmpty() && !String.valueOf(c.businessName).contains(kw)) || !inRegion(q, c)) continue;
            JSONObject r = record(sales(q, s -> s.user.id == c.id));
            JSONObject man = new JSONObject();
            man.put("name", y.name);
            JSONObject o = new JSONObject();
            o.put("enterpriseName", c.businessName);
            o.put("userName", c.name);
            o.put("salesman", man);
            o.put("admin", c.mobile);
            o.put("orderCount", r.getIntValue("order_number"));
            o.put("sumMoney", r.getString("order_amount"));
            rows.add(o);
        }
        String key = "orderCount".equals(q.str("sortField")) ? "orderCount" : "sumMoney";
        sortBy(rows, q.str("sortOrder"), Comparator.comparing(o -> o.getBigDecimal(key)));
        return Reply.page(rows, q);
    }

    // ---- the salesman's own account ----

    /** {oldPassword, password}: the salesman's new password (6 to 20 characters), by his current one. */
    static Object updatePassword(Req q) {
        StubState.User y = UserApi.needYwy(q);
        if (!q.str("oldPassword").equals(y.password)) return Reply.fail(400, "原密码错误");
        String password = q.str("password");
        if (password.length() < 6 || password.length() > 20) return Reply.fail(400, "密码长度为6-20位");
        y.password = password;
        return Reply.ok("", "修改成功");
    }

    /** {sign}: the salesman's signature line, at most 30 characters (shown by salesman_msg). */
    static Object sign(Req q) {
        StubState.User y = UserApi.needYwy(q);
        String sign = q.str("sign").trim();
        if (sign.length() > 30) return Reply.fail(400, "签名最多30个字");
        y.sign = sign;
        return Reply.ok("", "保存成功");
    }

    /** The goods a salesman can offer, by name (keywords), as the store being served sees them. */
    static Object goodsList(Req q) {
        UserApi.needYwy(q);
        StubState.User acting = q.session().user;
        String kw = q.str("keywords");
        List<JSONObject> rows = new ArrayList<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (kw.isEmpty() || g.name.contains(kw)) rows.add(Views.goods(q.state, g, acting));
        }
        q.params.put("pageSize", q.str("page_size"));
        return Reply.page(rows, q);
    }

    // ---- client qualifications (代客上传资质) ----

    /** The documents asked of each kind of client: {type id, name, pictures, must}. */
    static final Object[][] DOCUMENTS = {
            {"药店", 11, "营业执照", 1, 1}, {"药店", 12, "药品经营许可证", 1, 1},
            {"诊所", 11, "营业执照", 1, 1}, {"诊所", 13, "医疗机构执业许可证", 1, 1},
            {"连锁公司", 11, "营业执照", 1, 1}, {"商业公司", 11, "营业执照", 1, 1},
    };

    static String clientKind(StubState.User c) {
        return String.valueOf(c.businessName).contains("诊所") ? "诊所" : "药店";
    }

    /** The client's qualification record (authState 0 until the salesman submits one). */
    static JSONObject qual(Req q, StubState.User c) {
        return q.state.ywyQuals.computeIfAbsent(c.id, id -> {
            JSONObject o = new JSONObject();
            o.put("authState", 0);
            o.put("authType", 1);
            o.put("userType", List.of("药店", "诊所", "连锁公司", "商业公司").indexOf(clientKind(c)) + 1);
            o.put("certificates", new ArrayList<JSONObject>());
            return o;
        });
    }

    static StubState.User needClient(Req q, StubState.User y) {
        StubState.User c = q.state.user(q.integer("clientid", 0));
        if (c == null || !y.clients.contains(c.id)) throw Reply.error(400, "客户不存在");
        return c;
    }

    /**
     * The salesman's client stores with their qualification state (DaikeQualBean), by name; up 0
     * those with nothing uploaded, 1 those uploaded, then of state status (0 any).
     */
    static Object qualList(Req q) {
        StubState.User y = UserApi.needYwy(q);
        String name = q.str("name");
        int up = q.integer("up", 0);
        int status = q.integer("status", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (int id : y.clients) {
            StubState.User c = q.state.user(id);
            if (c == null || (!name.isEmpty() && !String.valueOf(c.businessName).contains(name))) continue;
            int state = qual(q, c).getIntValue("authState");
            if (up == 0 ? state != 0 : state == 0 || (status != 0 && state != status)) continue;
            JSONObject o = new JSONObject();
            o.put("clientid", c.id);
            o.put("business_name", c.businessName);
            o.put("address", fullAddress(c));
            o.put("sh_address", c.district);
            o.put("type", clientKind(c));
            o.put("auth_state", state);
            o.put("create_time", "2024-03-01 09:00:00");
            rows.add(o);
        }
        return Reply.page(rows, q);
    }

    /** A client's qualification (QualYwyBean): its state and, for each kind, the documents with their pictures. */
    static Object qualInfo(Req q) {
        StubState.User c = needClient(q, UserApi.needYwy(q));
        JSONObject qual = qual(q, c);
        JSONObject auth = new JSONObject();
        auth.put("authState", qual.getIntValue("authState"));
        auth.put("authType", qual.getIntValue("authType"));
        auth.put("userType", qual.getIntValue("userType"));
        auth.put("authRefuseReason", "");
        JSONObject o = new JSONObject();
        o.put("authentication", auth);
        o.put("expireStatusName", "");
        Map<String, String> urls = new LinkedHashMap<>();
        for (Object x : qual.getJSONArray("certificates")) {
            JSONObject cert = (JSONObject) x;
            urls.put(cert.getString("qualifyTypeId"), cert.getString("url"));
        }
        for (Object[] d : DOCUMENTS) {
            JSONObject item = new JSONObject();
            item.put("qualifyTypeId", d[1]);
            item.put("qualifyTypeName", d[2]);
            item.put("qualifyTypeNumber", d[3]);
            item.put("qualifyTypeMust", d[4]);
            List<JSONObject> pictures = new ArrayList<>();
            String given = urls.getOrDefault(String.valueOf(d[1]), "");
            for (String url : given.split(",")) {
                if (!url.isEmpty()) pictures.add(new JSONObject(Map.of("url", url)));
            }
            List<Object> list = (List<Object>) o.computeIfAbsent((String) d[0], k -> new ArrayList<>());
            list.add(item);
        }
        return o;
    }

    /**
     * {clientid, userType, certificates [{qualifyTypeId, url}]}: the documents of the client's kind
     * for review (authState 1); each one it must give needs a picture uploaded here.
     */
    static Object qualSubmit(Req q) {
        StubState.User c = needClient(q, UserApi.needYwy(q));
        int userType = q.integer("userType", 0);
        String kind = userType >= 1 && userType <= 4 ? new String[]{"药店", "诊所", "连锁公司", "商业公司"}[userType - 1] : "";
        Map<String, String> urls = new LinkedHashMap<>();
        for (Object x : q.array("certificates")) {
            JSONObject cert = (JSONObject) x;
            urls.put(cert.getString("qualifyTypeId"), String.valueOf(cert.getString("url")));
        }
        for (Object[] d : DOCUMENTS) {
            if (!d[0].equals(kind) || (int) d[4] != 1) continue;
            String given = urls.getOrDefault(String.valueOf(d[1]), "");
            for (String url : given.split(",")) {
                if (!url.isEmpty() && !MineApi.uploaded(q.state, url)) return Reply.fail(400, d[2] + "图片无效");
            }
            if (given.replace(",", "").isEmpty()) return Reply.fail(400, "请上传" + d[2]);
        }
        if (kind.isEmpty()) return Reply.fail(400, "请选择客户类型");
        JSONObject qual = qual(q, c);
        qual.put("authState", 1);
        qual.put("userType", userType);
        qual.put("certificates", q.array("certificates"));
        return true;
    }
}
