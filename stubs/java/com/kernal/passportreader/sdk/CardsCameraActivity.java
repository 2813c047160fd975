// Stand-in for the Kernal ID-card OCR SDK (com.kernal.passportreader.sdk.CardsCameraActivity): there is no camera or
// recogniser here, so it returns at once what a test handed it with setNextResult (test hook, one scan), else cancels.
package com.kernal.passportreader.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kernal.idcard.android.ResultMessage;

public class CardsCameraActivity extends Activity {

    private static ResultMessage nextResult;
    private static String[] nextPicPaths;

    /** Test hook: what the next scan recognises and the picture files it leaves. */
    public static void setNextResult(ResultMessage result, String... picPaths) {
        nextResult = result;
        nextPicPaths = picPaths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextResult == null) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("resultMessage", nextResult);
            bundle.putStringArray("picpath", nextPicPaths);
            setResult(RESULT_OK, new Intent().putExtra("resultbundle", bundle));
            nextResult = null;
            nextPicPaths = null;
        }
        finish();
    }
}
