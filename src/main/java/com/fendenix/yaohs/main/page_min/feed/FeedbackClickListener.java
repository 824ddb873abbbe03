/*
 * Handles the feedback screen's clicks in one of two modes chosen at construction. In DEFAULT_KEY
 * mode it checks the selected type, phone and content, then sends the feedback as JSON; if images
 * were picked, it uploads them first and sends the feedback only from the upload's success
 * callback, with the returned list as its pictures. Any other mode opens a popup listing the
 * feedback categories. It reads feedbackType, the two edit fields and imageList from
 * NewFeedbackActivity and drives that activity's loading view.
 */
package com.fendenix.yaohs.main.page_min.feed;

import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.pop.XXListPopup;
import com.fendenix.yaohs.bean.common.FeedPost;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FeedbackClickListener extends NoDoubleClickListener {

    /**
     * DEFAULT_KEY submits the form; every other value, such as DEFAULT_KEY + 1 from the type row,
     * takes the default branch and shows the category list.
     */
    public final int mode;

    public final NewFeedbackActivity activity;

    public FeedbackClickListener(NewFeedbackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public
    @Override
    final void onNoDoubleClick(View v) {
        switch (mode) {
            case NewFeedbackActivity.DEFAULT_KEY: {
                FeedPost feedPost = new FeedPost();
                feedPost.type = activity.feedbackType;
                // feedbackType starts at -1 in the activity, so a negative value means no category
                // has been chosen yet.
                if (feedPost.type < 0) {
                    ToastUtils.show("请选择反馈类型");
                    return;
                }
                feedPost.mobile = UiHelpers.trimmedText(activity.phoneEdit);
                if (TextUtils.isEmpty(feedPost.mobile)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                feedPost.content = UiHelpers.trimmedText(activity.contentEdit);
                if (TextUtils.isEmpty(feedPost.content)) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                ArrayList<File> files = new ArrayList<>();
                // Entries with an empty imgPath are skipped, so only entries that carry a path
                // become upload files.
                for (int i = 0; i < activity.imageList.size(); i++) {
                    if (!TextUtils.isEmpty(((XImgsBean) activity.imageList.get(i)).imgPath))
                        files.add(new File(((XImgsBean) activity.imageList.get(i)).imgPath));
                }
                // With no files, picture is set to an empty list and the feedback is posted at
                // once, with no upload step.
                if (ListUtils.isEmpty(files)) {//没图片选，直接提交
                    feedPost.picture = new ArrayList<>();
                    OKHttp.post(JSONTools.toJSON(feedPost), "https://shop.example/api/user/info/addFeedback", new StringCallBack<HttpRoot<String>>(MyApp.instance) {

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                            // The popup's click listener finishes the activity, so the user leaves
                            // the screen after confirming.
                            XXPopup popup = new XXPopup(activity, "反馈发送成功", new PopupFinishClickListener(activity));
                            popup.show();
                        }
                    });
                } else {
                    // The loading view stays up across both requests; it is hidden in the upload's
                    // onError or in the feedback post's onFinish.
                    activity.showLoadingView();
                    HttpParams params = new HttpParams();
                    params.put("type", 3);
                    // All picked files go in one multipart request under the single key image[].
                    params.putFileParams("image[]", files);
                    OKHttp.post(params, "https://shop.example/api/common/uploadPicture", new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {

                        @Override
                        public void onError(Response<HttpRoot<List<String>>> response) {
                            super.onError(response);
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                            // The upload response's content list replaces the local file paths, so
                            // the feedback carries only what the server returned.
                            feedPost.picture = response.body().content;
                            // Nesting this post in the upload's success callback guarantees the
                            // feedback is sent only after every image has been uploaded.
                            OKHttp.post(JSONTools.toJSON(feedPost), "https://shop.example/api/user/info/addFeedback", new StringCallBack<HttpRoot<String>>(MyApp.instance) {

                                @Override
                                public void onFinish() {
                                    activity.hideLoadingView();
                                }

                                @Override
                                public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                                    XXPopup popup = new XXPopup(activity, "反馈发送成功", new PopupFinishClickListener(activity));
                                    popup.show();
                                }
                            });
                        }
                    });
                }
            }
            break;
            default: {
                XXListPopup popup = new XXListPopup(activity);
                // The category labels are passed in this order.
                popup.setStringList("商品相关", "物流状况", "客户服务", "优惠活动", "功能异常", "产品建议", "其他");
                popup.show();
            }
            break;
        }
    }
}
