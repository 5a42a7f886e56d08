package com.my.english;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each text handed to the speech stand-in, which then runs as usual. Tests use it with
 * {@code @Config(instrumentedPackages = "com.iflytek.cloud", shadows = SpokenTexts.class)}.
 */
@Implements(SpeechSynthesizer.class)
public class SpokenTexts {

    /**
     * Static and never cleared here; each test that reads it clears it first.
     */
    public static final List<String> TEXTS = new ArrayList<>();

    @RealObject
    private SpeechSynthesizer real;

    @Implementation
    protected int startSpeaking(String text, SynthesizerListener listener) {
        // Recorded before the real call, so a text counts even if starting fails.
        TEXTS.add(text);
        // The direct call reaches the real method. Calling real.startSpeaking would come back into
        // this shadow without end.
        return reflector(Real.class, real).startSpeaking(text, listener);
    }

    @ForType(SpeechSynthesizer.class)
    interface Real {
        @Direct
        int startSpeaking(String text, SynthesizerListener listener);
    }
}
