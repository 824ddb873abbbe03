/*
 * A custom view group for the sign-in banner, built from view_signln, that hides itself as soon as
 * iniView finds its children. initListener then wires the go-to-sign and close images to
 * SignInClickListener, so iniView must run first or okButton and clearButton would still be null.
 * reportPageStay sends a duration and stores the reply in signInData, hiding the view on every
 * outcome except a full success with null content. getOkHttp chains two POST requests, the second
 * only after the first fully succeeds, and shows PopSign when both do.
 */
package com.fendenix.yaohs.main.page_min.signIn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import toast.ToastUtils;

public class SignInView extends BaseXViewGroup{

    /**
     * Assigned in iniView and null before it.
     */
    public ImageView clearButton,okButton;

    /**
     * Reply of reportPageStay: the server content on a full success, which may be null, and
     * otherwise a fresh empty SignInInfo.
     */
    public SignInInfo signInData;



    public SignInView(Context context) {
        super(context);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_signln;
    }

    @Override
    public final void iniView() {
        super.iniView();
        TextView mTitleView = findViewById(R.id.view_sin_or);//或
        TextView mTextView = findViewById(R.id.view_sin_time);

        clearButton = findViewById(R.id.view_sin_clear);//关闭
        okButton = findViewById(R.id.view_sin_ok);//去签到

        // The banner is hidden once its children are found, and nothing in this class sets it
        // visible again.
        hideView();
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Type 0 opens the sign-in page and type 1 hides this view, as chosen in
        // SignInClickListener.
        okButton.setOnClickListener(new SignInClickListener(this,0));
        clearButton.setOnClickListener(new SignInClickListener(this,1));
    }



    /**
     * 先请求签到任务，成功后签到
     */
    private void getOkHttp() {
        // The outer request fetches the sign task, and only its onSuccessPerfect starts the sign
        // POST, so a failed or non-perfect first step never signs. Both requests send an empty
        // parameter map.
        OKHttp.post(
                new HashMap<>(),
                "https://mall.shop.example/api/activity/signIn/signTask",
                new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                        OKHttp.post(
                                new HashMap<>(),
                                "https://mall.shop.example/api/activity/signIn/sign",
                                new StringCallBack<HttpRoot<String>>(MyApp.instance) {
                                    @Override
                                    public void onSuccessPerfect(Response<HttpRoot<String>> response) {
                                        // Gravity 2 is handed unchanged to BaseXPopup.
                                        new PopSign(SignInView.this.getContext(),2).show();
                                    }

                                    @Override
                                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                                        // A non-perfect reply shows the server message as a toast,
                                        // while onError at either step shows nothing.
                                        ToastUtils.show(response.body().message);
                                    }

                                    @Override
                                    public void onError(Response<HttpRoot<String>> response) {
                                    }
                                }
                        );
                    }
                    @Override
                    public void onSuccessOther(Response<HttpRoot<String>> response) {
                        ToastUtils.show(response.body().message);
                    }

                    @Override
                    public void onError(Response<HttpRoot<String>> response) {
                    }
                }
        );
    }


    /**
     * 上报时长
     */
    public final void reportPageStay(int time) {
        // The duration goes into the map under the key page, boxed as an Integer.
        HashMap<String,Object> params = new HashMap<>();
        params.put("page",time);
        OKHttp.get(
                params,
                "https://mall.shop.example/api/activity/signIn/pageStay",
                new StringCallBack<HttpRoot<SignInInfo>>(MyApp.instance) {



                    @Override
                    public void onSuccessPerfect(Response<HttpRoot<SignInInfo>> response) {
                        signInData = response.body().content;
                        // Null content leaves visibility as it was, while non-null content hides
                        // the view.
                        if(signInData!=null){
                            hideView();
                        }
                    }

                    @Override
                    public void onSuccessOther(Response<HttpRoot<SignInInfo>> response) {
                        // Both this path and onError store an empty SignInInfo rather than null,
                        // so signInData is non-null afterwards, and both hide the view.
                        signInData = new SignInInfo();
                        hideView();
                    }

                    @Override
                    public void onError(Response<HttpRoot<SignInInfo>> response) {
                        signInData = new SignInInfo();
                        hideView();
                    }
                }
        );
    }




    /**
     * GONE is set only when the view is not already GONE, so repeated calls from iniView and the
     * callbacks change nothing further.
     */
    public final void hideView(){
        //隐藏
        if(getVisibility()!= View.GONE){
            setVisibility(GONE);
        }
    }

}
