/*
 * On code 24, appends a province sales title and one rank row per item to the view's topList, then
 * refreshes the view with the whole list; an empty response changes nothing. Any other code is
 * ignored, so unlike the national handler, code 25 is followed by no further request.
 */
package app.bang.handler;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.BangItemBean;
import com.fendenix.yaohs.bean.ywy.YwyBangRoot;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

public final class ProvinceRankHandler implements OnAppListener.OnHttpListener {
    public final YwyHBangListView view;

    public ProvinceRankHandler(YwyHBangListView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        if (i == 24) {
            YwyBangRoot ywyBangRoot = (YwyBangRoot) objArr[0];
            List<BangItemBean> list = ywyBangRoot.list;
            if (list.size() > 0) {
                YwyHomeBangBean ywyHomeBangBean = new YwyHomeBangBean(1, 20);
                ywyHomeBangBean.title = "全省销售排名TOP1~100";
                YwyHBangListView ywyHBangListView = this.view;
                ywyHBangListView.topList.add(ywyHomeBangBean);
                // Every item shares the value 4, while the title row uses 20, as in the other rank
                // handlers.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    YwyHomeBangBean ywyHomeBangBean2 = new YwyHomeBangBean(2, 4);
                    ywyHomeBangBean2.item = list.get(i2);
                    ywyHBangListView.topList.add(ywyHomeBangBean2);
                }
                ywyHBangListView.simpleRequestData(ywyHBangListView.topList, 0, 0);
            }
        }
    }
}
