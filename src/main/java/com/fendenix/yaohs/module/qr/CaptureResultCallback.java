/*
 * Handles the server reply to a barcode lookup for the scanner screen, where the body's content is
 * an id and null or 0 means no match. Every outcome turns previewEnabled and decodeEnabled back
 * on; network errors restart scanning right away, and a miss or an error message restarts it once
 * the popup button is tapped.
 */
package com.fendenix.yaohs.module.qr;

import android.content.Context;

import toast.ToastUtils;

import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.bean.HttpRoot;
import com.fendenix.yaohs.base.http.call.StringCallBack;
import com.fendenix.yaohs.module.goods.GoodsDetailActivity;
import com.lzy.okgo.model.Response;

class CaptureResultCallback extends StringCallBack<HttpRoot<Integer>>
{

    final CaptureActivity captureActivity;

    /**
     * The activity is passed twice: as the screen whose flags are reset and as the Context handed
     * to StringCallBack.
     */
    public CaptureResultCallback( CaptureActivity activity, Context context )
    {
        super( context );
        this.captureActivity = activity;
    }

    @Override
    public void onError( Response<HttpRoot<Integer>> response )
    {
        ToastUtils.showToast( "请检查网络配置" );
        this.captureActivity.previewEnabled = true;
        this.captureActivity.decodeEnabled = true;
        this.captureActivity.resetPreviewAndDecode();
    }

    @Override
    public void onSuccessPerfect( Response<HttpRoot<Integer>> response )
    {
        if( null == response.body().content || 0 == response.body().content )
        {
            new XXPopup(this.captureActivity,
                    "未查询到该药品数据", "确定",
                    (v)->{
                        //打开预览和解码，重新扫码
                        this.captureActivity.previewEnabled = true;
                        this.captureActivity.decodeEnabled = true;
                        this.captureActivity.resetPreviewAndDecode();
                    }
            ).show();
        }
        else
        {
            // A found id opens the goods detail screen; scanning is only re-enabled here, and it
            // actually restarts on the next resetPreviewAndDecode call.
            GoodsDetailActivity.start( this.captureActivity, response.body().content );
            this.captureActivity.previewEnabled = true;
            this.captureActivity.decodeEnabled = true;
        }
    }

    @Override
    public void onSuccessOther( Response<HttpRoot<Integer>> response )
    {
        new XXPopup(this.captureActivity,
                response.body().message + "", "确定",
                (v)->{
                    this.captureActivity.previewEnabled = true;
                    this.captureActivity.decodeEnabled = true;
                    this.captureActivity.resetPreviewAndDecode();
                }
        ).show();
    }
}
