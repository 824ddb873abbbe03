/*
 * Shows one purchase request passed in the "demand" extra. Its fields fill text views, its
 * pictures fill a three-column image grid, and a reply block appears only when a reply exists.
 * onCreateUI binds the views, builds the grid around the shared imageUrls list, then reads the
 * extra and closes the screen if it is missing. An unread request has its id sent to the
 * read-proposal endpoint, and the local read flag becomes 1 only after a successful reply;
 * failures are ignored.
 */
package com.fendenix.yaohs.main.page_min.msg.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.common.DemandData;
import com.fendenix.yaohs.bean.min_bean.ImageItem;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明：求购详情类
 */
public class DemandDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    public GoodsDetailAdapter imageAdapter;

    public DemandData demandData;

    /**
     * The adapter gets this same list at construction, so it is refilled in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    public final ArrayList imageUrls=new ArrayList();



    public static final int defaultFlag=0;


    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_demand_detail);
        // Must run before any annotated view field is used, since those fields are null until
        // bound.
        ButterKnife.bind(this);
        tvTitleCenter.setText("求购详情");

        GridLayoutManager buildLayoutManager = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(buildLayoutManager);
        imageAdapter = new GoodsDetailAdapter(DemandDetailActivity.this,imageUrls);
        rvImg.setAdapter(imageAdapter);
        // With nested scrolling off, the grid does not scroll by itself inside its scrolling
        // parent.
        rvImg.setNestedScrollingEnabled(false);

        Intent intent = getIntent();
        if(intent != null) {
            demandData = (DemandData) intent.getSerializableExtra("demand");
        }

        // A missing intent or extra ends the screen before any field is read, so the code below
        // can assume demandData is not null.
        if(demandData == null) {
            finish();
            return;
        }

        tvTime.setText(demandData.getCreateTime()); //申请时间
        tvName.setText(demandData.getName()); //求购药品
        tvCompany.setText(demandData.getManufacturer());//生产商
        tvModel.setText(demandData.getSpecification());//规格
        tvDate.setText(demandData.getExpirationTime());//有效期
        // Concatenating with an empty string makes setText receive a String whatever the field
        // type, so a number is never taken as a resource id.
        tvNum.setText(""+demandData.getQuantity());//求购数量
        tvPrice.setText(""+demandData.getPrice());//单价
        tvContent.setText(demandData.leaveMessage); //留言

        // TextUtils.isEmpty counts both null and "" as no reply, and the whole reply block is
        // hidden.
        if(TextUtils.isEmpty(demandData.getReply())){
            llReply.setVisibility(View.GONE);
        }else {
            llReply.setVisibility(View.VISIBLE);
            tvReply.setText(demandData.getReply());//回复
        }

        // Cleared first so only this request's pictures are shown; each ImageItem adds its
        // original-size picture URL, and a null or empty picture list leaves the grid empty.
        imageUrls.clear();
        if(demandData.picture!=null&&demandData.picture.size()>0){
            for(ImageItem imageItem:demandData.picture){
                imageUrls.add(imageItem.getOriginalPicture());//图片
            }
        }
        imageAdapter.notifyDataSetChanged();

        //标记消息已读
        if(demandData.getRead()==0){
            // Only the request id is sent; the server call is made only while the read flag is 0.
            HashMap params=new HashMap<>();
            params.put("id",demandData.getId());
            OKHttp.get(params, "https://mall.shop.example/api/user/message/readProposalMessage", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                    // The flag changes only after the server confirms, so a failed call leaves the
                    // message unread.
                    demandData.setRead(1);
                }

                @Override
                public void onError(Response<HttpRoot<String>> response) {

                }
            });
        }

    }

    @OnClick(R.id.iv_btn_back)
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, and it just closes the screen.
        if(view.getId()== R.id.iv_btn_back){
            finish();
        }
    }
}
