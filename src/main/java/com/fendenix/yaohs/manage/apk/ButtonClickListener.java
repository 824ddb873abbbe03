/*
 * Handles the update dialog's clicks, choosing the action from the index given at construction.
 * Index 0 leaves through the dialog's exitApp. Index 1 first tries the brand's app market when the
 * update info asks for it. Any other index goes straight to the in-app download. That download
 * needs a non-empty URL and begins with a notification-permission request, whose
 * PermissionResultCallback then starts or resumes the DownloadTask.
 */
package com.fendenix.yaohs.manage.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.manage.apk.AppMarketUpdater.Brand;
import toast.ToastUtils;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; the dialog wires 0 to the exit button, 1 to the update button
     * and 2 to the install-package link.
     */
    public final int index;
    public final UpdateDialogActivity activity;

    public ButtonClickListener(UpdateDialogActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UpdateDialogActivity act = activity;
        switch (index) {
            case 0: // 退出
                act.exitApp();
                break;
            case 1:// 立即下载
                // 尝试打开应用市场
                if (act.updateInfo.openAppMarket) {
                    Brand brand = AppMarketUpdater.getBrand();
                    // The market is tried only for brands that openMarket maps to a market
                    // package; OTHER skips straight to the in-app download.
                    if (brand == Brand.XIAOMI || brand == Brand.HUAWEI || brand == Brand.HONOR || brand == Brand.OPPO || brand == Brand.VIVO) {
                        Context context = act.getApplicationContext();
                        String packageName = context.getPackageName();
                        Brand currentBrand = AppMarketUpdater.getBrand();
                        Log.d("AppMarketUpdater", "当前品牌 = " + currentBrand + ", 包名 = " + packageName);
                        boolean success = false;
                        if (currentBrand == Brand.HONOR) {
                            // 荣耀专用跳转
                            success = AppMarketUpdater.openMarket(context, Brand.HONOR);
                            Log.d("AppMarketUpdater", "荣耀专用跳转" + (success ? "成功" : "失败（荣耀不走统一链接）"));

                        } else {
                            success = AppMarketUpdater.openMarket(context, currentBrand);
                            if (!success) {
                                String uri = "";
                                String marketPackage = "";
                                // 仅当 URI 和市场包名都有效时，才尝试打开
                                if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(marketPackage)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    try {
                                        context.startActivity(intent);
                                        success = true;
                                        Log.d("AppMarketUpdater", "已打开链接: " + uri);
                                    } catch (Exception e) {
                                        Log.w("AppMarketUpdater", "打开链接失败", e);
                                    }
                                }
                                if (!success) {
                                    Log.w("AppMarketUpdater", "所有跳转方式均失败");
                                }
                            }
                        }
                        // Only a successful market launch ends the click here; a failed launch
                        // falls through to the in-app download below.
                        if (success) {
                            return; // 市场跳转成功，不启动内部下载
                        }
                    }
                }
                // 兜底：启动内部下载
                if (act.updateInfo != null && !TextUtils.isEmpty(act.updateInfo.url)) {
                    // The download itself starts in PermissionResultCallback.onResult once the
                    // permission request reports back, not here.
                    PermissionTools.notification(act, new PermissionResultCallback(act));
                } else {
                    ToastUtils.showToast("下载地址无效，请稍后重试");
                }
                break;
            // Index 2, the package link, lands here and skips the market attempt.
            default:
                // 裸下载安装包
                if (act.updateInfo != null && !TextUtils.isEmpty(act.updateInfo.url)) {
                    PermissionTools.notification(act, new PermissionResultCallback(act));
                } else {
                    ToastUtils.showToast("下载地址无效，请稍后重试");
                }
                break;
        }

    }
}
