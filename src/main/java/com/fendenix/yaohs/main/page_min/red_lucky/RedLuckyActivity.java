/*
 * Runs the event screen: initView binds the views, initListener attaches click handlers to them,
 * and initData shows the loading view and requests the event details for RedRainInfoCallback. The
 * listeners share the activity's public fields, above all luckyBean, whose state drives
 * updateButtonState. Static helpers fetch the winner marquee and the user's own awards, each tied
 * to the given activity instance.
 */
package com.fendenix.yaohs.main.page_min.red_lucky;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageData;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.redyu_bean.LuckyRedyuBean;
import com.fendenix.yaohs.bean.redyu_bean.RedyJpBean;
import com.fendenix.yaohs.main.page_min.red_lucky.pop.RedyjiangpinPop;
import com.fendenix.yaohs.main.page_min.red_lucky.quee.RedyMarqueeView;
import com.fendenix.yaohs.main.page_min.red_lucky.view.RedyTimeView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

/**
 * 红包雨活动
 */
public class RedLuckyActivity extends BaseXActivity {

    /**
     * Type that ButtonClickListener treats as the rules control; 1 is prizes and 2 is back.
     */
    public static final int DEFAULT_TYPE = 0;
    public RedyTimeView timeView;
    public RedyMarqueeView marqueeView;
    public RelativeLayout bgLayout;
    public ImageView bgImage;
    public ImageView titleImage;
    public LinearLayout backLayout;
    public LinearLayout timeLayout;
    public ImageView centerImage;
    public ImageView okButton;
    public TextView ruleText, prizeText;
    /**
     * Event data shared by the listeners; its state must be 0 for a draw to start,
     * PrizeDrawListener sets it to 1 and TimeEndListener to 2.
     */
    public LuckyRedyuBean luckyBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_red_lucky;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void initData() {
        super.initData();
        // Shown before the event request goes out; the response is handled by RedRainInfoCallback,
        // which is given this activity.
        showLoadingView();

        OKHttp.get("https://mall.shop.example/api//hongBaoRain", new RedRainInfoCallback(this, MyApp.instance));
    }

    /**
     * State 1 and 2 each get their own start button image; any other value, including 0, gets the
     * default image.
     */
    public final void updateButtonState(int state) {
        switch (state) {
            case 1:
                okButton.setImageResource(R.drawable.icon_redy_buttom_ycj);
                break;
            case 2:
                okButton.setImageResource(R.drawable.icon_redy_buttom_no);
                break;
            default:
                okButton.setImageResource(R.drawable.icon_redy_buttom_ok);
                break;
        }
    }

    /**
     * Handlers are attached to fields found in initView, which must have run first or these calls
     * hit null views.
     */
    @Override
    public final void initListener() {
        super.initListener();
        okButton.setOnClickListener(new LuckyStartClick(this));
        ruleText.setOnClickListener(new ButtonClickListener(this, DEFAULT_TYPE));
        prizeText.setOnClickListener(new ButtonClickListener(this, 1));
        backLayout.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public final void initView() {
        super.initView();

        timeView = (RedyTimeView) findViewById(R.id.redy_time_view);
        marqueeView = (RedyMarqueeView) findViewById(R.id.redy_quee_view);

        bgLayout = (RelativeLayout) findViewById(R.id.redy_bg);

        bgImage = (ImageView) findViewById(R.id.redy_bg_img);
        titleImage = (ImageView) findViewById(R.id.redy_title_img);
        centerImage = (ImageView) findViewById(R.id.redy_center_img);

        timeLayout = (LinearLayout) findViewById(R.id.redy_time_lyout);
        backLayout = (LinearLayout) findViewById(R.id.redy_back);

        okButton = (ImageView) findViewById(R.id.redy_ok);

        ruleText = (TextView) findViewById(R.id.redy_guize);
        prizeText = (TextView) findViewById(R.id.redy_jiangpin);
    }

    /**
     * Loads the publicity list for the marquee using the event id, so luckyBean must already be
     * loaded; channel is fixed at 1.
     */
    public static void loadPublicity(final RedLuckyActivity activity) {
        Map<String, Object> map = new HashMap<>();
        map.put("draw_id", activity.luckyBean.id);
        map.put("channel", 1);
        OKHttp.get(map, "https://mall.shop.example/api/hongBaoRain/award_publicity", new StringCallBack<HttpRoot<List<Object>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<Object>>> response) {

            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<Object>>> response) {
                // The content list of a successful response goes to the marquee as is.
                activity.marqueeView.setData(response.body().content);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<List<Object>>> response) {
                // Responses outside the success case show the server message as a toast.
                ToastUtils.showToast(response.body().message);
            }
        });
    }

    /**
     * Fetches the user's awards for the current event and shows them in a RedyjiangpinPop; page 1
     * with pageSize 9999 asks for every award in one page.
     */
    public static void loadMyAwards(final RedLuckyActivity activity) {
        activity.showLoadingView();
        Map<String, Object> map = new HashMap<>();
        map.put("draw_id", activity.luckyBean.id);
        map.put("channel", 1);
        map.put("page", 1);
        map.put("pageSize", 9999);
        OKHttp.get(map, "https://mall.shop.example/api/hongBaoRain/my_award", new StringCallBack<HttpRoot<XPageData<RedyJpBean>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<XPageData<RedyJpBean>>> response) {
                // Each of the three outcomes hides the loading view shown above, so none leaves it
                // on screen.
                activity.hideLoadingView();
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<RedyJpBean>>> response) {
                activity.hideLoadingView();
                // Only the data list of the paged content reaches the popup.
                new RedyjiangpinPop(activity, 1, response.body().content.data).show();
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageData<RedyJpBean>>> response) {
                activity.hideLoadingView();
                ToastUtils.showToast(response.body().message);
            }
        });
    }


}
