/*
 * Works out which Android runtime permissions a request really needs, skips any prompt when they
 * are already held, and otherwise shows an explanation popup before asking through PermissionX.
 * getRuntimePermissions rewrites storage permissions for the running API level, and
 * hasAllRuntimePermissions checks the grants; Android 14 partial photo/video access counts as
 * granted unless the caller turns that off. The convenience methods and both requestExplicit
 * overloads all lead to requestCore, which picks a tip, shows XXPopup and, on confirm, runs
 * PermissionX, whose result goes through deliver to the OnPermResult callback. The PictureSelector
 * hooks reuse the same check and request path through shared static listener instances.
 */
package com.fendenix.yaohs.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import toast.ToastUtils;

/**
 * 权限申请工具。
 *
 * 计算本次需要申请的运行时权限(已授权的视为通过)，并生成对应的提示文案;
 * 未授权时先弹说明框，用户确认后通过 PermissionX 申请。
 *
 * 提供便捷方法([camera]/[location]/[recordAudio]/[notification])供常用权限直接调用，
 * 也支持传入任意权限列表([requestExplicit])。
 */
public class PermissionTools {

    /**
     * Tip texts are always appended after the app name; selectTipMessage picks one by the first
     * permission group it finds in the request, and saveToGallery uses SAVE_GALLERY directly.
     */
    private static final String RECORD_AUDIO = "需申请录音权限以便您能使用语言输入服务。拒绝或取消授权不影响使用其他服务";
    private static final String ACCESS_FINE_LOCATION_TIP = "需申请位置权限以便您能使用定位服务。拒绝或取消授权不影响使用其他服务";
    private static final String IMG = "需申请权限以便您能选择照片上传、照片用于资格审核，反馈内容等服务。拒绝或取消授权不影响使用其他服务";
    private static final String CAMERA = "需申请摄像头拍摄权限以便您能通过上传照片、扫描二维码、反馈、求购等服务。拒绝或取消授权不影响使用其他服务";
    private static final String SAVE_GALLERY = "需申请存储权限以便您能将图片保存到相册。拒绝或取消授权不影响使用其他服务";
    private static final String NOTIFICATION = "需申请通知权限以便您能在通知栏查看下载进度。拒绝或取消授权不影响使用其他服务";

    // 权限被拒绝时不做额外处理
    private static final OnPermissionDeniedListener SELECTOR_DENIED_INTERCEPTOR = (fragment, permissionArray, requestCode, call) -> {
    };
    /**
     * The check side goes through hasPermission, which counts partial media access as granted,
     * while the request side calls requestCore with treatSelectedMediaAsGranted set to false, so
     * on Android 14+ partial access does not skip the popup here.
     */
    private static final OnPermissionsInterceptListener SELECTOR_INTERCEPTOR = new OnPermissionsInterceptListener() {
        @Override
        public boolean hasPermissions(Fragment fragment, String[] permissions) {
            return fragment != null && PermissionTools.hasPermission(fragment.getContext(), permissions);
        }

        @Override
        public void requestPermission(Fragment fragment, String[] permissions, OnRequestPermissionListener requestPermissionListener) {
            FragmentActivity activity = fragment == null ? null : fragment.getActivity();
            // Without a host activity the listener still gets an answer: false for the whole
            // array, so the selector's flow is not left without a result.
            if (!(activity instanceof FragmentActivity)) {
                LogUtils.e("selectorInterceptor: 宿主不是 FragmentActivity，无法弹权限框");
                if (requestPermissionListener != null) {
                    requestPermissionListener.onCall(permissions, false);
                }
                return;
            }
            String tip = activity.getString(R.string.app_name) + PermissionTools.selectTipMessage(permissions);
            // The selector is told about the permissions array it passed in, not the rewritten
            // runtime list, and the denied list from deliver is dropped.
            requestCore(activity, permissions, tip, (allGranted, deniedPermissions) -> {
                if (requestPermissionListener != null) {
                    requestPermissionListener.onCall(permissions, allGranted);
                }
            }, false);
        }
    };

