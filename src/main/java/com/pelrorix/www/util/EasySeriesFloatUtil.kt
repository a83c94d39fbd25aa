/*
 * Runs a draggable foreground floating audio player built with EasyFloat, driven by MusicUtil's
 * media player and a playlist held by WindowDataListUtil. shoXf inflates the window, binds the
 * play/pause and close buttons, and starts a one-second tick in which mRunnable refreshes the
 * "elapsed/total" text. When a track completes and it is not the last entry, the next entry is
 * played through playmuscic after one second. On the last or only entry, the player is released,
 * the list is cleared and the window is dismissed. The two text views are shared state that is set
 * to null on teardown, and each teardown path removes the tick first.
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
import com.pelrorix.www.ui.main.home.second.catalogue.WindowDataListUtil
import com.pelrorix.www.util.glide.GlideImageLoader
import com.pelrorix.www.widget.roundcornerimageview

/**
 * A singleton, so every field below is process-wide, and a later shoXf call overwrites the values
 * stored by an earlier one.
 */
object EasySeriesFloatUtil {

    /**
     * Copies of shoXf arguments. The completion listener inside shoXf reads the parameters of the
     * same names, not these fields.
     */
    var type: Int = 0
    var potion: Int = 0
    var size: Int = 0
    var tv_music_time: TextView? = null
    var tv_music_title: TextView? = null
    var isSelect: Boolean = false

    /**
     * Formatted total duration shown after the slash. playmuscic replaces it once the next track
     * is prepared.
     */
    var music_endtime: String? = null
    var music_starttime: String? = null

    /**
     * Created on first access to the object, so it posts to the looper of the thread that first
     * touches it.
     */
    private val mHandler = Handler()

    /**
     * One tick: it converts the position from milliseconds to whole seconds (for example, 75500 ms
     * becomes 75, shown as "01:15/total") and reposts itself. It stops only when the callbacks are
     * removed or the player lookup returns null.
     */
    private val mRunnable = Runnable Runnable@{
        MusicUtil.germMediaPlayer()?.let {
            val currentPosition = it.currentPosition
            tv_music_time!!.text = "${getTime(currentPosition / 1000)}/${music_endtime}"
            updateSeekBar()
        }

    }

    /**
     * y is the window's vertical offset, and the window matches the parent's width. The tag
     * "window_music_tag" is the same one used by every dismiss call below.
     */
    fun shoXf(activity: BaseActivity, y: Int, music_icon: String, music_path: String, music_starttime: String, music_endtime: String, music_title: String, type: Int, potion: Int, size: Int) {
        this.type = type
        this.potion = potion
        this.size = size
        this.music_endtime = music_endtime
        this.music_starttime = music_starttime
        EasyFloat.with(activity)
                .setTag("window_music_tag")
                .setShowPattern(ShowPattern.FOREGROUND)
                .setDragEnable(true)
                .setLocation(0, y)
                .setAnimator(null)
                .setMatchParent(true, false)
                .setLayout(R.layout.float_app_scale) { view ->
                    var im_icon = view.findViewById<roundcornerimageview>(R.id.im_icon)
                    tv_music_title = view.findViewById<TextView>(R.id.tv_music_title)
                    tv_music_time = view.findViewById<TextView>(R.id.tv_music_time)
                    var im_playerorpause = view.findViewById<ImageView>(R.id.im_playerorpause)
                    GlideImageLoader.loadCircularImagea(music_icon, im_icon)
                    tv_music_title!!.text = music_title
                    // Shows the current position before resuming, then starts the repeating tick.
                    tv_music_time!!.text = "${getTime(MusicUtil.germMediaPlayer().currentPosition / 1000)}/${music_endtime}"
                    updateSeekBar()
                    MusicUtil.resume()
                    // The listener is attached only to the player that exists now. Tracks started
                    // by playmuscic get their own listener.
                    MusicUtil.germMediaPlayer().setOnCompletionListener {
                        im_playerorpause!!.setImageResource(R.mipmap.floating_window_play)
                        // A single-entry list ends the session one second after completion.
                        if (size == 1) {
                            Handler().postDelayed({
                                MusicUtil.release()
                                WindowDataListUtil.Eliminate()
                                mHandler.removeCallbacks(mRunnable)
                                EasyFloat.dismiss("window_music_tag")
                                tv_music_time = null
                                tv_music_title = null
                            }, 1000)
                        } else {
                            // Advances only if this is not the final index. For example, with size
                            // 5, potion 2 goes on to index 3, while potion 4 tears everything
                            // down.
                            if (!(potion == size - 1)) {
                                // Posted on mHandler, so the close button's
                                // removeCallbacksAndMessages(null) can cancel a pending advance.
                                // The teardown branches post on a fresh Handler, which that call
                                // does not reach.
                                mHandler.postDelayed({
                                    MusicUtil.release()
                                    mHandler.removeCallbacks(mRunnable)
                                    playmuscic(potion + 1, im_playerorpause, im_icon)
                                }, 1000)
                            } else {
                                Handler().postDelayed({
                                    MusicUtil.release()
                                    WindowDataListUtil.Eliminate()
                                    mHandler.removeCallbacks(mRunnable)
                                    EasyFloat.dismiss("window_music_tag")
                                    tv_music_time = null
                                    tv_music_title = null
                                }, 1000)
                            }
                        }

                    }
                    val ivClose = view.findViewById<ImageView>(R.id.ivClose)
                    ivClose.setOnClickListener {
                        // Clears pending ticks and advances before the player is released and the
                        // views are dropped.
                        mHandler.removeCallbacksAndMessages(null)
                        MusicUtil.release()
                        WindowDataListUtil.Eliminate()
                        EasyFloat.dismiss("window_music_tag")
                        tv_music_time = null
                        tv_music_title = null
                    }
                    // Toggles between pause and resume according to MusicUtil's current state, and
                    // swaps the button image.
                    im_playerorpause!!.setOnClickListener {
                        if (MusicUtil.isPlaying()) {
                            MusicUtil.pause()
                            updateSeekBar()
                            im_playerorpause!!.setImageResource(R.mipmap.floating_window_pause)
                        } else {
                            MusicUtil.resume()
                            updateSeekBar()
                            im_playerorpause!!.setImageResource(R.mipmap.floating_window_play)
                        }
                    }


                }
                .show()
    }

