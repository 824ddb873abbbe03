/*
 * Static helpers called directly by the app's screens. They build views and bitmaps (an
 * empty-state view, a QR code, a view screenshot, icon-prefixed text) and check the network and
 * login state, navigating to the login, main or salesman screens. Others format numbers and phone
 * strings, use the clipboard, post invoicing requests and start the automatic update check. Login
 * state comes from UserSession, and logging out overwrites the "User" entry in SharedPrefUtils.
 * formatAmount and formatNumber are thin wrappers over the trimming helpers, so all of them share
 * the same rules.
 */
package com.fendenix.yaohs.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseRootActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.invo_bean.OrderInvoPost;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.main.MainActivity;
import com.fendenix.yaohs.main.page_afront.LoginActivity;
import com.fendenix.yaohs.main_ywy.YwyActivity;
import com.fendenix.yaohs.manage.apk.ApkClass;
import com.fendenix.yaohs.manage.apk.VersionManager;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Hashtable;

import session.UserSession;

public abstract class CommonUtils {

    /**
     * The layout is inflated without a parent, so the caller must attach the view. A click
     * anywhere on the root reaches the listener through ClickCallbackListener as onCallback(100).
     */
    public static View createEmptyView(Context context, OnAppListener.OnViewChangeListener onViewChangeListener) {
        View view = View.inflate(context, R.layout.zone_empty_view, null);
        view.setOnClickListener(new ClickCallbackListener(onViewChangeListener));
        return view;
    }

    /**
     * Encodes the text as a 300x300 QR code with UTF-8 text, error correction level H and no
     * margin. It returns null for empty input or when ZXing throws WriterException.
     */
    public static Bitmap createQrCode(String str) {
        int colorBlack = Color.parseColor("#222222");
        int colorWhite = Color.parseColor("#ffffff");
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(str)) return null;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Each guard tests a constant literal, so all three hints are always added.
            if (!TextUtils.isEmpty("utf-8")) {
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 字符集，汉字转码
            }
            if (!TextUtils.isEmpty("H")) {
                hints.put(EncodeHintType.ERROR_CORRECTION, "H");// 容错级别，level-h为高
            }
            if (!TextUtils.isEmpty("0"))
                hints.put(EncodeHintType.MARGIN, "0");// 空白边距

            // 图像数据转换，使用了矩阵转换
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix bitMatrix = qrCodeWriter.encode(str, BarcodeFormat.QR_CODE, 300, 300, hints);
            int[] pixels = new int[300 * 300];

