/*
 * Shows one feedback entry passed in the "feedback" extra: a label for its type, its content,
 * phone and reply, and its pictures in a three-column grid. onCreateUI binds the views, builds the
 * grid around the shared imageUrls list, then reads the extra and closes the screen if it is
 * missing. An unread entry has its id sent to the read-feedback endpoint. The local read flag
 * becomes 1 only after a successful reply, and errors are ignored.
 */
package com.fendenix.yaohs.main.page_min.msg.detail;

import app.util.ListUtils;

import android.content.Intent;
import android.os.Bundle;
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
import com.fendenix.yaohs.bean.min_bean.FeedbackBean;
import com.fendenix.yaohs.bean.min_bean.ImageItem;
import com.fendenix.yaohs.module.goods.adapter.GoodsDetailAdapter;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明：反馈详情界面
 */
public class FeedbackDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    public GoodsDetailAdapter imageAdapter;

    public FeedbackBean feedbackData;
    /**
     * Passed to the adapter by reference, so it is filled in place and the adapter is notified
     * afterwards.
     */
    public final ArrayList imageUrls=new ArrayList();


    public static final int defaultFlag=0;


    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback_detail);
        // View fields stay null until this binding runs, so it must come first.
        ButterKnife.bind(this);
        tvTitleCenter.setText("反馈回复");

        GridLayoutManager buildLayoutManager = new GridLayoutManager(this, 3);
        rvImg.setLayoutManager(buildLayoutManager);
        imageAdapter = new GoodsDetailAdapter(FeedbackDetailActivity.this,imageUrls);
        rvImg.setAdapter(imageAdapter);
        rvImg.setNestedScrollingEnabled(false);

        Intent intent = getIntent();
        if(intent != null) {
            feedbackData = (FeedbackBean) intent.getSerializableExtra("feedback");
        }

        // Ends the screen when the intent or extra is missing, so the rest of the method can rely
        // on feedbackData not being null.
        if(feedbackData == null) {
            finish();
            return;
        }

        // Types 0 through 6 map to fixed labels, so type 4 shows 功能异常. Any other value leaves
        // tvType with whatever the layout gives it.
        int type=feedbackData.getType();
        if(type==0){
            tvType.setText("商品相关");
        }else if(type==1){
            tvType.setText("物流状况");
        }else if(type==2){
            tvType.setText("客户服务");
        }else if(type==3){
            tvType.setText("优惠活动");
        }else if(type==4){
            tvType.setText("功能异常");
        }else if(type==5){
            tvType.setText("产品建议");
        }else if(type==6){
            tvType.setText("其他");
        }

        tvContent.setText(feedbackData.getContent());
        tvPhone.setText(feedbackData.getMobile());
        // The reply block is never hidden here, unlike on the purchase-request screen; a null
        // reply leaves the text blank.
        tvReply.setText(feedbackData.getReply());


        imageUrls.clear();
        // The picture list is read without a type, so each element is cast to ImageItem, and an
        // element of another type would throw ClassCastException.
        if(feedbackData.getPicture()!=null&&!ListUtils.isEmpty(feedbackData.getPicture())){
            for (int i = 0; i < feedbackData.getPicture().size(); i++) {
                imageUrls.add(((ImageItem) feedbackData.getPicture().get(i)).getOriginalPicture());
            }
        }
        imageAdapter.notifyDataSetChanged();


        //标记消息已读
        if(feedbackData.getRead()==0){
            HashMap params=new HashMap<>();
            params.put("id",feedbackData.getId());
            // The callback gets the application instance as its context, not this activity.
            OKHttp.get(params, "https://mall.shop.example/api/user/message/readFeedbackMessage", new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                    // Set only after a successful reply, so a failed call leaves the entry unread.
                    feedbackData.setRead(1);
                }

                @Override
                public void onError(Response<HttpRoot<String>> response) {

                }
            });
        }

    }

    @OnClick(R.id.iv_btn_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it closes the screen.
        if(view.getId()== R.id.iv_btn_back){
            finish();
        }
    }
}
