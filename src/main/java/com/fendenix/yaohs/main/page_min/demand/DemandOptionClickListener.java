/*
 * Click handler for the purchase-request form, built with the owning activity and a mode.
 * SUBMIT_INFO checks the fields in order, stopping with a hint at the first failure, and posts a
 * DemanPost as JSON; any other mode opens a date picker that fills timeView through
 * PickerCallback. With images, submitting takes two steps: upload the files, then post the request
 * with the returned picture list. Success shows a popup whose button closes the activity.
 */
package com.fendenix.yaohs.main.page_min.demand;

import app.util.ListUtils;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.DemanPost;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import hint.HintUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import keyboard.KeyboardUtils;

public final class DemandOptionClickListener extends NoDoubleClickListener {

    /**
     * Mode values for the constructor. Any value other than SUBMIT_INFO falls to the picker
     * branch.
     */
    public static final int SUBMIT_INFO = 0, SHOW_PICKER = 1;

    public final int mode;
    public final DemandAddActivity activity;

    public DemandOptionClickListener(DemandAddActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View view) {

        switch (mode) {
            case SUBMIT_INFO:
                //提交求购信息
                submitDemandInfo(view);
                break;
            default:
                //时间选择器
                showPicker(view);
                break;
        }
    }

    /*
     *选择时间
     */
    private void showPicker(View view) {
        // Hides the keyboard first so it does not cover the dialog.
        KeyboardUtils.hideKeyboard(activity);
        Calendar startDate = Calendar.getInstance();

        // The callback's target is this listener, so onDateSelected can reach activity.timeView
        // through it.
        PickerCallback callback = new PickerCallback(DemandOptionClickListener.this);
        // Opens at today (弹出时间) and picks year, month and day only.
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            // Hour, minute and second are zeroed so only the day matters. The month is 0-based
            // from the picker, as Calendar expects; index 2 is March and is later formatted as
            // "03".
            chosen.set(year, month, day, 0, 0, 0);
            callback.onDateSelected(chosen.getTime());
        }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submitDemandInfo(View view) {
        // Fields are checked in form order: name, manufacturer, specification, expiry date,
        // quantity, price. Each check returns on failure, so no request is sent.
        DemanPost requestPost = new DemanPost();
        //药品名称
        requestPost.name = activity.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(requestPost.name)) {
            HintUtils.show("请输入药品名称");
            return;
        }
        //厂商
        requestPost.manufacturer = activity.companyInput.getText().toString().trim();
        if (TextUtils.isEmpty(requestPost.manufacturer)) {
            HintUtils.show("请输入厂家");
            return;
        }
        //规格
        requestPost.specification = activity.modelInput.getText().toString().trim();
        if (TextUtils.isEmpty(requestPost.specification)) {
            HintUtils.show("请输入规格");
            return;
        }
        //过期时间
        requestPost.expirationTime = activity.timeView.getText().toString().trim();
        // The expiry date is read from the text view, so it is empty until a date is picked and is
        // in yyyy-MM-dd form after that.
        if (TextUtils.isEmpty(requestPost.expirationTime)) {
            HintUtils.show("请选择效期");
            return;
        }
        //求购数量
        if (TextUtils.isEmpty(activity.quantityInput.getText().toString().trim())) {
            HintUtils.show("请输入求购数量");
            return;
        }
        // Non-numeric or too large input makes parseInt throw; this is caught and shown as a hint.
        try {
            requestPost.quantity = Integer.parseInt(activity.quantityInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            HintUtils.show("请输入求购数量");
            return;
        }
        // Rejects zero and negative counts: "0" parses to 0 and is refused, while "1" passes.
        if (requestPost.quantity < 1) {
            HintUtils.show("求购数量不能小于0");
            return;
        }
        //价格
        if (TextUtils.isEmpty(activity.priceInput.getText().toString().trim())) {
            HintUtils.show("请输入价格");
            return;
        }
        // Price follows the same pattern. "abc" fails to parse and shows the prompt again; "0" and
        // "-3" parse but fail the next check; "12.5" passes.
        try {
            requestPost.price = Double.parseDouble(activity.priceInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            HintUtils.show("请输入价格");
            return;
        }
        if (requestPost.price <= 0) {
            HintUtils.show("价格不能小于0");
            return;
        }
        //备注信息
        requestPost.leaveMessage = activity.remarkInput.getText().toString().trim();
        //图片
        List<File> imageList = new ArrayList();
        // Items without an image path are skipped, so only real picture paths become files.
        for (int i = 0; i < activity.imageItems.size(); i++) {
            if (!TextUtils.isEmpty(((XImgsBean) activity.imageItems.get(i)).imgPath))
                imageList.add(new File(((XImgsBean) activity.imageItems.get(i)).imgPath));
        }
        // With no images, picture is set to an empty list and the request is posted directly.
        if (ListUtils.isEmpty(imageList)) {
            //没有图片
            requestPost.picture = new ArrayList<>();
            OKHttp.post(JSONTools.toJSON(requestPost),
                    "https://shop.example/api/user/info/addProposal",
                    new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                            XXPopup pop = new XXPopup(activity, "求购信息发布成功", new FinishClickListener(activity));
                            pop.show();
                        }
                    });
        } else {
            //先上传图片--再发送http
            activity.showLoadingView();
            HttpParams params = new HttpParams();
            // The upload form sends type 1 and every file under the array-style key "image[]".
            params.put("type", 1);
            params.putFileParams("image" + "[]", imageList);
            OKHttp.post(params, "https://shop.example/api/common/uploadPicture",
                    new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
                        @Override
                        public void onError(Response<HttpRoot<List<String>>> response) {
                            super.onError(response);
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                            // The strings returned by the upload become the request's picture list
                            // before the second post.
                            requestPost.picture = response.body().content;

                            OKHttp.post(JSONTools.toJSON(requestPost),
                                    "https://shop.example/api/user/info/addProposal",
                                    new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                                        @Override
                                        public void onFinish() {
                                            activity.hideLoadingView();
                                        }

                                        @Override
                                        public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                                            XXPopup pop = new XXPopup(activity, "求购信息发布成功", new FinishClickListener(activity));
                                            pop.show();
                                        }
                                    });
                        }
                    });
        }
    }
}
