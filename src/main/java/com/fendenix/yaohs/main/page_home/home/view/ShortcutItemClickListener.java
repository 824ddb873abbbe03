/*
 * Routes a tap on a shortcut entry of HomeShortcutView to that entry's target through
 * ActionRouter.jumpByTargetType.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.codec.ActionRouter;
import session.UserSession;

/**
 * Entry点击
 */
public final class ShortcutItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeShortcutView shortcutView;

    public ShortcutItemClickListener(HomeShortcutView shortcutView) {
        this.shortcutView = shortcutView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When UserSession.needLogin returns true the tap ends here; position indexes
        // shortcutItems, which must back the adapter.
        if (UserSession.needLogin(shortcutView.getContext())) return;
        ActionRouter.jumpByTargetType(shortcutView.getContext(), shortcutView.shortcutItems.get(position).targetType, shortcutView.shortcutItems.get(position).url);
    }


}
