/*
 * Shows a DIY area with a district search bar, a goods list and a cart bar. onCreate restores
 * postDiy from the arguments, and initView finds the views. initData shows the list's loading view
 * and requests the child districts of postDiy.specialDistrictId; DiyListCallback then binds the
 * list. initListener sends item taps to GoodsItemActions and folds search changes into postDiy.
 * onResume reloads the cart each time the fragment resumes.
 */
package com.fendenix.yaohs.main.page_home.diy_room;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXFragment;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.main.page_home.diy_room.view.DiyImageView;
import com.fendenix.yaohs.main.page_home.diy_room.view.DiyListView;
import com.fendenix.yaohs.main.page_home.diy_room.view.DiySearchView;
import com.fendenix.yaohs.main.page_home.goods_list.view.GoodsButCartView;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.HashMap;

public class DiyListFragment extends BaseXFragment {

    /**
     * Shared query state. initData and DiyListCallback read it, and DiyListCallback and
     * DiySearchChangeListener change it in place before each bind.
     */
    public PostDiy postDiy;
    public LinearLayout colorLayout;
    public DiyImageView imageView;
    public PhotoView imageLayout;
    public DiySearchView searchView;
    public DiyListView listView;
    public GoodsButCartView cartView;

    public DiyListFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_diy_list;
    }

    @Override
    public final void initData() {
        super.initData();
        // The loading view is shown before the request; DiyListCallback binds the list on every
        // one of its paths.
        listView.showLoadingView();
        HashMap hashmap = new HashMap();
        // The district id from the incoming PostDiy picks which child districts are requested.
        hashmap.put("specialDistrictId", postDiy.specialDistrictId);
        OKHttp.get(hashmap, "https://mall.shop.example/api/promotion/specialDistrictChildList", new DiyListCallback(this, MyApp.instance));
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new DiyItemChildClickListener(this));
        searchView.setOnViewChangeListener(new DiySearchChangeListener(this));
    }

    @Override
    public final void initView() {
        super.initView();
        colorLayout = (LinearLayout) findViewById(R.id.diy_color_lyout);
        imageView = (DiyImageView) findViewById(R.id.diy_img_view);
        imageLayout = (PhotoView) findViewById(R.id.diy_img_lyout);
        searchView = (DiySearchView) findViewById(R.id.diy_search_view);
        listView = (DiyListView) findViewById(R.id.diy_list_view);
        cartView = (GoodsButCartView) findViewById(R.id.goods_butc_view);
        // The search bar starts hidden when the views are set up.
        searchView.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing bundle, or a read or cast that throws, falls back to a new PostDiy.
        try {
            if (bundle != null) {
                postDiy = (PostDiy) bundle.getSerializable("PostDiy");
            } else {
                postDiy = new PostDiy();
            }
        } catch (Exception _ex) {
            postDiy = new PostDiy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cart data is fetched on every resume, so the cart bar reflects changes made while the
        // fragment was paused.
        cartView.getCartData();
    }
}
