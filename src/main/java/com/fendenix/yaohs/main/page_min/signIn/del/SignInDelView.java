/*
 * A view group built from view_signln_del that is hidden as soon as iniView finds its close and ok
 * images. initListener then gives ok an IntClickListener with code 11 and close a
 * HomeMultiClickListener with code 20, which needs iniView to have run first. browseGoods reports
 * a goods id and stores the reply in delData, hiding the view on most outcomes. getOkHttp posts a
 * coupon request as JSON and shows PopDelSign on full success.
 */
package com.fendenix.yaohs.main.page_min.signIn.del;

import android.content.Context;
import android.support.v4.media.session.UiHelpers;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.main.page_cart.cart_view.IntClickListener;
import com.fendenix.yaohs.main.page_home.home.view.HomeMultiClickListener;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SignInDelView extends BaseXViewGroup {

    /**
     * Assigned in iniView and null before it.
     */
    public ImageView clearView,okView;

    /**
     * Reply of browseGoods: the server content on a full success, which may be null, and otherwise
     * a fresh empty SignInDelInfo.
     */
    public SignInDelInfo delData;

    public SignInDelView(Context context) {
        super(context);
    }

    public SignInDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInDelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_signln_del;
    }

    @Override
    public final void iniView() {
        super.iniView();
        TextView mTitleView = findViewById(R.id.view_sindel_or);//或
        TextView mTextView = findViewById(R.id.view_sindel_time);
        TextView buyView = findViewById(R.id.view_sindel_but);

        clearView = findViewById(R.id.view_sindel_clear);
        okView = findViewById(R.id.view_sindel_ok);

        hideView();
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new IntClickListener(11));
        // Only the close listener receives this view; the ok listener is built from its code 11
        // alone.
        clearView.setOnClickListener(new HomeMultiClickListener(this, 20));
    }
    /**
     * 上报商品浏览
     */
    public final void browseGoods(String id){
        // The goods id is passed with the key "goodsId" through UiHelpers.paramsOf.
        OKHttp.get(
                UiHelpers.paramsOf("goodsId",id),
                "https://mall.shop.example/api/goods/browse",
                new StringCallBack<HttpRoot<SignInDelInfo>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<SignInDelInfo>> response) {
                        delData = response.body().content;
                        // Null content keeps the current visibility, while non-null content hides
                        // the view.
                        if(delData!=null){
                            hideView();
                        }
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<SignInDelInfo>> response) {
                        // A non-perfect reply or an error stores an empty SignInDelInfo, so
                        // delData is non-null after these paths, and the view is hidden.
                        delData = new SignInDelInfo();
                        hideView();
                    }

                    @Override
                    public void onError(Response<HttpRoot<SignInDelInfo>> response) {
                        delData = new SignInDelInfo();
                        hideView();
                    }
                });
    }


    /**
     * 领取优惠券
     */
    private void getOkHttp() {
        // JSONTools.toJSON turns this map into the request body, with send_type 4 and a couponId
        // key whose value is null.
        HashMap<String,Object> params = new HashMap<>();
        params.put("couponId",null);
        params.put("send_type",4);
        OKHttp.post(
                JSONTools.toJSON(params),
                "https://mall.shop.example/api/promotion/coupon/getCoupon",
                new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        // This one-element array becomes PopDelSign's varargs, so the popup's
                        // price field is null.
                        Object[] args = {null};
                        new PopDelSign(SignInDelView.this.getContext(),2,args).show();
                    }

                    // Only an error hides the view here; with no onSuccessOther override, a
                    // non-perfect reply is left to StringCallBack.
                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                        hideView();
                    }
                }
        );
    }



    public final void hideView(){
        //隐藏
        if(getVisibility()!= View.GONE){
            setVisibility(GONE);
        }
    }

}
