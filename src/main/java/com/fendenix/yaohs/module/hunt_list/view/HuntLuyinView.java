/*
 * Shows a voice search overlay: a wave animation driven by the microphone volume and a text line
 * with the words recognised so far. startListening shows the overlay, starts the wave, resets
 * audioText and starts a fresh SpeechRecognizer that reports back to this view. Each onResult
 * parses the returned words and appends them to audioText, which getAudioEdtTxt hands to callers.
 * setVis(false), or detaching from the window, stops the wave and stops and destroys the
 * recognizer if one was created.
 */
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

import android.os.Bundle;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import pay.FuPayCallback;

public class HuntLuyinView extends BaseXViewGroup implements RecognizerListener {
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
    /**
     * Accumulates text across onResult calls and is reset to empty by each startListening.
     */
    public String audioText = "";

    @Override
    public final void iniView() {
        super.iniView();
        luyinLayout = findViewById(R.id.luyin_lyout);
        luyinEdit = findViewById(R.id.luyin_edt);

        int widthPixels = ((WindowManager) MyApp.instance.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = luyinLayout.getLayoutParams();
        // The inner frame takes three quarters of the screen width, e.g. 1080 pixels give 810.
        layoutParams.width = (int) (widthPixels * 0.75);
        luyinLayout.setLayoutParams(layoutParams);

        // The overlay stays hidden until startListening shows it.
        setVisibility(GONE);

        waveView = findViewById(R.id.luyin_wave_view);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // There is nothing to release if listening never started.
        if (null != recognizer) {
            waveView.cancelAnimator();
            recognizer.stopListening();
            recognizer.destroy();
        }
    }

    public final void startListening(int height) {

        // A height of 0 keeps the current layout height; any other value replaces it.
        if (0 != height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = height;
            setLayoutParams(params);
        }

        setVis(true);

        // Cleared so words from an earlier session don't carry over.
        audioText = "";

        luyinEdit.setText("正在聆听，松开进行搜索");

        Context context = getContext();
        // create the speech engine singleton once (the SDK keeps it; a second call reuses it)
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(context, "appid=YOUR_APP_ID");
        }
        // 语音识别监听对象
        recognizer = SpeechRecognizer.createRecognizer(getContext(), new FuPayCallback(9));

        recognizer.setParameter("language", "");
        recognizer.setParameter("accent", "yunnanese");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("", "0");
        recognizer.setParameter("volume", "100");

        //将监听回调
        recognizer.startListening(this);
    }

    public void setVis(boolean vis) {
        if (vis) {
            setVisibility(VISIBLE);
            ValueAnimator animator = waveView.animator;
            // A running animator is cancelled first, so two animators never drive the wave at
            // once.
            if (animator != null && animator.isRunning()) {
                waveView.animator.cancel();
                waveView.animator = null;
            }
            // The wave value sweeps from 0 to 180 every 1200 ms at a steady rate and restarts
            // until it is cancelled.
            waveView.animator = ValueAnimator.ofFloat(0.0F, 180.0F);
            waveView.animator.addUpdateListener(new HuntAnimatorUpdateListener(0, waveView));
            waveView.animator.setRepeatMode(ValueAnimator.RESTART);
            waveView.animator.setRepeatCount(ValueAnimator.INFINITE);
            waveView.animator.setDuration(1200L);
            waveView.animator.setInterpolator(new LinearInterpolator());
            waveView.animator.start();
        } else {
            setVisibility(GONE);
            if (null != recognizer) {
                waveView.cancelAnimator();
                recognizer.stopListening();
                recognizer.destroy();
            }
        }
    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        // The SDK's volume runs 0..30; the wave grows with it.
        waveView.setCurrentNumber(volume);
    }

    @Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /** Each result carries the recognised words as {"ws":[{"cw":[{"w":"..."}]}]}; they are appended. */
    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        StringBuilder words = new StringBuilder();
        try {
            // Example: ws [{cw:[{w:a}]},{cw:[{w:b}]}] appends "ab". Only the first candidate in
            // each cw is used, and an unparsable result appends nothing.
            JSONArray ws = JSON.parseObject(result.getResultString()).getJSONArray("ws");
            for (int i = 0; ws != null && i < ws.size(); i++) {
                JSONArray cw = ws.getJSONObject(i).getJSONArray("cw");
                if (cw != null && !cw.isEmpty()) {
                    JSONObject first = cw.getJSONObject(0);
                    words.append(first.getString("w"));
                }
            }
        } catch (Exception e) {
            // not a words result
        }
        audioText = audioText + words;
        // The text line keeps its listening prompt until some words have arrived.
        if (audioText.length() > 0) {
            luyinEdit.setText(audioText);
        }
    }

    @Override
    public void onError(SpeechError error) {
        // The error text replaces whatever was shown, but audioText keeps its words.
        luyinEdit.setText(error.getErrorDescription());
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    /**
     * Returns the accumulated words, which are empty before any result.
     */
    public String getAudioEdtTxt() {
        String text = "";
        try {
            text = audioText;
        } catch (Exception e) {
        }
        return text;
    }
}
