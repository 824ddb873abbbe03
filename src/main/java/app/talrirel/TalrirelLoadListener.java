/*
 * Handles results of a load for a TalrirelView. Event 100 carries a list of TransBean and rebuilds
 * the view's container with one inflated item per bean; event 101 hides the view's loading
 * indicator. Each item shows its account block only when both bank and account number are present,
 * and its image block only when an image URL is present. An item with both blocks hidden is still
 * added.
 */
package app.talrirel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.ClickAction;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.TransBean;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.talrirel_view.TalrirelView;

import java.util.List;

/**
 * ClassName: TalrirelLoadListener
 */
public final class TalrirelLoadListener implements OnAppListener.OnHttpListener {

    public final TalrirelView view;

    public TalrirelLoadListener(TalrirelView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int eventCode, Object... args) {
        if (eventCode == 100) {
            // args[0] must be a List of TransBean or null.
            List<TransBean> list = (List<TransBean>)args[0];

            if (view.containerLayout != null) {
                // Old items are cleared first, so a null or empty list leaves the container empty
                // rather than showing stale rows.
                view.containerLayout.removeAllViews();

                if (list == null || list.isEmpty()) {
                    return;
                }
                for (TransBean bean : list) {
                    View itemView = LayoutInflater.from(view.getContext())
                                               .inflate(R.layout.view_talrirel_item,
                                                        view.containerLayout, false);
                    View frontLyout = itemView.findViewById(R.id.dg_lyout_1);
                    View downLyout = itemView.findViewById(R.id.dg_lyout_2);

                    if (TextUtils.isEmpty(bean.open) || TextUtils.isEmpty(bean.number)) {
                        frontLyout.setVisibility(View.GONE);
                    } else {
                        frontLyout.setVisibility(View.VISIBLE);
                        TextView dg_name = itemView.findViewById(R.id.dg_name);
                        TextView dg_address = itemView.findViewById(R.id.dg_address);
                        TextView dg_tax = itemView.findViewById(R.id.dg_tax);
                        TextView dg_number = itemView.findViewById(R.id.dg_number);
                        TextView dg_open = itemView.findViewById(R.id.dg_open);
                        TextView dg_phone = itemView.findViewById(R.id.dg_phone);
                        View dg_copy_1 = itemView.findViewById(R.id.dg_copy_1);
                        String name = bean.name;
                        if (TextUtils.isEmpty(name)) {
                            // The fallback name is both shown and passed to the copy action.
                            name = "示例商贸集团";
                        }

                        dg_name.setText("对公账户：" + name);
                        // Null address, tax and phone show as empty text after the label; number
                        // and open are non-empty in this branch.
                        dg_address.setText("银行地址：" + (bean.address == null ? "" : bean.address));
                        dg_tax.setText("税号：" + (bean.tax == null ? "" : bean.tax));

                        dg_number.setText("银行账号：" + bean.number);
                        dg_open.setText("开户银行：" + bean.open);
                        dg_phone.setText("联系电话：" + (bean.phone == null ? "" : bean.phone));

                        // The copy button's action receives the displayed name, the bean and the
                        // constant 2.
                        dg_copy_1.setOnClickListener(
                                new ClickAction(view, name, bean, 2));
                    }
                    if (TextUtils.isEmpty(bean.image_url)) {
                        downLyout.setVisibility(View.GONE);
                    } else {
                        downLyout.setVisibility(View.VISIBLE);
                        // downLyout is cast to ImageView, so the item layout's second block must
                        // be an ImageView.
                        ImageLoader.loadResolved((ImageView)downLyout, bean.image_url);
                        // Tapping the image passes code 11 and the bean to the click listener.
                        downLyout.setOnClickListener(
                                new DemandClickListener(view, 11, bean));
                    }
                    // final add
                    view.containerLayout.addView(itemView);
                }
            }
        }
        // Checked separately from 100, so event 100 by itself does not hide the loading indicator.
        if (eventCode == 101) {
            view.hideViewLoading();
        }
    }
}
