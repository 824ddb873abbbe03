/*
 * Header bar of the live play page showing the room title, online count, avatar, a follow button
 * and a history button. bind reads the room info held by the Live06Class singleton, then requests
 * the follow state through a Play06TopFollowListener that holds this view. updateFollowState
 * redraws the follow button from the followed flag.
 */
package com.fendenix.yaohs.main.page_home.live_2026.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.bean.live_bean.Video06DelBean;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.live_2026.Live06Class;
import com.fendenix.yaohs.tools.ImageLoader;

public class Play06TopView extends BaseXViewGroup {

    public ImageView avatar;           // 头像

    public TextView nameText;        // 名称

    public TextView followButton;       // 关注按钮

    public TextView onlineText;      // 观看人数

    public TextView historyButton;      // 历史按钮

    public boolean followed = false;

    /**
     * When followed is true, the button shows 已关注 in C2 on the C7 rounded background. When false,
     * it shows 关注 in C7 on the C8 background.
     */
    public static void updateFollowState(Play06TopView v) {
        if (v.followed) {
            v.followButton.setText("已关注");
            v.followButton.setTextColor(v.getContext().getColor(R.color.C2));
            v.followButton.setBackgroundResource(R.drawable.icon_radius_c7_100dp);
        } else {
            v.followButton.setText("关注");
            v.followButton.setTextColor(v.getContext().getColor(R.color.C7));
            v.followButton.setBackgroundResource(R.drawable.icon_radius_c8_100dp);
        }
    }
    public final void bind() {
        // roomInfo must be loaded before bind is called; a null value fails on the first field
        // read below.
        Video06DelBean details = Live06Class.getInstance().roomInfo;
        nameText.setText(details.title);
        onlineText.setText(details.real_online);
        // The app logo drawable is shown when the avatar fails to load.
        ImageLoader.loadWithErrorRes(this.avatar, details.avatar, R.drawable.icon_06live_logo);
        Live06Class.getInstance().isGuanzhu(new Play06TopFollowListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_06play_top;
    }

    public Play06TopView(@NonNull Context context) {
        super(context);
    }

    public Play06TopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Play06TopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        onlineText = findViewById(R.id.tv_online);
        nameText = findViewById(R.id.tv_name);
        followButton = findViewById(R.id.tv_follow);
        historyButton = findViewById(R.id.tv_history);
        avatar = findViewById(R.id.iv_avatar);
    }

    @Override
    public final void initListener() {
        super.initListener();

        followButton.setOnClickListener(new Play06TopFollowClick(this));

        historyButton.setOnClickListener(new IntClickListener(5));
    }

}
