/*
 * Part of the stand-in for the app's own server: registering a new store (its SMS code, the code
 * check, the account itself) and the province / city / district lists the register form picks from.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    /** SMS code type of the register codes. */
    static final int REGISTER_SMS = 1;

    /** Regions: id to {name, parent id}; the top level's parent is 1 (as the app asks). */
    static final Map<Integer, Object[]> REGIONS = new LinkedHashMap<>();

    static {
        region(33, "浙江省", 1);
        region(3301, "杭州市", 33);
        region(330102, "上城区", 3301);
        region(330106, "西湖区", 3301);
        region(3302, "宁波市", 33);
        region(330203, "海曙区", 3302);
        region(32, "江苏省", 1);
        region(3201, "南京市", 32);
        region(320102, "玄武区", 3201);
    }

    private static void region(int id, String name, int pid) {
        REGIONS.put(id, new Object[]{name, pid});
    }

    static void register(StubServer.Routes r) {
        r.on("user/register/sendSms", AccountApi::sendRegisterSms);
        r.on("user/register/verification", AccountApi::verifyRegisterCode);
        r.on("user/register/userRegister", AccountApi::userRegister);    // login answer, as userLogin
        r.on("common/district", AccountApi::districts);                  // List<AddessItem>
        r.on("user/password/modifySendSms", AccountApi::sendPasswordSms);  // {phone: [mobile]}
        r.on("user/password/modifyVerification", AccountApi::modifyPassword);
    }

    static Object sendRegisterSms(Req q) {
        String mobile = q.str("mobile");
        if (!mobile.matches("1\\d{10}")) return Reply.fail(400, "请填写正确的手机号码");
        if (q.state.userByMobile(mobile) != null) return Reply.fail(400, "该手机号已注册");
        StubState.SmsCode c = new StubState.SmsCode();
        c.mobile = mobile;
        c.type = REGISTER_SMS;
        c.code = q.state.newSmsCode();
        c.time = System.currentTimeMillis();
        q.state.smsCodes.put(mobile, c);
        return Reply.ok(null, "发送成功");
    }

    static Object verifyRegisterCode(Req q) {
        String mobile = q.str("mobile");
        if (q.state.userByMobile(mobile) != null) return Reply.fail(400, "该手机号已注册");
        if (!UserApi.codeMatches(q, mobile, q.str("code"), REGISTER_SMS)) return Reply.fail(400, "验证码错误或已过期");
        return Reply.ok(true, "验证成功");
    }

    /** Makes the store account and logs it in; its login name is its mobile. */
    static Object userRegister(Req q) {
        String mobile = q.str("mobile");
        if (q.state.userByMobile(mobile) != null) return Reply.fail(400, "该手机号已注册");
        if (!UserApi.codeMatches(q, mobile, q.str("code"), REGISTER_SMS)) return Reply.fail(400, "验证码错误或已过期");
        if (q.str("password").length() < 6) return Reply.fail(400, "密码至少6位");
        if (q.str("company_name").isEmpty() || q.str("contact_name").isEmpty()) return Reply.fail(400, "请填写门店名称和联系人");
        Object[] province = REGIONS.get(q.integer("province_id", 0));
        Object[] city = REGIONS.get(q.integer("city_id", 0));
        Object[] area = REGIONS.get(q.integer("area_id", 0));
        if (province == null || city == null || area == null) return Reply.fail(400, "请选择所在地区");

        StubState.User u = new StubState.User();
        u.id = q.state.nextId();
        u.kind = "store";
        u.mobile = mobile;
        u.username = mobile;
        u.password = q.str("password");
        u.name = q.str("contact_name");
        u.businessName = q.str("company_name");
        u.userSn = "KH" + (10000 + u.id);
        u.consignee = u.name;
        u.address = q.str("address");
        u.district = province[0] + "" + city[0] + area[0];
        q.state.users.put(u.id, u);
        q.state.smsCodes.remove(mobile);
        return Reply.ok(UserApi.loginAnswer(q.state.login(u, null)), "注册成功");
    }

    /** The regions under pid: [{id, name}]. */
    static Object districts(Req q) {
        int pid = q.integer("pid", 1);
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Object[]> e : REGIONS.entrySet()) {
            if ((Integer) e.getValue()[1] != pid) continue;
            JSONObject o = new JSONObject();
            o.put("id", e.getKey());
            o.put("name", e.getValue()[0]);
            list.add(o);
        }
        return list;
    }

    /** SMS code type of the change-password codes (UpdatePsdActivity). */
    static final int PASSWORD_SMS = 4;

    /** The app sends the mobile as a one-element list. */
    static Object sendPasswordSms(Req q) {
        com.alibaba.fastjson.JSONArray phones = q.array("phone");
        String mobile = phones.isEmpty() ? q.str("phone") : String.valueOf(phones.get(0));
        if (q.state.userByMobile(mobile) == null) return Reply.fail(400, "该手机号未注册");
        StubState.SmsCode c = new StubState.SmsCode();
        c.mobile = mobile;
        c.type = PASSWORD_SMS;
        c.code = q.state.newSmsCode();
        c.time = System.currentTimeMillis();
        q.state.smsCodes.put(mobile, c);
        return Reply.ok("", "发送成功");
    }

    /** {phone, code, password}: sets the account's new password. */
    static Object modifyPassword(Req q) {
        String mobile = q.str("phone");
        StubState.User u = q.state.userByMobile(mobile);
        if (u == null) return Reply.fail(400, "该手机号未注册");
        if (!UserApi.codeMatches(q, mobile, q.str("code"), PASSWORD_SMS)) return Reply.fail(400, "验证码错误或已过期");
        if (q.str("password").length() < 6) return Reply.fail(400, "密码至少6位");
        u.password = q.str("password");
        q.state.smsCodes.remove(mobile);
        return Reply.ok("", "修改成功");
    }
}
