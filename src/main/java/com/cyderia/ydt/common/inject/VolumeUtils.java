/*
 * Reads and steps the volume of STREAM_MUSIC through the system AudioManager. Each method fetches
 * the manager anew from the given context, so nothing is kept between calls.
 */
package com.cyderia.ydt.common.inject;

import android.content.Context;
import android.media.AudioManager;

/**
 * 播报音量（媒体音量，TtsPlayer朗读使用的音频流）。
 */
public class VolumeUtils {

    /**
     * {当前音量, 最大音量}
     */
    public static int[] getVolumeInfo(Context context) {
        AudioManager audioManager = getAudioManager(context);
        return new int[]{audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)};
    }

    /**
     * 音量减一级
     */
    public static void decreaseVolume(Context context) {
        // Flag 0 changes the volume by one step without showing the system volume panel or playing
        // a sound.
        getAudioManager(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
    }

    /**
     * 音量加一级
     */
    public static void increaseVolume(Context context) {
        getAudioManager(context).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
    }

    private static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
