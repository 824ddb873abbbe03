/*
 * Holds one MediaPlayer loaded with the beep sound for the scanner screen. CaptureActivity copies
 * playBeep and vibrate from its config, calls initBeepSound on resume and close on pause, and
 * CaptureHandler starts the player after a good scan. The player is prepared once and rewound
 * after each play so it can be replayed, and it is rebuilt after a player error. It stays null
 * when playBeep is false or loading fails, so callers check it for null before starting it.
 */
package com.fendenix.yaohs.module.qr;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.fendenix.yaohs.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * 提示音的播放策略和模式对象
 */
public final class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable
{
    public final CaptureActivity activity;
    public MediaPlayer mediaPlayer;
    public boolean playBeep;
    public boolean vibrate;

    public BeepManager( CaptureActivity activity )
    {
        this.activity = activity;
        this.mediaPlayer = null;
    }

    public final void initBeepSound()
    {
        // Nothing happens unless beeps are on and no player exists yet, so repeated calls keep a
        // single player.
        if ( this.playBeep && null == this.mediaPlayer )
        {
            //设置声音的模式
            this.activity.setVolumeControlStream( AudioManager.STREAM_MUSIC );
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType( AudioManager.STREAM_MUSIC );
            this.mediaPlayer.setOnCompletionListener( this );
            this.mediaPlayer.setOnErrorListener( this );
            try
            {
                AssetFileDescriptor file = this.activity.getResources().openRawResourceFd( R.raw.beep );
                try
                {
                    this.mediaPlayer.setDataSource( file.getFileDescriptor(), file.getStartOffset(),
                            file.getLength() );
                }
                finally
                {
                    // Closed in finally so the resource descriptor is released even when
                    // setDataSource throws.
                    file.close();
                }
                this.mediaPlayer.setVolume( 0.8f, 0.8f );
                // 正式准备播放
                this.mediaPlayer.prepare();
            }
            catch( IOException exception )
            {
                Log.w("a", exception );
                // On a load failure the half-built player is released and the field reset to null,
                // so no beep plays and a later initBeepSound can retry.
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
        }
    }

    // When the beep has finished playing, rewind to queue up another one.
    @Override
    public void onCompletion( MediaPlayer player )
    {
        player.seekTo( 0 );
    }

    @Override
    public synchronized boolean onError( MediaPlayer mp, int what, int extra )
    {
        if ( what == 100 ) // media server crash 媒体服务器崩溃
        {
            this.activity.finish();
        }
        else // music player crash 播放器崩溃
        {
            // Any other error discards this player and builds a fresh one through initBeepSound.
            mp.release();
            this.mediaPlayer = null;
            this.initBeepSound();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        return true;
    }

    @Override
    public synchronized void close()
    {
        if ( null != this.mediaPlayer )
        {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
