/*
 * Pages through the goods of one special district for a DiyListFragment. bind stores the fragment
 * and a PostDiy filter, then starts a refresh. httpRequestData sends the page size, page number,
 * keywords and district id. On page 1 the response also sets the fragment's banner, background
 * colour, background image and activity title. Only a response of type 0 puts goods into the list
 * and shows the fragment's search and list views. Any other type only ends the loading state and
 * hides them.
 */
package com.fendenix.yaohs.main.page_home.diy_room.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseLitsViewGroup;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.bean.XPageList;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.base.PostDiy;
import com.fendenix.yaohs.bean.goods.Goods;
import com.fendenix.yaohs.main.page_home.diy_room.DiyListFragment;
import com.fendenix.yaohs.module.order.adapter.MultiItemAdapter;
import com.fendenix.yaohs.tools.ImageLoader;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class DiyListView extends BaseLitsViewGroup {

    public PostDiy postDiy;
    public DiyListFragment fragment;

    /**
     * Enables both pull-to-refresh and load-more for this list.
     */
    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        return new MultiItemAdapter(R.layout.re_diy_item, 17, new ArrayList());
    }

    @Override
    public final boolean isErr() {
        return false;
    }

    /**
     * The loading, header and footer backgrounds are all transparent, so the fragment's own
     * background colour and image show through.
     */
    @Override
    public final int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setHeander_color() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    public final int setfooter_color() {
        return getContext().getColor(R.color.transparent);
    }

    public DiyListView(Context context) {
        super(context);
    }

    public DiyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * refreshLoading starts a load, so fragment and postDiy are assigned before it runs; the
     * response handler writes into the fragment.
     */
    public final void bind(DiyListFragment fragment, PostDiy postDiy) {
        this.fragment = fragment;
        this.postDiy = postDiy;
        refreshLoading();
    }

    @Override
    public final void httpRequestData(int page) {
        // Without a filter no request is sent; the loading state is simply cleared.
        if (postDiy == null) {
            hideLoading();
            return;
        }
        HashMap parameterMap = new HashMap<>();
        // CommonHelper.putTwoEntries receives 30, the requested page and the pageSize and
        // pageNumber keys.
        CommonHelper.putTwoEntries(30, parameterMap, "pageSize", page, "pageNumber");
        parameterMap.put("keyWords", postDiy.keyWords);
        parameterMap.put("specialDistrictId", postDiy.specialDistrictId);

        OKHttp.get(parameterMap, "https://mall.example/api/promotion/specialDistrictList", new StringCallBack<HttpRoot<XPageList<Goods>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<XPageList<Goods>>> response) {
                // A network error and a non-perfect success are both handed to simpleRequestError
                // with the same page.
                simpleRequestError(page);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<XPageList<Goods>>> response) {
                simpleRequestError(page);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageList<Goods>>> response) {
                // The page-1 check uses the pageNumber the server returned, not the page that was
                // requested.
                if (response.body().content.pageNumber == 1) {
                    //第一页时设置专区的横幅、背景色、背景图和标题
                    XPageList<Goods> content = response.body().content;
                    // Any exception here is swallowed so the list still loads. Examples are a
                    // malformed colour from Color.parseColor, which throws
                    // IllegalArgumentException, or a context that is not a BaseXActivity.
                    try {
                        // setData hides the banner image when appBanner is empty.
                        fragment.imageView.setData(content.appBanner);
                        if (!TextUtils.isEmpty(content.appColor)) {
                            // Color.parseColor accepts forms such as "#FF5500" or "#80FF5500".
                            fragment.colorLayout.setBackgroundColor(Color.parseColor(content.appColor));
                        }
                        if (!TextUtils.isEmpty(content.appBackGround)) {
                            ImageLoader.loadImage(fragment.imageLayout, content.appBackGround);
                        }
                        if (!TextUtils.isEmpty(content.name)) {
                            ((BaseXActivity) fragment.getContext()).setTitleText(content.name);
                        }
                    } catch (Exception e) {
                    }
                }

                if (response.body().content.type == 0) {
                    // Passes the list with the server's pageNumber and totalPage.
                    simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage);
                } else {
                    // A non-zero type loads no goods and only stops the loading indicator.
                    hideLoading();
                }
                // The district bar and the goods list are shown only for type 0, matching whether
                // list data was loaded above.
                if (response.body().content.type == 0) {
                    fragment.searchView.setVisibility(VISIBLE);
                    fragment.listView.setVisibility(VISIBLE);
                } else {
                    fragment.searchView.setVisibility(GONE);
                    fragment.listView.setVisibility(GONE);
                }
            }
        });
    }
}
