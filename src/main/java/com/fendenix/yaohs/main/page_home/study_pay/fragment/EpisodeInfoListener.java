/*
 * When an episode is chosen, records it on the right-hand fragment and fetches that episode's
 * details by id over HTTP. It fills the fragment's name, description, avatar and lecturer views
 * from the response, then forwards the StudyPayBean to the fragment's listener as event 100. A
 * null episode is still stored, but no request is made.
 */
package com.fendenix.yaohs.main.page_home.study_pay.fragment;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.study_bean.StudyFenjiBean;
import com.fendenix.yaohs.bean.study_bean.StudyPayBean;
import com.fendenix.yaohs.tools.ImageLoader;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public final class EpisodeInfoListener implements OnAppListener.OnViewChangeListener {
    public final StudyTabsPagerView tabsView;

    public EpisodeInfoListener(StudyTabsPagerView tabsView) {
        this.tabsView = tabsView;
    }

    @Override
    public final void onCallback(int index, Object... data) {
        StudyFenjiBean tabBean = (StudyFenjiBean) data[0];
        StudyTabsPagerView studyTabsPagerView = tabsView;
        // Stored before the null check, so a null selection replaces the previously held episode.
        studyTabsPagerView.tabChangeListener.episode = tabBean;

        if (tabBean != null) {
            HashMap maps = new HashMap<>();
            maps.put("id", tabsView.tabChangeListener.episode.id);

            // Captured once, so the callback fills the fragment that was current when the request
            // was sent.
            StudyRightFragment typ = tabsView.tabChangeListener;

            String url = "https://mall.shop.example/api/study/episode/info";
            StringCallBack<HttpRoot<StudyPayBean>> ck = new StringCallBack<HttpRoot<StudyPayBean>>(MyApp.instance) {
                @Override
                public void onSuccessPerfect(Response<HttpRoot<StudyPayBean>> response) {
                    StudyPayBean tab = response.body().content;

                    typ.nameView.setText(tab.name);
                    typ.descView.setText(tab.description);


                    ImageLoader.loadGoodsImage(typ.avatarView, tab.avatar);

                    typ.lecturerView.setText(tab.lecturer);
                    typ.lecturerDescView.setText(tab.lecturer_description);

                    // Forwarding happens only after every view is filled, and it passes the same
                    // content object that was just displayed.
                    typ.getListener().onCallback(100, response.body().content);
                }

                @Override
                public void onFinish() {
                }
            };

            OKHttp.get(maps, url, ck);
        }
    }
}
