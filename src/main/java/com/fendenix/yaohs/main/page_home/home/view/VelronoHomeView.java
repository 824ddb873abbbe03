/*
 * Home panel that is hidden by default and binds two tappable views to VelronoHomeClickListener:
 * the hide icon with index 0 and coudanTv with index 1.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;

public class VelronoHomeView extends BaseXViewGroup {
    public ImageView hideIcon;
    public TextView coudanTv;


    public VelronoHomeView(Context context) {
        super(context);
    }

    public VelronoHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelronoHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void iniView() {
        super.iniView();
        hideIcon = findViewById(R.id.view_fl_hide);
        TextView msgTv = findViewById(R.id.view_fl_msg);
        coudanTv = findViewById(R.id.view_fl_coudan);
        TextView cpriceTv = findViewById(R.id.view_fl_cprice);
        TextView flpTv = findViewById(R.id.view_fl_flp);


        // Starts GONE; this class has no method that shows it.
        setVisibility(GONE);
    }

    /**
     * Both taps share VelronoHomeClickListener and differ only in the index passed along with this
     * view.
     */
    @Override
    public final void initListener() {
        super.initListener();
        hideIcon.setOnClickListener(new VelronoHomeClickListener(this, 0));
        coudanTv.setOnClickListener(new VelronoHomeClickListener(this, 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_velrono;
    }
}
