// Stand-in for the iFlytek speech SDK's SpeechSynthesizer: no audio; each startSpeaking reports
// onSpeakBegin at once and posts onCompleted(null) on the main looper.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** The synthesizer made by the latest createSynthesizer call, for tests to look at. */
    private static SpeechSynthesizer lastCreated;

    private final Map<String, String> parameters = new HashMap<String, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean speaking;
    /** Raised by every start and stop, so a completion posted for an older session is dropped. */
    private int session;

    private SpeechSynthesizer() {
    }

    /** Reports a successful init to the listener at once, if there is one. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        lastCreated = synthesizer;
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return synthesizer;
    }

    public static SpeechSynthesizer getSynthesizer() {
        return lastCreated;
    }

    /**
     * Stores the value under the key. PARAMS with a null value clears every parameter; any other
     * key with a null value removes that key. A null key is refused.
     */
    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /**
     * Starts a new session, replacing any current one. The listener gets onSpeakBegin now and
     * onCompleted(null) once the main looper runs the posted task, unless stopSpeaking or another
     * startSpeaking comes first.
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        session++;
        final int thisSession = session;
        speaking = true;
        if (listener != null) {
            listener.onSpeakBegin();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (thisSession != session) {
                    return;
                }
                speaking = false;
                if (listener != null) {
                    listener.onCompleted(null);
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    /** Ends the current session; its pending onCompleted is never delivered. */
    public void stopSpeaking() {
        session++;
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }
}
