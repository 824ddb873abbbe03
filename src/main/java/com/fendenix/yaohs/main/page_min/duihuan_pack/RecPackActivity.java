/*
 * Screen for a red-packet claim campaign. initData requests the campaign info and fills the title,
 * three images, the scroll background colour, a description list and a one-item remark list from
 * it. If the reply is not a perfect success or its content is empty, the screen shows a message
 * and closes itself. Tapping the red-packet image goes to ReceiveClickListener with type 0, which
 * claims the packet and then repeats the same load-and-fill steps.
 */
package com.fendenix.yaohs.main.page_min.duihuan_pack;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.rec_bean.RecRoot;
import com.fendenix.yaohs.bean.rec_bean.RecTxtBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.HomeMultiAdapter;
import toast.ToastUtils;

public class RecPackActivity extends BaseXActivity {
    public TextView titleText;
    public ImageView topImage;
    public ImageView centerImage;
    public ImageView redPacketImage;
    public ScrollView scrollView;
    public RecyclerView descRecycler;
    public RecyclerView remarkRecycler ;

    public List descs;
    public HomeMultiAdapter descAdapter;
    public ArrayList remarks;
    public HomeMultiAdapter remarkAdapter;

    /**
     * The campaign info last loaded; ReceiveClickListener reads its is_get flag and id when the
     * red-packet image is tapped.
     */
    public RecRoot data;

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);
        setTitleText("领红包活动");

        // Starts as an empty RecRoot, not null, so a tap before the load finishes passes
        // ReceiveClickListener's null check with default field values.
        data = new RecRoot();
        descAdapter = new HomeMultiAdapter(R.layout.re_rec_txt, 29, descs = new ArrayList<>());
        remarkAdapter = new HomeMultiAdapter(R.layout.re_rec_sm, 28, remarks = new ArrayList<>());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pack_rec;
    }

    @Override
    public final void initData() {
        super.initData();
        OKHttp.get("https://shop.example/api/promotion/coupon/hongbaoGetInfo", new StringCallBack<HttpRoot<RecRoot>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<RecRoot>> response) {
                hideLoadingView();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<RecRoot>> response) {
                hideLoadingView();
                ToastUtils.show(response.body().message);
                // A reply that is not a perfect success closes the screen after showing the server
                // message.
                finish();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<RecRoot>> response) {
                hideLoadingView();
                // The field is overwritten first, so a null content also leaves data null, which
                // ReceiveClickListener treats as nothing to claim.
                data = response.body().content;
                if (null == data) {
                    ToastUtils.show("活动未开始");
                    finish();
                    return;
                }
                titleText.setText(response.body().content.name);
                ImageLoader.loadOrClear(topImage, response.body().content.app_top_banner_img);
                ImageLoader.loadOrClear(centerImage, response.body().content.app_top_background_img);
                // The bottom background field holds a colour string. Empty text falls back to
                // "#D5E9FF". Text that Color.parseColor cannot read, such as "abc", throws and
                // reaches the catch, which sets the same default. An exception from loading the
                // red-packet image also lands in the catch.
                try {
                    ImageLoader.loadOrClear(redPacketImage, response.body().content.app_hongbao_img);
                    scrollView.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(
                            response.body().content.app_bottom_background_img)?"#D5E9FF":
                            response.body().content.app_bottom_background_img));
                }catch (Exception e){
                    scrollView.setBackgroundColor(Color.parseColor("#D5E9FF"));
                }
                // descs is swapped for the response list. remarks keeps the same list instance,
                // which is cleared and refilled with exactly one RecTxtBean wrapping the remark
                // text.
                descs = response.body().content.des;
                descAdapter.setNewData(descs);
                remarks.clear();
                remarks.add(new RecTxtBean(response.body().content.remark));
                remarkAdapter.setNewData(remarks);
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 0 selects the claim branch of ReceiveClickListener, which casts the activity to
        // RecPackActivity.
        redPacketImage.setOnClickListener(new ReceiveClickListener(this, 0));
    }

    @Override
    public final void initView() {
        super.initView();
        titleText = findViewById(R.id.rec_title);
        topImage = findViewById(R.id.rec_top_img);
        centerImage = findViewById(R.id.rec_center_img);
        redPacketImage = findViewById(R.id.rec_hb_img);
        scrollView = findViewById(R.id.rec_scroll);
        descRecycler = findViewById(R.id.rec_txt_re);
        remarkRecycler = findViewById(R.id.rec_sm_re);
        descRecycler.setAdapter(descAdapter);
        descRecycler.setLayoutManager(new LinearLayoutManager(this));
        descRecycler.setNestedScrollingEnabled(false);
        remarkRecycler.setAdapter(remarkAdapter);
        remarkRecycler.setLayoutManager(new LinearLayoutManager(this));
        remarkRecycler.setNestedScrollingEnabled(false);
    }

    public static final int DEFAULT_ID = 0;
}
