/*
 * Shows a single promotion zone on its own screen. start packs a ZoneTitleBean into the intent
 * under "ZoneTitleBean", initCreate reads it back and sets the title, and initData puts the one
 * fragment matching the bean's url type into the zone_apart_frame container. The mzZone and
 * specialZone types and the default goods list refuse a zero id with an error toast and leave the
 * screen. combZone and fullZone build their fragments with a bundle under the same key, and the
 * other types use each fragment's newInstance.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.bean.home_bean.zone.ZoneTitleBean;

import toast.ToastUtils;

/**
 * 专区独立Activity
 */
public class ZoneApartActivity extends BaseXActivity {

    /**
     * Set from the intent in initCreate; initData switches on its url.
     */
    public ZoneTitleBean zoneBean;
    public View colorView;

    /**
     * The extra key must match the one initCreate reads, or zoneBean comes back null.
     */
    public static void start(Context context, ZoneTitleBean bean) {
        Intent intent = new Intent(context, ZoneApartActivity.class);
        intent.putExtra("ZoneTitleBean", bean);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_zone_apart;
    }

    @Override
    public final void initCreate(Bundle state) {
        super.initCreate(state);
        isTitleVisible(true);
        isTopVisible(true);
        zoneBean = (ZoneTitleBean) getIntent().getSerializableExtra("ZoneTitleBean");
        // Without a bean the screen shows a parameter-error toast and backs out before the title
        // is set.
        if (zoneBean == null) {
            ToastUtils.show("参数错误");
            onBackPressed();
            return;
        }
        setTitleText(zoneBean.title);
    }

    @Override
    public final void initView() {
        super.initView();
        colorView = findViewById(R.id.zone_apart_color);
    }

    @Override
    public final void initData() {
        super.initData();

        // put the fragment matching the zone type into the frame and commit
        switch (zoneBean.url) {
            case "groupZone": {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // replace with no tag swaps whatever is in the frame for the new fragment, so only
                // one zone page is shown; commit schedules the transaction and does not run it at
                // once.
                transaction.replace(R.id.zone_apart_frame, ZonePtFragment.newInstance(zoneBean), null);
                transaction.commit();
                break;
            }
            case "mzZone": {
                // A zero id gives this zone type nothing to load, so the screen exits with the
                // error toast and adds no fragment.
                if (zoneBean.id == 0) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.zone_apart_frame, ZoneMzGoodsFragment.newInstance(zoneBean), null);
                transaction.commit();
                break;
            }
            case "useCoupon": {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.zone_apart_frame, ZoneCouponFragment.newInstance(zoneBean), null);
                transaction.commit();
                break;
            }
            case "specialZone": {
                if (zoneBean.id == 0) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.zone_apart_frame, ZoneTjGoodsFragment.newInstance(zoneBean), null);
                transaction.commit();
                break;
            }
            // Here combZone shows ZoneComFragment, while ZoneAllActivity's tabs map the same type
            // to ZoneComRootFragment, which this screen uses for comAllZone.
            case "combZone": {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                // The bean travels under the same "ZoneTitleBean" key that the intent uses.
                bundle.putSerializable("ZoneTitleBean", zoneBean);
                Fragment fragment = new ZoneComFragment();
                fragment.setArguments(bundle);
                transaction.replace(R.id.zone_apart_frame, fragment, null);
                transaction.commit();
                break;
            }
            case "comAllZone": {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.zone_apart_frame, ZoneComRootFragment.newInstance(zoneBean), null);
                transaction.commit();
                break;
            }
            case "fullZone": {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ZoneTitleBean", zoneBean);
                Fragment fragment = new ZoneFullListFragment();
                fragment.setArguments(bundle);
                transaction.replace(R.id.zone_apart_frame, fragment, null);
                transaction.commit();
                break;
            }
            // Any url type not listed above falls to the plain goods list, which also needs a
            // non-zero id.
            default: {
                if (zoneBean.id == 0) {
                    ToastUtils.show("参数错误");
                    onBackPressed();
                    return;
                }
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.zone_apart_frame, ZoneGoodsFragment.newInstance(zoneBean), null);
                transaction.commit();
                break;
            }
        }
    }
}
