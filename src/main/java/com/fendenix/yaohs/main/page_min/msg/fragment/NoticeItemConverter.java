/*
 * Binds one NoticeData row of the notice list and opens links found in its HTML content. convert
 * fills in the time, title, optional image and unread dot, plus an ended or ongoing label judged
 * by parsing the end time with the fragment's dateFormat. onUrlClick receives URLs tapped inside
 * the content and opens them in CommonWebActivity from the fragment's activity.
 */
package com.fendenix.yaohs.main.page_min.msg.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXShortAdapter;
import com.fendenix.yaohs.bean.min_bean.NoticeData;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.web.CommonWebActivity;

import link.LinkMovementHandler;
import link.UrlClickListener;

public final class NoticeItemConverter implements BaseXShortAdapter.OnConvertListener , UrlClickListener {

    /**
     * Owning fragment, which supplies dateFormat and the activity used for link taps. Because
     * requireActivity throws when the fragment is detached, link taps only work while it is
     * attached.
     */
    public final NoticeFragment fragment;

    public NoticeItemConverter(NoticeFragment fragment){
        this.fragment = fragment;
    }

   @Override
   public void convert(BaseViewHolder convert, Object o) {
       NoticeData data = (NoticeData) o;
       TextView tvTime = convert.getView(R.id.tv_time);
       TextView tvTitle = convert.getView(R.id.tv_title);
       FrameLayout fl_img = convert.getView(R.id.fl_img);
       TextView tv_status_end = convert.getView(R.id.tv_status_end);
       TextView tv_status_going = convert.getView(R.id.tv_status_going);
       View v_pot = convert.getView(R.id.v_pot);

       ImageView ivImg = convert.getView(R.id.iv_img);
       TextView tvContent = convert.getView(R.id.tv_content);

       tvTime.setText(data.getCreatTime());
       tvTitle.setText(data.getTitle());
       // A null or empty picture hides the image frame; otherwise the picture loads with the same
       // default image as placeholder and error.
       if (TextUtils.isEmpty(data.getPicture())) {
           fl_img.setVisibility(View.GONE);
       }else {
           ImageLoader.loadWithPlaceholderError(ivImg,data.getPicture(),R.drawable.icon_img_default_1,R.drawable.icon_img_default_1);
           fl_img.setVisibility(View.VISIBLE);
       }
       // The content is rendered as HTML, and the movement method makes its links tappable. Taps
       // reach onUrlClick on a new converter bound to the same fragment.
       tvContent.setText(Html.fromHtml(data.getContent()));
       tvContent.setMovementMethod(new LinkMovementHandler(new NoticeItemConverter(fragment)));


       // A read flag of 1 hides the unread dot; any other value shows it.
       if (data.getRead() == 1) {
           v_pot.setVisibility(View.GONE);
       } else {
           v_pot.setVisibility(View.VISIBLE);
       }
       try {
           // The notice counts as ended once the current time is past its parsed end time. An end
           // time already passed shows the end label, and a future one shows the ongoing label.
           if (System.currentTimeMillis() > fragment.dateFormat.parse(data.getEndTime()).getTime()) {
               tv_status_end.setVisibility(View.VISIBLE);
               tv_status_going.setVisibility(View.GONE);
           } else {
               tv_status_end.setVisibility(View.GONE);
               tv_status_going.setVisibility(View.VISIBLE);
           }
       } catch (Exception e) {
           // end time missing or unparseable: show neither status label
           tv_status_end.setVisibility(View.GONE);
           tv_status_going.setVisibility(View.GONE);
       }


       View tv_btn_scan = convert.getView(R.id.tv_btn_scan);
       // The scan button gets a kind-3 DemandClickListener for this notice, replaced on each bind
       // because view holders are reused.
       tv_btn_scan.setOnClickListener(new DemandClickListener(fragment,3,data));
   }

    @Override
    public void onUrlClick(String s) {
        // Opens the tapped URL in CommonWebActivity, started from the owning fragment's activity.
        CommonWebActivity.start(fragment.requireActivity(),s);
    }
}
