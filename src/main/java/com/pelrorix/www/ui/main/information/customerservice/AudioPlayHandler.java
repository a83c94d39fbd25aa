/*
 * Animates a voice-message icon by stepping through three frames, one every 500 ms, and shows an
 * idle frame when stopped. startAudioAnim stops any running animation first, then starts a Timer
 * whose background thread posts frame codes 0, 1, 2 to an AudioAnimHandler. That handler changes
 * the ImageView's image on the thread whose Looper it was created on. stopAnimTimer cancels the
 * timer and posts code 3, which the handler draws as the idle frame.
 */
package com.pelrorix.www.ui.main.information.customerservice;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.pelrorix.www.R;

import java.util.Timer;
import java.util.TimerTask;

//语音播放动画
public class AudioPlayHandler {

    private Timer mTimer=null;
    private TimerTask mTimerTask=null;
    private AudioAnimHandler mAudioAnimHandler=null;
    /**
     * Next frame code to post. It carries over between runs, so a new animation may begin on any
     * of the three frames.
     */
    private int index=0;
	
	public AudioPlayHandler(){
	}
	
	public void startAudioAnim(ImageView SquareLogo,boolean isLeft){
        stopAnimTimer();
        // The no-argument Handler constructor binds to the calling thread's Looper, so call this
        // from the UI thread for the image changes to run there.
        mAudioAnimHandler=new AudioAnimHandler(SquareLogo,isLeft);

		mTimerTask=new TimerTask() {
			
			@Override
			public void run() {
                mAudioAnimHandler.obtainMessage(index).sendToTarget();
				// Wraps 0→1→2→0, one step per 500 ms tick, starting with no delay.
				index=(index+1)%3;
			}
		};
		mTimer=new Timer();
		mTimer.schedule(mTimerTask, 0, 500);
	}
	
	public void stopAnimTimer(){
		if(mTimer!=null){
			mTimer.cancel();
			mTimer=null;
		}

		if(mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask=null;
        }
        if(mAudioAnimHandler!=null)
            mAudioAnimHandler.obtainMessage(3).sendToTarget();
	}

    private static class AudioAnimHandler extends Handler
    {
        private int[] mLeftIndex={R.mipmap.sound_left_1, R.mipmap.sound_left_2, R.mipmap.sound_left_3};
        private int[] mRightIndex={R.mipmap.voice_right_one, R.mipmap.voice_right_two, R.mipmap.voice_right_three};
        private  final ImageView mIvAudio;
        private final boolean isLeft;


        AudioAnimHandler(ImageView imageView,boolean isLeft) {
            mIvAudio = imageView;
            this.isLeft=isLeft;
        }

        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    mIvAudio.setImageResource(isLeft?mLeftIndex[0]: mRightIndex[0]);
                    break;
                case 1:
                    mIvAudio.setImageResource(isLeft?mLeftIndex[1]: mRightIndex[1]);
                    break;
                case 2:
                    mIvAudio.setImageResource(isLeft?mLeftIndex[2] : mRightIndex[2]);
                    break;
                // Any other code, such as the 3 sent by stopAnimTimer, shows the idle image for
                // the chosen side.
                default:
                    mIvAudio.setImageResource(isLeft?R.mipmap.sound_left_0: R.mipmap.voice_right_three);
                    removeCallbacks(null);
            }
        }


    }

}
