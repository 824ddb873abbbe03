/*
 * Makes the privacy-policy text in the splash pop clickable. onClick opens the policy page in
 * CommonWebActivity with a fixed title, and updateDrawState keeps the default span styling but
 * recolors it with R.color.C1 and removes the underline.
 */
package app.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.main.page_afront.start.SplashPop;
import com.fendenix.yaohs.web.CommonWebActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final SplashPop pop;
    public PrivacyPolicySpan(SplashPop splashPop) {
        this.pop = splashPop;
    }
    @Override
    public void onClick(View view) {
        CommonWebActivity.startWithTitle(this.pop.context, "隐私政策", "https://appweb.shop.example/#/Privacy");
    }
    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.pop.context.getResources().getColor(R.color.C1));
        textPaint.setUnderlineText(false);
    }
}
