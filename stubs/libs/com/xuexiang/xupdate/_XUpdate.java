// Stand-in for the XUpdate library (com.xuexiang.xupdate): hands a downloaded APK to the system installer.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public final class _XUpdate {

    private _XUpdate() {
    }

    /** Opens the package installer on {@code apkFile}; false when the file or an installer is missing. */
    public static boolean startInstallApk(Context context, File apkFile) {
        if (context == null || apkFile == null || !apkFile.exists()) {
            return false;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", apkFile);
        } catch (IllegalArgumentException e) {
            // No FileProvider declared for that authority in the manifest.
            uri = Uri.fromFile(apkFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e("XUpdate", "no installer for " + apkFile, e);
            return false;
        }
    }
}
