package session;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.bean.user_bean.ConfigBean;
import com.fendenix.yaohs.bean.user_bean.UserLevelBean;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.bean.user_bean.YwyUserInfoBean;
import com.fendenix.yaohs.bean.vip_bean.VipBean;
import com.fendenix.yaohs.bean.vip_bean.VipInfo;
import com.fendenix.yaohs.main.page_min.vip.VipInfoHolder;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in session, kept in the app's shared preferences: "User" holds the XUserBean as JSON
 * (its token is the session token), "Config" the app config, "VipBean" the VIP card, "IsYwy" whether
 * the account is a salesman, "ChosenUser" whether a salesman has picked the client he works for,
 * and "AppMode" which side a salesman is on (1 console, 0 shop). Callers reached it under many
 * names, so several methods below are one another's aliases.
 */
public final class UserSession {

    private static final String KEY_USER = "User";
    private static final String KEY_CONFIG = "Config";
    private static final String KEY_VIP = "VipBean";
    private static final String KEY_IS_YWY = "IsYwy";
    private static final String KEY_CHOSEN = "ChosenUser";
    private static final String KEY_MODE = "AppMode";

    /** User types, in the order the qualification tabs list them. */
    private static final String[] LEVEL_NAMES = {"药店", "诊所", "连锁公司", "商业公司"};

    private UserSession() {
    }

    private static Context context() {
        // Until MyApp.instance is set, every read gives its default and every write is dropped.
        return MyApp.instance;
    }

    private static String readString(String key) {
        if (context() == null) {
            return "";
        }
        Object value = SharedPrefUtils.getPreference(context(), key, "");
        return value == null ? "" : (String) value;
    }

    private static int readInt(String key, int def) {
        if (context() == null) {
            return def;
        }
        // The key must only ever be written as an int, or this cast throws.
        return (Integer) SharedPrefUtils.getPreference(context(), key, def);
    }

    private static boolean readBoolean(String key) {
        if (context() == null) {
            return false;
        }
        // The key must only ever be written as a Boolean, or this cast throws.
        return (Boolean) SharedPrefUtils.getPreference(context(), key, Boolean.FALSE);
    }

    private static void write(String key, Object value) {
        if (context() != null) {
            SharedPrefUtils.putPreference(context(), key, value);
        }
    }

