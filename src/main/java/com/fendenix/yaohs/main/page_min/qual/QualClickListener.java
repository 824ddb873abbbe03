/*
 * Handles clicks for three qualification screens, chosen by the integer kind passed in with the
 * target. Kind 0 validates and submits the add activity's qualList. It collects each item's
 * picture URLs and stops with a prompt at the first required item that lacks one. Otherwise it
 * posts the user level and one URL string per item type, then reopens the add screen on success.
 * Kind 1 opens the add screen unless an agreement box exists and is unchecked. Any other kind
 * hides the tip popup and shows a HomeKefuPop of type 2.
 */
package com.fendenix.yaohs.main.page_min.qual;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.qual.PictureItem;
import com.fendenix.yaohs.bean.min_bean.qual.PostQualBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualItemBean;
import com.fendenix.yaohs.bean.min_bean.qual.QualPost;
import com.fendenix.yaohs.main.page_home.home.pop.HomeKefuPop;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;

import toast.ToastUtils;

public final class QualClickListener extends NoDoubleClickListener {
    public final int kind;
    public final Object target;

    public QualClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.fendenix.yaohs.tools.NoDoubleClickListener
    public final void onNoDoubleClick(View v) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = QualAddActivity.defaultApplyType;
                QualAddActivity qualAddActivity = (QualAddActivity) obj;
                ArrayList<PostQualBean.ImgInfo> arrayList = new ArrayList<>();
                Iterator it = qualAddActivity.qualList.iterator();
                while (it.hasNext()) {
                    QualItemBean qualItemBean = (QualItemBean) it.next();
                    String str = "";
                    // Each item's pictures are walked in order, and spaces are stripped from every
                    // non-empty URL before it is checked and joined.
                    Iterator<PictureItem> it2 = qualItemBean.qualifyPicture.iterator();
                    while (it2.hasNext()) {
                        PictureItem next = it2.next();
                        if (!TextUtils.isEmpty(next.url)) {
                            next.url = next.url.replaceAll(" ", "");
                        }
                        // A required item (qualifyTypeMust 1) that has a name and an empty URL
                        // stops the whole submit before any request is sent. The prompt names that
                        // item. Other empty URLs are simply skipped.
                        if (qualItemBean.qualifyTypeName != null && qualItemBean.qualifyTypeMust == 1 && TextUtils.isEmpty(next.url)) {
                            ToastUtils.show("请完善" + qualItemBean.qualifyTypeName + "信息");
                            return;
                        } else if (!TextUtils.isEmpty(next.url)) {
                            // Adds this URL and a comma separator to the item's string through the
                            // CommonHelper helpers.
                            StringBuilder builder = CommonHelper.startBuilder(str);
                            str = CommonHelper.appendTwo(next.url, ",", builder);
                        }
                    }
                    // Each item yields one entry even when none of its pictures has a URL; its
                    // string is then empty.
                    arrayList.add(new PostQualBean.ImgInfo(qualItemBean.qualifyTypeId, str));
                }
                qualAddActivity.showLoadingView();
                QualPost qualPost = new QualPost();
                // The level sent is the one currently selected by tab or set from the server in
                // initData.
                qualPost.userType = qualAddActivity.userLevel;
                qualPost.certificates = arrayList;
                OKHttp.post(JSONTools.toJSON(qualPost), "https://mall.store.example/api/user/qualification/submitQualification", new StringCallBack<HttpRoot<String>>(qualAddActivity) {
                    @Override
                    public final void onError(Response<HttpRoot<String>> response) {
                        ToastUtils.show(response.getException().getMessage());
                    }

                    @Override
                    public final void onFinish() {
                        qualAddActivity.hideLoadingView();
                    }

                    @Override
                    public final void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        ToastUtils.show("提交成功");
                        // Starting a fresh add screen and finishing this one makes the new screen
                        // fetch the updated status from the server in its initData.
                        QualAddActivity.start(qualAddActivity);
                        qualAddActivity.finish();
                    }
                });
                return;
            case 1:
                QualActivity qualActivity = (QualActivity) obj;
                CompoundButton compoundButton = qualActivity.agreeCheckBox;
                // A missing checkbox counts as agreed. Only a checkbox that exists and is
                // unchecked blocks opening the add screen.
                if (compoundButton != null && !compoundButton.isChecked()) {
                    ToastUtils.show("请先阅读并勾选《资质隐私协议》");
                    return;
                } else {
                    QualAddActivity.start(qualActivity);
                    return;
                }
            default:
                // Hides the popup before showing the next one, so the two are not on screen
                // together.
                QualTipPop qualTipPop = (QualTipPop) obj;
                qualTipPop.hide();
                new HomeKefuPop(qualTipPop.getContext(), 2).show();
                return;
        }
    }
}
