package com.fendenix.yaohs.module.hunt_list.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.app.MyApp;
import com.fendenix.yaohs.base.BaseXViewGroup;

import callback.FuPayCallback;
import config.ParamParser;
import speech.SpeechEngine;
import speech.SpeechException;
import speech.SpeechListener;
import speech.SpeechRecognizer;
import sync.LockHolder;
import logging.LogHelper;

public class HuntLuyinView extends BaseXViewGroup implements SpeechListener {
    public HuntLuyinView(Context context) {
        super(context);
    }

    public HuntLuyinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuntLuyinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hunt_luyin;
    }

    public FrameLayout luyinLayout;
    public TextView luyinEdit;

    public HuntWaveView waveView;
    public SpeechRecognizer recognizer;// 语音识别对象
    public String audioText = "";

    @Override
    public final void iniView() {
        super.iniView();
        luyinLayout = findViewById(R.id.luyin_lyout);
        luyinEdit = findViewById(R.id.luyin_edt);

        int widthPixels = ((WindowManager) MyApp.instance.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = luyinLayout.getLayoutParams();
        layoutParams.width = (int) (widthPixels * 0.75);
        luyinLayout.setLayoutParams(layoutParams);

        setVisibility(GONE);

        waveView = findViewById(R.id.luyin_wave_view);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != recognizer) {
            waveView.cancelAnimator();
            recognizer.stop();
            recognizer.destroy();
        }
    }

    public final void startListening(int height) {

        if (0 != height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }

        setVis(true);

        audioText = "";

        luyinEdit.setText("正在聆听，松开进行搜索");

        Context context = getContext();
        // create the speech engine singleton once
        synchronized (SpeechEngine.class) {
            synchronized (LockHolder.LOCK) {
                if (SpeechEngine.instance == null) {
                    ParamParser initParams = new ParamParser(16);
                    initParams.parse("appid=YOUR_APP_ID");
                    if (!initParams.getBoolean("force_login", false) && !SpeechEngine.isMainProcess(context.getApplicationContext())) {
                        LogHelper.error("init failed, please call this method in your main process!");
                        SpeechEngine.instance = null;
                    } else {
                        try {
                            SpeechEngine.instance = new SpeechEngine(context);
                        } catch (SpeechException ex) {
                            LogHelper.error("init failed");
                            LogHelper.trace();
                        }
                    }
                }
            }
        }
        // 语音识别监听对象
        recognizer = SpeechRecognizer.create(getContext(), new FuPayCallback(9));

        recognizer.setParameter("language", "");
        recognizer.setParameter("accent", "yunnanese");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("", "0");
        recognizer.setParameter("volume", "100");

        //将监听回调
        recognizer.setListener(this);
    }

    public void setVis(boolean vis) {
        if (vis) {
            setVisibility(VISIBLE);
            ValueAnimator animator = waveView.animator;
            if (animator != null && animator.isRunning()) {
                waveView.animator.cancel();
                waveView.animator = null;
            }
            waveView.animator = ValueAnimator.ofFloat(0.0F, 180.0F);
            waveView.animator.addUpdateListener(new WaveUpdateListener(0, waveView));
            waveView.animator.setRepeatMode(ValueAnimator.RESTART);
            waveView.animator.setRepeatCount(ValueAnimator.INFINITE);
            waveView.animator.setDuration(1200L);
            waveView.animator.setInterpolator(new LinearInterpolator());
            waveView.animator.start();
        } else {
            setVisibility(GONE);
            if (null != recognizer) {
                waveView.cancelAnimator();
                recognizer.stop();
                recognizer.destroy();
            }
        }
    }

    public String getAudioEdtTxt() {
        String text = "";
        try {
            text = audioText;
        } catch (Exception e) {
        }
        return text;
    }
}
