/*
 * Runs once when the Android process starts: onCreate publishes this object through static fields,
 * initializes the SDKs, toasts, update checks and activity-inset callbacks, then builds the one
 * OkHttp client OkGo uses. The static block runs earlier, at class load. The static fields stay
 * null until onCreate has run.
 */
package com.fendenix.yaohs.app;

import android.app.Application;
import android.view.Gravity;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.http.OKHttpUpdateHttpService;
import com.fendenix.yaohs.tools.DensityUtils;
import com.talvatia.pay.sdk.FUPaySDK;
import com.gardevan.live.LiveXClass;
import com.hjq.toast.Toaster;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import hunt.HuntLayoutHelper;

import inset.InsetActivityCallbacks;

import marquee.MarqueeClickListener;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import pay.FuPayCallback;

public class MyApp extends Application {

    /**
     * Null until onCreate assigns it, so code that runs before the Application is created reads
     * null.
     */
    public static MyApp instance;

    /** Other names the callers read the same instance under; set together with instance. */
    public static MyApp appContext, context;

    public int lastIndex = -1;

    @Override
    public final void onCreate() {
        super.onCreate();
        // One assignment chain, so all three names hold the same object.
        instance = appContext = context = this;
        LiveXClass.getInstance().createLive(this);
        FUPaySDK.initWXApi("YOUR_WECHAT_APP_ID");
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "UMENG_" + getString(R.string.app_name));
        UMConfigure.setLogEnabled(true);
        // 初始化吐司工具类
        Toaster.init(this);
        // 设置吐司位置
        Toaster.setGravity(Gravity.BOTTOM, 0, DensityUtils.dp(120.0F));
        // The same callbacks object is stored on HuntLayoutHelper and registered, so both share
        // one instance; it sees only activities created after this call.
        registerActivityLifecycleCallbacks(HuntLayoutHelper.INSTANCE.lifecycleCallbacks = new InsetActivityCallbacks());
        // Update checks run on any network, use GET, do not start by themselves, and do their HTTP
        // work through OKHttpUpdateHttpService.
        XUpdate.get().isWifiOnly(false).isGet(true).isAutoMode(false)
                .setIUpdateHttpService(new OKHttpUpdateHttpService()).init(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //使用拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("HttpPost");
        // BODY level logs headers and full request and response bodies.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.SEVERE);
        builder.addInterceptor(loggingInterceptor);
        // All three timeouts are 60000 ms, that is 60 seconds.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        // With -Dyaohs.server=<base URL>, requests to the app's *.example hosts go to that server
        // stand-in instead, with the original host in header X-Stub-Host.
        String server = System.getProperty("yaohs.server");
        // A malformed property value makes HttpUrl.get throw IllegalArgumentException, and
        // onCreate fails.
        if (server != null) {
            HttpUrl base = HttpUrl.get(server);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                String host = request.url().host();
                // A bare "example" host does not end with ".example" and passes through unchanged.
                if (!host.endsWith(".example")) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).header("X-Stub-Host", host).build());
            });
        }
        // SPCookieStore keeps cookies in SharedPreferences, so they survive process restarts.
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(this)));
        // Retry count 0 makes the first failure final.
        OkGo.getInstance().init(this).setOkHttpClient(builder.build()).setRetryCount(0);
        AppManager.getInstance().init(this);
    }

    static {
        // 设置全局的刷新头和加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new MarqueeClickListener(21));
        // Both creators are set at class load, before onCreate, so every layout inflated later
        // gets them.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new FuPayCallback(22));
    }

}
