/*
 * Hosts the cart. launch opens it, and onCreateUI places a NewCartFragment, created with 1, in the
 * fragment_content container.
 */
package com.fendenix.yaohs.ui.activits;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.UiHelpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.main.page_cart.NewCartFragment;

public class CartActivity extends BaseActivity {

    public static void launch(Context context) {
        UiHelpers.startActivity(context, CartActivity.class);
    }


    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cart);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragment = manager.beginTransaction();
        // replace removes any fragment already in that container before adding this one.
        fragment.replace(R.id.fragment_content, NewCartFragment.newInstance(1), null);
        fragment.commit();
    }

}
