/*
 * Keeps one process-wide holder for cached VIP info and passes refresh requests to the shared HTTP
 * helper, which reports back through the caller's listener; upVipData itself never writes vipInfo.
 */
package com.fendenix.yaohs.main.page_min.vip;

import com.fendenix.yaohs.base.http.PublicHttp;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.vip_bean.VipInfo;

public final class VipInfoHolder {

    public VipInfo vipInfo;
    public static VipInfoHolder instance;
    /**
     * Double-checked lazy creation: the inner null test stops two threads that both passed the
     * outer check from each building a holder.
     */
    public static VipInfoHolder getInstance(){
        if (instance == null){
            synchronized (VipInfoHolder.class) {
                if (instance == null) {
                    instance = new VipInfoHolder();
                }
            }
        }
        return instance;
    }

    public void upVipData(OnAppListener.OnHttpListener listener) {
        PublicHttp.getInstance().getVipInfo(listener);
    }

}
