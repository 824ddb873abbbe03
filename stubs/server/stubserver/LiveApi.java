/*
 * Part of the stand-in for the app's own server: live shopping (addons/live/...), short videos
 * (videoAdvertisement) and video courses (study/...). Rooms, their goods and prize activities,
 * replays, videos and courses come from the seed's "live" object; chat lines, follows and drawn
 * prizes are kept there too. A chat line sent to a live room is recorded and sent on to the room's
 * IM group through the in-process IM (com.aliyun.im.interaction.InProcessImEngine), as the real
 * server does through its IM service, so every client in the room receives it.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.im.interaction.InProcessImEngine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the live-room, short-video and course routes from the shared state's mutable "live" JSON
 * object. The helpers arr, drawn, follows and won create a missing list or per-user map the first
 * time it is asked for and store it back, so later writes persist. room throws for an unknown id,
 * so most handlers fail before they change any state. list and pictures work on clones, so
 * rewriting picture fields into addresses leaves the stored seed items unchanged.
 */
final class LiveApi {
    private LiveApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("addons/live/live/newList", q -> Reply.page(rows(q), q));    // PageList<Video06ListBean>
        r.on("addons/live/live/info", LiveApi::info);                     // Video06DelBean
        r.on("addons/live/live/chatLog", LiveApi::chatLog);               // XPageData<XMsgBean>
        r.on("addons/live/live/chat", LiveApi::chat);
        r.on("addons/live/focus/check", q -> follows(q).contains(room(q, q.integer("room_id", 0)).getIntValue("id")));
        r.on("addons/live/focus/add", q -> follow(q, true));
        r.on("addons/live/focus/del", q -> follow(q, false));
        r.on("addons/live/goods/list", LiveApi::goods);                   // List<LiveGoods>
        r.on("addons/live/goods/addCart", LiveApi::addCart);
        r.on("addons/live/goods/recommend", LiveApi::recommend);          // List<Goods>
        r.on("addons/live/goods/quantity", LiveApi::quantity);            // List<VGoodsQuant>
        r.on("addons/live/live/getGift", LiveApi::gift);                  // List<LivePrizeList>
        r.on("addons/live/replay/list", q -> Reply.page(list(q, "replays"), q));   // PageList<VideoListHBBean>
        r.on("videoAdvertisement/list", LiveApi::videos);                 // XPageData<LiveListBean>
        r.on("study/category/list", q -> Reply.page(list(q, "study_categories"), q));
        r.on("study/course/list", q -> Reply.page(filter(q, "study_courses", "category_id", q.integer("category_id", 0)), q));
        r.on("study/episode/list", q -> Reply.page(filter(q, "study_episodes", "course_id", q.integer("course_id", 0)), q));
        r.on("study/episode/info", q -> one(q, "study_episodes", q.integer("id", 0), "剧集不存在"));
        // Feedback on the live rooms (LiveTsActivity, TsDelActivity) and the prizes won in them (LiveWinListActivity).
        r.on("addons/live/live/complainList", q -> Reply.page(feedback(q), q));   // XPageData<LiveTsBean>
        r.on("addons/live/live/create", LiveApi::complain);
        r.on("draw/zbAward", q -> Reply.page(new ArrayList<Object>(won(q, q.needUser())), q));   // XPageData<WheLiveMy>
        // The older live rooms (hv_play): red-packet rain.
        r.on("addons/live/redRain/grab", LiveApi::redRainGrab);           // VideoRedBean
        r.on("addons/live/redPacket/grab", LiveApi::redPacketGrab);       // VideoRedBean
    }

    static JSONArray arr(Req q, String key) {
        JSONArray a = q.state.live.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            q.state.live.put(key, a);
        }
        return a;
    }

    /** The seed's items of that list, pictures given as addresses. */
    static List<Object> list(Req q, String key) {
        List<Object> out = new ArrayList<>();
        // The clone is rewritten instead of the stored item, so the seed keeps its bare picture
        // names and repeated calls never prefix an address twice.
        for (Object o : arr(q, key)) out.add(pictures((JSONObject) ((JSONObject) o).clone()));
        return out;
    }

    static List<Object> filter(Req q, String key, String field, int value) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(q, key)) if (((JSONObject) o).getIntValue(field) == value) out.add(o);
        return out;
    }

    static Object one(Req q, String key, int id, String missing) {
        for (Object o : list(q, key)) if (((JSONObject) o).getIntValue("id") == id) return o;
        return Reply.fail(400, missing);
    }

    static JSONObject pictures(JSONObject o) {
        for (String k : new String[]{"cover", "avatar", "icon", "room_cover"}) {
            if (o.get(k) instanceof String) o.put(k, Images.url(o.getString(k)));
        }
        for (String k : new String[]{"url", "video_url", "video"}) {
            if (o.get(k) instanceof String) o.put(k, "https://video.shop.example/" + o.getString(k));
        }
        return o;
    }

    static JSONObject room(Req q, int id) {
        for (Object o : arr(q, "rooms")) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        throw Reply.error(400, "直播间不存在");
    }

    /** The live list: rooms on air first, then the coming ones. */
    static List<Object> rows(Req q) {
        List<Object> out = new ArrayList<>();
        for (int live = 1; live >= 0; live--) {
            for (Object o : arr(q, "rooms")) {
                JSONObject room = (JSONObject) o;
                if (room.getIntValue("is_live") != live) continue;
                JSONObject row = new JSONObject();
                for (String k : new String[]{"id", "anchor_name", "title", "cover", "avatar", "preset_start_time", "is_live", "online", "real_online", "statusTag"}) {
                    row.put(k, room.get(k));
                }
                out.add(pictures(row));
            }
        }
        return out;
    }

    static JSONArray drawn(Req q, StubState.User u) {
        JSONObject byUser = q.state.live.getJSONObject("drawn");
        if (byUser == null) {
            byUser = new JSONObject();
            q.state.live.put("drawn", byUser);
        }
        JSONArray a = byUser.getJSONArray(String.valueOf(u.id));
        if (a == null) {
            a = new JSONArray();
            byUser.put(String.valueOf(u.id), a);
        }
        return a;
    }

    /** A room's detail, with its stream, the IM group and this viewer's IM login. */
    static Object info(Req q) {
        StubState.User u = q.needUser();
        JSONObject room = room(q, q.integer("room_id", 0));
        JSONObject o = pictures((JSONObject) room.clone());
        o.remove("goods");
        o.remove("activity");
        o.put("room_cover", o.get("cover"));
        o.put("sleep_time", 2000);
        JSONObject url = new JSONObject();
        String stream = "live-" + room.getIntValue("id");
        url.put("stream_name", stream);
        url.put("play_artc", room.getIntValue("is_live") == 1 ? "artc://live.shop.example/live/" + stream : "");
        url.put("play_hls", "https://live.shop.example/live/" + stream + ".m3u8");
        url.put("play_flv", "https://live.shop.example/live/" + stream + ".flv");
        url.put("play_rtmp", "rtmp://live.shop.example/live/" + stream);
        url.put("play_udp", "");
        o.put("url", url);
        o.put("uid", u.id);           // the viewer's IM user (the older room's VideoDelBean reads ints)
        o.put("im_appid", 85);
        o.put("im_sig", "im-sign");
        JSONObject auth = new JSONObject();
        auth.put("user_id", u.userSn);
        auth.put("nonce", "n" + q.state.nextId());
        auth.put("role", "viewer");
        auth.put("timestamp", System.currentTimeMillis() / 1000);
        JSONObject imAuth = new JSONObject();
        imAuth.put("app_token", "tk-" + u.userSn);
        imAuth.put("auth", auth);
        o.put("im_auth", imAuth);
        JSONObject activity = room.getJSONObject("activity");
        // An activity not yet drawn by this viewer counts down from the room's start (seconds).
        if (activity != null && !drawn(q, u).contains(activity.getIntValue("id"))) {
            JSONObject a = new JSONObject();
            a.put("id", activity.get("id"));
            a.put("name", activity.get("name"));
            a.put("type", activity.get("type"));
            a.put("room_id", room.get("id"));
            a.put("status", 1);
            o.put("activity_list", a);
            o.put("time", 2);
        }
        return o;
    }

    /** {room_id, pageNumber, pageSize}: the room's chat, newest first. */
    static Object chatLog(Req q) {
        int roomId = room(q, q.integer("room_id", 0)).getIntValue("id");
        List<Object> lines = new ArrayList<>();
        JSONArray all = arr(q, "chats");
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            if (c.getIntValue("room") != roomId) continue;
            JSONObject m = new JSONObject();
            // Seed chat lines may have no id, so the index plus one stands in: the third stored
            // line, at index 2, answers "3".
            m.put("id", String.valueOf(c.getIntValue("id") == 0 ? i + 1 : c.getIntValue("id")));
            m.put("business_name", c.get("business_name"));
            m.put("user_sn", c.get("user_sn"));
            m.put("content", c.get("content"));
            m.put("type", 0);
            m.put("name_hide_flag", 0);
            lines.add(m);
        }
        return Reply.page(lines, q);
    }

    /** ImSendBean {room_id, user_sn, business_name, content}: records the line and sends it to the room. */
    static Object chat(Req q) {
        StubState.User u = q.needUser();
        JSONObject room = room(q, q.integer("room_id", 0));
        String content = q.str("content");
        if (content.isEmpty()) return Reply.fail(400, "请输入聊天内容");
        if (room.getIntValue("is_live") != 1) return Reply.fail(400, "直播未开始");
        JSONObject line = new JSONObject();
        line.put("id", q.state.nextId());
        line.put("room", room.getIntValue("id"));
        line.put("user", u.id);
        line.put("business_name", u.businessName);
        line.put("user_sn", u.userSn);
        line.put("content", content);
        arr(q, "chats").add(line);
        JSONObject im = new JSONObject();
        im.put("id", line.get("id"));
        im.put("room_id", room.get("id"));
        im.put("business_name", u.businessName);
        im.put("user_sn", u.userSn);
        im.put("uid", u.userSn);
        im.put("content", content);
        InProcessImEngine.pushGroupMessageForTest(room.getString("im_group"), 1, im.toJSONString());
        return Reply.ok("", "发送成功");
    }

    static List<Integer> follows(Req q) {
        StubState.User u = q.needUser();
        JSONObject byUser = q.state.live.getJSONObject("follows");
        if (byUser == null) {
            byUser = new JSONObject();
            q.state.live.put("follows", byUser);
        }
        JSONArray a = byUser.getJSONArray(String.valueOf(u.id));
        if (a == null) {
            a = new JSONArray();
            byUser.put(String.valueOf(u.id), a);
        }
        @SuppressWarnings({"unchecked", "rawtypes"})
        List<Integer> ids = (List) a;
        return ids;
    }

    static Object follow(Req q, boolean on) {
        int roomId = room(q, q.integer("room_id", 0)).getIntValue("id");
        List<Integer> f = follows(q);
        // Integer.valueOf makes remove drop the room id by value rather than by index. Removing
        // before adding means a repeated follow still leaves a single entry.
        f.remove(Integer.valueOf(roomId));
        if (on) f.add(roomId);
        return Reply.ok(on, on ? "关注成功" : "已取消关注");
    }

    /** {liveRoomId, keyword}: the room's goods (matching the keyword), as LiveGoods. */
    static Object goods(Req q) {
        StubState.User u = q.user();
        JSONObject room = room(q, q.integer("liveRoomId", 0));
        String keyword = q.str("keyword");
        JSONArray out = new JSONArray();
        int seq = 0;
        for (Object id : room.getJSONArray("goods")) {
            StubState.Goods g = q.state.goods((Integer) id);
            seq++;
            if (g == null || (!keyword.isEmpty() && !g.name.contains(keyword))) continue;
            JSONObject o = Views.goods(q.state, g, u);
            // The row id joins the room and goods ids: room 2 with goods 101 gives 2101. It stays
            // unique only while goods ids are below 1000.
            o.put("id", room.getIntValue("id") * 1000 + g.id);
            o.put("goods_id", g.id);
            o.put("liveRoomId", room.get("id"));
            o.put("price", Views.money(g.price));
            o.put("thumbnail", g.img);
            o.put("is_top", 0);
            o.put("sequence", seq);
            o.put("cartBasketStatus", g.stock > 0 ? 0 : 4);
            o.put("expirationTime", "2028-06-30");
            o.put("expirationDate", "2028-06-30");
            o.put("maximum", g.stock);
            o.put("show_limit_number_message", false);
            out.add(o);
        }
        return out;
    }

    /** {liveRoomId}: the anchor's picks, the room's goods as plain goods. */
    static Object recommend(Req q) {
        JSONObject room = room(q, q.integer("liveRoomId", 0));
        JSONArray out = new JSONArray();
        for (Object id : room.getJSONArray("goods")) {
            StubState.Goods g = q.state.goods((Integer) id);
            if (g != null) out.add(Views.goods(q.state, g, q.user()));
        }
        return out;
    }

    /** {liveRoomId, goodsId: [...]}: the stock left of each goods, in the order asked. */
    static Object quantity(Req q) {
        int roomId = room(q, q.integer("liveRoomId", 0)).getIntValue("id");
        JSONArray out = new JSONArray();
        for (Object id : q.array("goodsId")) {
            StubState.Goods g = q.state.goods(((Number) id).intValue());
            JSONObject o = new JSONObject();
            o.put("goodsId", ((Number) id).intValue());
            o.put("liveRoomId", roomId);
            o.put("quantity", g == null ? 0 : g.stock);
            o.put("buy", 0);
            out.add(o);
        }
        return out;
    }

    /** {id, liveRoomId, goodsId, number}: puts the room's goods in the cart (the cart's own rules). */
    static Object addCart(Req q) {
        StubState.User u = q.needUser();
        JSONObject room = room(q, q.integer("liveRoomId", 0));
        int goodsId = q.integer("goodsId", 0);
        if (!room.getJSONArray("goods").contains(goodsId)) return Reply.fail(400, "该商品不在本直播间");
        StubState.Goods g = CartApi.needGoods(q, goodsId);
        List<StubState.CartLine> cart = CartApi.put(q, u, g, 0, q.decimal("number", BigDecimal.ZERO));
        return Reply.ok(String.valueOf(cart.size()), "加入购物车成功");
    }

    /** {room_id, hd_id}: draws the activity's prizes once per viewer (the coupons go to the user); later draws get none. */
    static Object gift(Req q) {
        StubState.User u = q.needUser();
        JSONObject room = room(q, q.integer("room_id", 0));
        JSONObject activity = room.getJSONObject("activity");
        JSONArray out = new JSONArray();
        if (activity == null || activity.getIntValue("id") != q.integer("hd_id", 0)) return Reply.fail(400, "活动不存在");
        JSONArray drawn = drawn(q, u);
        // A repeat draw answers an empty list, not an error, so the client sees that nothing more
        // was won.
        if (drawn.contains(activity.getIntValue("id"))) return out;
        drawn.add(activity.getIntValue("id"));
        for (Object o : activity.getJSONArray("prizes")) {
            JSONObject p = (JSONObject) o;
            JSONObject prize = new JSONObject();
            prize.put("id", p.get("id"));
            prize.put("name", p.get("name"));
            prize.put("title", p.get("name"));
            prize.put("denomination", p.get("money"));
            prize.put("useCondition", p.get("condition"));
            prize.put("prize_type", p.get("prize_type"));
            prize.put("number", p.get("number"));
            out.add(prize);
            // Only prize_type 1 is added to the user's coupons. Every prize goes to the front of
            // the won list, so that list stays newest first.
            if (p.getIntValue("prize_type") == 1) q.state.userCoupons(u.id).add(prize);
            won(q, u).add(0, wonRow(activity, p));
        }
        return out;
    }

    /** Short videos with the goods each shows. */
    static Object videos(Req q) {
        StubState.User u = q.user();
        List<Object> out = new ArrayList<>();
        for (Object o : list(q, "videos")) {
            JSONObject v = (JSONObject) o;
            JSONArray goods = new JSONArray();
            for (Object id : v.getJSONArray("goods")) {
                StubState.Goods g = q.state.goods((Integer) id);
                if (g != null) goods.add(Views.goods(q.state, g, u));
            }
            // v is a clone made by list, so swapping goods for goods_info does not change the seed
            // video.
            v.remove("goods");
            v.put("goods_info", goods);
            out.add(v);
        }
        return Reply.page(out, q);
    }

    /** This user's feedback lines, newest first. */
    static List<Object> feedback(Req q) {
        StubState.User u = q.needUser();
        List<Object> out = new ArrayList<>();
        JSONArray all = arr(q, "feedback");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.getJSONObject(i).getIntValue("user") == u.id) out.add(all.get(i));
        }
        return out;
    }

    /** {type: 1 complaint / 2 suggestion, remark}: records the user's feedback. */
    static Object complain(Req q) {
        StubState.User u = q.needUser();
        int type = q.integer("type", 0);
        String remark = q.str("remark");
        if (type != 1 && type != 2) return Reply.fail(400, "请选择反馈类型");
        if (remark.trim().isEmpty()) return Reply.fail(400, "请输入反馈内容");
        JSONObject line = new JSONObject();
        line.put("id", q.state.nextId());
        line.put("user", u.id);
        line.put("user_name", u.businessName);
        line.put("type", type);
        line.put("type_string", type == 1 ? "投诉" : "建议");
        line.put("remark", remark);
        line.put("create_time", AssetsApi.now());
        arr(q, "feedback").add(line);
        return Reply.ok("", "提交成功");
    }

    /** The prizes this user drew in live rooms, newest first. */
    static JSONArray won(Req q, StubState.User u) {
        JSONObject byUser = q.state.live.getJSONObject("won");
        if (byUser == null) {
            byUser = new JSONObject();
            q.state.live.put("won", byUser);
        }
        JSONArray a = byUser.getJSONArray(String.valueOf(u.id));
        if (a == null) {
            a = new JSONArray();
            byUser.put(String.valueOf(u.id), a);
        }
        return a;
    }

    /** A won prize as WheLiveMy: when, the activity, the prize and its kind. */
    static JSONObject wonRow(JSONObject activity, JSONObject prize) {
        JSONObject row = new JSONObject();
        row.put("create_time", AssetsApi.now());
        row.put("title", activity.getString("name"));
        row.put("name_full", prize.getIntValue("prize_type") == 1
                ? prize.getString("name") + "（满" + prize.get("condition") + "减" + prize.get("money") + "）" : prize.getString("name"));
        row.put("type_string", prize.getIntValue("prize_type") == 1 ? "优惠券" : "实物奖品");
        return row;
    }

    /**
     * {live_packet_id, live_id, type, clicks}: a viewer's take of a red-packet rain, once a rain:
     * each packet tapped wins 0.50, up to 8.88; none tapped wins nothing. Kept in live.red_rain_grabs.
     */
    static Object redRainGrab(Req q) {
        StubState.User u = q.needUser();
        int roomId = room(q, q.integer("live_id", 0)).getIntValue("id");
        String packet = q.str("live_packet_id");
        int clicks = q.integer("clicks", 0);
        JSONObject out = new JSONObject();
        JSONArray grabs = arr(q, "red_rain_grabs");
        for (Object o : grabs) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("user") == u.id && packet.equals(g.getString("packet"))) {
                out.put("fail_code", 2);
                out.put("msg", "您已抢过这场红包雨");
                return out;
            }
        }
        // Each click is worth 0.50 up to a cap of 8.88: 5 clicks give 2.50, 20 clicks give 10.00
        // capped to 8.88, and negative clicks count as 0. The grab is recorded before the
        // zero-click check, so a miss also uses up this rain for the viewer.
        BigDecimal amount = new BigDecimal("0.50").multiply(BigDecimal.valueOf(Math.max(0, clicks))).min(new BigDecimal("8.88"));
        JSONObject grab = new JSONObject();
        grab.put("user", u.id);
        grab.put("room", roomId);
        grab.put("packet", packet);
        grab.put("clicks", clicks);
        grab.put("amount", amount.toPlainString());
        grabs.add(grab);
        if (clicks <= 0) {
            out.put("fail_code", 1);
            out.put("msg", "很遗憾，没有抢到红包");
            return out;
        }
        JSONObject info = new JSONObject();
        info.put("amount", amount.toPlainString());
        out.put("fail_code", 0);
        out.put("msg", "获取成功");
        out.put("info", info);
        return out;
    }

    /**
     * {live_packet_id, live_id}: a viewer's take of a host's red packet (live.red_packets: amount
     * shared evenly in count takes, the last take gets the rest), once a viewer, while takes are left.
     * Kept in live.red_packet_grabs.
     */
    static Object redPacketGrab(Req q) {
        StubState.User u = q.needUser();
        int roomId = room(q, q.integer("live_id", 0)).getIntValue("id");
        String id = q.str("live_packet_id");
        JSONObject out = new JSONObject();
        JSONObject packet = null;
        for (Object o : arr(q, "red_packets")) {
            JSONObject p = (JSONObject) o;
            // The loop has no break, so if several packets share the id and room, the last one
            // wins.
            if (id.equals(p.getString("id")) && p.getIntValue("room") == roomId) packet = p;
        }
        if (packet == null) {
            out.put("fail_code", 1);
            out.put("msg", "红包不存在");
            return out;
        }
        int taken = 0;
        BigDecimal given = BigDecimal.ZERO;
        for (Object o : arr(q, "red_packet_grabs")) {
            JSONObject g = (JSONObject) o;
            if (!id.equals(g.getString("packet"))) continue;
            if (g.getIntValue("user") == u.id) {
                out.put("fail_code", 2);
                out.put("msg", "您已抢过这个红包");
                return out;
            }
            taken++;
            given = given.add(g.getBigDecimal("amount"));
        }
        int count = packet.getIntValue("count");
        if (taken >= count) {
            out.put("fail_code", 3);
            out.put("msg", "红包已抢完");
            return out;
        }
        BigDecimal total = packet.getBigDecimal("amount");
        // Each take is the total divided by count, rounded down to cents, and the last take gets
        // what remains. For 10.00 in 3 takes the grabs are 3.33, 3.33 and then 3.34.
        BigDecimal amount = taken == count - 1 ? total.subtract(given)
                : total.divide(BigDecimal.valueOf(count), 2, java.math.RoundingMode.DOWN);
        JSONObject grab = new JSONObject();
        grab.put("user", u.id);
        grab.put("room", roomId);
        grab.put("packet", id);
        grab.put("amount", amount.toPlainString());
        arr(q, "red_packet_grabs").add(grab);
        JSONObject info = new JSONObject();
        info.put("amount", amount.toPlainString());
        out.put("fail_code", 0);
        out.put("msg", "获取成功");
        out.put("info", info);
        return out;
    }
}
