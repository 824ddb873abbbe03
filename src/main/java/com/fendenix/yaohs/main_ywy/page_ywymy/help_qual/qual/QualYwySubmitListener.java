/*
 * Runs when the submit popup is confirmed. It turns each item of the activity's itemList into a
 * type id plus a comma-joined string of picture URLs. If a required item has pictures but no URL,
 * it stops with a prompt. Otherwise it posts userType, the certificates and the clientid as JSON.
 * Only itemList is read; certificateList is not sent. On success it starts a fresh
 * QualYwyAddActivity with the same DaikeInfo and finishes this one, so the page reloads from the
 * server.
 */
package com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.qual;

import app.util.ListUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PictureYwyItem;
import com.fendenix.yaohs.bean.ywy.qual_ywy.PostYwyQualBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyItemBean;
import com.fendenix.yaohs.bean.ywy.qual_ywy.QualYwyPost;
import com.fendenix.yaohs.main_ywy.page_ywymy.help_qual.DaikeQualBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

public final class QualYwySubmitListener extends NoDoubleClickListener {

    public final QualYwyAddActivity activity;
    public QualYwySubmitListener(QualYwyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        QualYwyAddActivity aty = activity;
        LogUtils.e(aty.userType);

        //准入资质列表
        ArrayList<PostYwyQualBean.ImgInfo> imgInfos = new ArrayList<>();
        // Items are sent in list order, and each must be a QualYwyItemBean.
        for (QualYwyItemBean itemBean : (List<QualYwyItemBean>) aty.itemList) {
            String picStr = "";
            for (PictureYwyItem picBean : itemBean.qualifyPicture) {
                if (!TextUtils.isEmpty(picBean.url)) {
                    // Spaces are stripped from the URL on the item itself, so the cleaned value
                    // also stays in the shown list.
                    picBean.url = picBean.url.replaceAll(" ", "");
                }
                if (!TextUtils.isEmpty(picBean.url)) {
                    // Each non-empty URL is followed by a comma, so pictures "a.jpg" and "b.jpg"
                    // give "a.jpg,b.jpg,"; with no URLs, picStr stays empty.
                    picStr = CommonHelper.startBuilder(picStr).append(picBean.url).append(",").toString();
                }
            }
            // The check applies only to a required item (qualifyTypeMust 1) whose picture list is
            // non-empty yet holds no URL. It returns before the loading view is shown, so nothing
            // is sent. An item with an empty picture list passes and is sent with an empty string.
            if (!ListUtils.isEmpty(itemBean.qualifyPicture) && itemBean.qualifyTypeMust == 1 && TextUtils.isEmpty(picStr)) {
                ToastUtils.show("请完善" + itemBean.qualifyTypeName + "信息");
                return;
            }
            imgInfos.add(new PostYwyQualBean.ImgInfo(itemBean.qualifyTypeId, picStr));
        }

        aty.showLoadingView();
        QualYwyPost qualBean = new QualYwyPost();
        qualBean.userType = aty.userType;
        qualBean.certificates = imgInfos;
        qualBean.clientid = activity.daikeInfo.clientid;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userType", qualBean.userType);
        map.put("certificates", qualBean.certificates);
        map.put("clientid",qualBean.clientid);

        OKHttp.post(JSONTools.toJSON(map), "https://shop.example/api/salesman/center/customer_qualifications_submit", new StringCallBack<HttpRoot<Boolean>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<Boolean>> response) {
                aty.hideLoadingView();
                ToastUtils.show("提交成功");
                //刷新
                DaikeQualBean bundIntent = activity.daikeInfo;
                // Restarting with the same extra makes the new instance fetch the record again and
                // show its new review state.
                Intent intent = new Intent(aty, QualYwyAddActivity.class);
                intent.putExtra("DaikeInfo", bundIntent);
                aty.startActivity(intent);
                aty.finish();
            }

            @Override
            public void onError(Response<HttpRoot<Boolean>> response) {
                aty.hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Boolean>> response) {
                aty.hideLoadingView();
                ToastUtils.show(response.body().message);
            }
        });
    }
}
