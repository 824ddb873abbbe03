/*
 * Shows a goods detail screen. It reads a goods id from its Intent, builds two fragments carrying
 * that id, shows the first one in a fragment container and wires the title bar clicks to
 * listeners. start is the entry point and puts the id under "goodsId", and initCreate reads it
 * back. initView needs that id already set, since it copies it into both fragments' arguments.
 */
package com.fendenix.yaohs.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.module.columnclinic.RadioCheckListener;
import com.fendenix.yaohs.module.goods.fragment.GoodFragment;
import com.fendenix.yaohs.module.goods.fragment.DetailFragment;
import com.fendenix.yaohs.tools.CommonUtils;

import app.home.HomeClickListener;
import session.UserSession;

public class GoodsDetailActivity extends BaseXActivity {
    /**
     * Type code for the browsing-log click. GoodsDetailClickListener switches on it, and any other
     * type there opens the search popup.
     */
    public static final int TYPE_LOG = 0;
    public TextView titleText;
    public LinearLayout lsLayout;
    public LinearLayout fxLayout;
    public RadioGroup typeGroup;
    /**
     * Set from the Intent in initCreate. It stays 0 if there is no Intent, and a missing extra
     * yields -1, which closes the screen.
     */
    public int goodsId;

    /**
     * Kept as fields so GoodsDetailClickListener can read goodFragment's goodsDetail.
     */
    public GoodFragment goodFragment;
    public DetailFragment infoFragment;

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    public static void start(Context context, int id) {
        // Returns without starting the screen when checkLoginOrRedirect returns true or when the
        // session is restricted; the screen opens only when both checks pass.
        if (CommonUtils.checkLoginOrRedirect(context)){
            return;
        }

        if (UserSession.isRestricted()){
            return;
        }

        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", id);
        context.startActivity(intent);
    }

    /**
     * Uses replace, so whatever fragment already sits in fragment_content is removed first. commit
     * schedules the transaction rather than running it at once.
     */
    public final void addFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_content, fragment, null);
        transaction.commit();
    }

    @Override
    public final void initView() {
        super.initView();

        fxLayout = (LinearLayout)findViewById(R.id.gdel_title_fx);
        lsLayout = (LinearLayout)findViewById(R.id.gdel_title_ls);
        titleText = (TextView)findViewById(R.id.tv_title_center);
        typeGroup = (RadioGroup)findViewById(R.id.rg_type);

        Bundle bundle = new Bundle();
        GoodFragment fragment = new GoodFragment();
        // Both fragments get the same goodsId under the same key, each in its own Bundle.
        bundle.putInt("goodsId", goodsId);
        fragment.setArguments(bundle);
        goodFragment = fragment;

        Bundle infoBundle = new Bundle();
        DetailFragment instructionFragment = new DetailFragment();
        infoBundle.putInt("goodsId", goodsId);
        instructionFragment.setArguments(infoBundle);
        infoFragment = instructionFragment;

        titleText.setText("商品详情");
    }

    @Override
    public final void initListener() {
        super.initListener();

        // lsLayout gets type 0, the log request, and fxLayout gets type 1, which
        // GoodsDetailClickListener treats as its default search branch.
        typeGroup.setOnCheckedChangeListener(new RadioCheckListener(GoodsDetailActivity.this, 1));
        findViewById(R.id.iv_btn_back).setOnClickListener(new HomeClickListener(GoodsDetailActivity.this, 12));
        lsLayout.setOnClickListener(new GoodsDetailClickListener(GoodsDetailActivity.this, 0));
        fxLayout.setOnClickListener(new GoodsDetailClickListener(GoodsDetailActivity.this, 1));
    }

    @Override
    public final void initData() {
        super.initData();

        // Only goodFragment is shown at start; infoFragment is built in initView but not added
        // here.
        addFragment(goodFragment);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        getImmersionBar().upViewStatusBarHeight(findViewById(R.id.v_status_bar));

        Intent intent = getIntent();
        if(intent != null){
            // The -1 default marks a missing extra. Any negative id, for example -1 or -5, calls
            // finish on the activity.
            goodsId = intent.getIntExtra("goodsId", -1);
            if(goodsId < 0){
                finish();
            }
        }
    }
}
