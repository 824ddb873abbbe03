/*
 * Part of the stand-in for the app's own server: checkout and payment. The delivery address
 * (PlaceAddress), submitting the settled cart lines as an order (PlaceOrder; the lines leave the
 * cart), an order by its number (OrderCommon), the cash register's pay ways (PayStateBean), starting
 * a payment (the pay page address), the pay provider's notice that marks it paid, and the order's
 * pay status.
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

    /** The user's order with that number, or a failure. */
    static JSONObject needOrder(Req q, StubState.User u, String number) {
        for (JSONObject o : q.state.orders) {
            if (o.getIntValue("userId") == u.id && o.getString("orderNumber").equals(number)) return o;
        }
        throw Reply.error(400, "订单不存在");
    }

    /** {cartParams: [{basketId|goodsId, type}], paymentMethod, invoice, remark}: makes the order. */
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
            StubState.Goods g = CartApi.needGoods(q, l.goodsId);
            if (g.stock < l.number.doubleValue()) return Reply.fail(400, g.name + "库存不足");
            JSONObject p = new JSONObject();
            p.put("goodsId", g.id);
            p.put("name", g.name);
            p.put("price", g.price);
            p.put("number", l.number);
            goods.add(p);
            total = total.add(g.price.multiply(l.number));
            count = count.add(l.number);
        }
        BigDecimal free = q.state.shipping.getBigDecimal("free_shipping");
        BigDecimal fee = q.state.shipping.getBigDecimal("fee");
        BigDecimal freight = fee == null || (free != null && total.compareTo(free) >= 0) ? BigDecimal.ZERO : fee;
        for (Object o : (JSONArray) lines) cart.remove(CartApi.find(cart, (JSONObject) o));
        int id = q.state.nextId();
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
        order.put("remark", q.str("remark", ""));
        order.put("goods", goods);
        q.state.orders.add(order);
        JSONObject placed = new JSONObject();
        for (String k : new String[]{"id", "orderNumber", "payableAmount", "totalAmount", "freightAmount", "paymentMethod", "remark"}) {
            placed.put(k, order.get(k));
        }
        return Reply.ok(placed, "提交成功");
    }

    static Object orderItem(Req q) {
        return needOrder(q, q.needUser(), q.str("orderNumber", ""));
    }

    /** {orderNumber}: whether the order is paid. */
    static Object paymentStatus(Req q) {
        return needOrder(q, q.needUser(), q.str("orderNumber", "")).getIntValue("status") == 1;
    }

    /** The pay ways the cash register offers: type (the app's pay type code) and name. */
    static final String[][] PAY_WAYS = {{"6", "支付宝支付"}, {"1", "微信扫码支付"}};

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
        boolean offered = false;
        for (String[] w : PAY_WAYS) offered |= w[0].equals(type);
        if (!offered) return Reply.fail(400, "不支持该支付方式");
        order.put("payType", type);
        return "https://pay.example/cashier?orderNumber=" + order.getString("orderNumber");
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
            o.put("status", 1);
            o.put("paidAmount", o.getBigDecimal("payableAmount"));
            AssetsApi.paid(q.state, o);                                  // a recharge or coupon package takes effect
            return true;
        }
        return Reply.fail(400, "订单不存在");
    }
}
