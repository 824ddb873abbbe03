// Stand-in for the iflytek speech SDK: a speech recogniser with no speech service behind it. It
// tells its InitListener, and each listening session's listener, ERROR_NO_SPEECH_SERVICE (later,
// on the main thread); it never produces text.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(() -> listener.onInit(SpeechError.ERROR_NO_SPEECH_SERVICE));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        parameters.put(key, value);
        return true;
    }

    /** Returns the error code at once too, as the session cannot start. */
    public int startListening(RecognizerListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(new SpeechError(SpeechError.ERROR_NO_SPEECH_SERVICE)));
        }
        return SpeechError.ERROR_NO_SPEECH_SERVICE;
    }

    /**
     * Does nothing here; the SDK's version stops recording and then delivers the result.
     */
    public void stopListening() {
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
