/*
 * Shows a privacy notice popup with a clickable policy title and two buttons. initView looks up
 * the three text views and fills the text view with a SpannableString in which one range is
 * clickable. initListener attaches click handlers to the two buttons found by initView, so it
 * depends on initView having run. Both handlers and the span receive this popup.
 */
package com.fendenix.yaohs.main.page_afront.start;

import app.click.PrivacyPolicySpan;
import app.click.SplashAgreeClick;
import app.click.SplashRefuseClick;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

public class SplashPop extends BaseXPopup {
    public SplashPop(Context context, int themeResId) {
        super(context, themeResId);
    }
    
    public TextView okButton,noButton,textButton;
    
    @Override
    public final int getLayoutId() {
        return R.layout.pop_splash;
    }
    
    @Override
    public final void initListener() {
        super.initListener();
        noButton.setOnClickListener(new SplashAgreeClick(this));
        okButton.setOnClickListener(new SplashRefuseClick(this));
    }
    
    @Override
    public final void initView() {
        super.initView();
    
        textButton = findViewById(R.id.pop_sp_textbut);
        noButton = findViewById(R.id.pop_sp_no);
        okButton = findViewById(R.id.pop_sp_ok);
        
        String str = "感谢您信任并使用本APP!我们非常重视您的个人信息和隐私保护,我们一直采取行业领先的防护措施来保护您的信息安全。\n\n"+
        "我们会根据您使用服务的具体功能来申请使用相关信息权限，并帮助您在发布内容中展示位置或获取丰富推荐内容等。我们不会向任何无关第三方提供您的个人信息,除非事先得到您的许可!您可以查看完整版《隐私政策》了解我们收集、使用存储信息及对信息的保护措施";
        // The span uses fixed character offsets 150 to 156 (end exclusive, six characters) into
        // str. Any edit to the wording before the title moves the clickable range off it.
        SpannableString spanStr = new SpannableString(str);
        // 《隐私政策》可点击
        spanStr.setSpan(new PrivacyPolicySpan(this), 150, 156, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textButton.setText(spanStr);
        // Without this movement method the TextView does not route touches to spans, so the policy
        // title would not respond to taps.
        textButton.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
