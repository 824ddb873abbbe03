/*
 * Part of the stand-in for the app's own server: app config and version, login (password, SMS
 * code), SMS codes, logout, the logged-in user's info, assets and salesman, and a salesman's
 * choice of client store.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class UserApi {
    private UserApi() {
    }

    static final long SMS_VALID_MS = 10 * 60 * 1000L;

    static void register(StubServer.Routes r) {
        r.on("common/getConfig", q -> q.state.config);                  // ConfigBean, GdelConfigBean
        r.on("common/getAndroidAppInfo", q -> q.state.appInfo);         // ApkUpVersion
        r.on("user/login/userLogin", UserApi::passwordLogin);
        r.on("user/common/sendSms", UserApi::sendSms);
        r.on("user/login/codeLogin", UserApi::codeLogin);
        r.on("user/login/wxLogin", UserApi::wxLogin);                   // {token}, or 200947 with whom to bind
        r.on("user/login/wxBind", UserApi::wxBind);                     // login answer, as userLogin
        r.on("user/common/verifySms", UserApi::verifySms);
        r.on("user/accountSecurity/verifyResetPassword", UserApi::resetPassword);
        r.on("user/login/invalid", UserApi::logout);
        r.on("user/info/myHomePage", q -> userBean(q, q.needUser()));   // XUserBean
        r.on("user/info/userInfo", q -> userBean(q, q.needUser()));
        r.on("user/assets/allAmount", q -> assets(q.state, q.needUser()));
        r.on("user/info/salesman", UserApi::mySalesman);                // YwyPhoneBean
        r.on("salesman/salesman_msg", UserApi::salesmanInfo);           // YwyUserInfoBean
        r.on("user/info/myHomePageApp", UserApi::mineCounts);           // MinnData
        r.on("user/message/getUnreadMessageNumber", UserApi::unread);   // MsgCounts
        r.on("user/common/userList", UserApi::clientList);              // XPageData<YwyUserBean>
        r.on("user/common/chooseUser", UserApi::chooseUser);            // token String
    }

    // ---- login ----

    /**
     * The login answer (HttpRoot&lt;String&gt;): a JSON text with the token and who logged in,
     * e.g. {"token":"tk..","is_ywy":0,"user_id":1,"username":"store01",...}.
     */
    static String loginAnswer(StubState.Session s) {
        StubState.User u = s.user;
        JSONObject o = new JSONObject();
        o.put("token", s.token);
        o.put("is_ywy", u.isYwy() ? 1 : 0);
        o.put("user_id", u.id);
        o.put("username", u.username);
        o.put("mobile", u.mobile);
        o.put("business_name", u.isYwy() ? "" : u.businessName);
        return o.toJSONString();
    }

    static Object passwordLogin(Req q) {
        String account = q.any("username", "mobile", "account");
        String password = q.str("password");
        if (account.isEmpty() || password.isEmpty()) return Reply.fail(400, "请输入账户和密码");
        StubState.User u = q.state.userByAccount(account);
        if (u == null) return Reply.fail(400, "账号不存在");
        if (!password.equals(u.password)) return Reply.fail(400, "账号或密码错误");
        return Reply.ok(loginAnswer(q.state.login(u, null)), "登录成功");
    }

    // ---- WeChat (the WeChat app authorises and hands the app a code; see StubState.mine) ----

    /** The WeChat account that the field key of a request names, or null. */
    static JSONObject wechatAccount(Req q, String key, String value) {
        for (Object o : q.state.mine.getJSONArray("wechat_accounts")) {
            if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    /** {code}: logs in the user that the WeChat account is bound to; else 200947 with the account to bind. */
    static Object wxLogin(Req q) {
        JSONObject wx = wechatAccount(q, "code", q.str("code"));
        if (wx == null) return Reply.fail(400, "微信授权失败");
        StubState.User u = q.state.user(wx.getIntValue("user"));
        if (u == null) {
            JSONObject open = new JSONObject();
            open.put("openid", wx.getString("openid"));
            open.put("unionid", wx.getString("unionid"));
            open.put("nickname", wx.getString("nickname"));
            open.put("profilePicture", "");
            return Reply.fail(200947, "该微信未绑定账号", open);
        }
        JSONObject o = new JSONObject();
        o.put("token", q.state.login(u, null).token);
        return Reply.ok(o, "登录成功");
    }

    /** Binds the WeChat account (unionid) to the account whose name and password are sent, and logs it in. */
    static Object wxBind(Req q) {
        JSONObject wx = wechatAccount(q, "unionid", q.str("unionid"));
        if (wx == null || !wx.getString("openid").equals(q.str("openid"))) return Reply.fail(400, "微信授权已失效，请重新授权");
        StubState.User u = q.state.userByAccount(q.str("username"));
        if (u == null) return Reply.fail(400, "账号不存在");
        if (!q.str("password").equals(u.password)) return Reply.fail(400, "账号或密码错误");
        if (q.state.user(wx.getIntValue("user")) != null && wx.getIntValue("user") != u.id) return Reply.fail(400, "该微信已绑定其他账号");
        for (Object o : q.state.mine.getJSONArray("wechat_accounts")) {
            if (((JSONObject) o).getIntValue("user") == u.id) ((JSONObject) o).put("user", 0);
        }
        wx.put("user", u.id);
        return Reply.ok(loginAnswer(q.state.login(u, null)), "绑定成功");
    }

    static Object sendSms(Req q) {
        String mobile = q.str("mobile");
        int type = q.integer("type", 0);
        if (!mobile.matches("1\\d{10}")) return Reply.fail(400, "请填写正确的手机号码");
        // a change-mobile code (type 3) goes to the new, unregistered number too
        if (q.state.userByMobile(mobile) == null && type != MineApi.CHANGE_MOBILE_SMS) return Reply.fail(400, "该手机号未注册");
        StubState.SmsCode c = new StubState.SmsCode();
        c.mobile = mobile;
        c.type = type;
        c.code = q.state.newSmsCode();
        c.time = System.currentTimeMillis();
        q.state.smsCodes.put(mobile, c);
        return Reply.ok(null, "发送成功");
    }

    /** Whether code is the live code last sent to mobile (for this type, when type >= 0). */
    static boolean codeMatches(Req q, String mobile, String code, int type) {
        StubState.SmsCode c = q.state.smsCodes.get(mobile);
        return c != null && c.code.equals(code) && (type < 0 || c.type == type)
                && System.currentTimeMillis() - c.time < SMS_VALID_MS;
    }

    static Object codeLogin(Req q) {
        String mobile = q.str("mobile");
        StubState.User u = q.state.userByMobile(mobile);
        if (u == null) return Reply.fail(400, "该手机号未注册");
        if (!codeMatches(q, mobile, q.str("code"), -1)) return Reply.fail(400, "验证码错误或已过期");
        q.state.smsCodes.remove(mobile);
        return Reply.ok(loginAnswer(q.state.login(u, null)), "登录成功");
    }

    static Object verifySms(Req q) {
        if (!codeMatches(q, q.str("mobile"), q.str("code"), q.integer("type", -1))) {
            return Reply.fail(400, "验证码错误或已过期");
        }
        return Reply.ok(true, "验证成功");
    }

    static Object resetPassword(Req q) {
        String mobile = q.str("mobile");
        StubState.User u = q.state.userByMobile(mobile);
        if (u == null || (q.has("username") && !q.str("username").equalsIgnoreCase(u.username)
                && !q.str("username").equals(u.mobile))) {
            return Reply.fail(400, "登录名与手机号不匹配");
        }
        if (!codeMatches(q, mobile, q.str("code"), -1)) return Reply.fail(400, "验证码错误或已过期");
        if (q.str("password").length() < 6) return Reply.fail(400, "密码至少6位");
        u.password = q.str("password");
        q.state.smsCodes.remove(mobile);
        return Reply.ok(true, "重置密码成功");
    }

    static Object logout(Req q) {
        if (q.token != null) q.state.sessions.remove(q.token);
        return Reply.ok(true, "已退出登录");
    }

    // ---- the logged-in user ----

    /** XUserBean. */
    static JSONObject userBean(Req q, StubState.User u) {
        StubState.User man = q.state.user(u.salesmanId);
        JSONObject o = new JSONObject();
        o.put("token", q.token);
        o.put("licence", MineApi.licences(q.state, u));     // LicenceBean rows (QualActivity)

        JSONObject info = new JSONObject();
        info.put("id", u.id);
        info.put("username", u.username);
        info.put("mobile", u.mobile);
        info.put("business_name", u.isYwy() ? u.name : u.businessName);
        info.put("business_sn", u.userSn);
        info.put("user_sn", u.userSn);
        info.put("auth_state", 1);
        info.put("type", 2);
        info.put("ywy_username", man == null ? "" : man.name);
        info.put("ywy_mobile", man == null ? "" : man.mobile);
        info.put("rebateType", 0);
        o.put("user_info", info);

        JSONObject contact = new JSONObject();
        contact.put("id", String.valueOf(u.id));
        contact.put("username", u.name);
        contact.put("business_name", u.businessName);
        contact.put("contact_number", u.mobile);
        contact.put("bind_mobile", u.mobile);
        contact.put("bind_wechat", "");
        contact.put("qq", "");
        contact.put("email", "");
        contact.put("invitation_code", "");
        o.put("contact_info", contact);

        JSONObject address = new JSONObject();
        address.put("consignee", u.consignee);
        address.put("mobile", u.mobile);
        address.put("address", u.address);
        address.put("district", u.district);
        o.put("delivery_address", address);

        o.put("assets", assets(q.state, u));
        o.put("manager_user", man == null ? new JSONObject() : phoneBean(man));
        StubState.Session s = q.session();
        if (s != null && s.ywy != null) o.put("ywy_user_info", ywyInfo(q, s.ywy));
        else if (u.isYwy()) o.put("ywy_user_info", ywyInfo(q, u));
        return o;
    }

    /** AssetsBean. */
    static JSONObject assets(StubState st, StubState.User u) {
        JSONObject o = new JSONObject();
        o.put("id", u.id);
        o.put("balance", u.balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.put("point", String.valueOf(u.points));
        o.put("coupon", String.valueOf(st.userCoupons(u.id).stream().filter(c -> c.getIntValue("status") == 0).count()));
        java.math.BigDecimal packets = java.math.BigDecimal.ZERO;   // usable ones: status 0, as the red-packet rows show them
        for (Object p : AssetsApi.list(st, "red_packets")) {
            JSONObject r = (JSONObject) p;
            if (r.getIntValue("user") == u.id && r.getIntValue("status") == 0) packets = packets.add(r.getBigDecimal("money"));
        }
        o.put("red_packet", Views.money(packets));
        o.put("hongbao", Views.money(packets));
        return o;
    }

    /** YwyPhoneBean / ManagerUserBean: a salesman's contacts. */
    static JSONObject phoneBean(StubState.User man) {
        JSONObject o = new JSONObject();
        o.put("username", man.name);
        o.put("mobile", man.mobile);
        o.put("telephone", man.mobile);
        o.put("wechat", "");
        o.put("qq", "");
        return o;
    }

    /** YwyUserInfoBean. */
    static JSONObject ywyInfo(Req q, StubState.User y) {
        JSONObject o = new JSONObject();
        o.put("id", y.id);
        o.put("user_name", y.name);
        o.put("mobile", y.mobile);
        o.put("telephone", y.mobile);
        o.put("code", y.userSn);
        o.put("sign", y.sign);
        o.put("head", "");
        o.put("group_name", "");
        o.put("rank_name", "");
        o.put("rank_id", 0);
        o.put("role_type", 1);
        o.put("is_leader", 0);
        o.put("menu", 1);
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;   // the sum of his commission records
        for (JSONObject c : YwyApi.commissions(q, y)) total = total.add(c.getBigDecimal("commission"));
        o.put("total_commission", Views.money(total));
        o.put("draw_commission", Views.money(y.balance));   // withdrawable commission
        o.put("get_commission", "0.00");
        return o;
    }

    static Object mySalesman(Req q) {
        StubState.User u = q.needUser();
        StubState.User man = q.state.user(u.salesmanId);
        if (man == null) return Reply.fail(400, "暂无业务员");
        return phoneBean(man);
    }

    /** The salesman behind the session (logged in himself, or acting for a client). */
    static StubState.User needYwy(Req q) {
        q.needUser();
        StubState.Session s = q.session();
        StubState.User y = s.ywy != null ? s.ywy : s.user;
        if (!y.isYwy()) throw Reply.error(403, "非业务员账号");
        return y;
    }

    static Object salesmanInfo(Req q) {
        return ywyInfo(q, needYwy(q));
    }

    /** MinnData: the counts of the user's favourites, frequent-purchase list and browse history, as those lists count them. */
    static Object mineCounts(Req q) {
        q.needUser();
        int viewed = 0;
        for (Object group : (JSONArray) GoodsApi.browseLog(q)) viewed += ((JSONObject) group).getJSONArray("data").size();
        JSONObject o = new JSONObject();
        o.put("favorites_count", ((JSONObject) GoodsApi.collection(q)).getIntValue("total"));
        o.put("normal_buy_count", ((JSONObject) HomeApi.frequent(q)).getIntValue("total"));
        o.put("view_log_count", viewed);
        return o;
    }

    /** MsgCounts: per kind, the user's unread messages and the newest one's title. */
    static Object unread(Req q) {
        StubState.User u = q.needUser();
        JSONObject o = new JSONObject();
        for (String kind : new String[]{"system", "proposal", "feedback"}) {
            int n = 0;
            String title = "";
            for (Object x : q.state.messages) {
                JSONObject m = (JSONObject) x;
                if (m.getIntValue("user") != u.id || !kind.equals(m.getString("kind"))) continue;
                title = m.getString("title");
                if (!m.getBooleanValue("read")) n++;
            }
            JSONObject c = new JSONObject();
            c.put("number", n);
            c.put("title", title);
            o.put(kind, c);
        }
        return o;
    }

    // ---- a salesman's client stores ----

    static Object clientList(Req q) {
        StubState.User y = needYwy(q);
        String kw = q.str("keywords");
        List<JSONObject> list = new ArrayList<>();
        for (int id : y.clients) {
            StubState.User c = q.state.user(id);
            if (c == null) continue;
            if (!kw.isEmpty() && !(c.businessName + " " + c.username + " " + c.mobile).contains(kw)) continue;
            if (!YwyApi.inRegion(q, c)) continue;
            JSONObject o = new JSONObject();
            o.put("id", c.id);
            o.put("username", c.username);
            o.put("business_name", c.businessName);
            o.put("mobile", c.mobile);
            list.add(o);
        }
        return Reply.page(list, q);
    }

    /** A salesman picks one of his client stores: a new token that acts for that store. */
    static Object chooseUser(Req q) {
        StubState.User y = needYwy(q);
        int id = q.integer("user_id", 0);
        if (!y.clients.contains(id) || q.state.user(id) == null) return Reply.fail(400, "不是您的客户");
        return q.state.login(q.state.user(id), y).token;
    }

}
