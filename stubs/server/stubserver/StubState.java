/*
 * Part of the stand-in for the app's own server: everything it holds, in memory, seeded from
 * seed.json (class path root, else stubs/server/seed.json). Fields are public so tests can check
 * what the server recorded (sessions, SMS codes, carts, requests...). Handlers run one at a time
 * under the lock of this object; a test reading from another thread may lock it too.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubState {

    public static final class User {
        public int id;
        /** "store" (a pharmacy or clinic that buys) or "ywy" (a salesman serving client stores). */
        public String kind;
        public String mobile;
        public String username;
        public String password;
        /** The person's name (the salesman's own name; a store's contact). */
        public String name;
        public String businessName;
        public String userSn;
        /** A store's salesman (user id), 0 for none. */
        public int salesmanId;
        /** A salesman's client stores (user ids). */
        public List<Integer> clients = new ArrayList<>();
        public BigDecimal balance = BigDecimal.ZERO;
        public int points;
        public String consignee;
        public String address;
        public String district;
        /** A salesman's signature line (salesman/sign). */
        public String sign = "";

        public boolean isYwy() {
            return "ywy".equals(kind);
        }
    }

    public static final class Session {
        public String token;
        /** The user the session acts for: the logged-in store, or the client a salesman chose. */
        public User user;
        /** The salesman behind the session, when a salesman logged in; else null. */
        public User ywy;
    }

    public static final class SmsCode {
        public String mobile;
        public int type;
        public String code;
        public long time;
    }

    public static final class Goods {
        public int id;
        public String name;
        public String spec;
        public String unit;
        public String maker;
        public BigDecimal price;
        public BigDecimal marketPrice;
        public int stock;
        public int categoryId;
        public int brandId;
        public String img;
        /** The barcode on its box (seed "bar_code"), looked up by the scanner. */
        public String barCode;
        public int minimum = 1;
        public int step = 1;
        public List<String> labels = new ArrayList<>();
        /** Whether coupons may pay for it (seed "coupon", true unless false). */
        public boolean coupon = true;
        /** Its expiry date, "yyyy-MM-dd", that the cart shows; "" for none. */
        public String expirationDate = "";
    }

    public static final class CartLine {
        /** The basket row id (basketId). */
        public int id;
        public int goodsId;
        /** The basket type the app sent (0 plain goods, 9 a pack...). */
        public int type;
        public BigDecimal number;
        public boolean selected = true;
        /** The price the line was set at (a salesman's gift, a flash buy), or null for the goods' price. */
        public BigDecimal price;
    }

    // ---- state ----
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Last SMS code sent to each mobile (any type). */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    /** Each user's cart (by user id). */
    public final Map<Integer, List<CartLine>> carts = new LinkedHashMap<>();
    /** Coupons each user has received (by user id), as served to the app. */
    public final Map<Integer, List<JSONObject>> userCoupons = new LinkedHashMap<>();
    /** Goods each user has favourited (goods ids, by user id), newest last. */
    public final Map<Integer, List<Integer>> favorites = new LinkedHashMap<>();
    /** Goods each user has viewed (goods ids, by user id; goods/browse), in order. */
    public final Map<Integer, List<Integer>> browses = new LinkedHashMap<>();
    /** Salesmen's location reports (salesman/sign/create), as served to the app, oldest first. */
    public final List<JSONObject> ywySigns = new ArrayList<>();
    /** Salesmen's commission withdrawals (salesman/commissionCash), as served to the app, oldest first. */
    public final List<JSONObject> ywyCashes = new ArrayList<>();
    /** Client stores' qualifications as salesmen submitted them (YwyApi), by store id. */
    public final Map<Integer, JSONObject> ywyQuals = new LinkedHashMap<>();
    /** Every request served, "METHOD /path", in order. */
    public final List<String> requests = new ArrayList<>();
    /** Files the server offers for download under /files/NAME (an update package...). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Orders made by submitOrder (and the seed's "ywy_sales"), as served to the app (OrderCommon fields, plus userId and goods). */
    public final List<JSONObject> orders = new ArrayList<>();

    // ---- display data, served as seeded ----
    public JSONObject config = new JSONObject();
    public JSONObject appInfo = new JSONObject();
    public JSONArray categories = new JSONArray();
    public JSONArray brands = new JSONArray();
    public JSONArray banners = new JSONArray();
    public JSONArray coupons = new JSONArray();
    public JSONObject home = new JSONObject();
    public JSONObject shipping = new JSONObject();
    /** Goods ids of each activity list (seed "activity_goods"), by the type the app asks for. */
    public JSONObject activityGoods = new JSONObject();
    /** Live shopping, short videos and courses (seed "live"): rooms with their goods and prize activity, chats, replays, videos, study; LiveApi adds chats, follows and drawn prizes. */
    public JSONObject live = new JSONObject();
    /** Messages: {id, user, kind (system/proposal/feedback), title, content, time, read}. */
    public JSONArray messages = new JSONArray();
    /** The mine and account area's data (seed "mine"): WeChat accounts {openid, unionid, nickname, code (the auth code the WeChat app hands over for it), user (bound user id, 0 none)}. */
    public JSONObject mine = new JSONObject();
    /** The salesman home page (seed "ywy_home"): its banners, {banner: {item: [HomeBanner]}}. */
    public JSONObject ywyHome = new JSONObject();
    /** Marketing screens' data (seed "promo": brand banners, zones, full gifts, promotion tabs, wheels), PromoApi. */
    public JSONObject promo = new JSONObject();
    /** Prizes each user has drawn on the wheels (by user id), as served to the app (WheMy, plus draw_id). */
    public final Map<Integer, List<JSONObject>> awards = new LinkedHashMap<>();
    /** Assets and marketing (AssetsApi, seed "assets"): asset logs, red packets, recharge offers, coupon packages, their orders. */
    public JSONObject assets = new JSONObject();
    /** Each user's qualification record (by user id): {authState, authType, certificates {typeId: [url...]}}. */
    public final Map<Integer, JSONObject> qualifications = new LinkedHashMap<>();
    /** Pictures taken by common/uploadPicture: {user, type, name, size, url}, oldest first. */
    public final List<JSONObject> uploads = new ArrayList<>();
    /** Commission rules of goods: {goods, lable (0 a box, 1 a share, 2 both), per_box, master_per_box, scale, master_scale (percent), baseline}. */
    public JSONArray ywyCommission = new JSONArray();
    /** Each user's invoicing details (by user id), as the app sent them (InvoBean fields). */
    public final Map<Integer, JSONObject> invoices = new LinkedHashMap<>();
    /** Purchase requests (user/info/addProposal), as served to the app (DemandData fields), oldest first. */
    public final List<JSONObject> demands = new ArrayList<>();
    /** The cash register's bank cards and draw (OrderApi, seed "pay"): bank_bins, cards, the draw rule; applies and card pays in progress. */
    public JSONObject pay = new JSONObject();
    /** The cart's promotions (CartApi, seed "cart"): combinations with gift pools, the salesman's gift goods. */
    public JSONObject cartPromo = new JSONObject();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    public static StubState fromSeed() {
        try {
            String text;
            try (InputStream in = StubState.class.getResourceAsStream("/seed.json")) {
                text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Paths.get("stubs/server/seed.json"));
            }
            return new StubState(JSON.parseObject(text));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    public StubState(JSONObject seed) {
        for (Object o : seed.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = new User();
            u.id = j.getIntValue("id");
            u.kind = j.getString("kind");
            u.mobile = j.getString("mobile");
            u.username = j.getString("username");
            u.password = j.getString("password");
            u.name = j.getString("name");
            u.businessName = j.getString("business_name");
            u.userSn = "KH" + (10000 + u.id);
            u.salesmanId = j.getIntValue("salesman");
            if (j.containsKey("clients")) u.clients = j.getJSONArray("clients").toJavaList(Integer.class);
            if (j.containsKey("balance")) u.balance = j.getBigDecimal("balance");
            u.points = j.getIntValue("points");
            u.consignee = j.getString("consignee");
            u.address = j.getString("address");
            u.district = j.getString("district");
            users.put(u.id, u);
        }
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject j = (JSONObject) o;
            Goods g = new Goods();
            g.id = j.getIntValue("id");
            g.name = j.getString("name");
            g.spec = j.getString("spec");
            g.unit = j.getString("unit");
            g.maker = j.getString("maker");
            g.price = j.getBigDecimal("price");
            g.marketPrice = j.containsKey("market_price") ? j.getBigDecimal("market_price") : g.price;
            g.stock = j.getIntValue("stock");
            g.categoryId = j.getIntValue("category");
            g.brandId = j.getIntValue("brand");
            g.img = Images.url(j.getString("img"));
            g.barCode = j.getString("bar_code");
            if (j.containsKey("minimum")) g.minimum = j.getIntValue("minimum");
            if (j.containsKey("step")) g.step = j.getIntValue("step");
            if (j.containsKey("labels")) g.labels = j.getJSONArray("labels").toJavaList(String.class);
            if (j.containsKey("coupon")) g.coupon = j.getBooleanValue("coupon");
            goods.put(g.id, g);
        }
        config = obj(seed, "config");
        appInfo = obj(seed, "app_info");
        categories = arr(seed, "categories");
        brands = arr(seed, "brands");
        banners = arr(seed, "banners");
        coupons = arr(seed, "coupons");
        home = obj(seed, "home");
        shipping = obj(seed, "shipping");
        activityGoods = obj(seed, "activity_goods");
        live = obj(seed, "live");
        messages = arr(seed, "messages");
        mine = obj(seed, "mine");
        for (Object o : arr(seed, "ywy_sales")) {     // past sales to client stores {user, goods, number, months_ago, days_ago}: completed orders
            JSONObject j = (JSONObject) o;
            Goods g = goods(j.getIntValue("goods"));
            JSONObject line = new JSONObject();
            line.put("goodsId", g.id);
            line.put("name", g.name);
            line.put("price", g.price);
            line.put("number", j.getBigDecimal("number"));
            JSONArray lines = new JSONArray();
            lines.add(line);
            BigDecimal total = g.price.multiply(j.getBigDecimal("number"));
            JSONObject order = OrderApi.newOrder(this, user(j.getIntValue("user")), lines, total, j.getBigDecimal("number"), BigDecimal.ZERO, 1);
            order.put("paidAmount", total);
            order.put("payment", 1);
            order.put("status", 5);
            order.put("createTime", java.time.LocalDate.now().minusMonths(j.getIntValue("months_ago")).minusDays(j.getIntValue("days_ago")) + " 10:00:00");
            orders.add(order);
        }
        ywyHome = obj(seed, "ywy_home");
        promo = obj(seed, "promo");
        expandImages(promo);
        assets = obj(seed, "assets");
        for (Object o : arr(assets, "user_coupons")) userCoupons(((JSONObject) o).getIntValue("user")).add((JSONObject) o);
        ywyCommission = arr(seed, "ywy_commission");
        pay = obj(seed, "pay");
        cartPromo = obj(seed, "cart");
        for (Object o : new Object[]{categories, brands, banners, home, ywyHome}) expandImages(o);
    }

    /** Turns picture names ("img", "logo", "icon") into addresses the server answers. */
    static void expandImages(Object json) {
        if (json instanceof JSONArray) {
            for (Object o : (JSONArray) json) expandImages(o);
        } else if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof String && List.of("img", "logo", "icon").contains(e.getKey())) {
                    e.setValue(Images.url((String) e.getValue()));
                } else {
                    expandImages(e.getValue());
                }
            }
        }
    }

    private static JSONObject obj(JSONObject seed, String k) {
        JSONObject o = seed.getJSONObject(k);
        return o == null ? new JSONObject() : o;
    }

    private static JSONArray arr(JSONObject seed, String k) {
        JSONArray a = seed.getJSONArray(k);
        return a == null ? new JSONArray() : a;
    }

    // ---- helpers for handlers and tests ----

    public User user(int id) {
        return users.get(id);
    }

    /** A user by login name or mobile. */
    public User userByAccount(String account) {
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public Goods goods(int id) {
        return goods.get(id);
    }

    public List<CartLine> cart(int userId) {
        return carts.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    public List<JSONObject> userCoupons(int userId) {
        return userCoupons.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** The code last sent to this mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (this) {
            SmsCode c = smsCodes.get(mobile);
            return c == null ? null : c.code;
        }
    }

    /** A new session for the user (acting for itself), with a fresh token. */
    public Session login(User user, User ywy) {
        Session s = new Session();
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder("tk");
        for (byte x : b) t.append(String.format("%02x", x));
        s.token = t.toString();
        s.user = user;
        s.ywy = ywy;
        sessions.put(s.token, s);
        return s;
    }

    String newSmsCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    int nextId() {
        return ++nextId;
    }
}
