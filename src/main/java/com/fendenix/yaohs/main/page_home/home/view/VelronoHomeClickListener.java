/*
 * Binds a VelronoHomeView control to one of two actions fixed in the constructor, so the owner can
 * give each control its own instance.
 */
package com.fendenix.yaohs.main.page_home.home.view;

import android.content.Context;
import android.view.View;

import com.fendenix.yaohs.main.page_home.velrono_list.VelronoCoudanListActivity;
import com.fendenix.yaohs.tools.NoDoubleClickListener;

/**
 * Kind 0 only hides the owner view; any other kind opens VelronoCoudanListActivity.
 */
public final class VelronoHomeClickListener extends NoDoubleClickListener {

    public final int kind;
    public final VelronoHomeView owner;

    public VelronoHomeClickListener(VelronoHomeView velronoHomeView,int kind) {
        this.kind = kind;
        this.owner = velronoHomeView;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (kind) {
            case 0:
                // GONE hides the owner and also removes it from layout, so the space it took is
                // given back.
                owner.setVisibility(View.GONE);
                break;
            default:
                Context context = owner.getContext();
                // Starts VelronoCoudanListActivity from the owner's context through a helper that
                // takes the context and the activity class.
                android.support.v4.media.session.UiHelpers.startActivity(context, VelronoCoudanListActivity.class);
                break;
        }
    }
}
