package com.fendenix.yaohs.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.widget.ImageView;

import androidx.appcompat.app.x0_2;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.v0_2;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.talvatia.pay.lib.bank.activity.payresult.IcbcPayResultActivity;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.google.common.base.Preconditions;
import com.icbc.nucc.paysdk.webview.PayWebView;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * 多个回调接口的共用实现，由 type 区分行为
 */
public final class ImageEngineProvider implements ImageEngine, b3.g, FUPayCallBack, UriToFileTransformEngine, d3.h_2, v0_2, r3.d_2, v1.k_2, androidx.core.widget.l_2 {
    /**
     * Selects behaviour in the shared callbacks. getInstance always creates type 0.
     */
    public final int type;

    public ImageEngineProvider(int selectType) {
        this.type = selectType;
    }

    public static ImageEngineProvider instance;

    @Override
    public v1.m_2 c(androidx.appcompat.widget.z_2 configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) configuration.d;
            int flags;
            // Flag 8 is used only with no surface, configuration.a.h set, and API 35 or later;
            // otherwise flags are 0.
            if (surface == null && ((v1.p_2) configuration.a).h && Build.VERSION.SDK_INT >= 35) {
                flags = 8;
            } else {
                flags = 0;
            }

            codec.configure((MediaFormat) configuration.b, surface, (MediaCrypto) configuration.e, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new v1.a0_2(codec, (x0_2) configuration.f);
        } catch (IOException | RuntimeException e) {
            // 配置或启动失败时释放已创建的解码器
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    /**
     * The codec name comes from configuration.a, which must be non-null or Preconditions throws.
     */
    public static MediaCodec createCodec(androidx.appcompat.widget.z_2 configuration) throws IOException {
        Preconditions.checkNotNull((v1.p_2) configuration.a);
        String codecName = ((v1.p_2) configuration.a).a;
        String traceTag = "createCodec:" + codecName;
        Trace.beginSection(traceTag);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();

        return codec;
    }

    public static ImageEngineProvider getInstance() {
        if (instance == null) {
            synchronized (ImageEngineProvider.class) {
                if (instance == null) {
                    instance = new ImageEngineProvider(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Object resolved = ImageLoader.resolveImageSource(url);
        Glide.with(context).load(resolved).centerCrop().placeholder(R.drawable.deft_empty_default).into(imageView);
    }

    @Override
    public g2.c0_2 b() {
        return new g2.u_2(-9223372036854775807L);
    }

    @Override
    public int d(androidx.media3.common.q_2 format) {
        String mimeType = format.n;
        if (mimeType != null) {
            switch (mimeType) {
                case "text/vtt":
                case "text/x-ssa": {
                    return 1;
                }
                case "application/dvbsubs":
                case "application/pgs":
                case "application/vobsub": {
                    return 2;
                }
                case "application/x-subrip":
                case "application/ttml+xml": {
                    return 1;
                }
                case "application/x-mp4-vtt": {
                    return 2;
                }
                case "application/x-quicktime-tx3g": {
                    return 2;
                }
            }
        }
        throw new IllegalArgumentException(CommonHelper.concatPair("Unsupported MIME type: ", mimeType));
    }

    @Override
    public long e(g2.q_2 metadata) {
        return -1L;
    }

    @Override
    public d3.i_2 g(androidx.media3.common.q_2 format) {
        String mimeType = format.n;
        if (mimeType != null) {
            List<byte[]> initializationData = format.q;
            switch (mimeType) {
                case "text/vtt": {
                    return new com.fendenix.yaohs.main.page_home.study_pay.CountdownTimer(12);
                }
                case "text/x-ssa": {
                    return new h3.b_2(initializationData);
                }
                case "application/dvbsubs": {
                    return new f3.h_2(initializationData);
                }
                case "application/pgs": {
                    return new sb.a_2(3);
                }
                case "application/x-subrip": {
                    return new i3.a_2();
                }
                case "application/ttml+xml": {
                    return new j3.e_2();
                }
                case "application/vobsub": {
                    return new sb.a_2(initializationData);
                }
                case "application/x-mp4-vtt": {
                    return new fc.e_2(6);
                }
                case "application/x-quicktime-tx3g": {
                    return new k3.a_2(initializationData);
                }
            }
        }
        throw new IllegalArgumentException(CommonHelper.concatPair("Unsupported MIME type: ", mimeType));
    }

    @Override
    public void h(long value) {
    }

    @Override
    public void i(int resultCode, Serializable data) {
        String message = "";
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }

        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }

    }

    @Override
    public boolean j(androidx.media3.common.q_2 format) {
        String mimeType = format.n;
        boolean isSupported;
        if (!Objects.equals(mimeType, "text/x-ssa") && !Objects.equals(mimeType, "text/vtt") && !Objects.equals(mimeType, "application/x-mp4-vtt") && !Objects.equals(mimeType, "application/x-subrip") && !Objects.equals(mimeType, "application/x-quicktime-tx3g") && !Objects.equals(mimeType, "application/pgs") && !Objects.equals(mimeType, "application/vobsub") && !Objects.equals(mimeType, "application/dvbsubs") && !Objects.equals(mimeType, "application/ttml+xml")) {
            isSupported = false;
        } else {
            isSupported = true;
        }

        return isSupported;
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Object resolved = ImageLoader.resolveImageSource(url);
        Glide.with(context).load(resolved).centerCrop().placeholder(R.drawable.deft_empty_default).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Object resolved = ImageLoader.resolveImageSource(url);
        // SIZE_ORIGINAL loads the image at full size with no downscaling.
        Glide.with(context).load(resolved).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Object resolved = ImageLoader.resolveImageSource(url);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(resolved);

        // A non-positive bound means original size on that axis.
        if (maxWidth <= 0) {
            maxWidth = Target.SIZE_ORIGINAL;
        }
        if (maxHeight <= 0) {
            maxHeight = Target.SIZE_ORIGINAL;
        }

        requestBuilder.override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener listener) {
        // Every type copies the file into the sandbox and reports (srcPath, sandboxPath). The
        // listener is optional.
        switch (type){
            default:
                String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                if (listener != null) {
                    listener.onCallback(srcPath, sandboxPath);
                }
                break;
            case 7:
                String copiedPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                if (listener != null) {
                    listener.onCallback(srcPath, copiedPath);
                }
                break;
        }

    }

    @Override
    public s0_2 a(Class modelClass) {
        // Always returns a new g1.b_2 whatever modelClass is; f ignores extras and delegates here.
        return new g1.b_2();
    }

    @Override
    public s0_2 f(Class modelClass, f1.c_2 extras) {
        return a(modelClass);
    }

    public void applyCardRadius(h6.a_2 delegate, float padding) {
        q.a_2 background = (q.a_2) delegate.b;
        CardView cardView = (CardView) delegate.c;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The background is updated and invalidated only when one of the three values changed,
        // avoiding redundant redraws.
        if (padding != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = padding;
            background.f = useCompatPadding;
            background.g = preventCornerOverlap;
            background.b(null);
            background.invalidateSelf();
        }

        // Without compat padding the card gets no inner padding.
        if (!cardView.getUseCompatPadding()) {
            delegate.p(0, 0, 0, 0);
        } else {
            q.a_2 currentBackground = (q.a_2) delegate.b;
            float shadowPadding = currentBackground.e;
            float radius = currentBackground.a;
            // Rounded up, e.g. 2.1 becomes 3, so the padding never falls short of the computed
            // value.
            int horizontalPadding = (int) Math.ceil((double) q.b_2.a(shadowPadding, radius, cardView.getPreventCornerOverlap()));
            int verticalPadding = (int) Math.ceil((double) q.b_2.b(shadowPadding, radius, cardView.getPreventCornerOverlap()));
            delegate.p(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void payResultCallBack(boolean isSuc, String code, String msg) {
        switch (type){
            case 6:
                LogUtils.e(("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg));
                break;
            default:
                LogUtils.e(("isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + msg));
        }

    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void s() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    public static ImageEngineProvider secondaryInstance;
    public static ImageEngineProvider tertiaryInstance;

    /**
     * Copies params instead of changing the caller's map, adds isFromSDK=1, and opens PayWebView
     * with them under "startB2CParams".
     */
    public static void startWebPay(Activity activity, HashMap params) {
        Log.i("paySDK", "startWebView()  ...");
        HashMap webParams = new HashMap();
        webParams.putAll(params);
        webParams.put("isFromSDK", "1");
        Intent intent = new Intent(activity, PayWebView.class);
        intent.putExtra("startB2CParams", webParams);
        activity.startActivity(intent);
    }

    public static void sendUnionPayMessage(int code) {
        // The handler is created lazily on first use. The code is sent boxed as the object of
        // message 1003.
        if (com.unionpay.a_2.q == null) {
            com.unionpay.a_2.q = new Handler(com.unionpay.a_2.u);
        }
        Handler handler = com.unionpay.a_2.q;
        handler.sendMessage(handler.obtainMessage(1003, Integer.valueOf(code)));
    }

    /**
     * Empty params start fc.a_2. Otherwise the installed "com.icbc" app is used when its version
     * is at least 300016, else web pay is used.
     */
    public static void startIcbcPay(Activity activity, HashMap params) {
        String query = "";
        if (params.size() == 0) {
            new fc.a_2(activity, 1).start();
        } else {
            PackageInfo packageInfo = null;

            try {
                // If the package is not found, packageInfo stays null and the flow falls back to
                // web pay.
                packageInfo = activity.getPackageManager().getPackageInfo("com.icbc", 1);
            } catch (PackageManager.NameNotFoundException e) {
            }

            if (packageInfo != null) {
                int count = 0;
                int versionCode;

                try {
                    versionCode = activity.getPackageManager().getPackageInfo("com.icbc", 0).versionCode;
                } catch (Exception e) {
                    Log.i("", e.getMessage());
                    // If the version lookup fails, 1 is used, which is below the threshold and so
                    // leads to web pay.
                    versionCode = 1;
                }

                Log.i("paySDK", "\u83b7\u53d6\u624b\u673a\u94f6\u884c\u5ba2\u6237\u7aef\u7248\u672c\u53f7 = " + versionCode);
                if (versionCode >= 300016) {
                    Log.i("paySDK", "startWapbB2C()  ...");
                    HashMap b2cParams = new HashMap();
                    b2cParams.putAll(params);
                    b2cParams.put("interfaceName", "ICBC_WAPB_B2C");
                    b2cParams.put("interfaceVersion", "1.0.0.6");
                    b2cParams.put("netType", "15");
                    b2cParams.put("token", "NewB2C");
                    b2cParams.put("clientType", "2");
                    b2cParams.put("isFromSDK", "1");
                    b2cParams.put("currentVersion", "1.0");
                    Intent intent = new Intent();
                    StringBuilder builder = new StringBuilder("startB2CParams=");

                    // Pairs are joined with "&" and no trailing one. Values are cast to String, so
                    // params must hold only Strings. If encoding fails the raw value is used.
                    for (String key : (Set<String>) b2cParams.keySet()) {
                        try {
                            query = query + key + "=" + URLEncoder.encode((String) b2cParams.get(key), "UTF-8");
                        } catch (Exception e) {
                            query = query + key + "=" + (String) b2cParams.get(key);
                        }
                        count++;
                        if (count != b2cParams.size()) {
                            query = CommonHelper.concat(query, "&");
                        }
                    }

                    // The resulting data looks like
                    // "...&startB2CParams=a=1&b=2|startB2CType=normal|merchantPackageName=<package>".
                    intent.setData(Uri.parse("com.icbc.androidclient://startType=B2CINJECT&" + builder.append(query)
                            .append("|startB2CType=normal|merchantPackageName=").append(activity.getPackageName())
                            .toString()));
                    intent.addFlags(268435456);
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                    return;
                }
            }
            startWebPay(activity, params);
        }
    }

    /**
     * 处理支付结果回调
     */
    public static void handlePayIntent(Intent intent, IcbcPayResultActivity activity) {

        // The intent must carry extras. Only the "onErr" and "onResp" types reach the activity;
        // any other type is only logged.
        Bundle bundle = intent.getExtras();
        String type = bundle.getString("type");
        Log.i("paySDK", "type = " + type);

        if ("onErr".equals(type)) {
            String errorType = bundle.getString("errorType");
            Log.i("paySDK", "handlerIntent : errorType = " + errorType);
            pb.b_2 errorConfig = new pb.b_2();
            errorConfig.a = errorType;
            activity.onErr(errorConfig);
        }

        if ("onResp".equals(type)) {
            String tranCode = bundle.getString("tranCode");
            Log.i("paySDK", "handlerIntent : tranCode = " + tranCode);

            String tranMsg = bundle.getString("tranMsg");
            Log.i("paySDK", "handlerIntent : tranMsg = " + tranMsg);

            String orderNo = bundle.getString("orderNo");
            Log.i("paySDK", "handlerIntent : orderNo = " + orderNo);

            pb.a_2 infoConfig = new pb.a_2();
            infoConfig.a = tranCode;
            infoConfig.b = tranMsg;
            infoConfig.c = orderNo;
            activity.onResp(infoConfig);
        }
    }
}
