/*
 * Shows a draggable, foreground-only floating window that plays a queue of hypnosis audio tracks
 * and updates a time label every second. shoXf stores the starting index and queue size, inflates
 * the window and resumes the player MusicUtil already holds. When a track ends, a one-second delay
 * runs either the next track through playmuscic or the teardown of player, queue and window. A
 * self-reposting runnable on the shared mHandler refreshes the elapsed/total label, and the close
 * button clears that handler. The label views are kept in this object, so shoXf must run before
 * playmuscic or the tick.
 */
package com.pelrorix.www.util

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.pelrorix.www.R
import com.pelrorix.www.base.BaseActivity
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.WindowHyDataListUtil
import com.pelrorix.www.util.glide.GlideImageLoader
import com.pelrorix.www.widget.roundcornerimageview

object EasyHypnosisFloatUtil {
    /**
     * Set when the window layout is inflated; the tick and playmuscic dereference these with !!,
     * so neither may run before shoXf's layout callback.
     */
    var tv_music_title: TextView? = null
    var tv_music_time:TextView?= null
    var music_starttime: String? = null
    /**
     * Preformatted total duration shown after the slash; playmuscic replaces it once each new
     * track reports its duration.
     */
    var music_endtime: String? = null
    var type = 0
    /**
     * Index of the first track only; later tracks carry their index as the playmuscic argument, so
     * this field is never advanced.
     */
    var potion = 0
    var size = 0
    var isSelect = false
    /**
     * Shared by the tick and the next-track posts, so removeCallbacksAndMessages(null) on close
     * cancels both.
     */
    private val mHandler = Handler()
    /**
     * Each tick shows elapsed/total, then reposts itself through updateSeekBar. This makes a
     * one-second loop that stops only when the player is null or the runnable is removed. Example:
     * position 125400 ms gives 125 s and "02:05/" plus the stored total.
     */
    private val mRunnable = Runnable {
        if (MusicUtil.germMediaPlayer() != null) {
            val currentPosition = MusicUtil.germMediaPlayer().currentPosition // 获取当前进度
            tv_music_time!!.text = getTime(currentPosition / 1000) + "/" + music_endtime
            updateSeekBar()
        }
    }

    fun shoXf(
        activity: BaseActivity,
        y: Int,
        music_icon: String,
        music_path: String,
        music_starttime: String,
        music_endtime: String,
        music_title: String,
        type: Int,
        potion: Int,
        size: Int
    ) {
        this.type = type
        this.potion = potion
        this.size = size
        this.music_endtime = music_endtime
        this.music_starttime = music_starttime
        // Every dismiss call uses this same tag; setMatchParent(true, false) stretches the width
        // only.
        EasyFloat.with(activity).setTag("window_music_tag")
            .setShowPattern(ShowPattern.FOREGROUND)
            .setDragEnable(true)
            .setLocation(0, y)
            .setAnimator(null)
            .setMatchParent(true, false)
            .setLayout(R.layout.float_app_scale) { view: View ->
                val im_icon = view.findViewById<roundcornerimageview>(R.id.im_icon)
                tv_music_title = view.findViewById(R.id.tv_music_title)
                tv_music_time = view.findViewById(R.id.tv_music_time)
                val im_playerorpause = view.findViewById<ImageView>(R.id.im_playerorpause)
                GlideImageLoader.loadCircularImagea(music_icon, im_icon)
                tv_music_title!!.text = music_title
                tv_music_time!!.setText(EasyFloatUtil.getTime(MusicUtil.germMediaPlayer().currentPosition / 1000) + "/" + music_endtime)
                // Starts the tick loop, then resumes the player MusicUtil already holds.
                updateSeekBar()
                 MusicUtil.resume()
                 // The size and potion read here are the parameters, which shadow the fields. A
                 // single-track queue or the last index tears everything down after one second;
                 // otherwise the player is released and the next index is played. Example: size 3,
                 // potion 1 plays index 2, whose own end then hits the last-index case.
                 MusicUtil.germMediaPlayer().setOnCompletionListener(MediaPlayer.OnCompletionListener { mp ->
                    im_playerorpause.setImageResource(R.mipmap.floating_window_play)
                    if (size == 1) {
                        Handler().postDelayed({
                             MusicUtil.release()
                            WindowHyDataListUtil.Eliminate()
                            mHandler.removeCallbacks(mRunnable)
                            EasyFloat.dismiss("window_music_tag")
                        }, 1000)
                        return@OnCompletionListener
                    }
                    if (potion==size - 1){
                        Handler().postDelayed({
                             MusicUtil.release()
                            WindowHyDataListUtil.Eliminate()
                            mHandler.removeCallbacks(mRunnable)
                            EasyFloat.dismiss("window_music_tag")
                        }, 1000)
                    }else {
                        // Posted on mHandler, so closing the window cancels a pending jump to the
                        // next track.
                        mHandler.postDelayed({
                             MusicUtil.release()
                            mHandler.removeCallbacks(mRunnable)
                            playmuscic((potion + 1), im_playerorpause, im_icon)
                        }, 1000)
                    }
                })
                val ivClose = view.findViewById<ImageView>(R.id.ivClose)
                ivClose.setOnClickListener {
                    // Clears every pending post on mHandler, both the tick and any queued next
                    // track, before releasing and dismissing.
                    mHandler.removeCallbacksAndMessages(null)
                     MusicUtil.release()
                    WindowHyDataListUtil.Eliminate()
                    EasyFloat.dismiss("window_music_tag")
                }
                view.findViewById<ImageView>(R.id.im_playerorpause).setOnClickListener {
                    if ( MusicUtil.isPlaying()) { //表示正在播放
                         MusicUtil.pause()
                        updateSeekBar()
                        im_playerorpause.setImageResource(R.mipmap.floating_window_pause) //更换按钮
                    } else {
                         MusicUtil.resume()
                        updateSeekBar()
                        im_playerorpause.setImageResource(R.mipmap.floating_window_play)
                    }
                }
            }
            .show()
    }

