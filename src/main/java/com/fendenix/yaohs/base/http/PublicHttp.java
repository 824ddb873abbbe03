package com.fendenix.yaohs.base.http;

import app.util.ListUtils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.AppManager;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.base.event.MyEvent;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.TransBean;
import com.fendenix.yaohs.bean.base.PageResult;
import com.fendenix.yaohs.bean.cart_bean.CartRoot;
import com.fendenix.yaohs.bean.common.HomeItem;
import com.fendenix.yaohs.bean.common.OrderItem;
import com.fendenix.yaohs.bean.home_bean.HomeColorBean;
import com.fendenix.yaohs.bean.invo_bean.InvoBean;
import com.fendenix.yaohs.bean.min_bean.MinnData;
import com.fendenix.yaohs.bean.min_bean.qual.QualMsg;
import com.fendenix.yaohs.bean.user_bean.AssetsBean;
import com.fendenix.yaohs.bean.user_bean.ConfigBean;
import com.fendenix.yaohs.bean.user_bean.XUserBean;
import com.fendenix.yaohs.bean.user_bean.YwyPhoneBean;
import com.fendenix.yaohs.bean.user_bean.YwyUserInfoBean;
import com.fendenix.yaohs.bean.vip_bean.VipInfo;
import com.fendenix.yaohs.bean.vip_bean.VipPopInfo;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.bean.ywy.AuthGroup;
import com.fendenix.yaohs.bean.ywy.BangItemBean;
import com.fendenix.yaohs.bean.ywy.GaikuangBean;
import com.fendenix.yaohs.bean.ywy.PostSearchBean;
import com.fendenix.yaohs.bean.ywy.YwyBangRoot;
import com.fendenix.yaohs.main.page_min.invoice_manage.InvoMsgPop;
import com.fendenix.yaohs.main.page_min.msg.MsgCounts;
import com.fendenix.yaohs.main.page_min.qual.QualTipPop;
import com.fendenix.yaohs.main.page_min.vip.VipInfoHolder;
import com.fendenix.yaohs.main.page_min.vip.pop.VipPurchasePop;
import com.fendenix.yaohs.tools.group_ywy.YwyGroupPop;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import session.UserSession;

import toast.ToastUtils;

public class PublicHttp {
    private static PublicHttp instance;
    private boolean isMsg = true;
    private boolean isWodi = true;
    private boolean isYwyWodi = true;

    public OnAppListener.OnViewChangeListener viewChangeListener;

    public PublicHttp() {
    }

    public static PublicHttp getInstance() {
        if (instance == null) {
            instance = new PublicHttp();
        }
        return instance;
    }

