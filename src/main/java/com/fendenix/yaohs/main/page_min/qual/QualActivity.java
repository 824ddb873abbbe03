/*
 * Shows the user's licences with a status line for each, plus a protocol agreement and a next
 * button. initCreate first takes licences from the launch intent, then initData fetches them from
 * the server. On success the licences are rendered and the next section is revealed; on failure
 * the cached user's licences are rendered and the section stays hidden. showLicences builds one
 * inflated row per licence into the container found in initView.
 */
package com.fendenix.yaohs.main.page_min.qual;

import app.home.HomeClickListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.user_bean.LicenceBean;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import session.UserSession;

import java.io.Serializable;
import java.util.List;

public class QualActivity extends BaseXActivity {
    public LinearLayout itemContainer;
    public TextView protocolTip;
    public CheckBox agreeCheckBox;
    public TextView nextButton;
    public LinearLayout nextLayout;
    /**
     * Raw list of LicenceBean. It is filled from the intent, then overwritten by the fetch or by
     * the cached-user fallback.
     */
    public List licences;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qual;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("");
        // Holds only until initData's request returns; it is null if the activity was started
        // without this extra.
        licences = (List) getIntent().getSerializableExtra("nameVals");
    }

    @Override
    public final void initData() {
        super.initData();

        showLoadingView();
        OKHttp.get("https://mall.example/api/user/info/licence", new StringCallBack<HttpRoot<List<LicenceBean>>>(this) {
            @Override
            public void onSuccess(Response<HttpRoot<List<LicenceBean>>> response) {
                licences = response.body().content;
                showLicences(QualActivity.this, licences);
                // The next section stays GONE, as set in initView, unless this success path runs.
                nextLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<HttpRoot<List<LicenceBean>>> response) {
                // fall back to the licences of the cached user
                licences = UserSession.getCurrentUser().licence;

                showLicences(QualActivity.this, licences);
            }

            @Override
            public void onFinish() {
                // Runs after either success or error, so the loading view shown above is hidden on
                // both paths.
                hideLoadingView();
            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();
        protocolTip.setOnClickListener(new HomeClickListener(this, 10));
        nextButton.setOnClickListener(new QualClickListener(this,1));
    }

    @Override
    public final void initView() {
        super.initView();
        nextLayout = findViewById(R.id.qual_next_ly);
        itemContainer = findViewById(R.id.qual_layout);
        nextButton = findViewById(R.id.qual_next);
        agreeCheckBox=findViewById(R.id.checkbox_zz);

        protocolTip = findViewById(R.id.tv_protocol_tip);

        // Hidden until the licence request succeeds.
        nextLayout.setVisibility(View.GONE);

        SpannableString style = new SpannableString("阅读并同意《资质隐私协议》");

        // Characters 5 to 13 cover the bracketed protocol title. The first five characters stay
        // plain, and the next eight, brackets included, take color C11, ending at the string's
        // length of 13.
        style.setSpan(new ForegroundColorSpan(getColor(R.color.C11)), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolTip.setText(style);

    }



    /**
     * nameVals must itself be Serializable, or the cast throws ClassCastException before the
     * activity starts.
     */
    public static void launch(Context context, List nameVals) {
        Intent intent = new Intent(context, QualActivity.class);
        intent.putExtra("nameVals", (Serializable) nameVals);
        context.startActivity(intent);
    }

    public static void showLicences(QualActivity activity, List licences) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        activity.itemContainer.removeAllViews();
        // Expects a non-null list whose elements are all LicenceBean; the unchecked cast fails on
        // any other element type.
        for (LicenceBean licence : (List<LicenceBean>) licences) {
            // Inflated with attachToRoot false so the container's layout params apply; the row is
            // then added explicitly below.
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_qual_view, activity.itemContainer, false);

            TextView nameTv = (TextView) itemView.findViewById(R.id.qual_item_name);

            TextView stateTv = (TextView) itemView.findViewById(R.id.qual_item_msg);

            nameTv.setText(licence.name);

            String value = licence.value;
            if (!TextUtils.isEmpty(licence.licenceTime)) {
                // A non-empty licenceTime is appended after a space. For example, value "已过期" with
                // time T is displayed as "已过期 T".
                value = CommonHelper.startBuilderWith(value, " ").append(licence.licenceTime).toString();
            }
            stateTv.setText(value);
            // The color is chosen from the bare value, so the appended time never affects the
            // match: expired is red, soon-to-expire is amber, and anything else is dark grey.
            if ("已过期".equals(licence.value)) {
                stateTv.setTextColor(Color.parseColor("#FF3D3D"));
            } else if ("即将过期".equals(licence.value)) {
                stateTv.setTextColor(Color.parseColor("#ffbd21"));
            } else {
                stateTv.setTextColor(Color.parseColor("#333333"));
            }


            activity.itemContainer.addView(itemView);
        }
    }


}
