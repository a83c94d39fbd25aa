/*
 * Shows a full-width, draggable floating music player over the app's foreground screens with
 * EasyFloat, and binds cover art, title and an "elapsed/total" time label to the shared player in
 * MusicUtil. shoXf copies the track index, list size and times into this object's fields, builds
 * the window and starts a one-second tick (mRunnable re-posting itself through updateSeekBar) that
 * refreshes the label. When a track ends, the window tears itself down after one second if that
 * was the only or last entry, or plays the next entry of WindowRadioDataListUtil's list through
 * playmuscic, which installs its own completion handler so playback chains down the list. Every
 * callback shares mHandler and the static TextView fields, so shoXf's layout callback must have
 * run before the tick or playmuscic dereferences them.
 */
package com.pelrorix.www.util

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.pelrorix.www.R
import com.pelrorix.www.base.BaseActivity
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.HypnoticaudioBean
import com.pelrorix.www.ui.main.home.second.hypnoticaudio.WindowRadioDataListUtil
import com.pelrorix.www.util.glide.GlideImageLoader
import com.pelrorix.www.widget.roundcornerimageview

object EasyHeartFloatUtil {
    /**
     * Held here, not as locals, so the tick runnable and playmuscic can reach the views; they stay
     * null until the setLayout callback runs, and the !! uses throw before then.
     */
    var tv_music_title: TextView? = null
    var tv_music_time: TextView? = null

