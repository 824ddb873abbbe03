/*
 * Callback for the vip config request that decides whether to show the vip benefits pop. It does
 * not read code or args. Instead it needs a logged-in session and a cached VipBean JSON under the
 * "VipBean" preference whose current_rank_name is non-empty. If any of these is missing, it shows
 * the same retry toast.
 */
package app.mine;

import android.text.TextUtils;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.vip_bean.VipBean;
import com.fendenix.yaohs.main.page_min.vip.pop.VipQuanyiPop;
import com.fendenix.yaohs.tools.share_sp.SharedPrefUtils;

import session.UserSession;
import toast.ToastUtils;

public final class VipInfoHttpListener implements OnAppListener.OnHttpListener {

    public final VipClickListener fragment;

    public VipInfoHttpListener(VipClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, Object... args) {

        if (UserSession.isLogin()){
            //优先从缓存中获取当前ranklevel
            String json= (String) SharedPrefUtils.getPreference(MyApp.instance,"VipBean","");
            if (!TextUtils.isEmpty(json)){
                // The cached string is parsed here, and a null bean takes the same toast path as
                // an empty rank name.
                VipBean bean= JSONTools.fromJson(json,VipBean.class);
                if (bean!=null&&!TextUtils.isEmpty(bean.current_rank_name)){
                    // The pop is built with the top view's context, reached through the click
                    // listener's view field.
                    VipQuanyiPop quanyiPop=new VipQuanyiPop(fragment.view.getContext(),2);
                    quanyiPop.show();
                }else {
                    ToastUtils.show("暂未获取到vip信息,请稍后再试");
                }
            }else {
                ToastUtils.show("暂未获取到vip信息,请稍后再试");
            }
        }else {
            ToastUtils.show("暂未获取到vip信息,请稍后再试");
        }
    }
}
