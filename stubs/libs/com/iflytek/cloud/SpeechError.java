// Stand-in for the iflytek speech SDK: an error of the speech service, by code.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The stand-in's own code: there is no speech service in this build. */
    public static final int ERROR_NO_SPEECH_SERVICE = 21001;

    private final int errorCode;

    public SpeechError(int errorCode) {
        super(describe(errorCode));
        this.errorCode = errorCode;
    }

    private static String describe(int errorCode) {
        return errorCode == ERROR_NO_SPEECH_SERVICE ? "no speech service" : "speech error " + errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return describe(errorCode);
    }
}
