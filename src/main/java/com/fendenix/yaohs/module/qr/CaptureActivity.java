/*
 * Runs the barcode scanner screen: the surface callback and onResume ask for camera permission,
 * and the permission callback posts resetPreviewAndDecode to open the camera and start decoding
 * frames through a CaptureHandler. previewEnabled and decodeEnabled gate that restart; they are
 * cleared while a scanned code is being looked up or while manual entry is open, and set again by
 * the lookup callback, its popups or onActivityResult. onPause tears down in a fixed order: decode
 * loop first, then the beep player, then the camera. Codes typed into InCodeActivity go to the
 * same lookup as scanned ones.
 */
package com.fendenix.yaohs.module.qr;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.media.session.UiHelpers;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import app.camera.CameraManager;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.base.BaseActivity;
import com.fendenix.yaohs.base.PermissionTools;
import com.fendenix.yaohs.base.XXPopup;
import com.fendenix.yaohs.base.http.OKHttp;
import com.fendenix.yaohs.bean.common.ZxingConfig;
import com.fendenix.yaohs.module.qr.view.ViewfinderView;

import decode.DecodeThread;

import java.io.IOException;

/**
 * This activity opens the camera and does the actual scanning on a background thread. It draws a
 * viewfinder to help the user place the barcode correctly, and then looks up the scanned barcode
 * when a scan is successful.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener
{
    public static final int DEFAULT_RESULT = 0;

    /**
     * Reading these two AppCompat settings makes AppCompatDelegate initialise together with this
     * one. The values are not kept.
     */
    static
    {
        int appCompatDefault = AppCompatDelegate.getDefaultNightMode();
        boolean widgetDefault = AppCompatDelegate.isCompatVectorFromResourcesEnabled();
    }

    public CaptureHandler captureHandler;
    public ViewfinderView viewfinderView;
    public ZxingConfig config;
    /**
     * True between surfaceCreated and surfaceDestroyed; resetPreviewAndDecode does nothing while
     * it is false.
     */
    public boolean hasSurface = false;
    public BeepManager beepManager;
    public CameraManager cameraManager;
    /**预览状态，正常扫码时为true，输入界面使用，防止预览界面透视图出现*/
    public boolean previewEnabled = true;
    /**解码状态，正常扫码失败时可再次扫码,扫码成功后不再扫码*/
    public boolean decodeEnabled = true;
    /**扫码时，窗口内的预览图*/
    public SurfaceView previewView;
    /**
     * Time in milliseconds of the last wrong-format hint, used by CaptureHandler to keep hints
     * more than one second apart; it starts at 0, so the first hint always shows.
     */
    public long lastToastTime;
    /**
     * Saved in surfaceCreated, cleared in surfaceDestroyed, and passed to openDriver as the target
     * of the camera preview.
     */
    public SurfaceHolder surfaceHolder;

    @Override
    public final void onCreateUI( Bundle savedInstanceState )
    {
        // 保持Activity处于唤醒状态
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        getImmersionBar().actShowAll();
        // A config set on this field before onCreateUI is kept; otherwise defaults with the scan
        // line image are used.
        if ( this.config == null )
        {
            this.config = new ZxingConfig();
            this.config.setScanLineImg( R.drawable.icon_qr_scan_line );
        }
        setContentView( R.layout.activity_capture );
        this.previewView = findViewById( R.id.preview_view );
        this.previewView.setOnClickListener( this );
        this.viewfinderView = findViewById( R.id.viewfinder_view );
        this.viewfinderView.setZxingConfig( this.config );
        //返回按钮
        findViewById( R.id.iv_btn_back ).setOnClickListener( this );
        findViewById( R.id.tv_btn_code ).setOnClickListener( this );
        //添加图像处理辅助类表示
        this.cameraManager = new CameraManager( getApplication(), this.config );
        this.cameraManager.previewView = findViewById( R.id.v_span );
        //默认初始化为 CameraManager 对象
        this.viewfinderView.setCameraManager( this.cameraManager );
        SurfaceHolder surfaceHolder = this.previewView.getHolder();
        surfaceHolder.addCallback( this );
        // Starts false so the first surfaceCreated records the holder and starts the permission
        // flow.
        this.hasSurface = false;
        this.beepManager = new BeepManager( this );
        // The flags are copied here, before onResume calls initBeepSound, because initBeepSound
        // only builds a player when playBeep is already true.
        this.beepManager.playBeep = this.config.isPlayBeep();
        this.beepManager.vibrate = this.config.isShake();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // surfaceCreated skips the permission request while hasSurface is true, so when the
        // surface outlived the pause the camera restart has to be started from here instead.
        if ( this.hasSurface )
        {
            //需要动态申请权限后进行后续操作
            PermissionTools.camera( this, new CameraPermissionCallback( this ));
        }
        // Playing Beep 提示音的播放策略和模式对象
        BeepManager beepManager = this.beepManager;
        // Locks the same monitor as the synchronized onError and close, which release or rebuild
        // the player.
        synchronized ( beepManager )
        {
            if ( beepManager.mediaPlayer == null )
            {
                beepManager.initBeepSound();
            }
        }
    }

    @Override
    public final void onPause()
    {
        CaptureHandler captureHandler = this.captureHandler;
        if ( captureHandler != null )
        {
            // 退出解码器线程相关操作
            captureHandler.state = DecodeState.DONE;
            captureHandler.cameraManager.stopPreview();
            DecodeThread decodeThread = captureHandler.decodeThread;
            try
            {
                // The decode thread creates its handler on its own thread; waiting on the latch
                // makes sure it exists before the quit message 5 is sent to it.
                decodeThread.handlerInitLatch.await();
            }
            catch( InterruptedException e )
            {
            }
            // 通知解码线程退出
            Message.obtain( decodeThread.handler, 5 ).sendToTarget();
            try
            {
                // Waits at most 500 ms for the decode thread to stop, so a slow decode cannot hold
                // up the pause for long.
                decodeThread.join( 500L );
            }
            catch( InterruptedException e )
            {
            }
            //移除所有已经在列队的信息
            captureHandler.removeMessages( 3 );
            captureHandler.removeMessages( 2 );
            // With the field null, the next resetPreviewAndDecode builds a fresh handler and
            // decode thread.
            this.captureHandler = null;
        }
        // Stopping the Beep  停止播放引擎
        BeepManager beepManager = this.beepManager;
        if ( beepManager != null )
        {
            beepManager.close();
        }
        // Closing the camera 关闭摄像头 回收相机资源
        CameraManager cameraManager = this.cameraManager;
        if ( cameraManager != null )
        {
            synchronized ( cameraManager )
            {
                Camera camera = cameraManager.camera;
                if ( camera != null )
                {
                    camera.release();
                    cameraManager.camera = null;
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onDestroy()
    {
        ViewfinderView viewfinderView = this.viewfinderView;
        if ( viewfinderView != null )
        {
            // 结束扫描线动画
            ValueAnimator animator = viewfinderView.animator;
            if ( animator != null )
            {
                animator.end();
                viewfinderView.animator.cancel();
                viewfinderView.animator = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public final void surfaceCreated( SurfaceHolder holder )
    {
        // Only the first creation records the holder and asks for permission; the permission
        // callback then opens the camera.
        if ( !this.hasSurface )
        {
            this.hasSurface = true;
            this.surfaceHolder = holder;
            //需要动态申请权限后进行后续操作
            PermissionTools.camera( this, new CameraPermissionCallback( this ));
        }
    }

    @Override
    public final void surfaceDestroyed( SurfaceHolder surfaceHolder )
    {
        // With both cleared, resetPreviewAndDecode does nothing until a new surface is created.
        this.hasSurface = false;
        this.surfaceHolder = null;
    }

    @Override
    public final void surfaceChanged( SurfaceHolder surfaceHolder, int format, int width, int height )
    {
    }

    public final void resetPreviewAndDecode()
    {
        // Needs a live surface: a call before surfaceCreated or after surfaceDestroyed has no
        // effect.
        if ( this.hasSurface && null != this.surfaceHolder )
        {
            try
            {
                //打开相机
                this.cameraManager.openDriver( this.surfaceHolder );
                // With previewEnabled false the camera is opened but the preview is not started
                // here.
                if ( this.previewEnabled )
                {
                    this.cameraManager.startPreview();
                }
                if ( this.decodeEnabled )
                {
                    // An existing handler only resumes its frame loop; requestPreviewFrame ignores
                    // the call unless the handler's state is SUCCESS.
                    if ( null != this.captureHandler )
                    {
                        //请求下一帧预览进行解码
                        this.captureHandler.requestPreviewFrame();
                    }
                    else
                    {
                        // A new handler starts its own decode thread, starts the preview itself
                        // and requests the first frame, even when previewEnabled is false.
                        this.captureHandler = new CaptureHandler( this, this.cameraManager );
                    }
                }
                if ( null != this.viewfinderView )
                {
                    this.viewfinderView.invalidate();
                }
            }
            catch( IOException ioe )
            {
                // A failure to open the camera ends in a popup whose button, ClickRouter type 2,
                // closes this screen.
                Log.e("CaptureActivity", "resetPreviewAndDecode: ", ioe);
                //相机打开失败对话框
                new XXPopup( this,
                        "相机打开失败,请检查相机是否被占用或没有相机权限",
                        "确定",
                        new ClickRouter( this, 2 ) ).show();
            }
        }
    }

    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        //为了连续扫码需要在返回时允许预览和解码
        if ( requestCode == 14 )
        {
            // 19 is what InCodeActivity returns with a typed code in the "code" extra; it is
            // looked up like a scanned barcode, and the lookup callback restores both flags
            // afterwards.
            if ( resultCode == 19 )
            {
                String code = data.getStringExtra( "code" );
                OKHttp.get( UiHelpers.paramsOf( "barCode", code ), "https://mall.example/api/goods/goodsInfo/barCode",
                        new CaptureResultCallback( this, this ) );
            }
            else //扫码失败和返回按钮时需要重新预览和解码
            {
                // Reached for 18 from the entry screen's back button and for any other result
                // code, such as the default result when that screen is closed with the system back
                // key.
                this.previewEnabled = true;
                this.decodeEnabled = true;
                resetPreviewAndDecode();
            }
        }
    }

    @Override
    public void onClick( View v ) {
        int viewId = v.getId();
        //暂停解码
        if ( viewId == R.id.tv_btn_code )
        {
            // Decoding stays off while the manual entry screen is open, until onActivityResult or
            // the lookup callback turns it back on.
            this.decodeEnabled = false;
            Intent intent = new Intent( this, InCodeActivity.class );
            startActivityForResult( intent, 14 );
        }
        else if ( viewId == R.id.iv_btn_back )
        {
            finish();
        }
    }
}
