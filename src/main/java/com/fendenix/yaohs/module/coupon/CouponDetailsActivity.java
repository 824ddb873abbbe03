/*
 * Shows one coupon's details from the CouponItem passed in the intent. initCreate reads the extra,
 * initView finds the text views, initData fills them in, and initListener wires the confirm button
 * to CouponClickListener2 with code 0. initData uses both coupon and the views, so it needs
 * initCreate and initView to have run first.
 */
package com.fendenix.yaohs.module.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.tools.PriceFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/*优惠券详情*/
public class CouponDetailsActivity extends BaseXActivity {
    /**
     * Read by CouponClickListener when it builds the intent that opens this screen.
     */
    public static final int DEFAULT_FLAG = 0;
    public CouponItem coupon;

    public TextView titleView;
    public TextView priceView;
    public TextView msgView,textView;
    public TextView timeView;
    public TextView okView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("优惠券说明");
        // Null if the intent has no "CouponItem" extra; initData dereferences it without a check.
        coupon = (CouponItem) getIntent().getSerializableExtra("CouponItem");
    }

    @Override
    public final void initData() {
        super.initData();
        titleView.setText(coupon.getName());
        // A null or empty title shows nothing; otherwise the title is shown after a slash, so
        // title A is displayed as /A.
        if (TextUtils.isEmpty(coupon.getTitle())){
            textView.setText("");
        }else {
            textView.setText("/"+coupon.getTitle());
        }
        priceView.setText(PriceFormatter.priceSpan(coupon.getDenomination()));
        msgView.setText("适用范围：" + coupon.getDescription());
        // When the start and end strings are equal, a single date is shown. equals is called on
        // the end date, so a null end date throws here.
        if (coupon.getUseEndDate().equals(coupon.getUseStartDate())) {
            timeView.setText("使用时间：" + coupon.getUseStartDate());
        } else {
            try {
                // Both dates are parsed and re-printed with yyyy-MM-dd. Parsing reads only the
                // leading date, so a trailing time part is dropped, and a one-digit month or day
                // comes out padded to two digits.
                DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                Date d1 = dateFormat1.parse(coupon.getUseStartDate());
                Date d2 = dateFormat1.parse(coupon.getUseEndDate());
                timeView.setText("使用时间：" + dateFormat2.format(d1) + "至" + dateFormat2.format(d2));
            } catch (Exception e) {
                // If either string fails to parse, both raw strings are shown unchanged.
                timeView.setText("使用时间：" + coupon.getUseStartDate() + "至" + coupon.getUseEndDate());
            }
        }
    }

    @Override
    public final void initView() {
        super.initView();
        titleView = (TextView) findViewById(R.id.coup_title);
        priceView = (TextView) findViewById(R.id.coup_price);
        msgView = (TextView) findViewById(R.id.coup_msg);
        timeView = (TextView) findViewById(R.id.coup_time);
        textView = (TextView) findViewById(R.id.coup_text);
        okView = (TextView) findViewById(R.id.coup_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new CouponClickListener2(this, 0));
    }

}
