/*
 * Keeps at most one MediaPlayer: downPlayVoice releases any previous one, builds a new one and
 * prepares it in the background. The player's listeners set isPlaying and report state codes
 * through onMPCallBack; stopPlay and release end playback. Each code goes to whatever callback is
 * set when it is reported, so changing onMPCallBack sends later reports to the new callback.
 */
package com.us150804.youlife.views;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one chat voice message at a time (a local file or an address) and tells the voice bubble
 * showing it what is happening: 110 loading, 111 playing, 112 stopped, 113 failed.
 */
public class MediaPlayers {

    public static final int STATE_LOADING = 110;
    public static final int STATE_PLAYING = 111;
    public static final int STATE_STOP = 112;
    public static final int STATE_ERROR = 113;

    /**
     * Set true only in onPrepared; completion, error, stopPlay and release clear it.
     */
    public boolean isPlaying;
    public OnGMediaPlayersCallBack onMPCallBack;
    private MediaPlayer mediaPlayer;

    /**
     * With no callback set, state reports are dropped.
     */
    private void notifyState(int state) {
        if (onMPCallBack != null) {
            onMPCallBack.onPlayViewAnim(state);
        }
    }

    /** Stops what is playing and sets the bubble that showed it back to stopped */
    public void reInitView() {
        // Does nothing when nothing is playing and no player exists, so no extra stop report is
        // sent.
        if (isPlaying || mediaPlayer != null) {
            stopPlay();
        }
    }

    public void downPlayVoice(String path) {
        // Releases the previous player first, so starting a new voice ends the old one.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // LOADING is reported before setDataSource, so a bad path gives LOADING and then ERROR
        // from the catch block.
        notifyState(STATE_LOADING);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    isPlaying = true;
                    notifyState(STATE_PLAYING);
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    notifyState(STATE_STOP);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPlaying = false;
                    notifyState(STATE_ERROR);
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // the completion listener, which would report STOP after ERROR.
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;
            notifyState(STATE_ERROR);
        }
    }

    public void stopPlay() {
        // A playing player is only stopped and kept; in any other state, such as preparing,
        // finished or failed, it is released and the field set to null.
        if (mediaPlayer != null && isPlaying) {
            mediaPlayer.stop();
        } else {
            release();
        }
        isPlaying = false;
        // STOP is reported in both branches, even when nothing was playing.
        notifyState(STATE_STOP);
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Unlike stopPlay, this sends no state report.
        isPlaying = false;
    }

    public interface OnGMediaPlayersCallBack {
        void onPlayViewAnim(int state);
    }
}
