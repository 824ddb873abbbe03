/*
 * Click handler shared by SignInView's two buttons, with repeated taps filtered by
 * NoDoubleClickListener. The type fixed at construction decides whether a tap opens the sign-in
 * web page or hides the view.
 */
package com.fendenix.yaohs.main.page_min.signIn;

import android.view.View;

import com.fendenix.yaohs.tools.NoDoubleClickListener;
import com.fendenix.yaohs.web.CommonWebActivity;

public final class SignInClickListener extends NoDoubleClickListener {
    
    public final int type;
    public final SignInView view;

    public SignInClickListener(SignInView view, int type) {
        super();
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Only type 0 opens the page; any other value, including the 1 given to the close button,
        // falls to the hide branch.
        switch (type){
            case 0://活动
                CommonWebActivity.start(view.getContext(),"https://appweb.shop.example/#/signIn");
                break;
            default://关闭
                view.hideView();
                break;
        }
    }

}
