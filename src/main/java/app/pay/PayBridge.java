/*
 * Gives one class many unrelated jobs by storing two untyped fields, primary and secondary, whose
 * meaning depends on the constructor and the callback in use. Roles include a loading dialog with
 * a map holding the activity and result listener, a file with its backup, a tree node list, a
 * wrapped action-mode callback with its activity, an insets rect with a view pager, and a
 * countdown counter with a popup. Each method casts the fields to the type it needs, so calling a
 * method on an instance built for another role throws ClassCastException. The static helpers build
 * error results, check success JSON, read query parameters and convert dp. dismissLoading and
 * showError go through AppStateHolder.bridge rather than the receiver.
 */
package app.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.fendenix.yaohs.bean.home_bean.ChGalleryBean;
import com.fendenix.yaohs.bean.ywy.TreeNode;
import com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedLuckPop;
import com.fendenix.yaohs.manage.apk.ApkClass;
import com.fendenix.yaohs.manage.apk.UpdateCallback;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.StatefulViewCallback;
import com.fendenix.yaohs.tools.ShareHelper;
import com.google.common.collect.ImmutableList;
import com.youth.banner.listener.OnBannerListener;

import toast.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.goods.TickRunnable;

import org.json.JSONObject;

import app.countdown.TimerListener;
import callback.OnCallBackResultListener;
import dialog.LoadingDialog;
import notice.NoticeUtils;
import app.codec.ActionRouter;
import state.AppStateHolder;
import logging.LogUtil;

public final class PayBridge implements ActionMode.Callback, OnApplyWindowInsetsListener, UpdateCallback, StatefulViewCallback, OnBannerListener, TimerListener {


    /**
     * Its type depends on the role, for example a map, dialog, file, list, callback, Rect or int
     * array; each method casts it to the type that method expects.
     */
    public Object primary;
    /**
     * For the result-dispatch methods this must be a HashMap with an Activity under "activity" and
     * an OnCallBackResultListener under "listener".
     */
    public Object secondary;

    public static DataReportResult lastReport;

    public static PayBridge instance;


    /**
     * The argument order is the reverse of the field order: the first argument becomes secondary.
     */
    public PayBridge(Object secondary, Object primary) {
        super();
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Takes primary first; the Serializable type only selects this overload over the two-Object
     * one.
     */
    public PayBridge(Object primary, Serializable secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Both fields get service proxies from one factory bound to the context, built with one config
     * object that was given the gateway string: primary gets the bug-track service and secondary
     * the data-report service.
     */
    public PayBridge(Context context, String gateway) {
        this.primary = null;
        this.secondary = null;
        aa rpcConfig = new aa();
        rpcConfig.a(gateway);
        com.alipay.android.phone.mrpc.core.h_2 rpcFactory = new com.alipay.android.phone.mrpc.core.h_2(context);
        this.primary = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, rpcConfig);
        this.secondary = (DataReportService) rpcFactory.a(DataReportService.class, rpcConfig);
    }

    public PayBridge(int i) {
        // With 11, secondary stays null, so getUnmodifiableMap later snapshots primary. With any
        // other value, secondary becomes an empty map, which getUnmodifiableMap returns unchanged.
        switch (i) {
            case 11:
                primary = new HashMap<>();
                break;
                default:
                    primary = new HashMap<>();
                    secondary = Collections.emptyMap();
                    break;
        }

    }

    public PayBridge(ImmutableList source, int[] values) {
        // The list is copied, but the int array is kept by reference, so later changes the caller
        // makes to it show through.
        primary = ImmutableList.copyOf(source);
        secondary = values;
    }

    public PayBridge() {
    }

    // Fails on any registered entry instead of notifying, then stores the new config.
    public static void replaceConfig(PayBridge presovImpl, Map remoteConfig) {
        // Calling getClass() makes a null argument throw NullPointerException at once.
        presovImpl.getClass();
        // Iterates a copy of primary, which must be a HashMap of key lists. Any entry with a
        // non-null key throws ClassCastException before the new config is stored.
        for (Iterator iterator = new HashMap((HashMap) presovImpl.primary).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() != null) {
                throw new ClassCastException();
            }
            List list = (List) entry.getValue();
            // The old and new configs, each cut down to the listed keys, must be equal. With list
            // [a] and old {a=1,b=2}, the new config {a=1,b=3} passes, but {a=2} throws.
            if (!filterByKeys(remoteConfig, list).equals(filterByKeys((Map) presovImpl.secondary, list))) {
                throw new NullPointerException();
            }
        }
        // Reached only when every entry passed, which includes an empty primary map.
        presovImpl.secondary = remoteConfig;
    }

