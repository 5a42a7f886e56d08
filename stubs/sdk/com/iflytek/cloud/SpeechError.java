// Stand-in for the iFlytek speech SDK's SpeechError: an error code with a readable description.
package com.iflytek.cloud;

public class SpeechError {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode) {
        this(errorCode, null);
    }

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description != null ? description : "speech error";
    }

    /** The description, followed by the code when withCode is true. */
    public String getPlainDescription(boolean withCode) {
        if (withCode) {
            return description + " (error code: " + errorCode + ")";
        }
        return description;
    }
}