    private fun updateSeekBar() {
        mHandler.postDelayed(mRunnable, 1000)  //每隔1s执行
    }


    /**
     * Takes whole seconds and returns "mm:ss", zero-padded below 10 minutes. For example, 125
     * gives "02:05", 7 gives "00:07", and 754 gives "12:34".
     */
    fun getTime(time: Int): String {
        var content = ""
        if (time >= 60) {
            var minutes = time / 60
            var seconds = time % 60
            content = if (minutes < 10) {
                if (seconds < 10) {
                    "0$minutes:0$seconds"
                } else {
                    "0$minutes:$seconds"
                }
            } else {
                if (seconds < 10) {
                    "$minutes:0$seconds"
                } else {
                    "$minutes:$seconds"
                }
            }
        } else {
            content = if (time in 0..9) {
                "00:0$time"
            } else {
                "00:$time"
            }
        }
        return content
    }

    /**
     * Loads the picture, title and audio of the entry at potion. The end time and the tick start
     * only after the player reports it is prepared, which is why the text first reads
     * "00:00/total".
     */
    fun playmuscic(potion: Int, im_playerorpause: ImageView, im_icon: ImageView) {
        GlideImageLoader.loadCircularImagea(WindowDataListUtil.getDataList().get(potion).listPicture, im_icon)
        tv_music_title!!.text = WindowDataListUtil.getDataList().get(potion).subtitle
        MusicUtil.playSound(WindowDataListUtil.getDataList().get(potion).audioPath, MediaPlayer.OnPreparedListener {
            music_endtime = getTime(it.duration / 1000)
            tv_music_time!!.text = "00:00/${music_endtime}"
            updateSeekBar()
        }, MediaPlayer.OnBufferingUpdateListener { _, _ ->

        }, MediaPlayer.OnCompletionListener {
            im_playerorpause!!.setImageResource(R.mipmap.floating_window_play)
            // Repeats shoXf's completion rules, but it reads the list size live instead of using a
            // captured size.
            if (WindowDataListUtil.getDataList().size == 1) {
                Handler().postDelayed({
                    MusicUtil.release()
                    WindowDataListUtil.Eliminate()
                    mHandler.removeCallbacks(mRunnable)
                    EasyFloat.dismiss("window_music_tag")
                    tv_music_time = null
                    tv_music_title = null
                }, 1000)
            } else {
                if (!(potion == WindowDataListUtil.getDataList().size - 1)) {
                    mHandler.postDelayed({
                        // Stops the tick before the player is released and replaced by the next
                        // entry.
                        mHandler.removeCallbacks(mRunnable)
                        MusicUtil.release()
                        playmuscic(potion + 1, im_playerorpause, im_icon)
                    }, 1000)
                } else {
                    Handler().postDelayed({
                        MusicUtil.release()
                        WindowDataListUtil.Eliminate()
                        mHandler.removeCallbacks(mRunnable)
                        EasyFloat.dismiss("window_music_tag")
                        tv_music_time = null
                        tv_music_title = null
                    }, 1000)
                }
            }
        })
    }

}