    /**
     * Returns a new config that holds only the entries whose keys appear in the list. List keys
     * that are missing from the config are ignored, and an empty list gives an empty config.
     */
    public static Map filterByKeys(Map remoteConfig, List list) {
        // A null config throws NullPointerException here.
        remoteConfig.getClass();
        HashMap config = new HashMap(remoteConfig);
        // Using a set makes each membership test constant time, and duplicates in the list have no
        // effect. For example, {a=1,b=2,c=3} with [a,c,x] gives {a=1,c=3}.
        HashSet hashSet = new HashSet(list);
        // Loops over the original map's keys while removing from the copy, so the map being
        // iterated never changes. Every key must be a String, or the loop throws
        // ClassCastException.
        for (String str : (Set<String>) remoteConfig.keySet()) {
            if (!hashSet.contains(str)) {
                config.remove(str);
            }
        }
        return config;
    }

    /**
     * Returns null instead of throwing when secondary is null, is not a HashMap, or has no
     * Activity under "activity".
     */
    public Activity getActivity() {
        Activity lastoper = null;
        try {
            lastoper = (Activity) ((HashMap) PayBridge.this.secondary).get("activity");
        } catch (Exception e) {
        }
        return lastoper;
    }

    /**
     * Any earlier dialog is dismissed and replaced, so this instance keeps at most one dialog.
     * primary must be null or a LoadingDialog.
     */
    public void showDialog(Activity activity) {
        if (this.primary == null) {
            this.primary = new LoadingDialog(activity);
        } else {
            dismissDialog();
            this.primary = new LoadingDialog(activity);
        }
        ((LoadingDialog) this.primary).isShowing();
        if (!((LoadingDialog) this.primary).isShowing()) {
            ((LoadingDialog) this.primary).show();
        }
    }