    /**
     * Never null: an empty or unreadable entry gives a fresh instance. This needs a public no-arg
     * constructor, or an IllegalStateException is thrown.
     */
    private static <T> T parse(String json, Class<T> type) {
        if (!TextUtils.isEmpty(json)) {
            try {
                T bean = JSON.parseObject(json, type);
                if (bean != null) {
                    return bean;
                }
            } catch (Exception e) {
                // an unreadable entry counts as none
            }
        }
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // region user

    /** The stored user, or an empty one when none is stored. Never null. */
    public static XUserBean getUser() {
        // Every call parses the preferences again. Changes to the returned bean are kept only
        // after saveUserInfo.
        return parse(readString(KEY_USER), XUserBean.class);
    }

    public static XUserBean getUserInfo() {
        return getUser();
    }

    public static XUserBean getUserData() {
        return getUser();
    }

    public static XUserBean getCurrent() {
        return getUser();
    }

    public static XUserBean current() {
        return getUser();
    }

    public static XUserBean getCurrentUser() {
        return getUser();
    }

    public static XUserBean getLoginInfo() {
        return getUser();
    }

    public static XUserBean get() {
        return getUser();
    }

    public static XUserBean getInstance() {
        return getUser();
    }

    /**
     * Stores the user. The profile answers carry no token, so a bean without one keeps the token
     * already stored.
     */
    public static void saveUserInfo(XUserBean user) {
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.token)) {
            user.token = getToken();
        }
        write(KEY_USER, JSON.toJSONString(user));
    }

    public static void saveAssets(AssetsBean assets) {
        if (assets == null) {
            return;
        }
        // Read, change, write: only the assets are replaced, and the other fields and the token
        // are kept.
        XUserBean user = getUser();
        user.assets = assets;
        saveUserInfo(user);
    }

    public static void setAssets(AssetsBean assets) {
        saveAssets(assets);
    }

    public static YwyUserInfoBean getYwyUserInfo() {
        XUserBean user = getUser();
        // Never null; a missing salesman info gives an empty one.
        return user.ywy_user_info != null ? user.ywy_user_info : new YwyUserInfoBean();
    }

    // endregion

    // region token and login

    public static String getToken() {
        String token = getUser().token;
        // "" means no session, which is what isLogin tests.
        return token == null ? "" : token;
    }

    /**
     * A salesman only gets a new token by picking a client, so for a salesman this also records
     * that a client is chosen.
     */
    public static void saveToken(String token) {
        XUserBean user = getUser();
        user.token = token;
        // Written directly rather than through saveUserInfo, so an empty token is stored as is and
        // ends the session.
        write(KEY_USER, JSON.toJSONString(user));
        // Runs after the write, so it sees the new token. An empty token therefore marks no client
        // chosen.
        if (isYwyUser()) {
            write(KEY_CHOSEN, Boolean.TRUE);
        }
    }

    /**
     * content is the login answer: a JSON object with "token" and "is_ywy" (1 for a salesman), or
     * the bare token. A new login starts with a fresh user and no client chosen.
     */
    public static void saveLoginInfo(String content) {
        String token = content;
        int ywy = 0;
        // Leading spaces are allowed. A null content stores a user without a token, which means
        // logged out. Text starting with "{" that does not parse throws to the caller.
        if (content != null && content.trim().startsWith("{")) {
            JSONObject object = JSON.parseObject(content);
            token = object.getString("token");
            Integer flag = object.getInteger("is_ywy");
            // A missing "is_ywy" means not a salesman.
            ywy = flag == null ? 0 : flag;
        }
        // All fields of the previous user are dropped, not merged.
        XUserBean user = new XUserBean();
        user.token = token;
        write(KEY_USER, JSON.toJSONString(user));
        write(KEY_IS_YWY, ywy);
        write(KEY_CHOSEN, Boolean.FALSE);
    }

    /** The switch-account answer has the login answer's shape. */
    public static void update(String content) {
        saveLoginInfo(content);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isGuest() {
        return !isLogin();
    }

    public static boolean isAvailable() {
        return isLogin();
    }

    /** Opens the login page when no one is logged in; true means it did and the caller stops. */
    public static boolean isLogin(Context context) {
        // Every login-check alias below does the same: true means the login page was opened.
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean needsLogin(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean needLogin(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean goLoginIfNeeded(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean requiresLogin(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean isIntercepted(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean isEntryBlocked(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    public static boolean isBlocked(Context context) {
        return CommonUtils.checkLoginOrRedirect(context);
    }

    // endregion

    // region config and vip

    public static ConfigBean getConfig() {
        return parse(readString(KEY_CONFIG), ConfigBean.class);
    }

    public static ConfigBean getAppConfig() {
        return getConfig();
    }

    public static VipInfo getVipInfo() {
        // Comes from the in-memory holder, not the preferences. It is never null.
        VipInfo info = VipInfoHolder.getInstance().vipInfo;
        return info != null ? info : new VipInfo();
    }

    public static VipInfo getRankInfo() {
        return getVipInfo();
    }

    public static VipBean getVipBean() {
        return parse(readString(KEY_VIP), VipBean.class);
    }

    // endregion

    // region salesman

    public static boolean isYwyUser() {
        // The stored flag only counts while logged in, so a flag left over after logout is
        // ignored.
        return isLogin() && readInt(KEY_IS_YWY, 0) == 1;
    }

    public static boolean isSalesman() {
        return isYwyUser();
    }

    /** The "is_ywy" request parameter: 1 for a salesman, else 0. */
    public static int isYwy() {
        return isYwyUser() ? 1 : 0;
    }

    public static int getIsYwy() {
        return isYwy();
    }

    public static boolean hasChosenUser() {
        // The chosen flag counts only for a salesman.
        return isYwyUser() && readBoolean(KEY_CHOSEN);
    }

    public static void setAppMode(int mode) {
        write(KEY_MODE, mode);
    }

    /** The salesman's mine page shows the card for choosing a client. */
    public static boolean isShowCheck() {
        return isYwyUser();
    }

    /** A salesman edits the client's gifts in the cart instead of the cart lines. */
    public static boolean isZhenpinMode() {
        return isYwyUser();
    }

    public static boolean isGiftMode() {
        return isZhenpinMode();
    }

    /** A salesman orders for the client and does not pay, so the pay steps are left out. */
    public static boolean isSimpleMode() {
        return isYwyUser();
    }

    public static boolean isCouponHidden() {
        return isYwyUser();
    }

    public static boolean shouldHideCartTips() {
        return isYwyUser();
    }

    public static boolean isVipHidden() {
        return isYwyUser();
    }

    /** In the shop a salesman has no mine tab of the client's, and a back button to his console. */
    public static boolean shouldHideMine() {
        return isYwyUser();
    }

    public static boolean showBackButton() {
        // Shop mode is 0. With no mode stored, the default 1 (console) hides the button.
        return isYwyUser() && readInt(KEY_MODE, 1) == 0;
    }

    public static boolean isSidebarDisabled() {
        // Guests and salesmen both lose the sidebar.
        return !isLogin() || isYwyUser();
    }

    /** A store whose account is not approved yet (user_info.auth_state 0) can look but not buy. */
    public static boolean isRestricted() {
        // Guests and salesmen are never restricted.
        if (!isLogin() || isYwyUser()) {
            return false;
        }
        Object state = getUser().user_info.auth_state;
        // auth_state may arrive as a Boolean (false = restricted) or as a number or text ("0" =
        // restricted). A null state is not restricted.
        if (state instanceof Boolean) {
            return !(Boolean) state;
        }
        return state != null && "0".equals(String.valueOf(state));
    }

    // endregion

    // region user levels

    public static List<UserLevelBean> getLevelList() {
        List<UserLevelBean> list = new ArrayList<>();
        for (int i = 0; i < LEVEL_NAMES.length; i++) {
            // Types are 1-based in LEVEL_NAMES order: 药店 is 1 and 商业公司 is 4.
            list.add(new UserLevelBean(LEVEL_NAMES[i], i + 1));
        }
        return list;
    }

    public static int getLevelType(String name) {
        for (int i = 0; i < LEVEL_NAMES.length; i++) {
            if (LEVEL_NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        // An unknown or null name gives 0.
        return 0;
    }

    public static String getLevelName(int type) {
        // A type outside 1 to 4 gives "".
        return type >= 1 && type <= LEVEL_NAMES.length ? LEVEL_NAMES[type - 1] : "";
    }

    public static String getTypeName(int type) {
        return getLevelName(type);
    }

    // endregion

    // region small helpers

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing happens.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            hideKeyboard(view.getContext(), view);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        // trim drops every character up to and including space, so "\t\n" counts as blank.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static boolean isValid(String text) {
        // Only null is invalid; "" counts as valid.
        return text != null;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low, as Long.hashCode does: hashLong(1L << 32) is 1 and
        // hashLong(-1) is 0.
        return (int) (value ^ (value >>> 32));
    }

    /** The text shrinks to fit its view, from maxSp down to minSp. */
    public static void setMinTextSize(TextView textView, int minSp, int maxSp) {
        // The bounds may come in either order: (tv, 16, 10) works like (tv, 10, 16). Sizes step by
        // 1 sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, Math.min(minSp, maxSp),
                Math.max(minSp, maxSp), 1, TypedValue.COMPLEX_UNIT_SP);
    }

    // endregion
}
