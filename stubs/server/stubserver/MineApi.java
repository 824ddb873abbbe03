/*
 * Part of the stand-in for the app's own server: the mine tab's screens (delivery address,
 * system messages and their read marks, feedback), qualifications and picture uploads.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("user/message/systemMessage", MineApi::systemMessages);     // PageResult<NoticeData>
        r.on("user/message/readSystemMessage", MineApi::readSystemMessage);
        r.on("user/info/addFeedback", MineApi::addFeedback);             // FeedPost in, String out
        r.on("user/message/feedbackMessage", MineApi::feedbackMessages); // PageResult<FeedbackBean>
        r.on("user/message/readFeedbackMessage", q -> readMessage(q, "feedback"));
        r.on("user/message/proposalMessage", MineApi::proposalMessages); // PageResult<DemandData>
        r.on("user/message/readProposalMessage", q -> readMessage(q, "proposal"));
        r.on("user/info/licence", q -> licences(q.state, q.needUser()));  // List<LicenceBean>
        r.on("user/qualification/getUserQualification", MineApi::qualification);   // QualBean
        r.on("user/qualification/submitQualification", MineApi::submitQualification);
        r.on("common/uploadPicture", MineApi::uploadPicture);            // List<String>: the pictures' addresses
        r.on("user/accountSecurity/findMobile", MineApi::findMobile);    // {mobile}
        r.on("user/accountSecurity/mobileChange", MineApi::mobileChange);
        r.on("user/common/multipleList", MineApi::multipleList);         // AccountData
        r.on("user/common/changeUser", MineApi::changeUser);             // login answer, as userLogin
        r.on("goods/goodsQualification", MineApi::goodsDocuments);        // XPageData<InfoBean>
        r.on("user/transaction/getBatch", MineApi::goodsBatchFiles);      // List<InfoPopBean>
        r.on("user/invoicing", MineApi::invoicing);                       // GET InvoBean; POST InvoBean in
        r.on("user/invoicing_order", MineApi::invoicingOrders);           // OrderInvoPost in
        r.on("user/info/addProposal", MineApi::addDemand);                // DemanPost in
        r.on("user/info/myProposal", MineApi::myDemands);                 // JpfPageResult<DemandData>
    }

    /** PageResult&lt;NoticeData&gt;: the user's system messages, newest first; 200950 when none. */
    static Object systemMessages(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> list = new ArrayList<>();
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") != u.id || !"system".equals(m.getString("kind"))) continue;
            JSONObject n = new JSONObject();
            n.put("id", m.getIntValue("id"));
            n.put("title", m.getString("title"));
            n.put("content", m.getString("content"));
            n.put("creatTime", m.getString("time"));
            n.put("read", m.getBooleanValue("read") ? 1 : 0);
            n.put("readType", 1);
            n.put("type", 1);
            n.put("targetType", 0);
            n.put("displayLabel", 0);
            n.put("picture", "");
            n.put("url", "");
            list.add(0, n);
        }
        if (list.isEmpty()) return Reply.fail(200950, "暂无消息");
        return Reply.page(list, q);
    }

    static Object readSystemMessage(Req q) {
        StubState.User u = q.needUser();
        int id = q.integer("id", 0);
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") == u.id && m.getIntValue("id") == id) {
                m.put("read", true);
                return Reply.ok("", "已读");
            }
        }
        return Reply.fail(400, "消息不存在");
    }

    /** Records the user's feedback as a feedback message of his. */
    static Object addFeedback(Req q) {
        StubState.User u = q.needUser();
        String content = q.str("content");
        if (content.isEmpty()) return Reply.fail(400, "请输入反馈内容");
        int id = 1;
        for (Object x : q.state.messages) id = Math.max(id, ((JSONObject) x).getIntValue("id") + 1);
        JSONObject m = new JSONObject();
        m.put("id", id);
        m.put("user", u.id);
        m.put("kind", "feedback");
        m.put("type", q.integer("type", 0));
        m.put("mobile", q.str("mobile"));
        m.put("title", content);
        m.put("content", content);
        Object pics = q.params.get("picture");
        m.put("picture", pics instanceof JSONArray ? pics : new JSONArray());
        m.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        m.put("reply", "");
        m.put("read", true);
        q.state.messages.add(m);
        return Reply.ok("", "反馈成功");
    }

    /** PageResult&lt;FeedbackBean&gt;: the user's feedback with its reply, newest first; 200928 when none. */
    static Object feedbackMessages(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> list = new ArrayList<>();
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") != u.id || !"feedback".equals(m.getString("kind"))) continue;
            JSONObject f = new JSONObject();
            f.put("id", m.getIntValue("id"));
            f.put("type", m.getIntValue("type"));
            f.put("mobile", m.getString("mobile"));
            f.put("content", m.getString("content"));
            f.put("contentDetail", m.getString("reply"));
            f.put("reply", m.getString("reply"));
            f.put("replyTime", m.getString("reply_time"));
            f.put("createTime", m.getString("time"));
            f.put("read", m.getBooleanValue("read") ? 1 : 0);
            JSONArray pics = new JSONArray();
            for (Object url : m.getJSONArray("picture") == null ? new JSONArray() : m.getJSONArray("picture")) {
                pics.add(new JSONObject(Map.of("originalPicture", url)));
            }
            f.put("picture", pics);
            list.add(0, f);
        }
        if (list.isEmpty()) return Reply.fail(200928, "暂无反馈消息");
        return Reply.page(list, q);
    }

    /** PageResult&lt;DemandData&gt;: replies to the user's purchase requests (the request as the message holds it), newest first; 200949 when none. */
    static Object proposalMessages(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> list = new ArrayList<>();
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") != u.id || !"proposal".equals(m.getString("kind"))) continue;
            JSONObject d = (JSONObject) m.getJSONObject("demand").clone();
            JSONArray pics = new JSONArray();
            JSONArray urls = d.getJSONArray("picture") == null ? new JSONArray() : d.getJSONArray("picture");
            for (Object url : urls) pics.add(new JSONObject(Map.of("originalPicture", url)));
            d.put("picture", pics);
            d.put("id", m.getIntValue("id"));
            d.put("userId", u.id);
            d.put("reply", m.getString("content"));
            d.put("updateTime", m.getString("time"));
            d.put("read", m.getBooleanValue("read") ? 1 : 0);
            JSONObject vo = new JSONObject();
            vo.put("userPortrait", "");
            vo.put("userName", u.businessName);
            vo.put("proposalName", d.getString("name"));
            vo.put("picUrl", urls.isEmpty() ? null : urls);
            d.put("proposalVo", vo);
            list.add(0, d);
        }
        if (list.isEmpty()) return Reply.fail(200949, "暂无求购消息");
        return Reply.page(list, q);
    }

    /** Marks the user's message of this kind with the id sent as read. */
    static Object readMessage(Req q, String kind) {
        StubState.User u = q.needUser();
        int id = q.integer("id", 0);
        for (Object x : q.state.messages) {
            JSONObject m = (JSONObject) x;
            if (m.getIntValue("user") == u.id && m.getIntValue("id") == id && kind.equals(m.getString("kind"))) {
                m.put("read", true);
                return Reply.ok("", "已读");
            }
        }
        return Reply.fail(400, "消息不存在");
    }

    // ---- qualifications ----

    /** The documents a level asks for: {id, name, must}, under the key QualBean reads for it. */
    static final Object[][] QUAL_TYPES = {
            {"诊所", 21, "医疗机构执业许可证", 1}, {"诊所", 22, "营业执照", 1}, {"诊所", 23, "采购委托书", 0},
            {"零售企业", 11, "药品经营许可证", 1}, {"零售企业", 12, "营业执照", 1},
    };

    /** The user's qualification record, made on first use (nothing uploaded: authState 0). */
    static JSONObject qualRecord(StubState st, StubState.User u) {
        return st.qualifications.computeIfAbsent(u.id, k -> {
            JSONObject o = new JSONObject();
            o.put("authState", 0);
            o.put("authType", 1);
            o.put("userType", 2);                       // user_info.type of the stand-in's users: 诊所
            o.put("certificates", new JSONObject());
            return o;
        });
    }

    static String levelKey(int userType) {
        return userType == 2 ? "诊所" : "零售企业";
    }

    /** List&lt;LicenceBean&gt;: one row per document of the user's level, with its state. */
    static JSONArray licences(StubState st, StubState.User u) {
        JSONObject rec = qualRecord(st, u);
        JSONArray list = new JSONArray();
        for (Object[] t : QUAL_TYPES) {
            if (!t[0].equals(levelKey(rec.getIntValue("userType")))) continue;
            JSONArray pics = rec.getJSONObject("certificates").getJSONArray(String.valueOf(t[1]));
            JSONObject l = new JSONObject();
            l.put("name", t[2]);
            l.put("value", pics == null || pics.isEmpty() ? "未上传" : rec.getIntValue("authState") == 2 ? "已通过" : "审核中");
            l.put("licenceTime", "");
            list.add(l);
        }
        return list;
    }

    /** QualBean: the state of the user's application and, per level, the documents with their pictures. */
    static Object qualification(Req q) {
        StubState.User u = q.needUser();
        JSONObject rec = qualRecord(q.state, u);
        JSONObject auth = new JSONObject();
        auth.put("authState", rec.getIntValue("authState"));
        auth.put("authType", rec.getIntValue("authType"));
        auth.put("userType", rec.getIntValue("userType"));
        auth.put("authRefuseReason", "");
        JSONObject o = new JSONObject();
        o.put("submitButton", rec.getIntValue("authState") != 1);
        o.put("authentication", auth);
        o.put("expireStatusName", rec.getIntValue("authState") == 0 ? "" : "更新资质");
        for (Object[] t : QUAL_TYPES) {
            JSONArray pics = new JSONArray();
            JSONArray urls = rec.getJSONObject("certificates").getJSONArray(String.valueOf(t[1]));
            if (urls != null && t[0].equals(levelKey(rec.getIntValue("userType")))) {
                for (Object url : urls) pics.add(new JSONObject(java.util.Map.of("url", url)));
            }
            JSONObject item = new JSONObject();
            item.put("qualifyTypeId", t[1]);
            item.put("qualifyTypeName", t[2]);
            item.put("qualifyTypeNumber", 1);
            item.put("qualifyTypeMust", t[3]);
            item.put("qualifyPicture", pics);
            JSONArray level = o.getJSONArray((String) t[0]);
            if (level == null) o.put((String) t[0], level = new JSONArray());
            level.add(item);
        }
        return o;
    }

    /** QualPost {userType, certificates [{typeId, picture "url,url"}]}: stores the pictures; under review. */
    static Object submitQualification(Req q) {
        StubState.User u = q.needUser();
        JSONObject rec = qualRecord(q.state, u);
        if (rec.getIntValue("authState") == 1) return Reply.fail(400, "资质审核中，请勿重复提交");
        JSONObject certs = new JSONObject();
        for (Object x : q.array("certificates")) {
            JSONObject c = (JSONObject) x;
            JSONArray urls = new JSONArray();
            for (String url : c.getString("picture") == null ? new String[0] : c.getString("picture").split(",")) {
                if (!url.isEmpty()) urls.add(url);
            }
            certs.put(String.valueOf(c.getIntValue("typeId")), urls);
        }
        int userType = q.integer("userType", rec.getIntValue("userType"));
        for (Object[] t : QUAL_TYPES) {
            JSONArray urls = certs.getJSONArray(String.valueOf(t[1]));
            if (t[0].equals(levelKey(userType)) && (Integer) t[3] == 1 && (urls == null || urls.isEmpty())) {
                return Reply.fail(400, "请完善" + t[2] + "信息");
            }
        }
        rec.put("userType", userType);
        rec.put("certificates", certs);
        rec.put("authState", 1);
        return Reply.ok("", "提交成功");
    }

    /** Multipart upload (the file parts, "image[]" or other): keeps each and answers their addresses. */
    static Object uploadPicture(Req q) {
        StubState.User u = q.needUser();
        String body = new String(q.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        JSONArray urls = new JSONArray();
        String type = "";
        for (String part : body.split("\r\n--")) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String data = part.substring(head + 4);
            if (headers.contains("name=\"type\"")) type = data.trim();
            int f = headers.indexOf("filename=\"");
            if (f < 0) continue;
            String name = headers.substring(f + 10, headers.indexOf('"', f + 10));
            JSONObject up = new JSONObject();
            up.put("user", u.id);
            up.put("name", name);
            up.put("size", data.length());
            up.put("url", Images.url("upload/u" + u.id + "-" + (q.state.uploads.size() + 1) + ".png"));
            q.state.uploads.add(up);
            urls.add(up.getString("url"));
        }
        for (int i = q.state.uploads.size() - urls.size(); i < q.state.uploads.size(); i++) {
            q.state.uploads.get(i).put("type", type);
        }
        if (urls.isEmpty()) return Reply.fail(400, "请选择图片");
        return urls;
    }

    /** An address this server handed out for an uploaded picture. */
    static boolean uploaded(StubState state, String url) {
        for (JSONObject up : state.uploads) if (up.getString("url").equals(url)) return true;
        return false;
    }

    // ---- the account's mobile and the other stores on it ----

    /** SMS code type of the change-mobile codes (old and new number). */
    static final int CHANGE_MOBILE_SMS = 3;

    static Object findMobile(Req q) {
        JSONObject o = new JSONObject();
        o.put("mobile", q.needUser().mobile);
        return o;
    }

    /** {mobile, username, code}: binds the new number, checked by the code sent to it. */
    static Object mobileChange(Req q) {
        StubState.User u = q.needUser();
        String mobile = q.str("mobile");
        if (!q.str("username").equals(u.username)) return Reply.fail(400, "用户信息不符");
        if (!mobile.matches("1\\d{10}")) return Reply.fail(400, "请填写正确的手机号码");
        StubState.User other = q.state.userByMobile(mobile);
        if (other != null && other != u) return Reply.fail(400, "该手机号已被其他账号绑定");
        if (!UserApi.codeMatches(q, mobile, q.str("code"), CHANGE_MOBILE_SMS)) return Reply.fail(400, "验证码错误或已过期");
        u.mobile = mobile;
        q.state.smsCodes.remove(mobile);
        JSONObject o = new JSONObject();
        o.put("mobile", mobile);
        return Reply.ok(o, "换绑成功");
    }

    /** The other store accounts bound to the same mobile as the user's. */
    static List<StubState.User> sameMobile(StubState st, StubState.User u) {
        List<StubState.User> list = new ArrayList<>();
        for (StubState.User x : st.users.values()) {
            if (x != u && !x.isYwy() && x.mobile != null && x.mobile.equals(u.mobile)) list.add(x);
        }
        return list;
    }

    /** AccountData: the user and the other stores on his mobile. */
    static Object multipleList(Req q) {
        StubState.User u = q.needUser();
        JSONObject o = new JSONObject();
        o.put("id", String.valueOf(u.id));
        o.put("username", u.username);
        o.put("business_name", u.businessName);
        o.put("mobile", u.mobile);
        JSONArray list = new JSONArray();
        for (StubState.User x : sameMobile(q.state, u)) {
            JSONObject a = new JSONObject();
            a.put("id", String.valueOf(x.id));
            a.put("username", x.username);
            a.put("business_name", x.businessName);
            list.add(a);
        }
        o.put("list", list);
        return o;
    }

    /** {id, username}: logs in as another store on the same mobile; the old session ends. */
    static Object changeUser(Req q) {
        StubState.User u = q.needUser();
        StubState.User to = q.state.user(q.integer("id", 0));
        if (to == null || !sameMobile(q.state, u).contains(to) || !to.username.equals(q.str("username"))) {
            return Reply.fail(400, "该账号不可切换");
        }
        q.state.sessions.remove(q.token);
        return Reply.ok(UserApi.loginAnswer(q.state.login(to, null)), "切换成功");
    }

    // ---- goods documents (商品资料) ----

    /** The documents to download for a goods' batches, by goods id; other goods have none. */
    static final Map<Integer, String[]> GOODS_FILES = Map.of(
            101, new String[]{"药品检验报告", "批签发证明"},
            102, new String[]{"药品检验报告"});

    /** XPageData&lt;InfoBean&gt;: goods whose name holds keyWords, with licence number and maker. */
    static Object goodsDocuments(Req q) {
        q.needUser();
        String key = q.str("keyWords");
        List<JSONObject> list = new ArrayList<>();
        for (StubState.Goods g : q.state.goods.values()) {
            if (!key.isEmpty() && !g.name.contains(key)) continue;
            JSONObject o = new JSONObject();
            o.put("img", g.img);
            o.put("name", g.name);
            o.put("serial_number", String.valueOf(g.id));
            o.put("license_number", "国药准字Z" + (20000000 + g.id));
            o.put("manufacturer_name", g.maker);
            list.add(o);
        }
        return Reply.page(list, q);
    }

    /** List&lt;InfoPopBean&gt;: the downloadable files of the goods named by serial_number. */
    static Object goodsBatchFiles(Req q) {
        q.needUser();
        int id = q.integer("serial_number", 0);
        JSONArray list = new JSONArray();
        for (String name : GOODS_FILES.getOrDefault(id, new String[0])) {
            JSONObject o = new JSONObject();
            o.put("name", name);
            o.put("url", "https://img.shop.example/doc/" + id + "-" + list.size() + ".pdf");
            list.add(o);
        }
        return list;
    }

    // ---- invoicing details ----

    /** GET: the user's invoicing details ({} when none). POST: saves them (type 2 needs the bank details).
     *  Field names as InvoBean sends them: header, tax_num, bank_name, bank_number, beizhu, cert_img. */
    static Object invoicing(Req q) {
        StubState.User u = q.needUser();
        if (!"POST".equals(q.method)) return q.state.invoices.getOrDefault(u.id, new JSONObject());
        if (q.str("header").isEmpty() || q.str("tax_num").isEmpty()) {
            return Reply.fail(400, "请填写发票抬头和纳税人识别号");
        }
        int type = q.integer("type", 1);
        if (type == 2 && (q.str("bank_name").isEmpty() || q.str("bank_number").isEmpty() || q.str("cert_img").isEmpty())) {
            return Reply.fail(400, "增值税专用发票需填写开户行、账号并上传资格证书");
        }
        JSONObject saved = q.state.invoices.get(u.id);
        JSONObject o = new JSONObject();
        o.put("id", saved != null ? saved.getIntValue("id") : q.state.nextId());
        for (String k : new String[]{"header", "tax_num", "bank_name", "bank_number", "address", "phone", "beizhu", "cert_img"}) {
            o.put(k, q.str(k));
        }
        o.put("type", type);
        o.put("update_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.put("create_time", saved != null ? saved.getString("create_time") : o.getString("update_time"));
        q.state.invoices.put(u.id, o);
        return Reply.ok("", "保存成功");
    }

    /** {order_ids}: applies for invoices of the user's delivered orders (status above 3, none applied for) with his saved details. */
    static Object invoicingOrders(Req q) {
        StubState.User u = q.needUser();
        if (!q.state.invoices.containsKey(u.id)) return Reply.fail(400, "请先填写开票信息");
        List<JSONObject> orders = new ArrayList<>();
        for (Object id : q.array("order_ids")) {
            JSONObject order = null;
            for (JSONObject o : q.state.orders) {
                if (o.getIntValue("userId") == u.id && o.getString("id").equals(String.valueOf(id))) order = o;
            }
            if (order == null || order.getIntValue("status") <= 3) return Reply.fail(400, "订单未完成，暂不能开票");
            if (order.getIntValue("invoiceStatus") != 0) return Reply.fail(400, "订单" + order.getString("orderNumber") + "已申请开票");
            orders.add(order);
        }
        if (orders.isEmpty()) return Reply.fail(400, "请选择订单");
        for (JSONObject o : orders) o.put("invoiceStatus", 1);
        return Reply.ok(new JSONArray(), "申请成功");
    }

    // ---- purchase requests (求购) ----

    /** DemanPost {name, manufacturer, specification, expirationTime, quantity, price, leaveMessage, picture}. */
    static Object addDemand(Req q) {
        StubState.User u = q.needUser();
        for (String k : new String[]{"name", "manufacturer", "specification", "expirationTime"}) {
            if (q.str(k).isEmpty()) return Reply.fail(400, "请完善求购信息");
        }
        if (q.integer("quantity", 0) < 1 || q.decimal("price", java.math.BigDecimal.ZERO).signum() <= 0) {
            return Reply.fail(400, "求购数量和价格须大于0");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject d = new JSONObject();
        d.put("id", q.state.nextId());
        d.put("userId", u.id);
        for (String k : new String[]{"name", "manufacturer", "specification", "expirationTime", "leaveMessage"}) {
            d.put(k, q.str(k));
        }
        d.put("quantity", q.integer("quantity", 0));
        d.put("price", q.decimal("price", java.math.BigDecimal.ZERO));
        JSONArray pics = new JSONArray();
        for (Object url : q.array("picture")) pics.add(new JSONObject(Map.of("url", url)));
        d.put("picture", pics);
        d.put("reply", "");
        d.put("status", 0);
        d.put("read", 1);
        d.put("createTime", now);
        d.put("updateTime", now);
        q.state.demands.add(d);
        return Reply.ok("", "发布成功");
    }

    /** The user's purchase requests, newest first, as a page {data, total}. */
    static Object myDemands(Req q) {
        StubState.User u = q.needUser();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : q.state.demands) if (d.getIntValue("userId") == u.id) list.add(0, d);
        return Reply.page(list, q);
    }
}
