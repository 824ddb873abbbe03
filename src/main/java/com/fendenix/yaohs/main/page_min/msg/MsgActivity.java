package com.fendenix.yaohs.main.page_min.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.event.MsgEvent;
import com.fendenix.yaohs.base.http.PublicHttp;

public class MsgActivity extends BaseXActivity {


    /**************页面控件相关*****************/
    public LinearLayout feedbackLayout,demandLayout,systemLayout;
    public TextView feedbackText,demandText,systemText;
    public TextView feedbackNum,demandNum,systemNum;




    /***********相关对象*******************/
    public MsgCounts msgCounts;





    /**********相关数据********************/
    public static final int defaultType = 0;



    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("消息通知");
    }

    @Override
    public void initView() {
        super.initView();
        feedbackLayout=findViewById(R.id.msg_fk_lyout);
        demandLayout=findViewById(R.id.msg_qg_lyout);
        systemLayout=findViewById(R.id.msg_xt_lyout);

        systemText=findViewById(R.id.msg_xt_text);
        demandText=findViewById(R.id.msg_qg_text);
        feedbackText=findViewById(R.id.msg_fk_text);
        systemNum=findViewById(R.id.msg_xt_num);
        demandNum=findViewById(R.id.msg_qg_num);
        feedbackNum=findViewById(R.id.msg_fk_num);
    }

    @Override
    public void initListener() {
        super.initListener();
        feedbackLayout.setOnClickListener(new MsgEntryClickListener(this,0));
        demandLayout.setOnClickListener(new MsgEntryClickListener(this,1));
        systemLayout.setOnClickListener(new MsgEntryClickListener(this,2));
    }

    @Override
    public void initData() {
        super.initData();
        //请求用户消息统计数据
        PublicHttp.getInstance().getMsgHttp();
    }

    @Override
    public void onEventBusCome(MsgEvent event) {
        super.onEventBusCome(event);
        switch (event.action){
            case 18://获取消息统计数量
                msgCounts = (MsgCounts) event.args[0];
                if(msgCounts.getSystem().getNumber()>0){
                    systemNum.setVisibility(View.VISIBLE);
                    systemNum.setText(""+msgCounts.getSystem().getNumber());
                    systemText.setText(msgCounts.getSystem().getTitle());
                }else {
                    systemNum.setVisibility(View.GONE);
                    systemText.setText("");
                }
                if(msgCounts.getProposal().getNumber()>0){
                    demandNum.setVisibility(View.VISIBLE);
                    demandNum.setText(""+msgCounts.getProposal().getNumber());
                    demandText.setText(msgCounts.getProposal().getTitle());
                }else {
                    demandNum.setVisibility(View.GONE);
                    demandText.setText("");
                }

                if(msgCounts.getFeedback().getNumber()>0){
                    feedbackNum.setVisibility(View.VISIBLE);
                    feedbackNum.setText(""+msgCounts.getFeedback().getNumber());
                    feedbackText.setText(msgCounts.getFeedback().getTitle());
                }else {
                    feedbackNum.setVisibility(View.GONE);
                    feedbackText.setText("");
                }
                break;
            case 19:
                hideLoadingView();
                break;
        }
    }
}
