/*
 * Lets the user pick a payment type from the type codes allowed for an order. The codes arrive as
 * the first element of the creation data in iniCreateData. initView hides all four options and
 * their separator lines, then shows each option whose code is in the list. Codes 0, 1, 3 and 4 map
 * to zz, zx, hd and zq. initListener gives each option its own selection listener and the confirm
 * button a DialogClickListener with code 4. initView reads payTypes, so the creation data has to
 * be supplied first.
 */
package com.fendenix.yaohs.dialog;

import android.view.View;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;

import java.util.List;

public class PlaceSurePayTypeDialog extends BaseXPopup {
    public List payTypes;
    public TextView zqView;
    public TextView zzView;
    public TextView zxView;
    public TextView hdView;
    public TextView confirmView;

    protected PlaceSurePayTypeDialog() {
        super(null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_placesure_paytype;
    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // A raw List is cast from data[0]. The contains checks below autobox int literals to
        // Integer, so the codes must be stored as Integer; a list holding 0L would not match.
        payTypes = (List) data[0];
    }

    @Override
    public final void initView() {
        super.initView();
        zqView = findViewById(R.id.tv_type_zq);
        zxView = findViewById(R.id.tv_type_zx);
        zzView = findViewById(R.id.tv_type_zz);
        hdView = findViewById(R.id.tv_type_hd);
        confirmView = findViewById(R.id.tv_bnt);
        // Resetting everything to GONE first keeps any type missing from the list hidden. For
        // example, [1, 4] shows only zx and zq with their lines, and code 2 has no option at all.
        zzView.setVisibility(View.GONE);
        zxView.setVisibility(View.GONE);
        hdView.setVisibility(View.GONE);
        zqView.setVisibility(View.GONE);
        findViewById(R.id.tv_type_zz_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_zx_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_hd_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_zq_line).setVisibility(View.GONE);
        if (payTypes.contains(0)) {
            zzView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zz_line).setVisibility(View.VISIBLE);
        }
        if (payTypes.contains(1)) {
            zxView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zx_line).setVisibility(View.VISIBLE);
        }
        if (payTypes.contains(3)) {
            hdView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_hd_line).setVisibility(View.VISIBLE);
        }
        if (payTypes.contains(4)) {
            zqView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zq_line).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Each option's listener class matches its code from initView: One for zx, Zero for zz,
        // Three for hd and Four for zq.
        zxView.setOnClickListener(new PayTypeSelectOneListener(this));
        zzView.setOnClickListener(new PayTypeSelectZeroListener(this));
        hdView.setOnClickListener(new PayTypeSelectThreeListener(this));
        zqView.setOnClickListener(new PayTypeSelectFourListener(this));
        confirmView.setOnClickListener(new DialogClickListener(this, 4));

    }
}
