/*
 * Turns a leaderboard response into grid rows. On code 24 it appends rows to the view's shared
 * topList and hands the whole list to simpleRequestData. On code 25 it hides loading and calls
 * getDangyueTop. Each YwyHomeBangBean gets a row type (1 for a title with text, 2 for a rank item)
 * and a second number that differs by tier: 20 for titles and the first item, 5 for items 2 to 5,
 * and 4 for every later item. Rows are appended to whatever topList already holds.
 */
package app.bang.handler;

import app.util.ListUtils;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.ywy.BangItemBean;
import com.fendenix.yaohs.bean.ywy.YwyBangRoot;
import com.fendenix.yaohs.bean.ywy.YwyHomeBangBean;
import com.fendenix.yaohs.main_ywy.page_ywhome.view.YwyHBangListView;

import java.util.List;

public final class BangTopHandler implements OnAppListener.OnHttpListener {
    public final YwyHBangListView view;

    public BangTopHandler(YwyHBangListView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        YwyHBangListView ywyHBangListView = this.view;
        List arrayList;
        if (i == 24) {
            YwyBangRoot ywyBangRoot = (YwyBangRoot) objArr[0];
            List<BangItemBean> list = ywyBangRoot.list;
            // Only a non-empty list gets the TOP10 title and the first-place row.
            if (!ListUtils.isEmpty(list)) {
                List subList = list.subList(0, 1);
                YwyHomeBangBean ywyHomeBangBean = new YwyHomeBangBean(1, 20);
                ywyHomeBangBean.title = "琅琊榜TOP10";
                ywyHBangListView.topList.add(ywyHomeBangBean);
                if (!ListUtils.isEmpty(subList)) {
                    YwyHomeBangBean ywyHomeBangBean2 = new YwyHomeBangBean(2, 20);
                    ywyHomeBangBean2.item = (BangItemBean) subList.get(0);
                    ywyHBangListView.topList.add(ywyHomeBangBean2);
                }
            }
            // Items 2 to 5, at indices 1 to 4. A list of 3 yields subList(1, 3), which is two
            // rows; a list of 5 or more yields subList(1, 5), which is four rows.
            if (list.size() > 1) {
                if (list.size() >= 5) {
                    arrayList = list.subList(1, 5);
                } else {
                    arrayList = list.subList(1, list.size());
                }
                if (!ListUtils.isEmpty(arrayList)) {
                    int i2 = 0;
                    while (i2 < arrayList.size()) {
                        YwyHomeBangBean ywyHomeBangBean3 = new YwyHomeBangBean(2, 5);
                        ywyHomeBangBean3.item = (BangItemBean) arrayList.get(i2);
                        ywyHBangListView.topList.add(ywyHomeBangBean3);
                        i2 = i2 + 1;
                    }
                }
            }
            // Items 6 to 10. A list of 7 yields subList(5, 7), indices 5 and 6; above 10, the
            // slice stops at index 9.
            if (list.size() > 5) {
                if (list.size() <= 10) {
                    arrayList = list.subList(5, list.size());
                } else {
                    arrayList = list.subList(5, 10);
                }
                if (!ListUtils.isEmpty(arrayList)) {
                    int i3 = 0;
                    while (i3 < arrayList.size()) {
                        YwyHomeBangBean ywyHomeBangBean4 = new YwyHomeBangBean(2, 4);
                        ywyHomeBangBean4.item = (BangItemBean) arrayList.get(i3);
                        ywyHBangListView.topList.add(ywyHomeBangBean4);
                        i3++;
                    }
                }
            }
            // Past ten items, a second title row starts and every remaining item follows it, with
            // no upper limit.
            if (list.size() > 10) {
                List subList2 = list.subList(10, list.size());
                YwyHomeBangBean ywyHomeBangBean5 = new YwyHomeBangBean(1, 20);
                ywyHomeBangBean5.title = "百强榜TOP11~100";
                ywyHBangListView.topList.add(ywyHomeBangBean5);
                for (int i4 = 0; i4 < subList2.size(); i4++) {
                    YwyHomeBangBean ywyHomeBangBean6 = new YwyHomeBangBean(2, 4);
                    ywyHomeBangBean6.item = (BangItemBean) subList2.get(i4);
                    ywyHBangListView.topList.add(ywyHomeBangBean6);
                }
            }
            // The view receives the whole accumulated topList, including any rows added before
            // this callback.
            ywyHBangListView.simpleRequestData(ywyHBangListView.topList, 0, 0);
            return;
        } else if (i == 25) {
            // On code 25 the view leaves its loading state and moves on to getDangyueTop; topList
            // is not touched.
            ywyHBangListView.hideLoading();
            ywyHBangListView.getDangyueTop();
        }
    }
}