            // 按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            // y从0开始
            for (int y = 0; y < 300; y++) {
                // BitMatrix.get takes (x, y) and pixels are stored row by row, so a module at x=5,
                // y=2 lands at index 2*300+5 = 605.
                for (int x = 0; x < 300; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * 300 + x] = colorBlack;
                    } else {
                        pixels[y * 300 + x] = colorWhite;
                    }
                }
            }

            // 生成二维码图片的格式
            bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            // A stride of 300 matches the row width used when filling the pixels.
            bitmap.setPixels(pixels, 0, 300, 0, 0, 300, 300);
        } catch (WriterException e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * The order ids go into an OrderInvoPost body serialized to JSON. The response is handled by
     * an InvoicingCallback that receives the activity in its first and third arguments and the
     * listener in its second.
     */
    public static void requestInvoicing(FragmentActivity activity, ArrayList orderIds, OnAppListener.OnHttpListener onHttpListener) {
        OrderInvoPost orderInvoPost = new OrderInvoPost();
        orderInvoPost.order_ids = orderIds;
        OKHttp.post(JSONTools.toJSON(orderInvoPost), "https://mall.shop.example/api/user/invoicing_order",
                new InvoicingCallback(activity, onHttpListener, activity));
    }

    /**
     * 判断当前网络是否可用：模拟器上只要求具备 INTERNET 能力，
     * 真机还需要网络已通过验证 (VALIDATED)。
     */
    public static boolean isNetworkUsable(final BaseRootActivity baseRootActivity) {
        ConnectivityManager cm =
                (ConnectivityManager) baseRootActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, active network or capability set each means the network is not
        // usable.
        if (cm == null) return false;
        Network net = cm.getActiveNetwork();
        if (net == null) return false;
        NetworkCapabilities cap = cm.getNetworkCapabilities(net);
        if (cap == null) return false;
        // 模拟器识别：Build 静态字段判定。
        boolean isEmulator = Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
        boolean hasNet = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean validated = cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // A real device on a network that has INTERNET but not VALIDATED (for example, behind a
        // captive portal) returns false. An emulator with the same capabilities returns true.
        return isEmulator ? hasNet : (hasNet && validated);
    }

    /** 检测是否已登录，若未登录则跳转登录页并返回true。 */
    public static boolean checkLoginOrRedirect(Context activity) {
        // The return value is true when the user is not logged in and the login screen was
        // launched, so callers should stop their own action on true.
        if (!UserSession.isLogin()) {
            LoginActivity.launch(activity, 0);
            return true;
        }
        return false;
    }

    /** 清空本地用户信息，并按平台配置跳转登录页或主页。 */
    public static void logoutAndNavigate(Context activity) {
        // Login state is captured before the stored user is replaced, and this captured value
        // decides the navigation below.
        boolean isLogin = UserSession.isLogin();
        XUserBean xUserBean = new XUserBean();
        // The stored user is overwritten with the JSON of an empty XUserBean rather than removed.
        SharedPrefUtils.putString(MyApp.appContext, "User", JSONTools.toJSON(xUserBean));
        // When no_login_show_platfrom is 0 the login screen opens. Otherwise MainActivity starts
        // in a new task, unless the caller is already MainActivity and the user was not logged in,
        // in which case nothing is launched.
        if (UserSession.getConfig().no_login_show_platfrom == 0) {
            LoginActivity.launch(activity, 1);
        } else if (isLogin || !(activity instanceof MainActivity)) {
            MainActivity.startNewTask(activity);
        }
    }

    /** 手机号脱敏：第4-7位用****替代。 */
    public static String maskPhone(String maskPhone) {
        try {
            // Only 11-character values are masked, and the regex replaces only a run of 3+4+4
            // digits, so 12345678901 becomes 123****8901. Any other input is returned unchanged.
            if (!TextUtils.isEmpty(maskPhone) && maskPhone.length() == 11) {
                maskPhone = maskPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        } catch (Exception e) {
            return maskPhone;
        }
        return maskPhone;
    }

    /** 设置带入口标识图标的文本。 */
    public static void setIconText(TextView textView, String mel, int iconId) {
        // The span ends at index 6 (length 7 minus 1), so it covers "[icon]" and leaves the
        // trailing space as plain text between the badge and the label.
        String str = "[icon] ";
        String originalText = CommonHelper.concat(str, mel);
        SpannableString spannableString = new SpannableString(originalText);
        Bitmap bmp = BitmapFactory.decodeResource(MyApp.appContext.getResources(), iconId);
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        // The icon is scaled separately on each axis to dp2px(28) by dp2px(16) pixels, so its
        // aspect ratio is not kept. For example, if dp2px(28) is 84 and the bitmap is 42 px wide,
        // the width factor is 2.0.
        float scaleWidth = (float) DensityUtils.dp2px(26 + 2);
        float scaleHeight = (float) DensityUtils.dp2px(15 + 1);
        float targetSize = scaleWidth / ((float) bmpWidth);
        float targetHeight = scaleHeight / ((float) bmpHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(targetSize, targetHeight);
        Bitmap newbmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, true);
        spannableString.setSpan(new BadgeImageSpan(MyApp.appContext, newbmp), 0, str.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /** 绑定点击清空输入框的行为。 */
    public static void bindInputClearing(EditText editText) {
        KeyboardFocusFixer keyboardFocusFixer = new KeyboardFocusFixer(editText);
        FocusTarget focusable = new FocusTarget(editText);
        keyboardFocusFixer.pendingFocusables.add(focusable);
    }

    public static void openHome(Context context) {
        // Salesmen get YwyActivity in a fresh task with the old task cleared, and everyone else
        // goes through MainActivity.startNewTask. In both cases an Activity caller is then
        // finished.
        if (UserSession.isSalesman()) {
            Intent intent = new Intent(context, YwyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            MainActivity.startNewTask(context);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** 处理字符串后面多余的0，并当其为空时返回零。 */
    public static String formatDouble(double strValue) {
        // Works on Double.toString output: 12.5 stays "12.5" and 3.0 becomes "3". Values printed
        // with an exponent, such as 1.0E7, end in a digit and keep their exponent.
        String str = strValue + "";
        if (str.indexOf(".") > 0) {
            // The lazy 0+? still removes every trailing zero because the $ anchor forces it to
            // reach the end. The second replace then drops a dangling dot, so "5.000" becomes "5."
            // and then "5".
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        if (TextUtils.isEmpty(str)) str = "0";
        return str;
    }

    /** 去掉小数点后多余的 0，为空时返回零。 */
    public static String trimTrailingZeros(String amt) {
        // Null input throws at indexOf, and "" stays empty until it is replaced by "0". ".50" is
        // not trimmed because its dot sits at index 0, which fails the > 0 test.
        if (amt.indexOf(".") > 0) {
            amt = amt.replaceAll("0+?$", "");
            amt = amt.replaceAll("[.]$", "");
        }
        if (TextUtils.isEmpty(amt)) amt = "0";
        return amt;
    }

    /** 将视图（含自带背景或白色背景）截图为 Bitmap。 */
    public static Bitmap captureView(View v) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw. The background, or white when there is none, is painted before the view draws
        // itself.
        Bitmap screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        Drawable bg = v.getBackground();
        if (bg != null) {
            bg.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return screenshot;
    }

    public static long lastClickTime = 0;
    /** 去掉文本末尾的一个字符 */
    public static String dropLastChar(String text) {
        try {
            // Empty input throws inside substring, and null throws at length(); both are caught
            // and returned unchanged, while "abc" gives "ab".
            return text.substring(0, text.length() - 1);
        } catch (Exception e) {
            return text;
        }
    }

    /** 将文本拷贝到系统剪切板 */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
    }

    /** 启动自动更新检测 */
    public static void startApkCheck(Context context) {
        VersionManager.INSTANCE.checkVersion(context, ApkClass.CheckType.AUTO);
    }

    public static String formatAmount(String amount) {
        // Same rules as trimTrailingZeros, including the exception on null.
        return trimTrailingZeros(amount);
    }

    public static String formatNumber(double value) {
        // Same result as formatDouble, so 2.0 gives "2".
        return formatDouble(value);
    }
}