    //获取样式颜色
    public void getStyleInfo(String indto, OnAppListener.OnHttpListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("client_type", "1");
        OKHttp.get(params, "https://shop.example/api/promotion/ad/intact/style_info", new StringCallBack<HttpRoot<List<HomeColorBean>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<HomeColorBean>>> response) {
                if (!ListUtils.isEmpty(response.body().content)) {
                    List<HomeColorBean> list = response.body().content;
                    HomeColorBean colorBean = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).position.equals(indto)) {
                            colorBean = list.get(i);
                        }
                    }
                    if (colorBean != null) {
                        listener.onCallback(100, colorBean);
                    }
                }
            }
        });
    }
    //获取对公转账信息
    public void getTrans(OnAppListener.OnHttpListener listener) {
        OKHttp.get("https://shop.example/api/common/getBankInfo", new StringCallBack<HttpRoot<List<TransBean>>>(MyApp.instance) {

            @Override
            public void onError(Response<HttpRoot<List<TransBean>>> response) {
                super.onError(response);
                ToastUtils.showToast("暂无对公转账信息");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                listener.onCallback(101);
            }

            @Override
            public void onSuccess(Response<HttpRoot<List<TransBean>>> response) {
                if (response.body().code == 200 && response.body().content.size() > 0) {
                    listener.onCallback(100, response.body().content);
                } else {
                    ToastUtils.showToast("暂无对公转账信息");
                }
            }
        });
    }

    //获取购物车信息
    public void getCartTip(int rebateSource, OnAppListener.OnHttpListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsLabel", 0);
        params.put("keywords", "");
        params.put("rebate_source", rebateSource);
        params.put("is_ywy", UserSession.isYwy());
        OKHttp.get(params, "https://shop.example/api/goods/cart/getAllBasketApp", new StringCallBack<HttpRoot<CartRoot>>(MyApp.instance) {

            @Override
            public void onError(Response<HttpRoot<CartRoot>> response) {
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<CartRoot>> response) {
                if (response.body().content != null) {
                    listener.onCallback(100, response.body().content);
                }
            }
        });
    }

    public void getVelronoTotalAmount(OnAppListener.OnHttpListener listener) {  //返利总金额
        StringCallBack<HttpRoot<String>> callback = new StringCallBack<HttpRoot<String>>(MyApp.instance) {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(HTTP_END);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_OK, response.body().content);
                    listener.onCallback(HTTP_END);
                }
            }
        };
        OKHttp.get("https://shop.example/api/rebate/totalAmount", callback);
    }

    public void getHomePage(OnAppListener.OnHttpListener listener) {//我的界面
        isWodi = false;
        OKHttp.get("https://shop.example/api/user/info/myHomePage", new StringCallBack<HttpRoot<XUserBean>>(MyApp.instance) {
            @Override
            public void onFinish() {
                isWodi = true;

            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XUserBean>> response) {
                UserSession.saveUserInfo(response.body().content);
                getHomePageYwy(listener);
                getHomeZichan(null);
            }
        });
    }

    public void getHomeZichan(OnAppListener.OnHttpListener listener) {//获取资产
        OKHttp.get("https://shop.example/api/user/assets/allAmount", new StringCallBack<HttpRoot<AssetsBean>>(MyApp.instance) {

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(17);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<AssetsBean>> response) {
                UserSession.saveAssets(response.body().content);
            }
        });
    }

    public void getHomePageYwy(final OnAppListener.OnHttpListener listener) {//加载业务员数据
        OKHttp.get("https://shop.example/api/user/info/salesman", new StringCallBack<HttpRoot<YwyPhoneBean>>(MyApp.instance) {

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(17);
                }
                if (viewChangeListener != null) {
                    viewChangeListener.onCallback(17);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<YwyPhoneBean>> response) {
                XUserBean userBean = UserSession.getUserInfo();
                userBean.user_info.ywy_username = response.body().content.username;
                userBean.user_info.ywy_mobile = response.body().content.mobile;
                UserSession.saveUserInfo(userBean);
                if (listener != null) {
                    listener.onCallback(17);
                }
                if (viewChangeListener != null) {
                    viewChangeListener.onCallback(17);
                }
            }
        });
    }

    public void getImgUel(HttpParams params, OnAppListener.OnHttpListener listener) {//上传图片
        OKHttp.post(params, "https://shop.example/api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                MyEvent.sendEvent(19);
                if (listener != null) {
                    listener.onCallback(19);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                MyEvent.sendEvent(19);
                MyEvent.sendEvent(20, response.body().content.get(0));
                if (listener != null) {
                    listener.onCallback(20, response.body().content.get(0));
                    listener.onCallback(19);
                }
            }
        });
    }

    public void getImgUrlList(final HttpParams params, OnAppListener.OnHttpListener listener) {  //上传图片
        OKHttp.post(params, "https://shop.example/api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                listener.onCallback(19);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(32);
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(32);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                listener.onCallback(20, response.body().content);
            }
        });
    }

    public PublicHttp getUpUser() {
        if (TextUtils.isEmpty(UserSession.getToken())) {
            return this;
        }
        if (!isWodi) {
            return this;
        }
        getHomePage(null);
        return this;
    }

    public OnAppListener.OnViewChangeListener getListener() {
        if (viewChangeListener == null) {
            return new OnAppListener.OnViewChangeListener() {
                @Override
                public void onCallback(int code, Object... objects) {

                }
            };
        }
        return viewChangeListener;
    }

    public PublicHttp getUpYwyUser() {
        if (TextUtils.isEmpty(UserSession.getToken())) {
            return this;
        }
        if (!isYwyWodi) {
            return this;
        }

        getYwyHomePage(null);
        return this;
    }

    public void getYwyGroup(Context context, OnAppListener.OnHttpListener listener) {
        OKHttp.get("https://shop.example/api/order/findSManGroup", new StringCallBack<HttpRoot<AuthGroup>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AuthGroup>> response) {
                new YwyGroupPop(context, response.body().content).setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int code, Object... objects) {

                        listener.onCallback(code, objects);
                    }
                });
            }

            @Override
            public void onError(Response<HttpRoot<AuthGroup>> response) {

            }
        });
    }
    public void getYwyHomePage(OnAppListener.OnHttpListener listener) {//业务员数据
        isYwyWodi = false;
        OKHttp.get("https://shop.example/api/salesman/salesman_msg", new StringCallBack<HttpRoot<YwyUserInfoBean>>(MyApp.instance) {
            @Override
            public void onFinish() {
                isYwyWodi = true;
                MyEvent.sendEvent(17);

                if (viewChangeListener != null) {
                    viewChangeListener.onCallback(17);
                }
                if (listener != null) {
                    listener.onCallback(17);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<YwyUserInfoBean>> response) {
                YwyUserInfoBean ywyDetailsBean = response.body().content;
                XUserBean userBean = UserSession.getUserInfo();
                userBean.ywy_user_info = ywyDetailsBean;
                String str = JSONTools.toJSON(userBean);
                SharedPrefUtils.putPreference(MyApp.instance, "User", str);
                MyEvent.sendEvent(333334);
            }
        });
    }

    public void getMinnData(OnAppListener.OnHttpListener listener) {       //我的
        OKHttp.get("https://shop.example/api/user/info/myHomePageApp", new StringCallBack<HttpRoot<MinnData>>(MyApp.instance) {

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(HTTP_END);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<MinnData>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_OK, response.body().content);
                    listener.onCallback(HTTP_END);
                }
            }
        });
    }

    public void getMsgHttp() {                                         //消息
        if (!UserSession.isLogin()) {
            return;
        }
        if (UserSession.isGuest()) {
            return;
        }
        if (!isMsg) {
            return;
        }
        isMsg = false;
        OKHttp.get("https://shop.example/api/user/message/getUnreadMessageNumber", new StringCallBack<HttpRoot<MsgCounts>>(MyApp.instance) {
            @Override
            public void onFinish() {
                isMsg = true;
                MyEvent.sendEvent(19);
            }

            @Override
            public void onError(Response<HttpRoot<MsgCounts>> response) {
                ToastUtils.showToast(response.getException().getMessage());
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<MsgCounts>> response) {
                MyEvent.sendEvent(18, response.body().content);
            }
        });
    }

    public void getVipInfo() {                                          //获取会员信息
        getVipInfo(null);
    }

    public PublicHttp getVipConfig() {                                  //获取会员配置
        if (TextUtils.isEmpty(UserSession.getToken())) {
            return this;
        }
        if (!isYwyWodi) {
            return this;
        }

        getVipConfig(null);
        return this;
    }

    public void getGoumaibang(PostSearchBean postSearchBean, final OnAppListener.OnHttpListener listener) {       //购买榜
        HashMap<String, Object> params = new HashMap<>();
        params.put("start", postSearchBean.start_time);
        params.put("end", postSearchBean.end_time);
        params.put("type", postSearchBean.address_type);
        params.put("limit", postSearchBean.limit);
        OKHttp.get(params, "https://shop.example/api/salesman/customer_buy_list", new StringCallBack<HttpRoot<YwyBangRoot>>(MyApp.instance) {

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(25);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<YwyBangRoot>> response) {
                if (listener != null) {
                    listener.onCallback(24, response.body().content);
                }
            }
        });
    }

    public void getLangyabang(PostSearchBean postSearchBean, final OnAppListener.OnHttpListener listener) {        //狼牙榜
        HashMap<String, Object> params = new HashMap<>();
        params.put("start", postSearchBean.start_time);
        params.put("end", postSearchBean.end_time);
        params.put("type", postSearchBean.address_type);
        params.put("limit", postSearchBean.limit);
        OKHttp.get(params, "https://shop.example/api/salesman/lang_ya_list", new StringCallBack<HttpRoot<YwyBangRoot>>(MyApp.instance) {

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(25);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<YwyBangRoot>> response) {
                if (listener != null) {
                    listener.onCallback(24, response.body().content);
                }
            }
        });
    }

    public void getXiaoshoubang(PostSearchBean postSearchBean, final OnAppListener.OnHttpListener listener) {         //销售榜
        HashMap<String, Object> params = new HashMap<>();
        params.put("start", postSearchBean.start_time);
        params.put("end", postSearchBean.end_time);
        params.put("type", postSearchBean.address_type);
        params.put("limit", postSearchBean.limit);
        OKHttp.get(params, "https://shop.example/api/salesman/goods_sale_list", new StringCallBack<HttpRoot<List<BangItemBean>>>(MyApp.instance) {

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(25);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<BangItemBean>>> response) {
                if (listener != null) {
                    listener.onCallback(24, response.body().content);
                }
            }
        });
    }

    public void getVipInfo(final OnAppListener.OnHttpListener listener) {
        if (UserSession.isVipHidden()) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_pc", 0);
        OKHttp.get(params, "https://shop.example/api/superMember/vipInfo", new StringCallBack<HttpRoot<VipInfo>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<VipInfo>> response) {
                VipInfoHolder.getInstance().vipInfo = response.body().content;
                if (listener != null) {
                    listener.onCallback(HTTP_OK, response.body().content);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<VipInfo>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_END);
                }
            }

            @Override
            public void onError(Response<HttpRoot<VipInfo>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_END);
                }
            }
        });
    }

    public void getVipConfig(final OnAppListener.OnHttpListener listener) {        //配置信息
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_pc", 0);
        OKHttp.get(params, "https://shop.example/api/pay/config", new StringCallBack<HttpRoot<WelfConfig>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<WelfConfig>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_OK, response.body().content);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<WelfConfig>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_NO);
                }
            }

            @Override
            public void onError(Response<HttpRoot<WelfConfig>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_NO);
                }
            }
        });
    }

    public void getVipPop() { //自动弹出购买会员弹窗
        OKHttp.get("https://shop.example/api/superMember/getPop", new StringCallBack<HttpRoot<VipPopInfo>>(MyApp.instance) {


            @Override
            public void onSuccessPerfect(Response<HttpRoot<VipPopInfo>> response) {
                VipPopInfo vipPopInfo = response.body().content;
                if (vipPopInfo == null) {
                    return;
                }
                if (!vipPopInfo.is_pop) {
                    return;
                }
                BaseXPopup pop = new VipPurchasePop(AppManager.getInstance().getCurrentActivity(), 2);
                pop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                    @Override
                    public void onCallback(int code, Object... params) {

                    }
                });
                pop.show();
            }

            @Override
            public void onError(Response<HttpRoot<VipPopInfo>> response) {

            }
        });
    }

    private void getByPosition(String position, final OnAppListener.OnHttpListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", position);
        OKHttp.post(params, "https://shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<HomeItem>>> response) {
                if (!ListUtils.isEmpty(response.body().content.list)) {
                    try {
                        HomeItem homeItem = response.body().content.list.get(0);
                        listener.onCallback(100, homeItem);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }
        });
    }

    private Runnable runnable;
    private boolean isStart;
    private Handler handler;
    private int time = 10000;

    public void startInstance() {
        isStart = true;
        start();
    }


    public void isAppShowTime(boolean isShow) {
        if (!isStart) {
            return;
        }
        if (isShow) {
            stop();
        } else {
            start();
        }
    }

    public void start() {                                          //开启轮询
        if (!isStart) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    getMsgHttp();
                    handler.postDelayed(this, time);
                }
            };
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000L);
    }

    public void stop() {                                              //停止轮询
        if (!isStart) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener l) {
        this.viewChangeListener = l;
    }

    public void getInvoHttp(OnAppListener.OnHttpListener http) { //发票信息
        OKHttp.get("https://shop.example/api/user/invoicing", new StringCallBack<HttpRoot<InvoBean>>(MyApp.instance) {


            @Override
            public void onFinish() {
                if (http != null) {
                    http.onCallback(19);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<InvoBean>> response) {
                if (http != null) {
                    http.onCallback(18, response.body().content);
                    http.onCallback(19);
                }
            }
        });
    }

    public void getConfig(OnAppListener.OnHttpListener http) {
        StringCallBack<HttpRoot<ConfigBean>> callBack = new StringCallBack<HttpRoot<ConfigBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<ConfigBean>> response) {
                ConfigBean configBean = response.body().content;
                String str = JSONTools.toJSON(configBean);
                SharedPrefUtils.putPreference(MyApp.instance, "Config", str);
                if (http != null) {
                    http.onCallback(HTTP_OK, configBean);
                }
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<ConfigBean>> response) {
                if (http != null) {
                    http.onCallback(HTTP_NO);
                }
            }

            @Override
            public void onError(Response<HttpRoot<ConfigBean>> response) {
                if (http != null) {
                    http.onCallback(HTTP_NO);
                }
            }
        };
        OKHttp.get("https://shop.example/api/common/getConfig", callBack);
    }

    public void getMyZhanji(String start, String end, OnAppListener.OnHttpListener http) { //我的战绩
        HashMap<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("end", end);
        OKHttp.get(params, "https://shop.example/api/salesman/my_record", new StringCallBack<HttpRoot<GaikuangBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GaikuangBean>> response) {
                if (http != null) {
                    http.onCallback(17, response.body().content);
                }
            }
        });
    }

    public void getTuanduiJilu(String start, String end, OnAppListener.OnHttpListener http) {//团队记录
        HashMap<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("end", end);
        OKHttp.get(params, "https://shop.example/api/salesman/team_record", new StringCallBack<HttpRoot<GaikuangBean>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<GaikuangBean>> response) {
                if (http != null) {
                    http.onCallback(17, response.body().content);
                }
            }
        });
    }

    public void getOrderList(final int type, final OnAppListener.OnHttpListener listener) { //我的订单
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("pageSize", 100);
        params.put("pageNumber", 1);
        StringCallBack<HttpRoot<PageResult<OrderItem>>> callBack = new StringCallBack<HttpRoot<PageResult<OrderItem>>>(MyApp.instance) {
            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onCallback(HTTP_END);
                }
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<PageResult<OrderItem>>> response) {
                if (listener != null) {
                    listener.onCallback(HTTP_OK, response.body().content.getData());
                    listener.onCallback(HTTP_END);
                }
            }
        };
        OKHttp.get(params, "https://shop.example/api/user/transaction/getGoodsOrderList", callBack);
    }

    public void getInvoPop(Context host, OnAppListener.OnViewChangeListener listener) {
        OKHttp.get("https://shop.example/api/user/invoicing", new StringCallBack<HttpRoot<InvoBean>>(MyApp.instance) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Response<HttpRoot<InvoBean>> response) {
                BaseXPopup pop = new InvoMsgPop(host, 1);
                pop.show();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<InvoBean>> response) {
                BaseXPopup pop = new InvoMsgPop(host, 1, response.body().content);
                pop.setOnViewChangeListener(listener);
                pop.show();
            }
        });
    }

    public void getQualPopLicence() { //加载弹窗
        if (!UserSession.isLogin()) {
            return;
        }
        StringCallBack<HttpRoot<List<QualMsg>>> callback = new StringCallBack<HttpRoot<List<QualMsg>>>(MyApp.instance) {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Response<HttpRoot<List<QualMsg>>> response) {
                if (!ListUtils.isEmpty(response.body().content) && UserSession.isLogin()) {
                    BaseXPopup pop = new QualTipPop(AppManager.getInstance().getCurrentActivity(), 2, new Object[]{response.body().content});
                    pop.show();
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<QualMsg>>> response) {
            }
        };
        OKHttp.get("https://shop.example/api/user/qualification/popLicence", callback);
    }

    public static final int HTTP_OK = 1001;
    public static final int HTTP_END = 1002;
    public static final int HTTP_NO = 1003;
}
