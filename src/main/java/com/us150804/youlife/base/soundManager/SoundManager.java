/*
 * Plays short raw sound resources through one lazily created SoundPool shared by all callers. Each
 * play request stores the resource and loop count in fields. init then builds the pool if needed,
 * replaces the load listener and loads the resource again. Playback starts in the listener once
 * loading completes, at a volume scaled to the current music-stream level. stopSound stops only
 * the stream started last, and release frees the pool so the next play builds a new one.
 */
package com.us150804.youlife.base.soundManager;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.us150804.youlife.R;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 简单的音效播放实现：
 * 支持单个或循环播放
 * 如播放结束后需要强制停止，则需要手动调用stopSound方法停止播放
 * 支持大于5个音效同时播放，但只会循环播放最新的5个！
 */


public enum SoundManager {
    INSTANCE;

    /**
     * Null until the first play and again after release.
     */
    private SoundPool mSoundPool;
    private int resId;
    private int loop;
    private int soundId;
    /**
     * Holds only the most recent stream id, so earlier streams cannot be stopped through
     * stopSound.
     */
    private int streamId;
    private final int MAX_STREAMS = 5;

    public void playSoundShake(Context context) {
        playSoundWithRedId(context, R.raw.shake_a_shake);
    }
    public void playSoundLockOrUnLock(Context context) {
        playSoundWithRedId(context, R.raw.lock_unlock);
    }

    public void playSoundFail(Context context) {
        playSoundWithRedId(context, R.raw.fail);
    }

    public void playSoundSuccess(Context context) {
        playSoundWithRedId(context, R.raw.success);
    }

    public void playSoundAlarm(Context context) {
        playSoundWithRedId(context, R.raw.alarm);
    }

    public void playSoundBeep(Context context) {
        playSoundWithRedId(context, R.raw.beep);
    }

    /*随机两首音乐*/
    public void playSoundMenu(Context context) {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // nextDouble lies in [0,1), so doubling and truncating yields 0 or 1, e.g. 0.73
            // becomes 1.46 and picks the second track; if the algorithm is unavailable nothing
            // plays.
            int num = (int) (random.nextDouble() * 2);
            int[] resIds = new int[]{R.raw.menu1, R.raw.menu2};
            playSoundWithRedId(context, resIds[num]);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放一次
     *
     * @param context
     * @param resId
     */
    public void playSoundWithRedId(Context context, int resId) {
        playSoundWithRedId(context, resId, 0);
    }


    /**
     * @param context
     * @param resId   资源实例
     * @param loop    循环播放次数(0 为1次,1为2次,以此类推o(∩_∩)o
     */
    public void playSoundWithRedId(Context context, int resId, int loop) {
        // The listener reads loop from this field when loading finishes, so a later call made
        // before then changes the count used for the earlier sound.
        this.resId = resId;
        this.loop = loop;
        init(context);
    }

    /**
     * 停止播放
     */
    public void stopSound() {
        // SoundPool.play returns 0 when it fails, so a zero id means there is nothing to stop.
        if (mSoundPool != null && streamId > 0) {
            mSoundPool.stop(streamId);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (mSoundPool != null) {
            stopSound();
            mSoundPool.release();
            // Clearing the reference makes init build a fresh pool on the next play instead of
            // using a released one.
            mSoundPool = null;
        }
    }

    private void init(Context context) {
        final AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // 获取当前音量
        final float streamVolumeCurrent = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        // 获取系统最大音量
        final float streamVolumeMax = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 求出音量百分比
        final float volume = streamVolumeCurrent / streamVolumeMax;

        if (mSoundPool == null) {
            // 设置声音池的音频流
            if (context instanceof Activity) {
                ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }
            // The builder API needs Lollipop (API 21); older versions use the constructor with the
            // same five-stream limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setAudioAttributes(attributes).setMaxStreams(MAX_STREAMS);
                mSoundPool = builder.build();
            } else {
                mSoundPool = new SoundPool(MAX_STREAMS,
                        AudioManager.STREAM_MUSIC, 0);
            }
        }
        // Set on every call, replacing the previous listener; it plays whichever sample finished
        // loading, at this call's volume.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Skips playback when a load finishes after release has cleared the pool.
                if (mSoundPool != null) {
                    // 第一个参数soundID
                    // 第二个参数leftVolume为左侧音量值（范围= 0.0到1.0）
                    // 第三个参数rightVolume为右的音量值（范围= 0.0到1.0）
                    // 第四个参数priority 为流的优先级，值越大优先级高，影响当同时播放数量超出了最大支持数时上层会停止哪个流
                    // 第五个参数loop 为音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
                    // 第六个参数 rate为播放的速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率,2.0为两倍速率)
                    streamId = mSoundPool.play(sampleId, volume , volume, 1, loop, 1f);
                }
            }
        });
        // 第一个参数context
        // 第二个参数resId，为资源文件ID
        // 第三个参数priority ，声音的优先级，虽然支持多音轨，但最大可发声数还是有限的，priority最大的优先发出
        soundId = mSoundPool.load(context, resId, 1);
    }

}
