/*
 * Shows a customer-service contact popup. An optional background image URL comes from the first
 * extra, and the manager's name, phone and QR code are read from the current UserSession. The
 * ratio view is sized by setWidthSize with factor 0.8 before the background is loaded into it. The
 * phone, confirm and clear buttons each get a HomeKefuClickListener, told apart by index 0, 1 or
 * 2.
 */
package com.fendenix.yaohs.main.page_home.home.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.tools.ImageLoader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import home.popclick.HomeKefuClickListener;

import session.UserSession;

public class HomeKefuPop extends BaseXPopup {

    public static final int DEFAULT_MODE = 0;

    public TextView confirmButton;
    public ImageView clearButton;
    public ImageView qrCodeImage;//二维码
    public TextView nameText;//客服昵称
    public TextView phoneText;//客服联系方式
    public ImageView phoneButton;
    public View ratioView;
    public LinearLayout container;
    /**
     * Empty when no usable URL was passed, in which case initView skips the background load.
     */
    public String imageUrl;

    public HomeKefuPop(final Context context, int mode) {
        super(context, mode);
    }

    public HomeKefuPop(final Context context, int mode, final Object... objects) {
        super(context, mode, objects);
    }

    @Override
    public final void iniCreateData(final Object... objects) {
        super.iniCreateData(objects);
        try {
            // A missing extra throws an index error and a non-String throws a cast error; both
            // leave an empty URL. A null entry stays null, which TextUtils.isEmpty also treats as
            // empty.
            imageUrl = (String) objects[0];
        } catch (final Exception e) {
            imageUrl = "";
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_home_kefu;
    }

    @Override
    public final void initView() {
        super.initView();
        confirmButton = findViewById(R.id.view_kf_ok);
        clearButton = findViewById(R.id.view_kf_clear);
        qrCodeImage = findViewById(R.id.view_kf_code);//二维码
        nameText = findViewById(R.id.view_kf_name);//客服昵称
        phoneText = findViewById(R.id.view_kf_phone);//客服联系方式
        phoneButton = findViewById(R.id.view_kf_phone_ok);
        container = findViewById(R.id.view_kf_lyout);

        ratioView = findViewById(R.id.view_kf_ratio);
        setWidthSize(ratioView, 0.8d);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The request is bound to the application object rather than the popup, so it is not
            // tied to a view's or activity's lifecycle. The custom target sets the drawable as the
            // view's background instead of an image source.
            ImageLoader.buildRequest(Glide.with(MyApp.instance), ImageLoader.resolveImageSource(imageUrl))
                    .into(new CustomTarget<Drawable>() {
                        // The image becomes the background of the sized ratio view.
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            ratioView.setBackground(resource);
                        }

                        // When Glide clears the request, the background is left as it was.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
        // Each field is set only when non-empty, so blank values keep the layout's default text.
        if (!TextUtils.isEmpty(UserSession.get().manager_user.username)) {
            nameText.setText("【专属客服】" + UserSession.get().manager_user.username);
        }

        // The mobile number is preferred; telephone is used only when mobile is empty.
        if (!TextUtils.isEmpty(UserSession.get().manager_user.mobile)) {
            phoneText.setText(UserSession.get().manager_user.mobile);
        } else if (!TextUtils.isEmpty(UserSession.get().manager_user.telephone)) {
            phoneText.setText(UserSession.get().manager_user.telephone);
        }
        if (!TextUtils.isEmpty(UserSession.get().manager_user.qr_code)) {
            ImageLoader.loadGoodsImageQuiet(qrCodeImage, UserSession.get().manager_user.qr_code);
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        phoneButton.setOnClickListener(new HomeKefuClickListener(this, 0));
        confirmButton.setOnClickListener(new HomeKefuClickListener(this, 1));
        clearButton.setOnClickListener(new HomeKefuClickListener(this, 2));
    }
}
