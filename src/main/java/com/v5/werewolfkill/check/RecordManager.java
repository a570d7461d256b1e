/*
 * Captures microphone audio and turns each short frame's loudness into one of eleven level images
 * on a given image view. startRecord creates a 16 kHz mono 16-bit AudioRecord if needed and starts
 * a high-priority reader thread; the thread computes each frame's mean square and posts an update
 * to the handler's thread, which maps it to an image. stopRecord ends the thread, then stops and
 * releases the recorder; both calls are serialized by one lock.
 */
package com.v5.werewolfkill.check;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Process;
import android.util.Log;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.views.WolfImageView;

import java.util.concurrent.locks.ReentrantLock;

import me.torrenor.voip.VoipLog;

public class RecordManager {

    private final String TAG = RecordManager.class.getSimpleName();

    private ReentrantLock audioDeviceLock = new ReentrantLock();
    /**
     * Bound to the looper of the thread that constructs this object (the main thread when built
     * from CheckActivity.init), so image updates run there.
     */
    private final Handler mHandler = new Handler();
    private AudioRecord audioRecord = null;
    private ThreadRecording audioRecorderThread = null;
    /**
     * Samples per read: 1600 at 16000 Hz is 0.1 s, so the level icon can change about ten times a
     * second.
     */
    private int recorderFrameSize = 1600;
    private WolfImageView view;
    /**
     * Mean square of the last full frame, written by the reader thread and read on the handler
     * thread; a value of 0 leaves the icon unchanged.
     */
    private int dBSqrSum = 0;

    protected volatile boolean isRecorderInit = false;
    protected volatile boolean isRecording = false;

    public RecordManager(WolfImageView view) {
        this.view = view;
    }

    public void startRecord() {
        audioDeviceLock.lock();
        doStartRecord();
        audioDeviceLock.unlock();
    }

    public void stopRecord() {
        audioDeviceLock.lock();
        doStopRecord();
        audioDeviceLock.unlock();
    }

    private Runnable updateCheckView = () -> {
        updateMicStatus();
    };

    private void updateMicStatus() {
        // Picks the image from the integer part of log10 of the mean square. Example: a mean
        // square of 12,000 gives log10 of about 4.08, cast to 4, so sound4; a mean square from 1
        // to 9 gives sound0. A zero value is skipped, so the current image stays.
        if (dBSqrSum > 0 && view != null) {
            int dB = (int) Math.log10(dBSqrSum);
            Log.d("[RecordManager]", "分贝值：" + dB);
            switch (dB) {
                case 0:
                    view.load(R.drawable.sound0);
                    break;
                case 1:
                    view.load(R.drawable.sound1);
                    break;
                case 2:
                    view.load(R.drawable.sound2);
                    break;
                case 3:
                    view.load(R.drawable.sound3);
                    break;
                case 4:
                    view.load(R.drawable.sound4);
                    break;
                case 5:
                    view.load(R.drawable.sound5);
                    break;
                case 6:
                    view.load(R.drawable.sound6);
                    break;
                case 7:
                    view.load(R.drawable.sound7);
                    break;
                case 8:
                    view.load(R.drawable.sound8);
                    break;
                case 9:
                    view.load(R.drawable.sound9);
                    break;
                case 10:
                    view.load(R.drawable.sound10);

                    break;
                default:
                    view.load(R.drawable.sound0);

                    break;
            }
        }

    }


    private int doStartRecord() {
        if (!isRecorderInit) {
            VoipLog.d("[RecordManager] AudioRecord is initializing...");

            // The AudioRecord below gets five times this minimum buffer size for the same format.
            int bufferSizeInBytes = AudioRecord.getMinBufferSize(16000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            try {
                audioRecord = new AudioRecord(
                        MediaRecorder.AudioSource.DEFAULT, 16000,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        bufferSizeInBytes * 5);
                isRecorderInit = true;
            } catch (IllegalArgumentException e) {
                // -2 reports a failed setup; startRecord ignores the return value.
                return -2;
            }

        } else {
            VoipLog.w("[RecordManager] AudioRecord is already init.");
        }

        if (!isRecording) {
            // If the device did not initialize, stopRecord releases the recorder; the lock is
            // reentrant, so the nested call on this thread does not block.
            if (AudioRecord.STATE_INITIALIZED != audioRecord.getState()) {
                stopRecord();
                return -2;
            }
            audioRecorderThread = new ThreadRecording();
            audioRecord.startRecording();
            audioRecorderThread.start();
            isRecording = true;

            VoipLog.d("[RecordManager] AudioRecord is starting...");
        } else {
            VoipLog.w("[RecordManager] AudioRecord is already recording.");
        }
        return 0;
    }

    private int doStopRecord() {

        if (isRecording) {
            // The flag is checked once per loop, so the thread exits after its current read
            // returns, up to about one frame later.
            audioRecorderThread.toStop = true;
            // don't stop from the thread itself.
            if (Thread.currentThread() != audioRecorderThread) {
                try {
                    // join waits for the loop to end, so the reader is done with audioRecord
                    // before it is stopped and released.
                    audioRecorderThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            audioRecorderThread = null;
            audioRecord.stop();
            isRecording = false;
            VoipLog.d("VoipAudioDeviceJava doStopRecord");
        }
        // Release also runs when the recorder was set up but never started, as after a failed
        // state check.
        if (isRecorderInit) {
            audioRecord.release();
            audioRecord = null;
            isRecorderInit = false;
        }
        return 0;
    }

    class ThreadRecording extends Thread {
        public volatile boolean toStop;

        public ThreadRecording() {
            toStop = false;
        }

        @Override
        public void run() {
            this.setName("Java ThreadRecording");
            // Audio-urgent priority for the blocking read loop.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

            short[] pcmData = new short[recorderFrameSize];
            int readLength = 0;

            while (!toStop) {

                long dBSqrSumTemp = 0;

                readLength = audioRecord.read(pcmData, 0, recorderFrameSize);

                // Short or failed reads (negative codes) are skipped and the next read is tried.
                if (readLength == recorderFrameSize) {
                    for (short sample : pcmData) {
                        // Each square fits in an int (at most 32768 squared, 2^30), and the sum of
                        // 1600 of them is kept in a long.
                        dBSqrSumTemp += (sample * sample);
                    }

                    // Logs the previous frame's value, since dBSqrSum is updated on the next line.
                    VoipLog.d("[RecordManager] AudioRecord is running... " + recorderFrameSize + ", " + readLength + ", " + dBSqrSum);
                    // Dividing by the frame size gives the mean square, at most 2^30, which fits
                    // the int field.
                    dBSqrSum = (int) (dBSqrSumTemp / recorderFrameSize);
                    // The same Runnable is reposted each frame and reads dBSqrSum only when it
                    // runs, so it shows the newest value.
                    mHandler.post(updateCheckView);
                }

            }
        }
    }
}
