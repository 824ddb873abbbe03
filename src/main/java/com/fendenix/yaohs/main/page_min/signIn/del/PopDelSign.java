/*
 * A popup built from pop_sign_del that shows a formatted price, with its sign_qiandao button
 * passed to HomeMultiClickListener with code 19. The price arrives as the first constructor vararg
 * and is read in iniCreateData. initView formats it with PriceFormatter, so the code needs price
 * to be set before initView runs.
 */
package com.fendenix.yaohs.main.page_min.signIn.del;

import android.content.Context;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.fendenix.yaohs.tools.PriceFormatter;

public class PopDelSign extends BaseXPopup {

    public String price;

    @Override
    public final int getLayoutId() {
        return R.layout.pop_sign_del;
    }

    public PopDelSign(Context context, int gravity, Object... args) {
        super(context, gravity, args);
    }

    @Override
    public final void iniCreateData(Object... args) {
        super.iniCreateData(args);
        // The cast throws ClassCastException when the first argument is not a String, and indexing
        // throws when no argument was passed; a null first argument passes the cast.
        price = (String) args[0];
    }

    @Override
    public final void initView() {
        super.initView();
        ((TextView)findViewById(R.id.sign_qiandao_price)).setText(PriceFormatter.priceSpanFromString(price));
        findViewById(R.id.sign_qiandao).setOnClickListener(new HomeMultiClickListener(this, 19));
    }
}
