/*
 * Records a voice message while the button is held. A touch down starts a MediaRecorder writing an
 * AAC file to the cache folder, moves switch the label between two prompts, and the end of the
 * gesture calls finish(). start() sets the recorder, the file and the start time, and finish()
 * reads them; a null recorder means no recording is running. Only a kept recording reaches the
 * listener; every other path deletes the file.
 */
package com.pelrorix.www.widget.keyboard.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import java.io.File;

/**
 * Hold-to-talk button: records from the microphone (AAC, in the cache folder) while pressed and,
 * on release, hands the file and its length in seconds to the listener. Sliding up off the button
 * cancels; recordings under one second are dropped.
 */
public class AudioRecordButton extends AppCompatButton {
    /**
     * The button's text from the layout, put back whenever a gesture ends.
     */
    private CharSequence normalText;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    /**
     * Set on each move: true while the finger is more than 50 dp above the button's top.
     */
    private boolean cancel;
    private AudioFinishRecorderListener listener;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText();
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancel = false;
                start();
                break;
            case MotionEvent.ACTION_MOVE:
                // getY() is measured from the button's top, so it is negative above it. At density
                // 2 the threshold is -100 px, so a finger 120 px above the top gives -120 and
                // cancels.
                cancel = event.getY() < -50 * getResources().getDisplayMetrics().density;
                if (recorder != null) setText(cancel ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
                finish(!cancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                finish(false);
                break;
        }
        // Consuming every event keeps the move, up and cancel events of the gesture coming to this
        // view.
        return true;
    }

    private void start() {
        file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (Exception e) {
            // A failed setup or start leaves recorder null, so the later finish() only restores
            // the text.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音，请检查麦克风权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void finish(boolean send) {
        setText(normalText);
        if (recorder == null) {
            return;
        }
        // Measured before stop(). For example, a hold of 850 ms gives 0.85, which is dropped below
        // as too short.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // A failed stop is treated as cancelled, so the file is deleted rather than handed on.
            send = false;
        }
        recorder.release();
        recorder = null;
        if (send && seconds < 1) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            send = false;
        }
        if (send && listener != null) {
            listener.onFinished(seconds, file);
        } else {
            file.delete();
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, File file);
    }
}