    /**
     * Drops null entries and collapses duplicates through a HashSet, so the output order is not
     * kept. Example: on API 33, {READ_EXTERNAL_STORAGE, CAMERA} becomes {CAMERA,
     * READ_MEDIA_IMAGES, READ_MEDIA_VIDEO}; on API 28, {READ_EXTERNAL_STORAGE} stays
     * {READ_EXTERNAL_STORAGE}.
     */
    @NonNull
    private static String[] getRuntimePermissions(@Nullable String[] permissions) {
        if (permissions == null) {
            return new String[0];
        }
        Set<String> result = new HashSet<>();
        boolean hasStorage = false;
        for (String permission : permissions) {
            if (permission == null) {
                continue;
            }
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                hasStorage = true;
            }
            result.add(permission);
        }
        // Both legacy storage entries are removed first, and then only what the running API level
        // supports is added back.
        if (hasStorage) {
            result.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
            result.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // UPSIDE_DOWN_CAKE is API 34, where partial photo/video selection is its own
            // permission and must be requested alongside the media reads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
                result.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            } else if (Build.VERSION.SDK_INT >= 33) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else if (Build.VERSION.SDK_INT >= 29) {
                result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                // The original array is scanned again because WRITE was already removed from the
                // set; below API 29, WRITE comes back only if the caller asked for it.
                for (String permission : permissions) {
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    }
                }
            }
        }
        return result.toArray(new String[0]);
    }

    private static boolean hasAllRuntimePermissions(@Nullable Context context, @NonNull String[] permissions) {
        return hasAllRuntimePermissions(context, permissions, true);
    }

    /**
     * A null or empty list means nothing to request, so it returns true. Example on API 34 with
     * only READ_MEDIA_VISUAL_USER_SELECTED granted and the flag true: {READ_MEDIA_IMAGES,
     * READ_MEDIA_VIDEO, READ_MEDIA_VISUAL_USER_SELECTED} yields true, while an ungranted CAMERA in
     * the list still yields false.
     */
    private static boolean hasAllRuntimePermissions(@Nullable Context context, @Nullable String[] permissions, boolean treatSelectedMediaAsGranted) {
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        // Checked once before the loop; it only ever excuses the two media-read permissions, never
        // any other denied permission.
        boolean partialMediaGranted = treatSelectedMediaAsGranted &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
        for (String permission : permissions) {
            if (permission == null) {
                continue;
            }
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted && !(partialMediaGranted &&
                    (Manifest.permission.READ_MEDIA_IMAGES.equals(permission) ||
                            Manifest.permission.READ_MEDIA_VIDEO.equals(permission)))) {
                return false;
            }
        }
        return true;
    }

    // 传入的权限集合已全部授予(或为空) → true，可跳过本次申请
    public static boolean hasPermission(android.content.Context context, String[] permissionList) {
        // The empty check comes before the null-context check, so a null context with an empty
        // list still returns true.
        if (permissionList == null || permissionList.length == 0) {
            return true;
        }
        if (context == null) {
            return false;
        }
        return hasAllRuntimePermissions(context, getRuntimePermissions(permissionList));
    }

    // 注意: 仅 Android 9(API 28) 及以下需要检查存储读写权限，更高版本直接返回 true
    public static boolean hasStorageWrite(android.content.Context context) {
        if (context == null) {
            return false;
        }
        // API 29 and above need no legacy storage grant for saving, so no grant is checked there.
        if (!needLegacyWritePermission()) {
            return true;
        }
        return hasPermission(context, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        });
    }

    /**
     * Registered with PermissionX's onExplainRequestReason; it shows a reason dialog for
     * deniedList with fixed confirm and cancel labels.
     */
    static void showRequestReason(ExplainScope explainScope, List<String> deniedList) {
        String message = "功能需要以下权限才能正常工作";
        String okButton = "确定";
        String selfName = "取消";
        explainScope.showRequestReasonDialog(deniedList, message, okButton, selfName);
    }

    /**
     * Registered with onForwardToSettings; it shows the dialog that sends the user to system
     * settings for deniedList.
     */
    static void showForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
        String message = "您已拒绝授权，请到设置中心手动开启权限";
        String cancelBtn = "去设置";
        String selfName = "取消";
        forwardScope.showForwardToSettingsDialog(deniedList, message, cancelBtn, selfName);
    }

    /**
     * With a null callback it returns at once, so no toast or log happens either.
     */
    static void deliver(@Nullable OnPermResult result, boolean allGranted, @NonNull List<String> granted, @NonNull List<String> denied) {
        if (result == null) {
            return;
        }
        // Android 14+ 用户选择"仅允许部分照片/视频"时，READ_MEDIA_VISUAL_USER_SELECTED 已授权，
        // 图库仍可用，按成功回调，避免误报"权限被拒绝"
        if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && granted.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                && onlyMediaDenied(denied))) {
            result.onResult(true, denied);
            return;
        }
        // Only a real failure logs and shows the toast before the callback gets false.
        LogUtils.e("被拒绝权限: " + denied);
        ToastUtils.show("权限被拒绝，功能无法使用");
        result.onResult(false, denied);
    }

    /**
     * Returns true for an empty list as well; it becomes false as soon as any entry is something
     * other than IMAGES or VIDEO.
     */
    private static boolean onlyMediaDenied(@NonNull List<String> denied) {
        for (String permission : denied) {
            if (!Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                    && !Manifest.permission.READ_MEDIA_VIDEO.equals(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True on API 28 (Android 9) and below, the only levels where saving to the gallery needs
     * WRITE_EXTERNAL_STORAGE.
     */
    public static boolean needLegacyWritePermission() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    /** 申请相机权限(拍照/扫码/上传) */
    public static void camera(FragmentActivity activity, @Nullable OnPermResult result) {
        requestExplicit(activity, new String[]{Manifest.permission.CAMERA}, result);
    }

    /** 申请录音权限(语音输入) */
    public static void recordAudio(FragmentActivity activity, @Nullable OnPermResult result) {
        requestExplicit(activity, new String[]{Manifest.permission.RECORD_AUDIO}, result);
    }

    /** 申请定位权限(粗+精) */
    public static void location(FragmentActivity activity, @Nullable OnPermResult result) {
        requestExplicit(activity, locationPermissions(), result);
    }

    /** 定位权限(精+粗) */
    public static String[] locationPermissions() {
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
    }

    /** 申请图库读取权限(选取图片/视频) */
    public static void pickMedia(FragmentActivity activity, @Nullable OnPermResult result) {
        // Passes only the legacy read permission; getRuntimePermissions maps it to the media
        // permissions the device needs, and selectTipMessage picks the IMG tip for it.
        requestExplicit(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, result);
    }

    /** 申请通知权限(Android 13+，更低版本直接成功) */
    public static void notification(FragmentActivity activity, @Nullable OnPermResult result) {
        if (activity == null) {
            LogUtils.e("notification: activity 为空");
            return;
        }
        // TIRAMISU is API 33; below it the callback gets success with an empty denied list and no
        // popup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // 13 以下没有 POST_NOTIFICATIONS 运行时权限，直接视为成功
            if (result != null) {
                result.onResult(true, Collections.emptyList());
            }
            return;
        }
        requestExplicit(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, result);
    }

    /**
     * 申请写入图库所需权限。Android 10(API 29)+ 直接视为成功；
     * 低版本走存储权限申请流程。
     */
    public static void saveToGallery(FragmentActivity activity, @Nullable OnPermResult result) {
        if (activity == null) {
            LogUtils.e("saveToGallery: activity 为空");
            return;
        }
        // On API 29+ it reports success with no prompt at all.
        if (!needLegacyWritePermission()) {
            if (result != null) {
                result.onResult(true, Collections.emptyList());
            }
            return;
        }
        // Calls requestCore directly with SAVE_GALLERY, because selectTipMessage would match these
        // storage permissions to the IMG tip.
        requestCore(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, activity.getString(R.string.app_name) + SAVE_GALLERY, result);
    }

    /** 共用的申请实现。自动生成提示文案，详见 selectTipMessage */
    public static void requestExplicit(FragmentActivity activity, String[] permissions, @Nullable OnPermResult result) {
        // With a null activity the callback is never called; callers only get the log line.
        if (activity == null) {
            LogUtils.e("requestExplicit: activity 为空，无法弹权限框");
            return;
        }
        String tip = activity.getString(R.string.app_name) + selectTipMessage(permissions);
        requestCore(activity, permissions, tip, result);
    }

    /** 共用的申请实现。自定义提示文案(覆盖自动生成结果) */
    public static void requestExplicit(FragmentActivity activity, String[] permissions, String tip, @Nullable OnPermResult result) {
        if (activity == null) {
            LogUtils.e("requestExplicit: activity 为空，无法弹权限框");
            return;
        }
        requestCore(activity, permissions, tip, result);
    }

    /**
     * 实际执行权限申请的入口。
     * 先判断是否已授权，已授权则直接回调;
     * 未授权则弹对话框，用户取消回调"未获得"。
     */
    private static void requestCore(FragmentActivity activity, @NonNull String[] permissions, @Nullable String tip, @Nullable OnPermResult result) {
        requestCore(activity, permissions, tip, result, true);
    }

    /**
     * treatSelectedMediaAsGranted 为 true 时，Android 14+ 已授权部分照片/视频即视为
     * READ_MEDIA_IMAGES/READ_MEDIA_VIDEO 已授权；SELECTOR 路径传 false
     */
    private static void requestCore(FragmentActivity activity,
                                    @NonNull String[] permissions,
                                    @Nullable String tip,
                                    @Nullable OnPermResult result,
                                    boolean treatSelectedMediaAsGranted) {
        // A finishing activity is treated like a missing one: nothing is shown and result is not
        // called.
        if (activity == null || activity.isFinishing()) {
            LogUtils.e("requestCore: activity 为空或已销毁，无法弹权限框");
            return;
        }
        // The rewritten set, not the caller's array, is what gets checked and later passed to
        // PermissionX.
        String[] runtimePermissions = getRuntimePermissions(permissions);
        // If everything is already granted, the callback runs at once with success and an empty
        // denied list, and no popup is shown.
        if (hasAllRuntimePermissions(activity, runtimePermissions, treatSelectedMediaAsGranted)) {
            if (result != null) {
                result.onResult(true, Collections.emptyList());
            }
            return;
        }
        // An empty or null tip falls back to the app name plus a generic sentence.
        if (tip == null || tip.isEmpty()) {
            tip = activity.getString(R.string.app_name) + "需申请权限以使用完整服务。";
        }
        final String finalTip = tip;
        // PermissionX starts only from the popup's first view callback, so the system dialog
        // appears after the user confirms; the second callback handles cancel.
        XXPopup popup = new XXPopup(activity, finalTip, view -> PermissionX.init(activity)
                .permissions(runtimePermissions)
                .onExplainRequestReason(PermissionTools::showRequestReason)
                .onForwardToSettings(PermissionTools::showForwardToSettings)
                .request((allGranted, grantedList, deniedList) -> deliver(result, allGranted, grantedList, deniedList)), view -> {
            LogUtils.e("用户取消授权申请: " + Arrays.toString(runtimePermissions));
            ToastUtils.show("未获得权限，功能无法使用");
            if (result != null) {
                // The cancel path reports false with an empty denied list, unlike deliver, which
                // passes on PermissionX's denied list.
                result.onResult(false, Collections.emptyList());
            }
        });
        popup.show();
    }

    /**
     * 根据本次申请的权限列表，选取最匹配的提示文案。
     */
    private static String selectTipMessage(String[] permissionList) {
        // A null list gives an empty string, so the tip is just the app name.
        if (permissionList == null) {
            return "";
        }
        // Checks the caller's raw array in a fixed order: camera, storage or media, audio,
        // location, notification, then a generic text. Example: {CAMERA, RECORD_AUDIO} gives the
        // CAMERA tip.
        List<String> list = Arrays.asList(permissionList);
        if (list.contains(Manifest.permission.CAMERA)) {
            return CAMERA;
        }
        if (list.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || list.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || list.contains(Manifest.permission.READ_MEDIA_IMAGES)
                || list.contains(Manifest.permission.READ_MEDIA_VIDEO)
                || list.contains(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
            return IMG;
        }
        if (list.contains(Manifest.permission.RECORD_AUDIO)) {
            return RECORD_AUDIO;
        }
        if (list.contains(Manifest.permission.ACCESS_FINE_LOCATION) || list.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return ACCESS_FINE_LOCATION_TIP;
        }
        // Compared against the local POST_NOTIFICATIONS string constant declared below, not the
        // Manifest field.
        if (list.contains(POST_NOTIFICATIONS)) {
            return NOTIFICATION;
        }
        return "需申请必要权限以使用服务";
    }

    /** 单次权限申请的回调:[allGranted] 是否全部授予,[deniedPermissions] 被拒权限列表 */
    public interface OnPermResult {
        /**
         * allGranted can be true while deniedPermissions is non-empty when Android 14 partial
         * media access is accepted; early-success and cancel paths pass an empty list.
         */
        void onResult(boolean allGranted, List<String> deniedPermissions);
    }

    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * SELECTOR(PictureSelector)框架回调：权限被拒绝时不做额外处理
     */
    public static OnPermissionDeniedListener selectorDeniedInterceptor() {
        // Always returns the same shared no-op listener, which never invokes its call argument.
        return SELECTOR_DENIED_INTERCEPTOR;
    }

    /**
     * SELECTOR(PictureSelector)框架回调：统一走 PermissionX 申请，使用项目自定义提示文案
     */
    public static OnPermissionsInterceptListener selectorInterceptor() {
        // Returns the single shared interceptor; it holds no per-call state, so reusing it across
        // selectors is fine.
        return SELECTOR_INTERCEPTOR;
    }
}
