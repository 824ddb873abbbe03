/*
 * Handles the popup's confirm and cancel buttons. Type 0 validates the typed quantity and posts it
 * to the cart endpoint, and any other type just hides the popup. The quantity is read from the
 * numberEdit text rather than from bean.num. It is written back to the bean only after it passes
 * every check.
 */
package com.fendenix.yaohs.main.page_home.combination;

import android.view.View;

import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.JSONTools;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.home_bean.ComBean;
import com.fendenix.yaohs.tools.CommonUtils;
import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.tools.item_goods.CommonHelper;
import com.lzy.okgo.model.Response;

import toast.ToastUtils;

import java.util.HashMap;

public final class ComAddPopActionListener extends NoDoubleClickListener {
    /**
     * 0 for the positive button and 1 for the negative one, as wired in ComAddPop.initListener.
     */
    public final int type;
    public final ComAddPop pop;

    public ComAddPopActionListener(ComAddPop pop,int type) {
        this.type = type;
        this.pop=pop;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        switch (type){
            case 0:
                // num stays 1 if the text does not parse, so an empty or non-numeric field is
                // judged as a quantity of one.
                double num=1;
                try {
                    num=Double.parseDouble(pop.numberEdit.getText().toString().trim());
                    
                }catch (Exception e){

                }
                // The checks run in order: below 1, then above maximum, then below minimum. A
                // failure only shows a toast and leaves the popup open. With minimum 2 and maximum
                // 5, "6" fails the maximum check, "1" fails the minimum check, and "3" is posted.
                if(num<1){
                   pop.getContext();
                   ToastUtils.show("请输入正确商品数量");
                }else {
                    if(num>pop.bean.maximum){
                        ToastUtils.show("最多购买"+pop.bean.maximum+"份");

                    }else if(num<pop.bean.minimum){
                        ToastUtils.show("最少购买"+pop.bean.minimum+"份");
                    }
                    else {
                        //加入购物车

                       pop.bean.num=num;
                        HashMap<String, Object> params = new HashMap<>();
                        CommonHelper.putTwoEntries(pop.bean.id,params, "goodsId", 9, "type");
                        params.put("number", CommonUtils.formatDouble(pop.bean.num));
                        OKHttp.post(JSONTools.toJSON(params),"https://shop.example/api/goods/cart/addCart",new StringCallBack<HttpRoot<String>>(MyApp.instance){
                         @Override
                         public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                             ToastUtils.show("添加成功");
                             pop.hide();
                         }

                         @Override
                         public void onError(Response<HttpRoot<String>> response) {
                             pop.getContext();
                             ToastUtils.show("加入购物车失败,请检查网络是否通畅");
                              }

                          @Override
                          public void onSuccessOther(Response<HttpRoot<String>> response) {
                             ToastUtils.show(response.body().message);

                                }
                               });
                            }
                        }
                        break;
                       default:
                       pop.hide();
                     }
    }
}
