/*
 * Binds one `CouponItem` to a coupon card: title, amount, threshold and validity dates. The
 * `state` string, which must be set before `setData`, picks a status icon and greyed-out styling
 * or the claim flow. Unless the state is used or expired, a countdown timer shows the time until
 * the claim window opens or closes. The bottom bar is shown only when the claim button or the
 * countdown is visible. Tapping the claim button posts the coupon id; on success the item is
 * marked received and passed to the listener.
 */
package com.fendenix.yaohs.tools.item_coupon;

import app.click.DeferredUiTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.XXTimerView;
import com.fendenix.yaohs.bean.min_bean.CouponItem;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.DateUtils;
import com.fendenix.yaohs.tools.PriceFormatter;
import com.evil.rlayout.RoundTextView;

import drawable.DrawableUtils;
import android.view.View;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;
import java.util.Collections;
import java.util.HashMap;
import toast.ToastUtils;


@SuppressLint("SetTextI18n")
public class CouponItemView extends BaseXViewGroup {

    public LinearLayout allLayout;
    public FrameLayout topLayout;
    public TextView titleText;
    public TextView moneyText;
    public TextView descText;
    public TextView thresholdText;
    public TextView dateText;
    public ImageView typeImage;
    public FrameLayout bottomLayout;
    public RoundTextView receiveButton;
    public LinearLayout timelyLayout;
    public TextView timeTipText;
    public XXTimerView timer;
    public CouponEdgeView edgeView;
    /**
     * "-1" and "1" grey the card and show a status icon, "0" shows plain details, and any other
     * value runs the receive logic in `setData`.
     */
    public String state = "0";

