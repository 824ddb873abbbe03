/*
 * Screen titled 切换用户 that loads the current account with its linked accounts and lets the user
 * pick one to switch to. initView binds the list, text views and the other-accounts section.
 * initListener attaches AccountItemClickListener to the list adapter. initData requests the
 * account data behind a loading view that onFinish clears. The reply chooses between a hint-only
 * layout when there are no other accounts and a filled list with the masked phone number
 * otherwise.
 */
package com.fendenix.yaohs.main.page_min.switch_user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseXActivity;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.bean.min_bean.AccountData;
import com.fendenix.yaohs.tools.CommonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import app.util.ListUtils;
import toast.ToastUtils;

public class SwitchActivity extends BaseXActivity {

    public SwithListView listView;

    public TextView nameView,companyView,phoneView,hintView;

    public LinearLayout otherUnit;

    public final static int INDEX_DEFAULT = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("切换用户");
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.swith_list_view);
        nameView = findViewById(R.id.tv_name);
        companyView = findViewById(R.id.tv_company);
        phoneView = findViewById(R.id.tv_phone);
        hintView = findViewById(R.id.tv_hint);
        otherUnit = findViewById(R.id.unit_other);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Depends on initView having already assigned listView; otherwise this line throws
        // NullPointerException.
        listView.getAdapter().setOnItemClickListener(new AccountItemClickListener(this));
    }


    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        OKHttp.get("https://mall.shop.example/api/user/common/multipleList", new StringCallBack<HttpRoot<AccountData>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AccountData>> response) {
                AccountData mAccountData = response.body().content;
                nameView.setText(mAccountData.getUsername());
                companyView.setText(mAccountData.getBusiness_name());
                // With no linked accounts, the hint shows either the no-phone text or the masked
                // number followed by 暂无其他用户, and the other-accounts section is hidden.
                if(ListUtils.isEmpty(mAccountData.getList())){
                    if(TextUtils.isEmpty(mAccountData.getMobile())){
                        hintView.setText("暂未绑定手机号");
                    }else {
                        hintView.setText("手机号为" + CommonUtils.maskPhone(mAccountData.getMobile())+"暂无其他用户");
                    }
                    hintView.setVisibility(View.VISIBLE);
                    // An empty list is passed instead of null, so SwithListView.data is non-null
                    // after this branch.
                    listView.setData(new ArrayList<>());
                    otherUnit.setVisibility(View.GONE);
                }else {
                    hintView.setVisibility(View.GONE);
                    // phoneView is filled only in this branch; in the empty branch the masked
                    // number appears inside hintView instead.
                    phoneView.setText(CommonUtils.maskPhone(mAccountData.getMobile()));
                    listView.setData(mAccountData.getList());
                    otherUnit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<HttpRoot<AccountData>> response) {
                // The toast text comes from the exception's message, so this path assumes
                // getException() is non-null.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }
}
