package com.us150804.youlife.views;

import android.media.MediaRecorder;

import com.us150804.youlife.app.utils.CacheDir;

/**
 * Records a chat voice message (AAC) into the app's voice folder under the given file name.
 */
public class MyRecorder {

    private final String path;
    private MediaRecorder recorder;

    public MyRecorder(String fileName) {
        this.path = CacheDir.INSTANCE.getAppFilesVoice() + fileName;
    }

    public void start() {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    /** Loudness of the sound since the last call, 0 when not recording */
    public double getAmplitude() {
        if (recorder == null) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }
}
