/*
 * Shows one system message passed in the "msgData" extra: its time, title, optional picture and
 * HTML content with tappable links. An in-progress or ended badge appears only when there is a
 * picture, chosen by comparing the message end time with the current clock. onCreateUI closes the
 * screen if the extra is missing. An unread message has its read type and id sent as strings to
 * the read-system-message endpoint, and the local read flag becomes 1 only after a successful
 * reply.
 */
package com.fendenix.yaohs.main.page_min.msg.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.NoticeData;
import com.fendenix.yaohs.tools.bind_tool.BindView;
import com.fendenix.yaohs.tools.bind_tool.ButterKnife;
import com.fendenix.yaohs.tools.bind_tool.OnClick;
import com.fendenix.yaohs.tools.ImageLoader;
import com.evil.rlayout.RoundImageView;
import com.lzy.okgo.model.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import link.LinkMovementHandler;
import app.listener.MultiListener;

/**
 * 说明：消息详情
 */
public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_status_going)
    TextView tvStatusGo;
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;
    @BindView(R.id.tv_content)
    TextView tvContent;




    public NoticeData noticeData;


    public static final int DEFAULT_VALUE = 0;


    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_detail);
        // The view fields are null until this binding runs.
        ButterKnife.bind(this);
        tvTitleCenter.setText("消息详情");

        Intent intent = getIntent();
        if(intent != null) {
            noticeData = (NoticeData) intent.getSerializableExtra("msgData");
        }

        // Closing here lets the rest of the method use noticeData without null checks.
        if(noticeData == null) {
            finish();
            return;
        }

        tvTime.setText(noticeData.getCreatTime());
        tvTitle.setText(noticeData.getTitle());
        // A null or empty picture URL hides the image; otherwise it loads with the same drawable
        // as placeholder and error image.
        if(TextUtils.isEmpty(noticeData.getPicture())){
            ivImg.setVisibility(View.GONE);
        }else {
            ivImg.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholderError(ivImg,noticeData.getPicture(),
                    R.drawable.icon_img_default_1,R.drawable.icon_img_default_1);
        }
        // The content is parsed as HTML, so tags become styled spans and links instead of showing
        // as raw text.
        Spanned spanned = Html.fromHtml(noticeData.getContent());
        tvContent.setText(spanned);
        // A movement method is needed for links in the parsed HTML to react to taps; taps go to
        // LinkMovementHandler.
        tvContent.setMovementMethod(new LinkMovementHandler(new MultiListener(this, 0)));

        // The status badge depends on image visibility, so a message without a picture never shows
        // either badge.
        if(ivImg.getVisibility()==View.VISIBLE){
            try {
                // The end time must have the form year-month-day then hour:minute:second on a
                // 24-hour clock, or parsing fails.
                DateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date=sdf.parse(noticeData.getEndTime());
                // An end time already past shows the ended badge; an end time now or later shows
                // the in-progress badge.
                if(System.currentTimeMillis()>date.getTime()){
                    tvStatusEnd.setVisibility(View.VISIBLE);
                    tvStatusGo.setVisibility(View.GONE);
                }else {
                    tvStatusEnd.setVisibility(View.GONE);
                    tvStatusGo.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                // Any failure, such as a null end time or text in another format, hides both
                // badges instead of guessing a status.
                tvStatusEnd.setVisibility(View.GONE);
                tvStatusGo.setVisibility(View.GONE);
            }
        }else {
            tvStatusEnd.setVisibility(View.GONE);
            tvStatusGo.setVisibility(View.GONE);
        }

        //标记消息已读
        if(noticeData.getRead()==0){
            HashMap params=new HashMap<>();
            // Both values are turned into strings, while the other detail screens send the id
            // unchanged.
            params.put("type",""+noticeData.getReadType());
            params.put("id",""+noticeData.getId());
            // The callback gets this activity as its context, while the other detail screens pass
            // the application instance.
            OKHttp.get(params, "https://mall.shop.example/api/user/message/readSystemMessage", new StringCallBack<HttpRoot<String>>(this) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                    // Only the local copy is marked read, and only after the server reports
                    // success.
                    noticeData.setRead(1);
                }

                @Override
                public void onError(Response<HttpRoot<String>> response) {

                }
            });
        }

    }

    @OnClick(R.id.iv_btn_back)
    public void onViewClicked(View view) {
        // Only the back button is wired here, and it just closes the screen.
        if(view.getId()== R.id.iv_btn_back){
            finish();
        }
    }
}