    var type = 0
    var potion = 0
    var size = 0
    var music_endtime: String? = null
    var music_starttime: String? = null
    var isSelect = false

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
        // The tick runnable reads music_endtime from this field, and playmuscic later overwrites
        // it with each new track's length.
        this.potion = potion
        this.size = size
        this.type = type
        this.music_endtime = music_endtime
        this.music_starttime = music_starttime
        // Every dismiss call in this object uses this same tag string, so the window is found only
        // while the strings match.
        EasyFloat.with(activity).setTag("window_music_tag")
            .setShowPattern(ShowPattern.FOREGROUND).setDragEnable(true).setLocation(0, y) // 设置浮窗的坐标
            .setAnimator(null) // 设置无动画
            .setMatchParent(
                true,
                false
            ) // 设置浮窗宽度铺满屏幕
            .setLayout(R.layout.float_app_scale) { view ->
                val im_icon =
                    view.findViewById<roundcornerimageview>(R.id.im_icon)
                tv_music_title = view.findViewById(R.id.tv_music_title)
                tv_music_time = view.findViewById(R.id.tv_music_time)
                val im_playerorpause = view.findViewById<ImageView>(R.id.im_playerorpause)
                GlideImageLoader.loadCircularImagea(music_icon, im_icon)
                tv_music_title!!.setText(music_title)
                // Example: a position of 75000 ms becomes 75 s, which getTime turns into "01:15"
                // before the total is appended.
                tv_music_time!!.setText(getTime(MusicUtil.germMediaPlayer().getCurrentPosition() / 1000) + "/" + music_endtime)
                updateSeekBar()
                MusicUtil.resume()
                // Handles completion only for the first track; once playmuscic starts the next
                // one, its own completion callback takes over.
                MusicUtil.germMediaPlayer().setOnCompletionListener { mp ->
                    im_playerorpause.setImageResource(R.mipmap.floating_window_play)
                    // Teardown releases the player, clears the shared list, stops the tick and
                    // closes the window; with size 3, potion 2 takes this path too, while potion 1
                    // goes on to index 2.
                    if (size == 1) {
                        Handler().postDelayed({
                            MusicUtil.release()
                            WindowRadioDataListUtil.Eliminate()
                            mHandler.removeCallbacks(mRunnable)
                            EasyFloat.dismiss("window_music_tag")
                        }, 1000)
                    } else {
                        if (potion == size - 1) {
                            Handler().postDelayed({
                                MusicUtil.release()
                                WindowRadioDataListUtil.Eliminate()
                                mHandler.removeCallbacks(mRunnable)
                                EasyFloat.dismiss("window_music_tag")
                            }, 1000)
                        } else {
                            // Posted on mHandler, so the close button's
                            // removeCallbacksAndMessages(null) also cancels this pending advance;
                            // the teardowns on fresh Handlers are not covered by that call.
                            mHandler.postDelayed({
                                MusicUtil.release()
                                // Drops the pending tick; playmuscic restarts it once the new
                                // track reports its duration.
                                mHandler.removeCallbacks(mRunnable)
                                playmuscic(
                                    potion + 1,
                                    im_playerorpause,
                                    im_icon
                                )
                            }, 1000)
                        }
                    }
                }
                val ivClose: View = view.findViewById(R.id.ivClose)
                // Stops the tick loop and a pending next track first, so neither runs after the
                // window is dismissed.
                ivClose.setOnClickListener {
                    // Clears everything queued on mHandler, which covers the tick and a pending
                    // advance.
                    mHandler.removeCallbacksAndMessages(null)
                    MusicUtil.release()
                    WindowRadioDataListUtil.Eliminate()
                    EasyFloat.dismiss("window_music_tag")
                }
                view.findViewById<View>(R.id.im_playerorpause)
                    .setOnClickListener{
                        // Each toggle calls updateSeekBar again, which posts another tick.
                        if (MusicUtil.isPlaying()) {
                            MusicUtil.pause()
                            updateSeekBar()
                            im_playerorpause.setImageResource(R.mipmap.floating_window_pause)
                        } else {
                            MusicUtil.resume()
                            updateSeekBar()
                            im_playerorpause.setImageResource(R.mipmap.floating_window_play)
                        }
                    }
            }
            .show()
    }

    /**
     * Re-arms itself through updateSeekBar, giving a one-second loop that ends only via
     * removeCallbacks or by returning early here without re-posting.
     */
    private val mRunnable = Runnable { //获取当前播放的位置，并更新播放时间
        if (MusicUtil.germMediaPlayer() == null) {
            return@Runnable
        }
        val current = MusicUtil.germMediaPlayer().getCurrentPosition()
        tv_music_time!!.setText(getTime(current / 1000) + "/" + music_endtime)
        updateSeekBar()
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that first touches this object, so
     * that thread must have a Looper.
     */
    private val mHandler = Handler()


    private fun updateSeekBar() {
        //每一秒更新一次UI
        mHandler.postDelayed(mRunnable, 1000)
    }

    /**
     * Formats whole seconds as mm:ss: 125 gives "02:05", 3725 gives "62:05" because hours are not
     * split off, and 7 gives "00:07"; a negative value skips the padding and prints as "00:"
     * followed by the signed number.
     */
    fun getTime(time: Int): String {
        if (time >= 60) {
            val m = time / 60
            val s = time % 60
            return if (m < 10) {
                if (s < 10) "0" + m + ":0" + s else "0" + m + ":" + s
            } else {
                if (s < 10) m.toString() + ":0" + s else m.toString() + ":" + s
            }
        } else {
            return if (time in 0..9) {
                "00:0$time"
            } else "00:$time"
        }
    }

    /**
     * Reads entry potion from the shared list and casts it to ResultBean, so an index outside the
     * list or an element of another type throws.
     */
    fun playmuscic(
        potion: Int,
        im_playerorpause: ImageView,
        im_icon: ImageView
    ) {
        GlideImageLoader.loadCircularImagea(
            (WindowRadioDataListUtil.getDataList().get(potion) as HypnoticaudioBean.ResultBean).getListPicture(),
            im_icon
        )
        tv_music_title!!.setText((WindowRadioDataListUtil.getDataList().get(potion) as HypnoticaudioBean.ResultBean).getTitle())
        // The first callback gets the player and sets the total from its duration before
        // restarting the tick; the second callback ignores its arguments.
        MusicUtil.playSound(
            (WindowRadioDataListUtil.getDataList().get(potion) as HypnoticaudioBean.ResultBean).getAudioPath(),
            { mp ->
                music_endtime = getTime(mp.getDuration() / 1000)
                tv_music_time!!.setText("00:00/" + music_endtime)
                updateSeekBar()
            },
            { path, progress ->
            },
            { mp ->
                im_playerorpause.setImageResource(R.mipmap.floating_window_play)
                // Unlike shoXf, this reads the list size live instead of using the copied size
                // field.
                if (WindowRadioDataListUtil.getDataList().size == 1) {
                    Handler().postDelayed({
                        MusicUtil.release()
                        WindowRadioDataListUtil.Eliminate()
                        mHandler.removeCallbacks(mRunnable)
                        EasyFloat.dismiss("window_music_tag")
                    }, 1000)
                } else {
                    if (potion == WindowRadioDataListUtil.getDataList().size - 1) {
                        Handler().postDelayed({
                            MusicUtil.release()
                            WindowRadioDataListUtil.Eliminate()
                            mHandler.removeCallbacks(mRunnable)
                            EasyFloat.dismiss("window_music_tag")
                        }, 1000)
                    } else {
                        // Same ordering as in shoXf: stop the tick, release the player, then
                        // recurse to the next index.
                        mHandler.postDelayed({
                            mHandler.removeCallbacks(mRunnable)
                            MusicUtil.release()
                            playmuscic(
                                potion + 1,
                                im_playerorpause,
                                im_icon
                            )
                        }, 1000)
                    }
                }
            })
    }
}
