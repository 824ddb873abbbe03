/*
 * A row that leads to the current user's other accounts, shown only when there are any. setData
 * stores the goods detail and fetches the account list. The success handler drops the logged-in
 * account, keeps the rest in shopList and shows the row only if that list still has entries. The
 * row starts hidden in iniView and an error hides it again. Clicks go to
 * GoodsDelshopClickListener, which gets this view and so can read goodsDetail and shopList.
 */
package com.fendenix.yaohs.module.goods.view;

import app.util.ListUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.GoodsDetail;
import com.fendenix.yaohs.bean.min_bean.AccountData;
import com.fendenix.yaohs.bean.min_bean.AccountItem;
import com.lzy.okgo.model.Response;

import session.UserSession;

import java.util.List;

public class GDelShopLyoutView extends BaseXViewGroup {
    public LinearLayout shopLayout;

    public GoodsDetail goodsDetail;
    public List<AccountItem> shopList;

    public GDelShopLyoutView(Context context) {
        super(context);
    }

    public GDelShopLyoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GDelShopLyoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shop_lyout;
    }

    @Override
    public final void iniView() {
        super.iniView();
        shopLayout = (LinearLayout) findViewById(R.id.shoply_lyout);

        // Hidden until a reply shows that at least one other account exists.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        shopLayout.setOnClickListener(new GoodsDelshopClickListener(this));
    }

    public void setData(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;

        // Each setData call sends a new request, and its reply sets shopList and the visibility.
        getHttp();
    }

    private void getHttp() {
        OKHttp.get("https://shop.example/api/user/common/multipleList", new StringCallBack
                <HttpRoot<AccountData>>(getContext()) {

            @Override
            public void onError(Response<HttpRoot<AccountData>> response) {
                // Keeps the base error handling, then hides the row.
                super.onError(response);
                setVisibility(GONE);
            }

            // The empty body replaces any onFinish work in StringCallBack.
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<AccountData>> response) {
                AccountData data = response.body().content;
                if (data != null && !ListUtils.isEmpty(data.getList())) {
                    // 去掉当前登录的账号
                    String uid = "";
                    if (UserSession.getUserInfo().contact_info != null) {
                        uid = UserSession.getUserInfo().contact_info.id;
                    }
                    // Only the first match is removed, and the loop breaks right away, so shifted
                    // indexes are never read; for example, in [A, me, B] index 1 matches and the
                    // list becomes [A, B].
                    for (int i = 0; i < data.getList().size(); i++) {
                        AccountItem item = (AccountItem) data.getList().get(i);
                        if (item != null && TextUtils.equals(uid, item.id)) {
                            data.getList().remove(i);
                            break;
                        }
                    }
                }

                // shopList is the trimmed reply list itself. If the reply held only the user's own
                // account, the list is now empty and the row is hidden; a null content also hides
                // it.
                shopList = data != null ? data.getList() : null;
                if (ListUtils.isEmpty(shopList)) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }
        });
    }
}