    public CouponItemView(Context context) {
        super(context);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_new;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        allLayout = findViewById(R.id.ll_all);
        topLayout = findViewById(R.id.ll_top);
        titleText = findViewById(R.id.tv_coupon_title);
        moneyText = findViewById(R.id.tv_coupon_money);
        thresholdText = findViewById(R.id.tv_coupon_threshold);
        dateText = findViewById(R.id.tv_coupon_date);

        bottomLayout = findViewById(R.id.rl_coupon_lyout);
        descText = findViewById(R.id.tv_coupon_desc);
        typeImage = findViewById(R.id.iv_coupon_type_img);
        receiveButton = findViewById(R.id.tv_coupon_receive);
        timelyLayout = findViewById(R.id.tv_coupon_timelyt);
        timeTipText = findViewById(R.id.tv_coupon_time_tip);
        timer = findViewById(R.id.view_xx_time);
        edgeView = findViewById(R.id.view_coupon_edge);
        if (timer != null) {
            timer.setType(2);
        }

        // The top area gets a fixed two-colour gradient from the layout step, independent of the
        // data.
        topLayout.setBackground(DrawableUtils.createGradient("#FF9544", "#FA7D1D"));
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setData(CouponItem item) {
        if (item == null) {
            return;
        }

        titleText.setText(item.getName());
        moneyText.setText(CommonUtils.trimTrailingZeros(PriceFormatter.priceFormat.format(item.getDenomination())));
        descText.setText(item.getDescription());

        // The threshold label is shown only above 0.01, so a zero or near-zero `useCondition`
        // hides it. The text is still set either way.
        boolean hasThreshold = item.getUseCondition() > 0.01;
        thresholdText.setVisibility(hasThreshold ? VISIBLE : GONE);
        thresholdText.setText("满" + CommonUtils.formatDouble(item.getUseCondition()) + "元可用");

        String useStart = item.getUseStartDate();
        String useEnd = item.getUseEndDate();

        // When the start and end of use are the same non-empty value, a single date is shown
        // instead of a range.
        if (!TextUtils.isEmpty(useStart) && useStart.equals(useEnd)) {
            dateText.setText("使用时间：" + useStart);
        } else {
            dateText.setText("有效期：" + useStart + "至" + useEnd);
        }

        // The view can be bound again with other data, so greyness, the claim button and the
        // status icon are reset first. Otherwise a previous state would carry over.
        setWholeViewGray(false);
        if (receiveButton != null) {
            receiveButton.setVisibility(GONE);
        }
        if (typeImage != null) {
            typeImage.setVisibility(GONE);
        }

        switch (state) {

            case "-1":
                showStatusIcon(R.drawable.icon_means_coupon_status_out);
                setWholeViewGray(true);
                break;

            case "1":
                showStatusIcon(R.drawable.icon_means_coupon_status_user);
                setWholeViewGray(true);
                break;

            case "0":
                break;

            default:

                // A received coupon shows its icon and skips the claim button, even when
                // `receiveStatus` would allow it.
                if (item.getReceive() == 1) {
                    showStatusIcon(R.drawable.icon_coupon_ylq);

                    break;
                }

                // A `receiveStatus` of 0 shows the claim button and -1 greys the card. Any other
                // status leaves the plain card.
                if (item.getReceiveStatus() == 0) {
                    setupReceiveButton(item);

                } else if (item.getReceiveStatus() == -1) {
                    setWholeViewGray(true);
                }
                break;
        }

        if (timer != null && timelyLayout != null) {

            // Used and expired cards never count down. Stopping the timer keeps a bound view from
            // ticking on.
            if ("1".equals(state) || "-1".equals(state)) {

                timelyLayout.setVisibility(GONE);
                timer.stopTimer();

            } else {

                long now = System.currentTimeMillis();

                String receiveStart = item.getReceiveStartDate();
                String receiveEnd = item.getReceiveEndDate();

                if (!TextUtils.isEmpty(receiveEnd)) {

                    // Date-only values (10 characters or fewer) are widened to cover the whole
                    // day: start at 00:00:00, end at 23:59:59. A missing receiveStart counts as
                    // already started.
                    if (!TextUtils.isEmpty(receiveStart) && receiveStart.length() <= 10) {
                        receiveStart += " 00:00:00";
                    }

                    if (receiveEnd.length() <= 10) {
                        receiveEnd += " 23:59:59";
                    }

                    // With the parse format shown, a date-only value such as `yyyy-MM-dd` must
                    // have been widened above before it can be parsed.
                    long startMs = TextUtils.isEmpty(receiveStart) ? 0 : DateUtils.parseToMillis(receiveStart, "yyyy-MM-dd HH:mm:ss");
                    long endMs = DateUtils.parseToMillis(receiveEnd, "yyyy-MM-dd HH:mm:ss");

                    // The claim window has ended, so the row hides. Before the start the timer
                    // counts down to `startMs`, and inside the window it counts down to `endMs`.
                    if (endMs < now) {

                        timelyLayout.setVisibility(GONE);

                    } else {

                        if (startMs > now) {

                            timeTipText.setText("距离开始剩余");
                            timer.setEndTime(startMs);

                        } else {

                            timeTipText.setText("距离结束剩余");
                            timer.setEndTime(endMs);

                        }

                        timelyLayout.setVisibility(VISIBLE);

                    }

                } else {

                    timelyLayout.setVisibility(GONE);

                }
            }
        }

        if (bottomLayout != null) {

            // Must run after the state switch and the timer block, because it reads the visibility
            // they just set.
            boolean showBottom = (receiveButton != null && receiveButton.getVisibility() == VISIBLE) || (timelyLayout != null && timelyLayout.getVisibility() == VISIBLE);

            bottomLayout.setVisibility(showBottom ? VISIBLE : GONE);

        }

        if (allLayout != null && edgeView != null) {
            // Queued on `allLayout`, so the task runs after `setData` returns. It is posted only
            // when both the card and the edge view exist.
            allLayout.post(new DeferredUiTask(this, 28));
        }

    }

    public final void showStatusIcon(int resId) {

        if (typeImage != null && resId != 0) {
            typeImage.setVisibility(VISIBLE);
            typeImage.setImageResource(resId);
        }

    }

    /**
     * Shows the button and binds its tap to claim this same item.
     */
    private void setupReceiveButton(CouponItem item) {

        if (receiveButton != null) {
            receiveButton.setVisibility(VISIBLE);
            receiveButton.setText("立即领取");
            receiveButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    receiveCoupon(item);
                }
            });
        }

    }

    /**
     * Claims the coupon; on success it counts as received and the listener hears code 100 with
     * it.
     */
    public final void receiveCoupon(CouponItem item) {
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent as a one-element list under `couponId`, serialised to JSON.
        params.put("couponId", Collections.singletonList(item.getId()));
        OKHttp.post(JSONTools.toJSON(params),
                "https://mall.shop.example/api/promotion/coupon/getCoupon",
                new StringCallBack<HttpRoot<Object>>(getContext()) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                        ToastUtils.show("领取成功");
                        // Marking the item received means a later `setData` with a
                        // non-"-1"/"0"/"1" state shows the received icon instead of the button.
                        item.setReceive(1);
                        getListener().onCallback(100, item);
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<Object>> response) {
                        // A reply that is not a full success shows the server's message and leaves
                        // the item unchanged.
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<Object>> response) {
                        ToastUtils.showError(response);
                    }
                });
    }

    /**
     * Registers the claim button's id with the adapter's view holder, so the adapter's child-click
     * listener also receives taps on it. A null helper does nothing.
     */
    public void setHelper(BaseViewHolder helper) {

        if (helper == null) {
            return;
        }

        helper.addOnClickListener(R.id.tv_coupon_receive);

    }

    /**
     * Saturation 0 turns the whole card greyscale through a hardware layer paint, at 80% opacity.
     * Passing false removes the layer and restores full opacity.
     */
    public void setWholeViewGray(boolean isGray) {

        if (isGray) {

            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);

            Paint paint = new Paint();
            paint.setColorFilter(filter);

            setLayerType(LAYER_TYPE_HARDWARE, paint);
            setAlpha(0.8f);

        } else {

            setLayerType(LAYER_TYPE_NONE, null);
            setAlpha(1.0f);

        }
    }

}
