/*
 * Shows one ranking entry in a popup sized to 0.85 through setWidthSize. The caller passes a
 * YwyHomeBangBean as the first data element. iniCreateData stores it, and initView binds its item
 * to the user view and its rank signature to the signature line.
 */
package com.fendenix.yaohs.main_ywy.page_ywhome.pop;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXPopup;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

public class YwyBangListPop extends BaseXPopup {

    public LinearLayout bangLayout;
    public MinyUserView userView;
    public TextView signView;

    public YwyHomeBangBean bangBean;

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        // Takes only the first element of data. An empty array or a different type there fails
        // here, and initView reads bangBean without a null check, so it depends on this having run
        // first.
        bangBean = (YwyHomeBangBean) data[0];

    }

    @Override
    public final void initView() {
        super.initView();
        bangLayout = findViewById(R.id.pop_bang_lyout);
        userView = findViewById(R.id.miny_user_view);
        signView = findViewById(R.id.miny_user_qm);

        //设置弹窗宽度
        setWidthSize(bangLayout, 0.85);

        userView.setData(bangBean.item);

        UiHelpers.setAppendedText(new StringBuilder("个性签名: "), bangBean.item.rank_data.sign, signView);
        // TextUtils.isEmpty treats null and "" alike, so a missing signature hides the whole
        // signature line rather than showing only the prefix.
        signView.setVisibility(
                TextUtils.isEmpty(bangBean.item.rank_data.sign) ? View.GONE : View.VISIBLE
        );
    }

    /**
     * 布局ID
     */
    @Override
    public final int getLayoutId() {
        return R.layout.pop_ywy_bang;
    }

    public YwyBangListPop(@NonNull Context context, int themeResId, Object[] data) {
        super(context, themeResId, data);
    }
}
