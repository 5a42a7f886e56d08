// Stand-in for the iFlytek speech SDK's SpeechRecognizer: never records or recognizes anything.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    /** Reports a successful init to the listener at once, if there is one. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    /** Parameters are accepted and ignored. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
