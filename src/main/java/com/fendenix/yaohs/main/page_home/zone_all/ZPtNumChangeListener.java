/*
 * Receives the number typed into the XInputNumPop opened by ZPtItemClickListener and stores it in
 * the row bean this listener was built with. It then runs limitNum on the bean and refreshes the
 * list.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.listener.OnAppListener;
import com.fendenix.yaohs.bean.home_bean.zone.ZPtListBean;

/**
 * 目的描述：个性主题 拼团/秒杀 输入购买量 监听
 * 类名称：ZPtNumChangeListener
 * 包名  ：com.fendenix.yaohs.main.page_home.zone_all
 */
public final class ZPtNumChangeListener implements

        //View 改变状态
        OnAppListener.OnViewChangeListener
{

    /**
     * Despite its name, this field holds the click listener, which is used only to reach its
     * fragment.
     */
    public final ZPtItemClickListener fragment;
    public final ZPtListBean bean;

    public ZPtNumChangeListener(ZPtItemClickListener fragment, ZPtListBean listBean) {
        this.fragment = fragment;
        bean = listBean;
    }

    @Override
    public final void onCallback(int state, Object... objects) {

        // objects[0] must be a numeric String. Anything else makes parseDouble throw
        // NumberFormatException.
        double num = Double.parseDouble((String) objects[0]);

        //最终结果
        bean.num = num;
        fragment.fragment.limitNum(bean);
        fragment.fragment.listView.getAdapter().notifyDataSetChanged();
    }
}
