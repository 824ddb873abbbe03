/*
 * Shows the payment vouchers of one order, either read-only or as an upload form with an image
 * grid and a remark. The "isUp" intent extra picks the mode. initCreate builds imageList and its
 * adapter, and initView then attaches the adapter, so it must run first. View mode fetches the
 * saved images and remark through loadImages. In upload mode, UpVoucherItemClickListener edits
 * imageList and UpVoucherOkClickListener uploads the files, then calls getVoucherUrls to submit
 * the returned URLs.
 */
package com.fendenix.yaohs.module.order.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.UpVonBean;
import com.fendenix.yaohs.bean.min_bean.XImgsBean;
import com.lzy.okgo.model.Response;

import app.util.ListUtils;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpVoncherActivity extends BaseXActivity {

    public RecyclerView voucherRecycler;
    public MultiItemAdapter imageAdapter;
    public EditText remarkEdit;
    public TextView okButton;
    public LinearLayout voucherOkLayout;



    /**
     * A raw list of XImgsBean, shared with the adapter and both click listeners. It is edited in
     * place and then announced with notifyDataSetChanged.
     */
    public ArrayList imageList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_voucher_up;
    }

    // 为 true 时只查看已上传的凭证，不可上传
    public boolean isViewMode;
    public String orderId;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        // An "isUp" extra of true opens the read-only view. If the extra is absent, the default is
        // false and the screen opens for uploading.
        isViewMode = getIntent().getBooleanExtra("isUp", false);
        orderId = getIntent().getStringExtra("orderId");
        imageList = new ArrayList<>();
        if (!isViewMode) {
            // Only upload mode seeds the list with an XImgsBean(true) entry. View mode starts
            // empty and is filled later by setImageAndRemark.
            imageList.add(new XImgsBean(true));
        }
        // The adapter holds the same imageList instance, so edits made by the listeners show once
        // notifyDataSetChanged runs.
        imageAdapter = new MultiItemAdapter(R.layout.re_upimg, DEFAULT_VALUE, imageList);
    }

    @Override
    public final void initListener() {
        super.initListener();
        imageAdapter.setOnItemChildClickListener(new UpVoucherItemClickListener(this));
        okButton.setOnClickListener(new UpVoucherOkClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        remarkEdit = findViewById(R.id.vou_edt);
        okButton = findViewById(R.id.vou_ok);
        voucherOkLayout = findViewById(R.id.vou_ok_lyout);
        voucherRecycler = findViewById(R.id.vou_re);
        // Relies on imageAdapter already being built in initCreate.
        voucherRecycler.setAdapter(imageAdapter);
        voucherRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        voucherRecycler.setNestedScrollingEnabled(false);

        if (isViewMode) {
            voucherOkLayout.setVisibility(View.GONE);
            // Makes the remark read-only in view mode. The remark text is filled from the server
            // response.
            remarkEdit.setFocusable(false);
            setTitleText("查看凭证");
            this.loadImages(orderId);
        } else {
            voucherOkLayout.setVisibility(View.VISIBLE);
            remarkEdit.setFocusable(true);
            setTitleText("上传凭证");
        }


    }

    /**
     * Fetches the saved vouchers with a GET keyed by order_id. Every callback hides the loading
     * view. An empty result shows a toast and closes the screen. Otherwise the list goes to
     * setImageAndRemark.
     */
    private void loadImages(String orderId) {
        showLoadingView();

        HashMap orderparam = new HashMap();
        orderparam.put("order_id",orderId);

        OKHttp.get(orderparam, "https://api.shop.example/api/user/order/getPayImg", new StringCallBack<HttpRoot<List<UpVonBean>>>(this) {
            @Override
            public void onError(Response<HttpRoot<List<UpVonBean>>> response) {
                super.onError(response);
                hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<UpVonBean>>> response) {
                hideLoadingView();
                // A non-success business result only shows the server's message, and the screen
                // stays open.
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<UpVonBean>>> response) {
                hideLoadingView();
                if (ListUtils.isEmpty(response.body().content)) {
                    ToastUtils.show("未查询到凭证");
                    finish();
                    return;
                }
                setImageAndRemark(response.body().content);
            }
        });

    }

    // 提交订单凭证：图片地址和备注
    public void getVoucherUrls(String orderId, String remarks, List<String> imgUrls) {
        // Called only after the image upload succeeds. The loading view it hides was shown by
        // UpVoucherOkClickListener. On success it shows a toast and closes the screen.
        HashMap map = new HashMap();
        map.put("order_id", orderId);
        map.put("remarks", remarks);
        // img_url carries the whole list of URLs returned by the upload request.
        map.put("img_url", imgUrls);

        OKHttp.post(JSONTools.toJSON(map), "https://api.shop.example/api/user/order/uploadPayImg", new StringCallBack<HttpRoot<String>>(this) {
            @Override
            public void onError(Response<HttpRoot<String>> response) {
                super.onError(response);
                hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<String>> response) {
                hideLoadingView();
                ToastUtils.show(response.body().message);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                hideLoadingView();
                ToastUtils.show("上传成功");
                finish();
            }
        });
    }

    /**
     * Replaces the grid contents with the server images, which also drops the XImgsBean(true)
     * entry. Each item is inserted at index 0, so the order is reversed: server [a, b, c] becomes
     * grid [c, b, a]. Clear buttons are turned off. Any exception closes the screen.
     */
    private void setImageAndRemark(List<UpVonBean> content) {
        try {
            imageList.clear();
            for (int i = 0; i < content.size(); i++) {
                XImgsBean xImgsBean = new XImgsBean();
                xImgsBean.imgPath = content.get(i).img_url;
                xImgsBean.isShowClear = false;
                imageList.add(0, xImgsBean);
            }
            imageAdapter.notifyDataSetChanged();
            // Only the first record's remark is shown. content is non-empty here because
            // loadImages returns early when it is empty.
            remarkEdit.setText(content.get(0).remarks);
        } catch (Exception e) {
            finish();
        }
    }


}
