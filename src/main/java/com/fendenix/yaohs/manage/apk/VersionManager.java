/*
 * Fetches the latest version info over HTTP, compares it with the installed version code and
 * stores the outcome in the shared INSTANCE.updateInfo, which UpdateDialogActivity reads when it
 * starts. checkVersion wraps the context and check type in a PayBridge, whose showIfManual
 * receives network and parse failures. parseAndShow reads the type and launch context back from
 * that bridge and either opens the dialog or reports that no update exists. Automatic prompts are
 * throttled by the UpApp preference.
 */
package com.fendenix.yaohs.manage.apk;

import android.content.Context;
import android.content.Intent;

import app.common.AppUtils;
import app.pay.PayBridge;
import toast.ToastUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.up_apk.ApkUpVersion;
import com.fendenix.yaohs.manage.apk.ApkClass.CheckType;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.Response;

public final class VersionManager {

    /**
     * Replaced by each parse and read by UpdateDialogActivity.onCreate.
     */
    public UpdateInfo updateInfo;


    public static final VersionManager INSTANCE = new VersionManager();


    /**
     * 版本检查（支持自动/手动）
     */
    public final void checkVersion(Context context,
                                   CheckType type) {
        UpdateCallback callBack=new PayBridge(context,type);
        OKHttp.get("https://mall.example/api/common/getAndroidAppInfo",
                new StringCallBack<HttpRoot<ApkUpVersion>>(MyApp.instance) {
                    @Override
                    public void onError(Response<HttpRoot<ApkUpVersion>> response) {
                        super.onError(response);
                        ((PayBridge) callBack).showIfManual("版本检查失败，请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<ApkUpVersion>> response) {
                        HttpRoot<ApkUpVersion> body = response.body();
                        if (body != null && body.content != null) {
                            parseAndShow(MyApp.instance, type, body.content,callBack);
                        } else {
                            ((PayBridge) callBack).showIfManual("版本信息解析失败，请稍后重试");
                        }
                    }
                });


    }

    private void parseAndShow(Context context, CheckType type, ApkUpVersion apkVersion, UpdateCallback callback) {
        UpdateInfo info = new UpdateInfo();

        // 获取当前版本号（可缓存）
        int localCode = AppUtils.versionCode;
        // -1 marks an uncached version code, which is read once from the package manager and
        // cached. If that still leaves -1, the comparison uses 0, so any server version above 0
        // counts as newer.
        if (localCode == -1) {
            try {
                AppUtils.versionCode = context.getApplicationContext().getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                // 获取失败时按 0 处理
            }
            localCode = AppUtils.versionCode;
            if (localCode == -1) {
                localCode = 0;
            }
        }

        // For example, a minimum of 5 against an installed 3 forces the update, which also
        // bypasses the UpApp check and hides the dialog's exit row.
        info.forceUpdate = apkVersion.getMinVersion() > localCode;

        boolean hasNewVersion;
        // When the server's newest version is not above the local one, hasUpdate keeps its default
        // false and url and description stay null.
        if (apkVersion.getNewVersion() <= localCode) {
            // 已是最新版
            hasNewVersion = false;
        } else {
            // 判断是否需要弹框：自动检查时 + 非强制 + 不再提醒
            if (type == CheckType.AUTO && !info.forceUpdate) {
                Object remind = SharedPrefUtils.getPreference(MyApp.instance, "UpApp", Boolean.TRUE);
                // A missing or non-Boolean preference counts as remind, so only a stored false
                // suppresses an automatic, non-forced prompt.
                if (!(remind instanceof Boolean) || (Boolean) remind) {
                    hasNewVersion = true;
                } else {
                    hasNewVersion = false;
                }
            } else {
                // 手动检查或强制更新，直接放行
                hasNewVersion = true;
            }
            info.hasUpdate = hasNewVersion;
            info.url = apkVersion.getUrl();
            info.description = apkVersion.getDescription();
            info.downloadApk = apkVersion.getIsDownApk() == 1;
            info.openAppMarket = apkVersion.getIsAppMarket() == 1;
        }
        // Assigned before the activity is launched so that its onCreate finds it.
        updateInfo = info;

        PayBridge bridge = (PayBridge) callback;
        CheckType checkType = (CheckType) bridge.secondary;
        if (info.hasUpdate) {
            // 避免重复弹出更新对话框
            if (!(AppManager.getInstance().getCurrentActivity() instanceof UpdateDialogActivity)) {
                Context launchContext = (Context) bridge.primary;
                launchContext.startActivity(new Intent(launchContext, UpdateDialogActivity.class));
                if (checkType == CheckType.AUTO && !info.forceUpdate) {
                    // After one non-forced automatic prompt, later automatic checks stay silent
                    // until UpApp is set back to true.
                    SharedPrefUtils.putPreference(MyApp.instance, "UpApp", Boolean.FALSE);
                }
            }
        } else if (checkType == CheckType.MANUAL) {
            ToastUtils.showToast("已经是最新版本，无需更新");
        }

    }

}
