package pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.talvatia.pay.sdk.FUPayCallBack;

/**
 * Shared implementation of several callbacks, told apart by kind:
 * 2 reads a package's signing certificates (emoji font provider check),
 * 6 and 8 log the result of a FUPay mini-program payment,
 * 7 copies a picked file into the app's sandbox (PictureSelector),
 * 9 reports the speech recognizer's init result,
 * 22 creates the default refresh footer of SmartRefreshLayout.
 */
public final class FuPayCallback implements FUPayCallBack, UriToFileTransformEngine, InitListener, DefaultRefreshFooterCreator {
    public final int kind;

    public FuPayCallback(int kind) {
        this.kind = kind;
    }

    /**
     * The certificates that signed the package; from API 28 the current signers.
     */
    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
        // GET_SIGNING_CERTIFICATES and signingInfo exist only from API 28. getApkContentsSigners
        // gives the current signers, not earlier ones in the rotation history.
        if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo info = packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNING_CERTIFICATES);
            return info.signingInfo.getApkContentsSigners();
        }
        // Before API 28, the deprecated GET_SIGNATURES is the only way to get them.
        return packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void payResultCallBack(boolean isSuc, String code, String msg) {
        // The outcome is only logged, at error level for success too. Nothing here posts a
        // PayResult.
        Log.e("FuPayCallback", "isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg);
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
        // The copy is made even when there is no listener to tell.
        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
        if (call != null) {
            // The listener gets the source path as key and the sandbox path as value.
            call.onCallback(srcPath, sandboxPath);
        }
    }

    @Override
    public void onInit(int code) {
        // 0 is success; any other code is the recognizer's error code.
        if (code != 0) {
            // Success is silent; only a failure code is logged.
            Log.e("FuPayCallback", "speech init failed, code=" + code);
        }
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Each refresh layout gets its own new footer.
        return new ClassicsFooter(context);
    }
}
