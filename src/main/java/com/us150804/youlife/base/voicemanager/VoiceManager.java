/*
 * Wraps the system SpeechRecognizer for the voice dialog. initVoice starts recognition with a
 * free-form model and partial results, and both partial and final results write their top
 * candidate into the TextView. onRmsChanged maps the input level to 0..10 for the callback, while
 * unavailable recognition or any error calls disDialog. stopVoice ends recording but results still
 * arrive; nullVoice cancels, destroys and clears the text, after which stopVoice does nothing
 * until initVoice runs again.
 */
package com.us150804.youlife.base.voicemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Speech input of the voice dialog: listens through the system recognizer, shows what was heard in
 * the given TextView and reports the voice level (0..10) for the microphone picture. When nothing
 * can be recognised the dialog is told to close.
 */
public class VoiceManager implements RecognitionListener {

    private final Activity context;
    private SpeechRecognizer recognizer;
    private TextView resultTv;
    /**
     * Callback for the level and for closing; it may be null, and each use checks for that.
     */
    private refreshVoiceImg refreshVoiceImg;

    public VoiceManager(Activity context) {
        this.context = context;
    }

    public void setRefreshVoiceImg(refreshVoiceImg refreshVoiceImg) {
        this.refreshVoiceImg = refreshVoiceImg;
    }

    /** Starts listening; the heard text goes into resultTv */
    public void initVoice(TextView resultTv) {
        this.resultTv = resultTv;
        // When recognition is unavailable, the dialog is told to close and no recognizer is
        // created, so stopVoice and nullVoice then skip it.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            if (refreshVoiceImg != null) {
                refreshVoiceImg.disDialog();
            }
            return;
        }
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        recognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Partial results make the text update while the user is still speaking, through
        // onPartialResults.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        recognizer.startListening(intent);
    }

    /** Stops listening; what was said so far is still recognised */
    public void stopVoice() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    /** Drops the recognition and its text */
    public void nullVoice() {
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
            // Set to null after destroy so that later stopVoice and nullVoice calls skip it.
            recognizer = null;
        }
        if (resultTv != null) {
            resultTv.setText("");
        }
    }

    private void showResult(Bundle results) {
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty() && resultTv != null) {
            // The first entry is the recognizer's top candidate.
            resultTv.setText(texts.get(0));
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        if (refreshVoiceImg != null) {
            // Clamped to 0..10 and then truncated: -2.0 gives 0, 6.8 gives 6 and 12.0 gives 10.
            int level = (int) Math.max(0, Math.min(10, rmsdB));
            refreshVoiceImg.onRefreshVoiceImage(level);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        // Any recognition error, including no match, closes the dialog.
        if (refreshVoiceImg != null) {
            refreshVoiceImg.disDialog();
        }
    }

    @Override
    public void onResults(Bundle results) {
        showResult(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        showResult(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    public interface refreshVoiceImg {
        void onRefreshVoiceImage(int code);

        void disDialog();
    }
}
