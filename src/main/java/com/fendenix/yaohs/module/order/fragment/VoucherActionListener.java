/*
 * Serves two buttons with one click handler, choosing by the action fixed at construction. Action
 * 0 uploads a transfer voucher image, and any other value clears the order checks. The target's
 * runtime type must match the action, because each branch casts it.
 */
package com.fendenix.yaohs.module.order.fragment;

import app.util.ListUtils;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.mod_bean.UpImgsBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.HttpParams;
import tips.TipUtils;

import java.io.File;

/**
 * action 0：上传凭证图片，target 为 VoucherImgActivity；
 * 其他：清空订单勾选，target 为 OrderGroupFragment
 * */
public final class VoucherActionListener extends NoDoubleClickListener{
    public final int action;
    public final Object target;

    public VoucherActionListener(Object target, int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (action) {
            case 0:
                // A target of any other type throws ClassCastException here.
                VoucherImgActivity activity1 = (VoucherImgActivity) target;

                // Only the first entry of images is checked and uploaded, and it must have a
                // non-empty path; otherwise a tip asks for a picture.
                if (!ListUtils.isEmpty(activity1.images) && !TextUtils.isEmpty(((UpImgsBean) activity1.images.get(0)).imgPath)) {
                    String path = ((UpImgsBean) activity1.images.get(0)).imgPath;/*文件地址*/
                    activity1.showLoadingView();
                    HttpParams params = new HttpParams();
                    params.put("image[]", new File(path));
                    // The picture is sent as a file part under "image[]" together with type "5",
                    // and VoucherUploadCallback handles the reply.
                    params.put("type", "5");
                    OKHttp.post(params, "https://mall.store.example/api/common/uploadPicture", new VoucherUploadCallback(activity1, MyApp.instance));
                } else {
                    TipUtils.show("请选择图片");
                }
                break;
            default:
                /*清空*/
                OrderGroupFragment activity = (OrderGroupFragment) target;

                for (int i = 0; i < activity.orderItems.size(); i++) {
                    activity.orderItems.get(i).setCheck(false);
                }

                // Resetting the count to "0" keeps it in step with the rows just unchecked.
                activity.selectedCountText.setText("0");
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }

}
