/*
 * Part of the stand-in for the app's own server: checkout and payment. The delivery address
 * (PlaceAddress), submitting the settled cart lines as an order (PlaceOrder; the lines leave the
 * cart), an order by its number (OrderCommon), the cash register's pay ways (PayStateBean), starting
 * a payment (the pay page address), the pay provider's notice that marks it paid, and the order's
 * pay status. The orders screens: the list by tab and search, an order's goods, cancel, confirm
 * receipt, buy again, tracking, the expected delivery, transfer vouchers (uploaded pictures) and the
 * bank details; the back office's shipping of a paid order (admin/order/ship) sets up tracking.
 * The cash register's other pay ways: QR pay for another payer (tpPay), the pay apps' mini programs
 * (tpPayApp), the CMB WeChat and Alipay channels; its bank cards (list, binding with an SMS code, a
 * card pay whose SMS code the server checks) and the draw offered after paying (seed "pay").
 * An order's status: -1 cancelled, 0 new, 1 opened (paid), 4 shipped, 5 completed; payment: 0 unpaid, 1 paid.
 * A started payment stays unpaid until the provider's notice (pay/notify), save a card pay, which the
 * bank takes when the code sent is the one it made.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer.Routes r) {
        r.on("user/info/deliveryAddress", OrderApi::address);            // PlaceAddress
        r.on("user/order/submitOrder", OrderApi::submit);                // PlaceOrder
        r.on("user/transaction/getOrderItem", OrderApi::orderItem);      // OrderCommon
        r.on("pay/list", OrderApi::payWays);                             // List<PayStateBean>
        r.on("pay/payOrder", OrderApi::payOrder);                        // the pay page address
        r.on("pay/paymentStatus", OrderApi::paymentStatus);              // Boolean: paid
        r.on("pay/notify", OrderApi::notifyPaid);                        // the pay provider's notice
        r.on("user/transaction/getGoodsOrderList", OrderApi::orderList); // PageResult<OrderItem>
        r.on("user/transaction/goods", OrderApi::orderGoods);            // List<OrderGoods>
        r.on("user/transaction/cancel", OrderApi::cancel);
        r.on("user/order/comfirmGet", OrderApi::confirmReceipt);
        r.on("goods/cart/addGoods", OrderApi::buyAgain);                 // an order's goods into the cart
        r.on("user/logistics", OrderApi::logistics);                     // List<ExpBean>
        r.on("user/orderShipping", OrderApi::shipping);                  // ExpQsInfo
        r.on("user/expectedFreightLine", OrderApi::freightLine);         // XluBean
        r.on("user/order/uploadPayImg", OrderApi::uploadVoucher);        // transfer vouchers with a remark
        r.on("user/order/getPayImg", OrderApi::vouchers);                // List<UpVonBean>
        r.on("user/transaction/transferAccount", OrderApi::transferPicture);
        r.on("common/getBankInfo", OrderApi::bankInfo);                  // List<TransBean>
        r.on("admin/order/ship", OrderApi::ship);                        // the back office ships a paid order
        r.on("pay/tpPay", OrderApi::qrPay);                              // XYEWMPlayBean
        r.on("pay/tpPayApp", OrderApi::miniPay);                         // XYPlayBean
        r.on("pay/AppWxInvestmentPromotionPayment", OrderApi::cmbWechat); // CMBWxPayBean
        r.on("pay/AppZfbInvestmentPromotionPayment", OrderApi::cmbAlipay); // CMBAliPayBean
        r.on("pay/bankList", OrderApi::bankList);                        // List<PayCardBean>
        r.on("pay/bankApply", OrderApi::bankApply);                      // the binding's token (thpinfo)
        r.on("pay/bankConfirm", OrderApi::bankConfirm);
        r.on("pay/bankPayApply", OrderApi::bankPayApply);                // PayCodeCard
        r.on("pay/bankPayConfirm", OrderApi::bankPayConfirm);
        r.on("draw/toDraw", OrderApi::toDraw);                           // DrawBean
    }

    static Object address(Req q) {
        StubState.User u = q.needUser();
        if (u.address == null || u.address.isEmpty()) return Reply.fail(400, "请先完善收货地址");
        JSONObject a = new JSONObject();
        a.put("consignee", u.consignee);
        a.put("mobile", u.mobile);
        a.put("district", u.district);
        a.put("address", u.address);
        a.put("expressDeliveryName", "物流配送");
        a.put("freightDescription", "");
        a.put("isNewCustomer", 0);
        return a;
    }

    /** Whether the order is the user's, or (for a salesman's session) one of his client stores'. */
    static boolean ours(Req q, StubState.User u, JSONObject o) {
        StubState.User y = q.session().ywy != null ? q.session().ywy : u;
        StubState.User owner = q.state.user(o.getIntValue("userId"));
        return o.getIntValue("userId") == u.id || (y.isYwy() && owner != null && owner.salesmanId == y.id);
    }

    /** The user's order with that number, or a failure. */
    static JSONObject needOrder(Req q, StubState.User u, String number) {
        for (JSONObject o : q.state.orders) {
            if (ours(q, u, o) && o.getString("orderNumber").equals(number)) return o;
        }
        throw Reply.error(400, "订单不存在");
    }

    /** {cartParams: [{basketId|goodsId, type}], paymentMethod, invoice, remark}: makes the order (a pack line: its goods at their shares). */
    static Object submit(Req q) {
        StubState.User u = q.needUser();
        int method = q.integer("paymentMethod", q.integer("type", -1));
        if (method < 0) return Reply.fail(400, "请选择支付方式");
        List<StubState.CartLine> cart = q.state.cart(u.id);
        JSONArray goods = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        Object lines = q.params.get("cartParams");
        if (!(lines instanceof JSONArray) || ((JSONArray) lines).isEmpty()) return Reply.fail(400, "请选择要结算的商品");
        for (Object o : (JSONArray) lines) {
            StubState.CartLine l = CartApi.find(cart, (JSONObject) o);
            if (l == null) return Reply.fail(400, "购物车中没有该商品");
            if (l.type == CartApi.PACK) {       // a pack: a line of each of its goods at its share of the pack's price
                JSONObject pk = CartApi.pack(q, l.goodsId);
                CartApi.checkPack(q, pk, l.number);
                for (Object s : CartApi.packItem(q, pk, l).getJSONArray("list")) {
                    JSONObject p = new JSONObject();
                    p.put("goodsId", ((JSONObject) s).getIntValue("id"));
                    p.put("name", ((JSONObject) s).getString("name"));
                    p.put("price", ((JSONObject) s).getBigDecimal("price"));
                    p.put("number", l.number);
                    p.put("packId", pk.getIntValue("id"));
                    goods.add(p);
                    count = count.add(l.number);
                }
                total = total.add(pk.getBigDecimal("price").multiply(l.number));
                continue;
            }
            StubState.Goods g = CartApi.needGoods(q, l.goodsId);
            if (g.stock < l.number.doubleValue()) return Reply.fail(400, g.name + "库存不足");
            JSONObject p = new JSONObject();
            p.put("goodsId", g.id);
            p.put("name", g.name);
            p.put("price", CartApi.price(g, l));
            p.put("number", l.number);
            goods.add(p);
            total = total.add(CartApi.price(g, l).multiply(l.number));
            count = count.add(l.number);
        }
        BigDecimal free = q.state.shipping.getBigDecimal("free_shipping");
        BigDecimal fee = q.state.shipping.getBigDecimal("fee");
        BigDecimal freight = fee == null || (free != null && total.compareTo(free) >= 0) ? BigDecimal.ZERO : fee;
        if (method == 2 && u.balance.compareTo(total.add(freight)) < 0) return Reply.fail(400, "余额不足");
        for (Object o : (JSONArray) lines) cart.remove(CartApi.find(cart, (JSONObject) o));
        JSONObject order = newOrder(q.state, u, goods, total, count, freight, method);
        order.put("remark", q.str("remark", ""));
        order.put("electronicInvoice", q.integer("invoice", -1));
        order.put("gifts", q.array("full_combination_gift_select"));
        if (method == 2) {                     // balance pay: taken from the store's balance at once
            u.balance = u.balance.subtract(total.add(freight));
            order.put("accountAmount", total.add(freight));
            order.put("paidAmount", total.add(freight));
            order.put("payment", 1);
            order.put("status", 1);
            JSONObject log = new JSONObject();
            log.put("user", u.id);
            log.put("type", -2);
            log.put("remark", "订单" + order.getString("orderNumber") + "支付");
            log.put("money", total.add(freight).negate());
            log.put("createTime", AssetsApi.now());
            AssetsApi.list(q.state, "logs").add(log);
        }
        q.state.orders.add(order);
        JSONObject placed = new JSONObject();
        for (String k : new String[]{"id", "orderNumber", "payableAmount", "totalAmount", "freightAmount", "paymentMethod", "remark"}) {
            placed.put(k, order.get(k));
        }
        return Reply.ok(placed, "提交成功");
    }

    /** The user's new order of those goods lines ({goodsId, name, price, number}), unpaid, made now; not yet in the state. */
    static JSONObject newOrder(StubState st, StubState.User u, JSONArray goods, BigDecimal total, BigDecimal count, BigDecimal freight, int method) {
        int id = st.nextId();
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(id));
        order.put("orderNumber", "DD" + id);
        order.put("userId", u.id);
        order.put("consignee", u.consignee);
        order.put("mobile", u.mobile);
        order.put("address", u.district + " " + u.address);
        order.put("totalAmount", total);
        order.put("freightAmount", freight);
        order.put("payableAmount", total.add(freight));
        order.put("paidAmount", 0);
        order.put("goodsNumber", count);
        order.put("paymentMethod", method);
        order.put("status", 0);                // awaiting payment
        order.put("payment", 0);               // 0 unpaid, 1 paid
        order.put("createTime", AssetsApi.now());
        order.put("goods", goods);
        order.put("electronicInvoice", -1);    // none chosen
        return order;
    }

    static Object orderItem(Req q) {
        return needOrder(q, q.needUser(), q.str("orderNumber", ""));
    }

    /** {orderNumber}: whether the order is paid. */
    static Object paymentStatus(Req q) {
        return needOrder(q, q.needUser(), q.str("orderNumber", "")).getIntValue("payment") == 1;
    }

    /** The pay ways the cash register offers: type (the app's pay type code), name, and the path that starts it. */
    static final String[][] PAY_WAYS = {{"6", "支付宝支付", "pay/payOrder"}, {"1", "微信扫码支付", "pay/payOrder"},
            {"5", "招行支付宝支付", "pay/AppZfbInvestmentPromotionPayment"}, {"4", "招行微信支付", "pay/AppWxInvestmentPromotionPayment"},
            {"11", "扫码代付", "pay/tpPay"}, {"201", "微信小程序支付", "pay/tpPayApp"}, {"202", "支付宝小程序支付", "pay/tpPayApp"},
            {"111", "银行卡快捷支付", "pay/bankPayApply"}};

    static Object payWays(Req q) {
        q.needUser();
        JSONArray ways = new JSONArray();
        for (String[] w : PAY_WAYS) {
            JSONObject o = new JSONObject();
            o.put("type", w[0]);
            o.put("name", w[1]);
            o.put("alias_name", w[1]);
            ways.add(o);
        }
        return ways;
    }

    /** {orderNumber, payType, payableAmount}: starts a payment of the unpaid order; answers the pay page address. */
    static Object payOrder(Req q) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNumber", ""));
        if (order.getIntValue("status") != 0) return Reply.fail(400, "订单已支付");
        String type = q.str("payType", "");
        if (!offered(type, "pay/payOrder")) return Reply.fail(400, "不支持该支付方式");
        order.put("payType", type);
        return "https://pay.example/cashier?orderNumber=" + order.getString("orderNumber");
    }

    static boolean offered(String type, String path) {
        for (String[] w : PAY_WAYS) if (w[0].equals(type) && w[2].equals(path)) return true;
        return false;
    }

    /** {orderNumber, payableAmount}: starts a payment of that type on the user's unpaid order, for its whole amount. */
    static JSONObject startPay(Req q, String type, String path) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNumber", ""));
        if (order.getIntValue("status") < 0) throw Reply.error(400, "订单已取消");
        if (order.getIntValue("payment") != 0) throw Reply.error(400, "订单已支付");
        if (!offered(type, path)) throw Reply.error(400, "不支持该支付方式");
        if (q.has("payableAmount") && q.decimal("payableAmount", BigDecimal.ZERO).compareTo(order.getBigDecimal("payableAmount")) != 0) {
            throw Reply.error(400, "支付金额与订单不符");
        }
        order.put("payType", type);
        return order;
    }

    /** {orderNumber, payableAmount, payType 11}: a QR code of the order's pay page, for another person to scan and pay. */
    static Object qrPay(Req q) {
        JSONObject order = startPay(q, q.str("payType"), "pay/tpPay");
        JSONObject bean = new JSONObject();
        bean.put("payData", "https://pay.example/qr?orderNumber=" + order.getString("orderNumber") + "&amount=" + order.getBigDecimal("payableAmount"));
        return bean;
    }

    /** {orderNumber, payableAmount, payType 201 WeChat | 202 Alipay}: the signed order the pay app's mini program takes (amount in fen). */
    static Object miniPay(Req q) {
        String type = q.str("payType");
        JSONObject order = startPay(q, type, "pay/tpPayApp");
        java.util.TreeMap<String, String> p = new java.util.TreeMap<>();
        p.put("appId", "201".equals(type) ? "wx_mini_pay" : "ali_mini_pay");
        p.put("payTypeInfo", "201".equals(type) ? "WX_LITE" : "ALI_LITE");
        p.put("mchNo", "M10001");
        p.put("mchOrderNo", order.getString("orderNumber"));
        p.put("reqTime", String.valueOf(System.currentTimeMillis()));
        p.put("version", "1.0");
        p.put("signType", "MD5");
        p.put("amount", order.getBigDecimal("payableAmount").movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
        p.put("body", "订单" + order.getString("orderNumber"));
        p.put("notifyUrl", "https://shop.example/api/pay/notify");
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : p.entrySet()) text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        JSONObject bean = new JSONObject(new java.util.LinkedHashMap<>(p));
        bean.put("signString", text.toString());
        bean.put("sign", md5(text + "&key=M10001"));
        return bean;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {orderNumber, payableAmount}: CMB's WeChat pay order, which the CMB mini program would take (type 4). */
    static Object cmbWechat(Req q) {
        JSONObject order = startPay(q, "4", "pay/AppWxInvestmentPromotionPayment");
        JSONObject trade = new JSONObject();
        trade.put("orderId", order.getString("orderNumber"));
        trade.put("amount", order.getBigDecimal("payableAmount"));
        JSONObject bean = new JSONObject();
        bean.put("txnTime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        bean.put("orderId", order.getString("orderNumber"));
        bean.put("cmbOrderId", "CMB" + q.state.nextId());
        bean.put("encryptedTradeInfo", java.util.Base64.getEncoder().encodeToString(trade.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        bean.put("encryptedCmbOrderId", "");
        bean.put("tradeType", "0");
        bean.put("merId", "CMB10001");
        bean.put("cmbMiniAppId", "cmb_mini_pay");
        return bean;
    }

    /** {orderNumber, payableAmount}: CMB's Alipay pay page for the order (type 5). */
    static Object cmbAlipay(Req q) {
        JSONObject order = startPay(q, "5", "pay/AppZfbInvestmentPromotionPayment");
        JSONObject bean = new JSONObject();
        bean.put("code_url", "https://pay.example/cmb/alipay?orderNumber=" + order.getString("orderNumber") + "&amount=" + order.getBigDecimal("payableAmount"));
        return bean;
    }

    /** The order is paid in full: the provider's notice, or a card pay the bank took. */
    static void markPaid(StubState state, JSONObject o) {
        o.put("status", 1);
        o.put("payment", 1);
        o.put("paidAmount", o.getBigDecimal("payableAmount"));
        AssetsApi.paid(state, o);                                        // a recharge or coupon package takes effect
    }

    static JSONArray payList(Req q, String key) {
        if (!q.state.pay.containsKey(key)) q.state.pay.put(key, new JSONArray());
        return q.state.pay.getJSONArray(key);
    }

    /** The user's bank cards (PayCardBean), the bank named by the card number's first six digits. */
    static Object bankList(Req q) {
        StubState.User u = q.needUser();
        JSONArray list = new JSONArray();
        JSONObject bins = q.state.pay.getJSONObject("bank_bins");
        for (Object o : payList(q, "cards")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("user_id") != u.id) continue;
            JSONObject card = new JSONObject(new java.util.LinkedHashMap<>(c));
            String bank = bins == null ? null : bins.getString(c.getString("acctno").substring(0, 6));
            card.put("bank_name", bank == null ? "银行卡" : bank);
            list.add(card);
        }
        return list;
    }

    /** The user's card with that id, or a failure. */
    static JSONObject needCard(Req q, StubState.User u, int id) {
        for (Object o : payList(q, "cards")) {
            if (((JSONObject) o).getIntValue("id") == id && ((JSONObject) o).getIntValue("user_id") == u.id) return (JSONObject) o;
        }
        throw Reply.error(400, "银行卡不存在");
    }

    /** A new SMS code sent to the mobile (what the bank texts the card holder). */
    static String textCode(Req q, String mobile) {
        StubState.SmsCode c = new StubState.SmsCode();
        c.mobile = mobile;
        c.code = q.state.newSmsCode();
        c.time = System.currentTimeMillis();
        q.state.smsCodes.put(mobile, c);
        return c.code;
    }

    static final String[] CARD_FIELDS = {"accttype", "acctno", "idno", "acctname", "mobile", "cvv2", "validdate"};

    /** {accttype 00 debit | 02 credit, acctno, idno, acctname, mobile, cvv2, validdate MMyy}: texts a code to the mobile; answers the binding's token. */
    static Object bankApply(Req q) {
        StubState.User u = q.needUser();
        String type = q.str("accttype");
        if (!type.equals("00") && !type.equals("02")) return Reply.fail(400, "银行卡类型错误");
        if (!q.str("acctno").matches("\\d{12,19}")) return Reply.fail(400, "银行卡号格式错误");
        if (q.str("acctname").isEmpty()) return Reply.fail(400, "请输入姓名");
        if (!q.str("idno").matches("\\d{17}[\\dXx]")) return Reply.fail(400, "身份证号格式错误");
        if (!q.str("mobile").matches("1\\d{10}")) return Reply.fail(400, "手机号格式错误");
        if (type.equals("02")) {
            if (!q.str("cvv2").matches("\\d{3}")) return Reply.fail(400, "CVV2码错误");
            String date = q.str("validdate");
            if (!date.matches("(0[1-9]|1[0-2])\\d{2}")) return Reply.fail(400, "有效期格式错误");
            java.time.YearMonth until = java.time.YearMonth.of(2000 + Integer.parseInt(date.substring(2)), Integer.parseInt(date.substring(0, 2)));
            if (until.isBefore(java.time.YearMonth.now())) return Reply.fail(400, "信用卡已过期");
        }
        for (Object o : payList(q, "cards")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("user_id") == u.id && c.getString("acctno").equals(q.str("acctno"))) return Reply.fail(400, "该银行卡已绑定");
        }
        JSONObject apply = new JSONObject();
        for (String k : CARD_FIELDS) apply.put(k, type.equals("00") && k.matches("cvv2|validdate") ? "" : q.str(k));
        apply.put("user_id", u.id);
        apply.put("thpinfo", "TH" + q.state.nextId() + q.state.newSmsCode());
        apply.put("code", textCode(q, q.str("mobile")));
        payList(q, "applies").add(apply);
        return Reply.ok(apply.getString("thpinfo"), "验证码已发送");
    }

    /** {the card's fields as applied, smscode, thpinfo}: binds the card when the code is the one texted for that application. */
    static Object bankConfirm(Req q) {
        StubState.User u = q.needUser();
        JSONObject apply = null;
        for (Object o : payList(q, "applies")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("user_id") == u.id && a.getString("thpinfo").equals(q.str("thpinfo"))) apply = a;
        }
        if (apply == null) return Reply.fail(400, "请先获取验证码");
        for (String k : CARD_FIELDS) {
            if (!apply.getString(k).equals(apply.getString("accttype").equals("00") && k.matches("cvv2|validdate") ? "" : q.str(k))) {
                return Reply.fail(400, "银行卡信息与申请不符");
            }
        }
        if (!apply.getString("code").equals(q.str("smscode"))) return Reply.fail(400, "验证码错误");
        payList(q, "applies").remove(apply);
        JSONObject card = new JSONObject();
        card.put("id", q.state.nextId());
        card.put("user_id", u.id);
        for (String k : CARD_FIELDS) card.put(k, apply.getString(k));
        card.put("agreeid", "AG" + card.getIntValue("id"));
        card.put("create_time", AssetsApi.now());
        payList(q, "cards").add(card);
        return Reply.ok("", "绑卡成功");
    }

    /** {bank_id, orderNumber}: starts paying the order by the card; the bank texts a code to the card's mobile (PayCodeCard). */
    static Object bankPayApply(Req q) {
        StubState.User u = q.needUser();
        JSONObject card = needCard(q, u, q.integer("bank_id", 0));
        JSONObject order = startPay(q, "111", "pay/bankPayApply");
        JSONObject pay = new JSONObject();
        pay.put("unique_id", "UP" + q.state.nextId());
        pay.put("thpinfo", "TH" + q.state.nextId() + q.state.newSmsCode());
        pay.put("bank_id", card.getIntValue("id"));
        pay.put("orderNumber", order.getString("orderNumber"));
        pay.put("code", textCode(q, card.getString("mobile")));
        payList(q, "card_pays").add(pay);
        JSONObject bean = new JSONObject();
        bean.put("unique_id", pay.getString("unique_id"));
        bean.put("thpinfo", pay.getString("thpinfo"));
        return Reply.ok(bean, "验证码已发送");
    }

    /** {bank_id, orderNumber, unique_id, thpinfo, smscode}: the bank takes the payment when the code is the one it texted for it. */
    static Object bankPayConfirm(Req q) {
        StubState.User u = q.needUser();
        JSONObject order = needOrder(q, u, q.str("orderNumber", ""));
        JSONObject pay = null;
        for (Object o : payList(q, "card_pays")) {
            JSONObject p = (JSONObject) o;
            if (p.getString("unique_id").equals(q.str("unique_id")) && p.getString("thpinfo").equals(q.str("thpinfo"))
                    && p.getString("orderNumber").equals(order.getString("orderNumber")) && p.getString("bank_id").equals(q.str("bank_id"))) pay = p;
        }
        if (pay == null) return Reply.fail(400, "请先获取验证码");
        if (order.getIntValue("payment") != 0 || order.getIntValue("status") < 0) return Reply.fail(400, "订单状态不能支付");
        if (!pay.getString("code").equals(q.str("smscode"))) return Reply.fail(400, "验证码错误");
        payList(q, "card_pays").remove(pay);
        markPaid(q.state, order);
        return Reply.ok(true, "支付成功");
    }

    /** {orderNumber}: after paying, whether the order earns the draw (paid, at least the rule's amount, its wheel running); the wheel's picture and address. */
    static Object toDraw(Req q) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNumber", ""));
        JSONObject rule = q.state.pay.getJSONObject("draw");
        JSONObject wheels = q.state.promo.getJSONObject("wheels");
        JSONObject draw = new JSONObject();
        boolean earns = rule != null && wheels != null && wheels.containsKey(rule.getString("wheel")) && order.getIntValue("payment") == 1
                && order.getBigDecimal("paidAmount").compareTo(rule.getBigDecimal("min_amount")) >= 0;
        draw.put("can_route", earns ? 1 : 0);
        if (earns) {
            draw.put("app_img", Images.url(rule.getString("img")));
            draw.put("app_url", "https://shop.example/wheel?type=" + rule.getString("wheel"));
        }
        return draw;
    }

    /** {orderNumber, amount}: the provider reports the started payment done; the order becomes paid. */
    static Object notifyPaid(Req q) {
        String number = q.str("orderNumber", "");
        for (JSONObject o : q.state.orders) {
            if (!o.getString("orderNumber").equals(number)) continue;
            if (o.getString("payType") == null) return Reply.fail(400, "未发起支付");
            if (q.decimal("amount", BigDecimal.ZERO).compareTo(o.getBigDecimal("payableAmount")) != 0) {
                return Reply.fail(400, "金额不符");
            }
            markPaid(q.state, o);
            return true;
        }
        return Reply.fail(400, "订单不存在");
    }

    /** The user's order with that id (the app's order_id / orderId), or a failure. */
    static JSONObject needOrderById(Req q, StubState.User u, String id) {
        for (JSONObject o : q.state.orders) {
            if (ours(q, u, o) && o.getString("id").equals(id)) return o;
        }
        throw Reply.error(400, "订单不存在");
    }

    /** Whether the order belongs in the order list's tab: 0 all, 1 to pay, 2 to complete, 3 completed, 4 cancelled. */
    static boolean inTab(JSONObject o, int tab) {
        int status = o.getIntValue("status");
        int payment = o.getIntValue("payment");
        switch (tab) {
            case 1: return status >= 0 && payment == 0;
            case 2: return status >= 0 && status < 5 && payment == 1;
            case 3: return status == 5;
            case 4: return status < 0;
            default: return true;
        }
    }

    /** Whether the search text is in the order number, or a goods' name or maker. */
    static boolean matches(Req q, JSONObject o, String text) {
        if (text.isEmpty() || o.getString("orderNumber").contains(text)) return true;
        for (Object p : o.getJSONArray("goods")) {
            StubState.Goods g = q.state.goods(((JSONObject) p).getIntValue("goodsId"));
            if (g != null && (g.name.contains(text) || (g.maker != null && g.maker.contains(text)))) return true;
        }
        return false;
    }

    /** {type, pageSize, pageNumber, orderNumber}: the user's orders of that tab, newest first, one page. */
    static Object orderList(Req q) {
        StubState.User u = q.needUser();
        int tab = q.integer("type", 0);
        String text = q.str("orderNumber", "").trim();
        List<JSONObject> rows = new java.util.ArrayList<>();
        for (int i = q.state.orders.size() - 1; i >= 0; i--) {
            JSONObject o = q.state.orders.get(i);
            if (o.getIntValue("userId") != u.id || !inTab(o, tab) || !matches(q, o, text)) continue;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"id", "orderNumber", "payableAmount", "totalAmount", "freightAmount", "status",
                    "payment", "paymentMethod", "createTime", "cancelTime", "logisticsSn", "payImgFlag", "invoiceStatus"}) {
                if (o.containsKey(k)) row.put(k, o.get(k));
            }
            JSONArray ids = new JSONArray();
            JSONArray pictures = new JSONArray();
            for (Object p : o.getJSONArray("goods")) {
                StubState.Goods g = q.state.goods(((JSONObject) p).getIntValue("goodsId"));
                ids.add(((JSONObject) p).getIntValue("goodsId"));
                pictures.add(g == null ? "" : Images.url(g.img));
            }
            row.put("goodsIds", ids);
            row.put("goodsPictures", pictures);
            rows.add(row);
        }
        return Reply.page(rows, q);
    }

    /** {orderNumber}: the order's goods lines (OrderGoods). */
    static Object orderGoods(Req q) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNumber", ""));
        JSONArray list = new JSONArray();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject p = (JSONObject) o;
            StubState.Goods g = q.state.goods(p.getIntValue("goodsId"));
            JSONObject line = new JSONObject();
            line.put("id", p.getIntValue("goodsId"));
            line.put("name", p.getString("name"));
            line.put("specification", g == null ? "" : g.spec);
            line.put("manufacturerName", g == null ? "" : g.maker);
            line.put("picture", g == null ? "" : Images.url(g.img));
            line.put("sellingPrice", p.getBigDecimal("price"));
            line.put("discountPrice2", p.getBigDecimal("price"));
            line.put("subtotal2", p.getBigDecimal("price").multiply(p.getBigDecimal("number")));
            line.put("quantity", p.getBigDecimal("number"));
            line.put("deliveryQuantity", order.getIntValue("status") >= 4 ? p.getBigDecimal("number") : BigDecimal.ZERO);
            line.put("goodsLabel", g == null ? new JSONArray() : new JSONArray(new java.util.ArrayList<>(g.labels)));
            list.add(line);
        }
        return list;
    }

    /** {orderNumber}: cancels an unpaid order. */
    static Object cancel(Req q) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNumber", ""));
        if (order.getIntValue("status") < 0) return Reply.fail(400, "订单已取消");
        if (order.getIntValue("payment") == 1) return Reply.fail(400, "订单已支付，不能取消");
        order.put("status", -1);
        order.put("cancelTime", AssetsApi.now());
        return Reply.ok("", "取消成功");
    }

    /** {order_id}: the store confirms receipt of a shipped order; it is completed. */
    static Object confirmReceipt(Req q) {
        JSONObject order = needOrderById(q, q.needUser(), q.str("order_id", ""));
        if (order.getIntValue("status") != 4) return Reply.fail(400, "订单未发货，不能确认收货");
        order.put("status", 5);
        return Reply.ok("", "确认收货成功");
    }

    /** {orderNumber}: puts the order's goods (a pack's goods as the pack), in its numbers, into the cart again. */
    static Object buyAgain(Req q) {
        StubState.User u = q.needUser();
        JSONObject order = needOrder(q, u, q.str("orderNumber", ""));
        List<StubState.CartLine> cart = q.state.cart(u.id);
        for (Object o : order.getJSONArray("goods")) {                   // checked first: all or none go in
            JSONObject p = (JSONObject) o;
            if (p.containsKey("packId")) {                               // a pack's goods line: the pack goes in again
                StubState.CartLine l = CartApi.line(cart, p.getIntValue("packId"), CartApi.PACK);
                CartApi.checkPack(q, CartApi.pack(q, p.getIntValue("packId")), l == null ? p.getBigDecimal("number") : l.number.add(p.getBigDecimal("number")));
                continue;
            }
            StubState.Goods g = CartApi.needGoods(q, p.getIntValue("goodsId"));
            StubState.CartLine l = CartApi.line(cart, g.id, 0);
            CartApi.checkNumber(g, l == null ? p.getBigDecimal("number") : l.number.add(p.getBigDecimal("number")));
        }
        java.util.Set<Integer> packs = new java.util.HashSet<>();
        for (Object o : order.getJSONArray("goods")) {
            JSONObject p = (JSONObject) o;
            if (p.containsKey("packId")) {
                if (packs.add(p.getIntValue("packId"))) CartApi.put(q, u, p.getIntValue("packId"), CartApi.PACK, p.getBigDecimal("number"));
                continue;
            }
            CartApi.put(q, u, CartApi.needGoods(q, p.getIntValue("goodsId")), 0, p.getBigDecimal("number"));
        }
        return Reply.ok(String.valueOf(cart.size()), "已加入购物车");
    }

    /** {orderNo}: the order's shipments with their tracking steps (ExpBean); none before it ships. */
    static Object logistics(Req q) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNo", ""));
        JSONArray list = new JSONArray();
        JSONArray shipments = order.getJSONArray("shipments");
        if (shipments == null) return list;
        for (Object o : shipments) {
            JSONObject s = (JSONObject) o;
            JSONObject e = new JSONObject();
            e.put("ErpOrder", s.getString("company") + " " + s.getString("sn"));
            JSONArray steps = new JSONArray();
            for (Object t : s.getJSONArray("log")) {
                JSONObject l = (JSONObject) t;
                JSONObject step = new JSONObject();
                step.put("date", l.getString("time").substring(0, 10));
                step.put("time", l.getString("time").substring(11));
                step.put("explain", l.getString("message"));
                steps.add(step);
            }
            e.put("LogisticsInfo", steps);
            list.add(e);
        }
        return list;
    }

    /** {orderNo}: the order's deliveries with company, number, quantity and log (ExpQsInfo). */
    static Object shipping(Req q) {
        JSONObject order = needOrder(q, q.needUser(), q.str("orderNo", ""));
        JSONObject info = new JSONObject();
        info.put("order_number", order.getString("orderNumber"));
        JSONArray delivery = new JSONArray();
        JSONArray shipments = order.getJSONArray("shipments");
        if (shipments != null) {
            for (Object o : shipments) {
                JSONObject s = (JSONObject) o;
                JSONObject title = new JSONObject();
                title.put("delivery_company", s.getString("company"));
                title.put("delivery_sn", s.getString("sn"));
                title.put("quantity", order.getBigDecimal("goodsNumber").stripTrailingZeros().toPlainString());
                JSONObject item = new JSONObject();
                item.put("info", title);
                item.put("log", s.getJSONArray("log"));
                delivery.add(item);
            }
        }
        info.put("delivery", delivery);
        return info;
    }

    /** The delivery line the store's district is on, and the weekdays it runs (0 Sunday). */
    static final int[] LINE_DAYS = {1, 3, 5};

    /** {orderNo}: when the order was placed, the next day its line runs, and the line. */
    static Object freightLine(Req q) {
        StubState.User u = q.needUser();
        JSONObject order = needOrder(q, u, q.str("orderNo", ""));
        java.time.LocalDate day = java.time.LocalDate.parse(order.getString("createTime").substring(0, 10));
        for (boolean runs = false; !runs; ) {
            day = day.plusDays(1);
            for (int d : LINE_DAYS) runs |= d == day.getDayOfWeek().getValue() % 7;
        }
        JSONObject line = new JSONObject();
        line.put("name", (u.district == null ? "" : u.district) + "配送线");
        line.put("type", 1);
        JSONArray days = new JSONArray();
        for (int d : LINE_DAYS) days.add(d);
        line.put("freight_time_type", days);
        JSONObject xlu = new JSONObject();
        xlu.put("order_time", order.getString("createTime"));
        xlu.put("expected_time", day.toString());
        JSONArray lines = new JSONArray();
        lines.add(line);
        xlu.put("freight_line", lines);
        return xlu;
    }

    /** An address this server handed out for an uploaded picture. */
    static boolean uploaded(Req q, String url) {
        return MineApi.uploaded(q.state, url);
    }

    /** {order_id, remarks, img_url: [...]}: the store's bank-transfer vouchers for an unpaid transfer order. */
    static Object uploadVoucher(Req q) {
        StubState.User u = q.needUser();
        JSONObject order = needOrderById(q, u, q.str("order_id", ""));
        if (order.getIntValue("paymentMethod") != 0) return Reply.fail(400, "该订单不是对公转账订单");
        if (order.getIntValue("status") < 0 || order.getIntValue("payment") != 0) return Reply.fail(400, "订单状态不能上传凭证");
        JSONArray urls = q.array("img_url");
        if (urls == null || urls.isEmpty()) return Reply.fail(400, "请上传转账凭证");
        JSONArray vouchers = new JSONArray();
        for (Object url : urls) {
            if (!uploaded(q, String.valueOf(url))) return Reply.fail(400, "凭证图片无效");
            JSONObject v = new JSONObject();
            v.put("id", q.state.nextId());
            v.put("order_id", order.getIntValue("id"));
            v.put("user_id", u.id);
            v.put("img_url", url);
            v.put("remarks", q.str("remarks", ""));
            v.put("create_time", AssetsApi.now());
            vouchers.add(v);
        }
        order.put("vouchers", vouchers);
        order.put("payImgFlag", true);
        return Reply.ok("", "上传成功");
    }

    /** {order_id}: the transfer vouchers the store uploaded for the order. */
    static Object vouchers(Req q) {
        JSONObject order = needOrderById(q, q.needUser(), q.str("order_id", ""));
        JSONArray v = order.getJSONArray("vouchers");
        return v == null ? new JSONArray() : v;
    }

    /** {orderId, picture: [url]}: sets the order's one transfer picture; an empty address clears it. */
    static Object transferPicture(Req q) {
        JSONObject order = needOrderById(q, q.needUser(), q.str("orderId", ""));
        if (order.getIntValue("paymentMethod") != 0) return Reply.fail(400, "该订单不是对公转账订单");
        JSONArray pictures = q.array("picture");
        String url = pictures == null || pictures.isEmpty() ? "" : String.valueOf(pictures.get(0));
        if (!url.isEmpty() && !uploaded(q, url)) return Reply.fail(400, "凭证图片无效");
        order.put("transferAccountPicture", url);
        order.put("payImgFlag", !url.isEmpty());
        return Reply.ok(new JSONArray(), url.isEmpty() ? "已清除" : "上传成功");
    }

    /** The company's bank account for transfers, with the picture of its details. */
    static Object bankInfo(Req q) {
        JSONObject bank = new JSONObject();
        bank.put("id", 1);
        bank.put("name", "药店采购平台有限公司");
        bank.put("number", "6222 0000 1234 5678");
        bank.put("open", "中国工商银行杭州西湖支行");
        bank.put("image_url", Images.url("bank_transfer"));
        JSONArray list = new JSONArray();
        list.add(bank);
        return list;
    }

    /** {orderNumber, company, sn}: the back office ships a paid order (again for each further parcel); each parcel gets a tracking log. */
    static Object ship(Req q) {
        String number = q.str("orderNumber", "");
        for (JSONObject o : q.state.orders) {
            if (!o.getString("orderNumber").equals(number)) continue;
            if (o.getIntValue("status") < 0 || o.getIntValue("payment") != 1) return Reply.fail(400, "订单未支付，不能发货");
            String company = q.str("company", "顺丰速运");
            String sn = q.str("sn", "SF" + q.state.nextId());
            String now = AssetsApi.now();
            JSONArray log = new JSONArray();
            JSONObject step = new JSONObject();
            step.put("time", now);
            step.put("message", "【杭州】" + company + "已揽收，运单号" + sn);
            log.add(step);
            JSONObject shipment = new JSONObject();
            shipment.put("company", company);
            shipment.put("sn", sn);
            shipment.put("log", log);
            JSONArray shipments = o.containsKey("shipments") ? o.getJSONArray("shipments") : new JSONArray();
            shipments.add(shipment);                                     // a further parcel adds to the order's shipments
            JSONObject wuliu = new JSONObject();
            wuliu.put("deliveryCompany", company);
            wuliu.put("deliverySn", sn);
            JSONArray info = o.containsKey("logisticsinfo") ? o.getJSONArray("logisticsinfo") : new JSONArray();
            info.add(wuliu);
            o.put("shipments", shipments);
            o.put("logisticsinfo", info);
            o.put("logisticsSn", sn);
            o.put("status", 4);
            return true;
        }
        return Reply.fail(400, "订单不存在");
    }
}
