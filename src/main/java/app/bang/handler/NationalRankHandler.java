/*
 * On code 24, appends a national sales title and one rank row per item to the view's topList, then
 * passes the whole list to simpleRequestData. An empty list adds nothing and triggers no refresh.
 * On code 25 it calls getShengquTop instead, without touching the list or the loading state.
 */
package app.bang.handler;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.BangItemBean;
import com.fendenix.yaohs.bean.ywy.YwyBangRoot;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

public final class NationalRankHandler implements OnAppListener.OnHttpListener {
    public final YwyHBangListView view;

    public NationalRankHandler(YwyHBangListView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        YwyHBangListView ywyHBangListView = this.view;
        if (i == 24) {
            YwyBangRoot ywyBangRoot = (YwyBangRoot) objArr[0];
            List<BangItemBean> list = ywyBangRoot.list;
            if (list.size() > 0) {
                YwyHomeBangBean ywyHomeBangBean = new YwyHomeBangBean(1, 20);
                ywyHomeBangBean.title = "全国销售榜TOP1~100";
                ywyHBangListView.topList.add(ywyHomeBangBean);
                // Every item gets the same row size, 4, and there is no cap on how many are added.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    YwyHomeBangBean ywyHomeBangBean2 = new YwyHomeBangBean(2, 4);
                    ywyHomeBangBean2.item = list.get(i2);
                    ywyHBangListView.topList.add(ywyHomeBangBean2);
                }
                ywyHBangListView.simpleRequestData(ywyHBangListView.topList, 0, 0);
                return;
            }
            return;
        } else if (i == 25) {
            ywyHBangListView.getShengquTop();
        }
    }
}
