/*
 * Decides, for a fragment's permission request, whether to ask the system at once or to explain
 * the request first. The default interceptor checks the permissions. If all are held, it reports
 * success at once. Otherwise it shows a one-button dialog whose text is picked from the requested
 * permissions. Only after that button is pressed does it start the system request through the
 * PermissionChecker singleton, whose granted or denied result reaches the optional listener as
 * true or false.
 */
package com.luck.picture.lib.permissions;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

public class PermissionDescriptionHelper {

    /**
     * 默认权限拦截器：未授权时先弹出权限说明对话框，确认后再申请权限
     *
     * @return 权限拦截器
     */
    public static OnPermissionsInterceptListener getDefaultPermissionInterceptor() {
        // Each call builds a new stateless interceptor, and requestPermission reuses
        // hasPermissions so both apply the same check.
        return (new OnPermissionsInterceptListener() {
            @Override
            public boolean hasPermissions(Fragment fragment, String[] permissions) {
                return PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissions);
            }

            @Override
            public void requestPermission(Fragment fragment, String[] permissions, OnRequestPermissionListener listener) {
                // When everything is already granted, true is reported right away and no dialog is
                // shown; the listener may be null, so every call to it is guarded.
                if (hasPermissions(fragment, permissions)) {
                    if (listener != null) {
                        listener.onCall(permissions, true);
                    }
                } else {
                    String message = getTipMessage(permissions);
                    RemindDialog dialog = RemindDialog.buildDialog(
                            fragment.getContext(), message);
                    dialog.setButtonText("确定");
                    // This dialog has one button; back or a tap outside cancels it.
                    dialog.setCancelable(true);
                    // The dialog is dismissed first and then the system request starts. The
                    // listener is reached only through this button, so cancelling the dialog ends
                    // the flow without any callback.
                    dialog.setOnDialogClickListener(v -> {
                        dialog.dismiss();
                        PermissionChecker.getInstance()
                                .requestPermissions(fragment, permissions, new PermissionResultCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (listener != null) {
                                            listener.onCall(permissions, true);
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                        if (listener != null) {
                                            listener.onCall(permissions, false);
                                        }
                                    }
                                });
                    });
                    dialog.show();
                }
            }
        });
    }

    // 返回第一个可识别权限对应的说明文字
    private static String getTipMessage(String[] permissions) {
        // This text is returned when no element of the array matches any known permission group.
        String message = "需申请必要权限以使用服务";
        // A null or empty array gets a slightly different generic text and skips the loop.
        if (permissions == null || permissions.length == 0) {
            message = "需要申请必要权限以使用服务";
        } else {

            // The loop returns on the first element that matches a group, so array order picks the
            // text: {READ_MEDIA_IMAGES, CAMERA} yields the storage text, while {CAMERA,
            // READ_MEDIA_IMAGES} yields the camera text.
            for (String permission : permissions) {
                if (Manifest.permission.CAMERA.equals(permission)){
                    return "需申请摄像头拍摄权限以便您能拍摄照片、录制视频等服务。拒绝或取消授权不影响使用其他服务";
                }

                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                        || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                        || Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                        || Manifest.permission.READ_MEDIA_VIDEO.equals(permission)
                        || Manifest.permission.READ_MEDIA_AUDIO.equals(permission)
                        || Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permission)) {
                    return "需申请权限以便您能选择照片上传、照片用于资格审核，反馈内容等服务。拒绝或取消授权不影响使用其他服务";
                }

                if (Manifest.permission.RECORD_AUDIO.equals(permission)){
                    return "需申请录音权限以便您能使用语言输入服务。拒绝或取消授权不影响使用其他服务";
                }

                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)){
                    return "需申请位置权限以便您能使用定位服务。拒绝或取消授权不影响使用其他服务";
                }

            }
        }
        return message;
    }
}
