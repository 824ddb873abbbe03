/*
 * Fills a MinnVipView from a config HTTP result. Code 1001 carries a WelfConfig whose button list
 * fills up to three slots (left, center, right), each with a title and a VipButtonClick. Code
 * 1003, a null config or a null or empty button list hides the whole view. Other codes leave the
 * view unchanged.
 */
package app.minn.click;

import app.util.ListUtils;

import android.view.View;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.vip_bean.VipButtom;
import com.fendenix.yaohs.bean.vip_bean.WelfConfig;
import com.fendenix.yaohs.main.page_min.min_new.view.MinnVipView;

import java.util.List;

public final class VipConfigCallback implements OnAppListener.OnHttpListener {
    public final MinnVipView view;
    public VipConfigCallback(MinnVipView view) {
        this.view = view;
    }
    @Override
    public final void onCallback(int type, Object... obj) {
        switch (type) {
            case 1001: {
                WelfConfig config = (WelfConfig) obj[0];
                if (config == null) { view.setVisibility(View.GONE); break; }
                List<VipButtom> listBean = config.button;
                if (ListUtils.isNullOrEmpty(listBean)) {
                    view.setVisibility(View.GONE);
                } else {
                    // All three slots are hidden first so a slot from an earlier, longer list
                    // cannot stay visible. For example, two buttons arriving after three leave the
                    // right slot hidden.
                    view.leftLayout.setVisibility(View.GONE);
                    view.centerLayout.setVisibility(View.GONE);
                    view.rightLayout.setVisibility(View.GONE);
                    for (int i = 0; i < listBean.size(); i++) {
                        final VipButtom listBean2 = listBean.get(i);
                        // Indices past 2 match no case and are skipped, so a list of five buttons
                        // still shows three.
                        switch (i) {
                            case 0: {
                                view.leftLayout.setVisibility(View.VISIBLE);
                                view.leftText.setText(listBean2.title);
                                view.leftLayout.setOnClickListener(new VipButtonClick(this, listBean2,  0));
                                break;
                            }
                            case 1: {
                                view.centerLayout.setVisibility(View.VISIBLE);
                                view.centerText.setText(listBean2.title);
                                view.centerLayout.setOnClickListener(new VipButtonClick(this, listBean2,  1));
                                break;
                            }
                            case 2: {
                                view.rightLayout.setVisibility(View.VISIBLE);
                                view.rightText.setText(listBean2.title);
                                view.rightLayout.setOnClickListener(new VipButtonClick(this, listBean2,  2));
                                break;
                            }
                        }
                    }
                    // The view is shown only after every slot has been set, and only on this
                    // non-empty path.
                    view.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1003: {
                view.setVisibility(View.GONE);
                break;
            }
        }
    }
}
