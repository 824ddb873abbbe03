package com.fendenix.yaohs.main.page_min.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.main.page_min.msg.fragment.DemandMsgFragment;
import com.fendenix.yaohs.main.page_min.msg.fragment.FeedbackMsgFragment;
import com.fendenix.yaohs.main.page_min.msg.fragment.NoticeFragment;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;

public class MsgItemActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    public static final int defaultCount = 0;

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_msg_item);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent != null){
            int iCount = intent.getIntExtra("icount",-1);
            if(iCount == 0){
                tvTitleCenter.setText("通知消息");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                String tag = null;
                Bundle args = new Bundle();
                Fragment fragment = new NoticeFragment();
                fragment.setArguments(args);
                if (fm.findFragmentById(R.id.fragment_content) == null) ft.add(R.id.fragment_content, fragment, tag);
                ft.commit();
            } else if(iCount == 1){
                tvTitleCenter.setText("求购消息");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                String tag = null;
                Bundle args = new Bundle();
                Fragment fragment = new DemandMsgFragment();
                fragment.setArguments(args);
                if (fm.findFragmentById(R.id.fragment_content) == null) ft.add(R.id.fragment_content, fragment, tag);
                ft.commit();
            } else if(iCount == 2){
                tvTitleCenter.setText("反馈消息");
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                String tag = null;
                Bundle args = new Bundle();
                Fragment fragment = new FeedbackMsgFragment();
                fragment.setArguments(args);
                if (fm.findFragmentById(R.id.fragment_content) == null) ft.add(R.id.fragment_content, fragment, tag);
                ft.commit();
            } else finish();
        }else finish();
    }

    @OnClick(R.id.iv_btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_btn_back) {
            finish();
        }
    }

}
