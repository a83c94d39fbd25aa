/*
 * Shows a draggable, full-width floating player window over the app's foreground screens and keeps
 * its elapsed-time label current while MusicUtil plays. shoXf saves its arguments into the shared
 * fields, then the layout callback binds the views, resumes playback and starts a one-second tick
 * through mHandler and mRunnable. The tick reads tv_music_time and music_endtime, so shoXf must
 * run first. Closing, or completion when type is 0, cancels the tick, releases the player and
 * dismisses the window by its tag.
 */
package com.pelrorix.www.util

import android.media.MediaPlayer
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.pelrorix.www.R
import com.pelrorix.www.base.BaseActivity
import com.pelrorix.www.util.glide.GlideImageLoader
import com.pelrorix.www.widget.roundcornerimageview

object EasyFloatUtil {

    var tv_music_time: TextView? = null
    var music_endtime: String? = null
    /**
     * Made with no looper argument, so it posts to the looper of the thread that first touches
     * this object.
     */
    private val mHandler = Handler()
    var isSelect: Boolean = false
    var type = 0
    var potion = 0
    var size = 0
    var isComplete = false

    fun shoXf(activity: BaseActivity, y: Int, music_icon: String, music_path: String, music_starttime: String, music_endtime: String, music_title: String, type: Int, potion: Int, size: Int) {
        this.type = type
        this.potion = potion
        this.size = size
        this.music_endtime = music_endtime
        // The tag is the handle the close and completion paths pass to EasyFloat.dismiss.
        EasyFloat.with(activity)
                .setTag("window_music_tag")
                .setShowPattern(ShowPattern.FOREGROUND)
                .setDragEnable(true)
                .setLocation(0, y)
                .setAnimator(null)
                .setMatchParent(true, false)
                .setLayout(R.layout.float_app_scale){
                    val im_icon: roundcornerimageview = it.findViewById(R.id.im_icon)
                    val im_playerorpause: ImageView = it.findViewById(R.id.im_playerorpause)
                    val tv_music_title: TextView = it.findViewById(R.id.tv_music_title)
                    tv_music_time = it.findViewById(R.id.tv_music_time)
                    GlideImageLoader.loadCircularImagea(music_icon, im_icon)
                    tv_music_title.setText(music_title)
                    // Milliseconds become whole seconds before formatting: a position of 75500
                    // gives 75, shown as 01:15 before the slash.
                    tv_music_time!!.setText(
                            getTime(MusicUtil.germMediaPlayer().currentPosition / 1000) + "/" + music_endtime
                    )
                    updateSeekBar()
                    MusicUtil.resume()
                    MusicUtil.germMediaPlayer().setOnCompletionListener(MediaPlayer.OnCompletionListener {
                        // Completion only tears the window down when type is 0; other types leave
                        // it showing.
                        if (type == 0) {
                            isComplete = true
                            im_playerorpause.setImageResource(R.mipmap.floating_window_pause)
                            // Teardown waits one second, and the pending tick is removed before
                            // release so it stops reading the player.
                            Handler().postDelayed(Runnable {
                                mHandler.removeCallbacks(mRunnable)
                                MusicUtil.release()
                                EasyFloat.dismiss("window_music_tag")
                            }, 1000)
                            //停止
                        }
                    })
                    it.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                        // Same order as completion: stop the tick, release playback, then dismiss.
                        mHandler.removeCallbacks(mRunnable)
                        MusicUtil.release()
                        EasyFloat.dismiss("window_music_tag")
                    }
                    it.findViewById<ImageView>(R.id.im_playerorpause).setOnClickListener {
                        if (MusicUtil.isPlaying()) {
                            //暂停播放
                            MusicUtil.pause()
                            updateSeekBar()
                            im_playerorpause.setImageResource(R.mipmap.floating_window_pause)
                        } else {
                            //开始播放
                            MusicUtil.resume()
                            updateSeekBar()
                            im_playerorpause.setImageResource(R.mipmap.floating_window_play)

                        }
                    }
                }.show()
    }

    /**
     * Each run reposts itself through updateSeekBar, so the label refreshes once a second until
     * removeCallbacks drops the pending post.
     */
    private val mRunnable: Runnable = Runnable {
        if (MusicUtil.germMediaPlayer() == null) {
            return@Runnable
        }
        val currentPosition: Int = MusicUtil.germMediaPlayer().currentPosition
        tv_music_time!!.text = getTime(currentPosition / 1000) + "/" + music_endtime
        updateSeekBar()
    }

    /**
     * 更新进度条
     */
    private fun updateSeekBar() {
        mHandler.postDelayed(mRunnable, 1000)
    }

    /**
     * Formats a count of seconds as minutes:seconds, padding each side to two digits; 125 gives
     * 02:05, and minutes of 100 or more print unpadded, as 6005 gives 100:05.
     */
    fun getTime(time: Int): String {
        val timeStr: String
        if (time >= 60) {
            val minute = time / 60
            val second = time % 60
            if (minute < 10) {
                timeStr =
                        if (second < 10) "0" + minute + ":0" + second else "0" + minute + ":" + second
            } else {
                timeStr =
                        if (second < 10) minute.toString() + ":0" + second else minute.toString() + ":" + second
            }
        } else {
            // Under a minute the minutes are fixed at 00, so 7 gives 00:07 and 42 gives 00:42.
            timeStr = if (time in 0..9) "00:0$time" else "00:$time"
        }
        return timeStr
    }

}