    public void dismissDialog() {
        LoadingDialog dialog = (LoadingDialog) this.primary;
        if (dialog != null) {
            dialog.isShowing();
            Activity activity;
            // Dismisses only a showing dialog whose activity is set and not finishing.
            if (dialog.isShowing() && (activity = dialog.activity) != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * Builds the failure map passed to the result listener: SUCCESS is "N", the code goes under
     * ERRORCODE and the message under ERRORMSG.
     */
    public static HashMap errorResult(String str, String str2) {
        HashMap loadresult = new HashMap();
        loadresult.put("SUCCESS", "N");
        loadresult.put("ERRORCODE", str);
        loadresult.put("ERRORMSG", str2);
        return loadresult;
    }

    public static void dismissLoading() {
        // Uses the shared bridge from AppStateHolder, not a receiver. Nothing is posted when that
        // bridge holds no live activity.
        PayBridge streetpoint = AppStateHolder.bridge;
        Activity actstreet = streetpoint.getActivity();
        if (actstreet != null && !actstreet.isFinishing()) {
            // TickRunnable is built with the bridge and 10 and posted to the UI thread.
            actstreet.runOnUiThread(new TickRunnable(streetpoint, 10));
        }
    }

    // Converts a dip value to pixels.
    public static int dpToPx(int dp, DisplayMetrics metrics) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the result is truncated. At density 1.5, 10
        // dp gives 15 and 3 dp gives 4, because 4.5 is cut down.
        return (int) TypedValue.applyDimension(1, dp, metrics);
    }


    public void showIfManual(String str) {
        // secondary holds the check type, and the message is shown only for MANUAL.
        if (((ApkClass.CheckType) this.secondary) == ApkClass.CheckType.MANUAL) {
            NoticeUtils.show(str);
        }
    }

    public static void showError(String str, String str2) {
        // Closes loading before reporting. Both steps need the shared bridge's map to hold a live
        // activity, and dispatchResult also needs a listener.
        dismissLoading();
        PayBridge streetpoint = AppStateHolder.bridge;
        streetpoint.getClass();
        streetpoint.dispatchResult(errorResult(str, str2));
    }


    public void dispatchResult(HashMap loadbook) {
        Activity lastoper = getActivity();
        OnCallBackResultListener carcallback = null;
        try {
            // A missing map or a wrong type leaves the listener null instead of throwing.
            carcallback = (OnCallBackResultListener) ((HashMap) PayBridge.this.secondary).get("listener");

        } catch (Exception e) {
        }
        // Without both an activity and a listener, the result is dropped silently. Otherwise the
        // listener runs on the UI thread.
        if (lastoper != null && carcallback != null) {
            final OnCallBackResultListener listener = carcallback;
            lastoper.runOnUiThread(() -> listener.onCallBackResult(loadbook));
        }
    }

    /**
     * Builds the same failure as errorResult but as JSON, using the keys ERRCODE and ERRMSG. It
     * returns "" if building fails.
     */
    public static String buildErrorJson(String str, String str2) {
        String str3 = "";
        try {
            JSONObject root = new JSONObject();
            root.put("SUCCESS", "N");
            root.put("ERRCODE", str);
            root.put("ERRMSG", str2);
            str3 = root.toString();

        } catch (Exception e) {
        }
        return str3;
    }

    /**
     * SUCCESS must be "true" or "Y" in any letter case, and each of ERRCODE and ERRORCODE must be
     * absent, empty or "000000". For example, {SUCCESS:"Y",ERRCODE:"000000"} gives true and
     * {SUCCESS:"Y",ERRORCODE:"E1"} gives false. A missing SUCCESS throws inside the try and gives
     * false.
     */
    public static boolean isSuccess(JSONObject obj) {
        boolean result = false;
        try {
            String val = obj.getString("SUCCESS");
            if (("true".equalsIgnoreCase(val) || "Y".equalsIgnoreCase(val))
                    && (!obj.has("ERRCODE") || TextUtils.isEmpty(obj.getString("ERRCODE")) || "000000".equals(obj.getString("ERRCODE")))
                    && (!obj.has("ERRORCODE") || TextUtils.isEmpty(obj.getString("ERRORCODE")) || "000000".equals(obj.getString("ERRORCODE")))) {
                result = true;

            }
        } catch (Exception e2) {
        }
        return result;
    }

    public void launchAlipay(String url) {
        // secondary must be the Activity that starts the intent. A wrong type lands in the catch
        // and reports the generic error.
        Activity ailoper = (Activity) secondary;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            intent.addCategory("android.intent.category.DEFAULT");
            // Checks for a handling app first, so a missing app produces an error result instead
            // of an ActivityNotFoundException.
            List<ResolveInfo> list = ailoper.getPackageManager().queryIntentActivities(intent, 0);
            list.isEmpty();
            if (!list.isEmpty()) {
                dismissLoading();
                ailoper.startActivity(intent);
            } else {
                showError("-1", "请确认是否安装了建行手机银行APP。");
            }
        } catch (Exception e) {
            showError("-1", "支付失败，请重试。");
        }
    }

    /**
     * Returns the text after the first match of the key, up to the next "&" or the end. Only the
     * key's own length is skipped. With "a=1&b=2", the key "b=" gives "2", while the key "b" gives
     * "=2". The first match anywhere counts, so "b=" also matches inside "ab=3". An empty source
     * or a missing key gives "".
     */
    public static String extractParam(String playstr, String palystr) {
        String lastplay = "";
        if (TextUtils.isEmpty(playstr)) {
            return lastplay;
        } else {
            int play = playstr.indexOf(palystr);
            if (-1 == play) {
                return lastplay;
            } else {
                int plays = playstr.indexOf("&", play);
                if (-1 == plays) {
                    lastplay = playstr.substring(palystr.length() + play);
                } else {
                    lastplay = playstr.substring(palystr.length() + play, plays);
                }
                return !TextUtils.isEmpty(lastplay) ? lastplay : "";
            }
        }
    }

    public FileOutputStream startWrite() throws IOException {
        // primary is the target file and secondary its backup. An existing target is renamed to
        // the backup when no backup exists. Otherwise the backup is kept and the target is
        // deleted.
        File file = (File) this.primary;
        if (file.exists()) {
            File file2 = (File) this.secondary;
            if (!file2.exists()) {
                if (!file.renameTo(file2)) {
                    LogUtil.warn("AtomicFile", "Couldn't rename file " + file + " to backup file " + file2);
                }
            } else {
                file.delete();
            }
        }
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            // When opening fails, the parent directories are created and the open is retried once.
            // A missing parent, mkdirs returning false or a second failure all end in IOException.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                if (!parentFile.mkdirs()) {
                    throw new IOException("Couldn't create " + file, e);
                }
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e2) {
                    throw new IOException("Couldn't create " + file, e2);
                }
            }
            throw new IOException("Couldn't create " + file, e);
        }

    }











    /**
     * primary is the flat list of visible nodes and secondary the root nodes. The list is rebuilt
     * from scratch on each call.
     */
    public void refreshNodes() {
        ((ArrayList) this.primary).clear();
        addNodes((List) this.secondary);
    }

    // Adds the nodes depth-first, descending only into expanded nodes.
    public void addNodes(List<TreeNode> list) {
        for (TreeNode node : list) {
            ((ArrayList) this.primary).add(node);
            // A collapsed node is listed, but its whole subtree is skipped. For example, an
            // expanded A with a collapsed child B, which has a child C, gives [A, B]. A null child
            // list counts as empty.
            if (node.isExpand()) {
                if ((node.getChild() != null ? node.getChild().size() : 0) > 0) {
                    addNodes(node.getChild());
                }
            }
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // position indexes the gallery list of the bean in primary, and the adapter in secondary
        // supplies the context.
        ActionRouter.jumpByBanner(((MultiItemAdapter) PayBridge.this.secondary).getContext(), ((ChGalleryBean) PayBridge.this.primary).galleryList.get(position));
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Each action-mode method passes the call to the callback in primary and returns its
        // answer unchanged.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(mode, item);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu giftAdapterController) {
        // The activity's content asks for the insets again, as the mode bar may change them.
        ViewGroup viewGroup = (ViewGroup) ((AppCompatActivity) this.secondary).getWindow().getDecorView();
        ViewCompat.requestApplyInsets(viewGroup);
        return ((ActionMode.Callback) this.primary).onPrepareActionMode(mode, giftAdapterController);
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu giftAdapterController) {
        return ((ActionMode.Callback) this.primary).onCreateActionMode(mode, giftAdapterController);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(mode);
        // After the listener callback, the activity hides the action mode view and is told the
        // mode finished; the content then asks for the insets again.
        AppCompatActivity delegate = (AppCompatActivity) this.secondary;
        delegate.onSupportActionModeFinished(mode);
        ViewGroup viewGroup = (ViewGroup) delegate.getWindow().getDecorView();
        ViewCompat.requestApplyInsets(viewGroup);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The view's own handling runs first. If it consumes the insets, the pages are not
        // visited.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        int left = applied.getSystemWindowInsetLeft();
        // primary is a reusable Rect that is overwritten on every pass.
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewPager viewPager = (ViewPager) this.secondary;
        int childCount = viewPager.getChildCount();
        // Every page gets the same full insets, regardless of what earlier pages used. For each
        // side, the rect keeps the smallest value any page leaves. For example, a left inset of 40
        // with pages returning 40 and 0 ends as 0.
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void onInit() {
        ShareHelper.dismissLoading();
        // primary is the activity and secondary the file path to share.
        ShareHelper.shareFile((FragmentActivity) PayBridge.this.primary, (String) PayBridge.this.secondary);
    }

    @Override
    public void onProgress2(int progress, int count) {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onRefresh() {
        ShareHelper.dismissLoading();
        // Closes loading, then shows a failure toast.
        ToastUtils.show("下载失败");
    }

    @Override
    public void onTick(long l) {
        // primary is a one-element counter. Each tick shows the value with an "S" suffix and then
        // decrements it. Starting at 3, ticks show 3S, 2S and 1S, and once the value reaches 0,
        // further ticks do nothing.
        int[] iArr = (int[]) this.primary;
        if (iArr[0] != 0) {
            TextView textView = ((RedLuckPop) this.secondary).timeText;
            StringBuilder sb = new StringBuilder();
            sb.append(iArr[0]);
            sb.append("S");
            textView.setText(sb.toString());
            ((RedLuckPop) this.secondary).timeLayout.setVisibility(View.VISIBLE);
            iArr[0] = iArr[0] - 1;
        }
    }

    @Override
    public void onFinish() {
        RedLuckPop redLuckPop = (RedLuckPop) this.secondary;
        redLuckPop.timeText.setText("0S");
        CountdownTimer countdownTimer = redLuckPop.pendingTimer;
        // Only the first finish starts the follow-up timer, because it is stored in pendingTimer.
        if (countdownTimer == null) {
            // The 3 s count is over: the packets now drop one per interval (MultiHolder kind 5).
            redLuckPop.pendingTimer = countdownTimer = new CountdownTimer(17, false);
            countdownTimer.start(redLuckPop.luckyData.getRedAllTime(), redLuckPop.luckyData.getRedJianGe(), new app.ui.adapter.MultiHolder(redLuckPop, 5));
        }
    }


    /**
     * Under the lock, builds a read-only copy of primary once, on the first call. Later changes to
     * primary do not appear in it.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }


}
