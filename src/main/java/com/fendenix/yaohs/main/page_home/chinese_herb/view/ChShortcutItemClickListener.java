/*
 * Opens the destination of a tapped shortcut by passing its HomeBanner to
 * ActionRouter.jumpByBanner.
 */
package com.fendenix.yaohs.main.page_home.chinese_herb.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.bean.home_bean.HomeBanner;

import app.codec.ActionRouter;

/**
 * @description: 快捷item 点击
 */
public final class ChShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChShortcutView shortcutView;

    public ChShortcutItemClickListener(ChShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes shortcutView.items, which setData keeps as the list the adapter
        // displays, so the tapped item and the routed banner match.
        ActionRouter.jumpByBanner(shortcutView.getContext(), (HomeBanner) this.shortcutView.items.get(i));
    }
}
