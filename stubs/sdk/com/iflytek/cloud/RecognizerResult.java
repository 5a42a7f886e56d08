// Stand-in for the iFlytek speech SDK's RecognizerResult: holds one JSON result string.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String json) {
        this.resultString = json;
    }

    public String getResultString() {
        return resultString;
    }
}