    private fun updateSeekBar() {
        mHandler.postDelayed(mRunnable, 1000)
    }

    /**
     * Formats whole seconds as zero-padded mm:ss, with minutes never wrapped into hours. Examples:
     * 7 gives "00:07", 45 gives "00:45", 125 gives "02:05", 3725 gives "62:05". A negative value
     * such as -3 falls to the last branch and gives "00:-3".
     */
    fun getTime(time: Int): String {
        var time_endtime = ""
        if (time >= 60) {
            val mm = time / 60
            val ss = time % 60
            time_endtime = if (mm < 10) {
                if (ss < 10) {
                    "0" + mm + ":" + "0" + ss
                } else {
                    "0" + mm + ":" + ss
                }
            } else {
                if (ss < 10) {
                    mm.toString() + ":" + "0" + ss
                } else {
                    mm.toString() + ":" + ss
                }
            }
        } else {
            if (time >= 0 && time < 10) {
                time_endtime = "00:" + "0" + time
            } else {
                time_endtime = "00:" + time
            }
        }
        return time_endtime
    }

    /**
     * Loads the entry at potion from WindowHyDataListUtil's list, cast to
     * HypnoticaudioBean.ResultBean, into the window and passes its audio path to
     * MusicUtil.playSound. The first callback reads the player's duration, resets the label to
     * 00:00 and restarts the tick; the second does nothing.
     */
    fun playmuscic(potion: Int, im_playerorpause: ImageView, im_icon: ImageView) {
        GlideImageLoader.loadCircularImagea((WindowHyDataListUtil.getDataList()[potion] as HypnoticaudioBean.ResultBean).listPicture, im_icon)
        tv_music_title!!.text = (WindowHyDataListUtil.getDataList()[potion] as HypnoticaudioBean.ResultBean).title
        MusicUtil.playSound(
            (WindowHyDataListUtil.getDataList()[potion] as HypnoticaudioBean.ResultBean).audioPath,
             { mp ->
                // 获取音频总时长
                music_endtime = getTime(mp.duration / 1000)
                tv_music_time!!.text = "00:00/$music_endtime"
                updateSeekBar()
            },
             { mediaPlayer, i -> }
        ) { mp ->
            im_playerorpause.setImageResource(R.mipmap.floating_window_play)
            // End-of-track handling mirrors shoXf but measures against the live list size. In the
            // non-last case this method calls itself with the next index, so the queue advances
            // one track per completion until the last index dismisses the window.
            if (WindowHyDataListUtil.getDataList().size == 1) {
                Handler().postDelayed({
                     MusicUtil.release()
                    WindowHyDataListUtil.Eliminate()
                    mHandler.removeCallbacks(mRunnable)
                    EasyFloat.dismiss("window_music_tag")
                }, 1000)
                return@playSound
            }
            if (potion == WindowHyDataListUtil.getDataList().size - 1) {
                Handler().postDelayed({
                     MusicUtil.release()
                    WindowHyDataListUtil.Eliminate()
                    mHandler.removeCallbacks(mRunnable)
                    EasyFloat.dismiss("window_music_tag")
                }, 1000)
            } else {
                mHandler.postDelayed({
                    mHandler.removeCallbacks(mRunnable)
                     MusicUtil.release()
                    playmuscic(potion + 1, im_playerorpause, im_icon)
                }, 1000)
            }
        }
    }
}
