/*
 * Shows the update prompt described by VersionManager.INSTANCE.updateInfo, and finishes at once
 * when that is null or reports no update. onCreate fills the texts, hides the exit row for forced
 * updates, creates a DownloadTask writing into the app's external "down" directory and binds three
 * ButtonClickListener instances. The exit button and the back key both go through exitApp, which
 * on a forced update closes the whole app and shows the home screen. onDestroy cancels the task so
 * later download callbacks no longer update these views.
 */
package com.fendenix.yaohs.manage.apk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.xuexiang.xupdate._XUpdate;
import math.DecimalMath;
import toast.ToastUtils;

import java.io.File;

public class UpdateDialogActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    public TextView title;
    public TextView contentText;
    public TextView updateButton;
    public TextView updateApkLink;
    public ImageView exitButton;
    public LinearLayout exitLayout;
    public ProgressBar downloadProgress;
    public View rootView;
    public UpdateInfo updateInfo;
    /**
     * Created in onCreate only when an external files directory exists, which is why installApk
     * and onDestroy check it for null.
     */
    public DownloadTask downloadTask;

    public final void exitApp() {
        // A forced update leaves no way to stay on the old version, so leaving the dialog also
        // exits the app via AppManager and sends the user to the launcher.
        if (updateInfo.forceUpdate) {
            finish();
            AppManager.getInstance().AppExit();
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            finish();
        }
    }

    @Override
    public final void finish() {
        // Hides the root view before the standard finish; rootView must already be set, as it is
        // right after setContentView in onCreate.
        rootView.setVisibility(View.GONE);// 隐藏根布局
        super.finish();
    }


    /**
     * 安装 APK
     */
    public final void installApk() {
        // Does nothing without a task, a recorded apkPath or an existing file, so XUpdate's
        // installer is only called for a file that is present.
        if (downloadTask == null) return;

        String path = downloadTask.apkPath;
        if (TextUtils.isEmpty(path)) return;

        File file = new File(path);
        if (file.exists()) {
            LogUtils.e("准备安装 APK: " + file.getPath());
            _XUpdate.startInstallApk(this, file);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DecimalMath.setupWindow(getWindow());
        setContentView(R.layout.actvitiy_up_dialog);
        rootView = this.findViewById(R.id.root_view);// 根布局

        exitLayout = findViewById(R.id.exit_lyout);
        downloadProgress = findViewById(R.id.progressBar);
        title = findViewById(R.id.title);
        contentText = findViewById(R.id.update_content);
        updateApkLink = findViewById(R.id.update_apk);
        exitButton = findViewById(R.id.btn_exit);
        updateButton = findViewById(R.id.btn_update);

        updateInfo = VersionManager.INSTANCE.updateInfo;
        //由json数据解析初始化
        if (updateInfo == null || !updateInfo.hasUpdate) {
            finish();
        } else {
            if (TextUtils.isEmpty(updateInfo.description)) {
                title.setText("更新提示");
                contentText.setText("您的当前版本已过期，请您立即更新!");
            } else {
                title.setText("更新提示");
                contentText.setText(updateInfo.description);
            }
            // INVISIBLE rather than GONE keeps the row's space in the layout while hiding the exit
            // button.
            exitLayout.setVisibility(updateInfo.forceUpdate ? View.INVISIBLE : View.VISIBLE);
            updateButton.setText("立即更新");

            if (updateInfo.downloadApk) {
                updateApkLink.setVisibility(View.VISIBLE);
                int linkColor = Color.parseColor("#1472FF");
                SpannableString colorText;
                if (TextUtils.isEmpty("若更新异常，请下载安装包")) {
                    colorText = new SpannableString("");
                } else {
                    colorText = new SpannableString("若更新异常，请下载安装包");
                    if (!TextUtils.isEmpty("下载安装包")) {
                        // 高亮“下载安装包”
                        colorText.setSpan(new ForegroundColorSpan(linkColor), 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                updateApkLink.setText(colorText);
            } else {
                updateApkLink.setVisibility(View.GONE);
            }

            // 获取下载目录
            File storageDir = getExternalFilesDir("down");
            if (storageDir == null) {
                ToastUtils.showToast("无法获取存储目录，请检查 SD 卡状态");
                finish();
            } else {
                String apkSavePath = storageDir.getPath();
                downloadTask = new DownloadTask(this, updateInfo.url, apkSavePath);
                switch (downloadTask.state) {
                    case DOWNLOADING:
                        updateButton.setText("下载中..");
                        break;
                    case DOWNLOADED:
                        updateButton.setText("立即安装");
                        break;
                    case FAILED:
                        updateButton.setText("重试下载");
                        break;
                    default:
                        updateButton.setText("立即更新");
                        break;
                }
            }
        }

        exitButton.setOnClickListener(new ButtonClickListener(this, 0));
        updateButton.setOnClickListener(new ButtonClickListener(this, 1));
        updateApkLink.setOnClickListener(new ButtonClickListener(this, 2));

        // 返回键
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitApp();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onDestroy() {
        // Setting cancelled makes updateProgress ignore further calls, and clearing the handler
        // drops its queued messages, so later progress no longer updates this destroyed activity's
        // views.
        if (downloadTask != null) {
            downloadTask.cancelled = true;
            downloadTask.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
