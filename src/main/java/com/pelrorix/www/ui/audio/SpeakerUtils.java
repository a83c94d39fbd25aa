/*
 * Switches voice-call audio to the loudspeaker at maximum call volume and later turns the speaker
 * off again, restoring the call volume saved when it was opened. Both methods share a static
 * AudioManager, fetched lazily from whichever activity calls first, and a static saved volume, so
 * openSpeaker is expected to come before closeSpeaker.
 */
package com.pelrorix.www.ui.audio;

import android.content.Context;
import android.media.AudioManager;

import com.pelrorix.www.base.BaseActivity;
import com.pelrorix.www.util.LogUtilss;

/**
 * desc   : 扬声器工具类
 */

public class SpeakerUtils {

    private static AudioManager audioManager;//声音管理器
    /**
     * Saved on every openSpeaker call, even when the speaker is already on; e.g. open at 3 raises
     * the volume to the maximum, a second open saves that maximum, and close then restores the
     * maximum.
     */
    private static  int currVolume = 0;
    /**
     * 打开扬声器，并把通话音量调到最大
     */
    public static void  openSpeaker(BaseActivity activity){
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            }
            //记录当前通话音量
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // Volume is raised only when the speaker was off, so a repeated open leaves the
            // current level alone.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
            }//打开扬声器
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged even when the try block threw.
        LogUtilss.logi("wjkwjk","打开扬声器");
    }

    /**
     * 关闭扬声器，并恢复通话音量
     * @param context
     */
    public static void  closeSpeaker(BaseActivity context){
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
            }
            // Nothing is restored when the speaker is already off.
            if (audioManager.isSpeakerphoneOn()) {
                //关闭扬声器
                audioManager.setSpeakerphoneOn(false);
                //恢复通话音量
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtilss.logi("wjkwjk","关闭扬声器");
    }


}
