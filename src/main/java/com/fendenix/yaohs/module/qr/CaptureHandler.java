/*
 * Drives the scan loop on the main thread: the constructor starts a DecodeThread and the preview,
 * then asks the camera for one frame at a time, delivered to the decode thread's handler. Messages
 * coming back from decoding keep the loop going: a failure asks for the next frame, and a success
 * either rejects codes that are not EAN and keeps scanning, or stops the preview, beeps or
 * vibrates and sends the code off for lookup. state guards against stacking frame requests, and
 * CaptureActivity.onPause sets it to DONE to stop the loop.
 */
package com.fendenix.yaohs.module.qr;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.media.session.UiHelpers;

import app.camera.CameraManager;
import app.qrscan.ResultPointCollector;
import toast.ToastUtils;

import com.fendenix.yaohs.base.http.OKHttp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import decode.DecodeHandler;
import decode.DecodeThread;

/**
 * 描述：这个类处理扫码界面的消息，并启动DecodeThread。
 * 解码失败后会不断请求下一帧进行解码，直到成功找到条形码，或者直到拍摄停止。
 */
public final class CaptureHandler extends Handler
{
    public final CaptureActivity activity;
    public final DecodeThread decodeThread;
    /**状态机，了解最新识别状态*/
    public DecodeState state;
    public final CameraManager cameraManager;

    public CaptureHandler( CaptureActivity activity, CameraManager cameraManager )
    {
        this.activity = activity;
        ResultPointCollector resultPointCollector = new ResultPointCollector( activity.viewfinderView );
        this.decodeThread = new DecodeThread( this.activity, resultPointCollector );
        this.decodeThread.start();
        // SUCCESS is the idle state requestPreviewFrame needs before it issues the first request
        // below.
        this.state = DecodeState.SUCCESS;
        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        this.cameraManager.startPreview();
        this.requestPreviewFrame();
    }

    @Override
    public void handleMessage( Message message )
    {
        int msgId = message.what;
        if ( msgId == 2 )
        {
            // 解码失败，请求下一帧继续解码
            this.state = DecodeState.PREVIEW;
            DecodeThread decodeThread = this.decodeThread;
            try
            {
                // Blocks until the decode thread has created its handler, since the handler is
                // null before that.
                decodeThread.handlerInitLatch.await();
            }
            catch( InterruptedException e )
            {
            }
            DecodeHandler decodeHandler = decodeThread.handler;
            this.cameraManager.requestPreviewFrame( decodeHandler );
        }
        else if ( msgId == 3 )
        {
            // 解码成功
            this.state = DecodeState.SUCCESS;
            //获取扫码结果
            Result result = (Result) message.obj;
            CaptureActivity activity = this.activity;
            // Only EAN-8 and EAN-13 are accepted; any other format, such as a QR code, shows a
            // hint and scanning goes on.
            if ( result.getBarcodeFormat() != BarcodeFormat.EAN_8 && result.getBarcodeFormat() != BarcodeFormat.EAN_13 )
            {
                // 提示间隔不小于1秒
                if ( System.currentTimeMillis() - activity.lastToastTime > 1000L )
                {
                    ToastUtils.showToast( "请扫描正确的药品条形码" );
                    activity.lastToastTime = System.currentTimeMillis();
                }
                // state is still SUCCESS at this point, so this request goes through and the loop
                // continues.
                CaptureHandler captureHandler = activity.captureHandler;
                if ( captureHandler != null )
                {
                    captureHandler.requestPreviewFrame();
                }
            }
            else
            {
                CameraManager cameraManager = activity.cameraManager;
                if ( cameraManager != null )
                {
                    cameraManager.stopPreview();
                }
                // 播放提示音和振动
                BeepManager beepManager = activity.beepManager;
                if ( beepManager.playBeep )
                {
                    // The player is null when loading the beep sound failed, so it is checked
                    // before starting.
                    MediaPlayer mediaPlayer = beepManager.mediaPlayer;
                    if ( mediaPlayer != null )
                    {
                        mediaPlayer.start();
                    }
                }
                if ( beepManager.vibrate )
                {
                    Vibrator vibrator = (Vibrator) beepManager.activity.getSystemService( Context.VIBRATOR_SERVICE );
                    vibrator.vibrate( 200L );
                }
                // Both flags stay false until the lookup callback or one of its popups turns them
                // back on.
                activity.previewEnabled = false;
                activity.decodeEnabled = false;
                OKHttp.get( UiHelpers.paramsOf( "barCode", result.getText() ), "https://mall.example/api/goods/goodsInfo/barCode",
                        new CaptureResultCallback( activity, activity ) );
            }
        }
        else if ( msgId == 6 )
        {
            // 重新启动预览和扫描
            this.requestPreviewFrame();
        }
    }

    /**
     * 请求预览的下一帧。相机新的每一帧都不会调用此方法，但如果相机因重置预览大小而停止，我们需要请求下一帧重新启动
     */
    public final void requestPreviewFrame()
    {
        // Only an idle handler requests a frame; while a frame is pending (PREVIEW) or after
        // shutdown (DONE) the call is ignored, so repeated calls do not stack requests.
        if( state == DecodeState.SUCCESS )
        {
            state = DecodeState.PREVIEW;
            DecodeThread decodeThread = this.decodeThread;
            // 等待解码线程的handler创建完成
            try
            {
                decodeThread.handlerInitLatch.await();
            }
            catch( InterruptedException e )
            {
            }
            DecodeHandler decodeHandler = decodeThread.handler;
            cameraManager.requestPreviewFrame( decodeHandler );
        }
    }
}
