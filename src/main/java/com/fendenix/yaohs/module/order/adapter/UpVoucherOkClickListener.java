/*
 * Submits vouchers in two chained requests, with double taps filtered by NoDoubleClickListener.
 * First, the local paths in imageList are uploaded as a multipart request. Second, the URLs
 * returned by that upload are handed to getVoucherUrls with the current remark. The loading view
 * shown here is hidden only by the error callback or by the second request's callbacks.
 */
package com.fendenix.yaohs.module.order.adapter;

import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UpVoucherOkClickListener extends NoDoubleClickListener {

    public final UpVoncherActivity activity;

    public UpVoucherOkClickListener(UpVoncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View paramView) {

        UpVoncherActivity a = activity;

        //提取文件
        ArrayList<File> fiList = new ArrayList<>();
        // Entries with an empty imgPath are skipped, so any non-image entries in the list are
        // never uploaded.
        for (int i = 0; i < a.imageList.size(); i++) {
            if (!TextUtils.isEmpty(((XImgsBean) a.imageList.get(i)).imgPath)) {
                fiList.add(new File(((XImgsBean) a.imageList.get(i)).imgPath));
            }
        }

        a.showLoadingView();
        HttpParams httpParams = new HttpParams();
        // The empty boolean array fills OkGo's varargs replace flag, so the default applies.
        httpParams.put("type", 2, new boolean[0]);
        // All collected files go under the single "image[]" key. An empty list still sends the
        // request.
        httpParams.putFileParams("image[]", fiList);

        OKHttp.post(httpParams, "https://api.shop.example/api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                super.onError(response);
                activity.hideLoadingView();
            }

            // The loading view is left visible here on purpose. It stays up through the second
            // request and is hidden by getVoucherUrls' callbacks.
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                List<String> content = response.body().content;

                UpVoncherActivity b = activity;

                // The remark is read when the upload finishes, not at the moment of the tap.
                b.getVoucherUrls(b.orderId, b.remarkEdit.getText().toString(), content);
            }
        });


    }
}
