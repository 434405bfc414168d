/*
 * Runs one consumer loop that takes queued audio and video messages in arrival order and hands
 * them to TeaMediaAudioRecord.OnPcmData and TeaMediaCamera.OnYuvData. Producers call sendData from
 * other threads; msgQuene is shared, and each access to it holds mSync. The whole queue is emptied
 * when it grows past 1000 entries or when a single video frame takes more than 500 ms. stopSend
 * ends the loop and discards whatever is still queued.
 */
package com.baijiayun.teamedialive;

import com.baijiayun.player.DLog;

import java.util.ArrayList;

public class TeaMediaThread extends Thread {
    private static final String TAG = "TeaMediaThread";
    /**
     * Guarded by mSync; new entries go to the end and run takes index 0, so order is first in,
     * first out.
     */
    ArrayList<Object> msgQuene = new ArrayList<Object>();
    private final Object mSync = new Object();

    private int audioTimes = 0;
    private int videoTimes = 0;
    private int videoMsgCnt = 0;
    private long encodeVideoStartTime = 0;
    private long encodeVideoEndTime = 0;
    private long encodeUseTime = 0;
    private long clearTimes = 0;
    private long processingVideoPts = 0;
    private long processingAudioPts = 0;

    /**
     * Once stopped it empties the queue and returns false; otherwise it always enqueues and
     * returns true. Above 5 entries the size is logged at each multiple of 10, and adding entry
     * 1001 clears everything, including the message just added.
     */
    private boolean enqueueDroppingBacklog(TeaMediaLiveMessage msg) {
        if (!isRunning) {
            synchronized (mSync) {
                msgQuene.clear();
                DLog.e(TAG, "notRunning msgQuene.size:" + msgQuene.size());
            }
            return false;
        }

        int msgCount = 0;

        synchronized (mSync) {
            msgQuene.add(msg);

            msgCount = msgQuene.size();

            if (msgCount > 5) {
                if (msgCount % 10 == 0) {
                    DLog.e(TAG, "msgQuene.size:" + msgCount);
                }

                if (msgCount > 1000) {
                    msgQuene.clear();
                }
            }
        }
        return true;
    }

    /**
     * Video whose pts is 2000 or more ahead of the frame being processed is dropped silently, and
     * true is still returned. For example, with processingVideoPts at 10000, pts 11500 is queued
     * and 12500 is not. Older pts are accepted, as are all frames that arrive before the first
     * video frame is taken.
     */
    private boolean enqueueDroppingLateVideo(TeaMediaLiveMessage msg) {
        if (!isRunning) {
            synchronized (mSync) {
                msgQuene.clear();
            }
            return false;
        }

        int msgCount = 0;

        synchronized (mSync) {
            if (msg.type == TeaMediaLiveMessage.MsgTypeVideo) {
                if (processingVideoPts == 0) {
                    msgQuene.add(msg);
                } else if (msg.pts - processingVideoPts < 2000) {
                    msgQuene.add(msg);
                }
            } else {
                msgQuene.add(msg);
            }

            msgCount = msgQuene.size();

            if (msgCount > 5) {
                DLog.e(TAG, "msgQuene.size:" + msgCount);
            }
        }
        return true;
    }

    public int getUnEncodeVideoCount() {
        return videoMsgCnt;
    }

    @Override
    public void run() {
        // Processing runs outside mSync so producers can enqueue while a frame is encoded; a
        // message already taken is finished even if stopSend runs meanwhile.
        while (isRunning) {
            TeaMediaLiveMessage msg = null;

            synchronized (mSync) {
                if (msgQuene.size() > 0) {
                    msg = (TeaMediaLiveMessage) msgQuene.remove(0);
                }
            }

            // take it now.
            if (msg != null) {
                if (msg.type == TeaMediaLiveMessage.MsgTypeAudio) {
                    processingAudioPts = msg.pts;
                    TeaMediaAudioRecord.OnPcmData(msg.buffer, msg.len, msg.pts);
                }

                if (msg.type == TeaMediaLiveMessage.MsgTypeVideo) {
                    encodeVideoStartTime = System.currentTimeMillis();
                    processingVideoPts = msg.pts;
                    TeaMediaCamera.OnYuvData(msg.buffer, msg.len, msg.pts);

                    encodeVideoEndTime = System.currentTimeMillis();
                    encodeUseTime = encodeVideoEndTime - encodeVideoStartTime;
                    // After one frame takes over 500 ms, everything queued is dropped, audio
                    // included.
                    if (encodeUseTime > 500) {
                        synchronized (mSync) {
                            msgQuene.clear();
                            clearTimes++;
                            DLog.e(TAG, "process video use time > 500ms, clean quene times:" + clearTimes);
                        }
                    }

                    msg.buffer = null;
                }
            } else {
                try {
                    // Polls every 10 ms while the queue is empty instead of waiting on mSync.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public boolean sendData(TeaMediaLiveMessage msg) {
        return enqueueDroppingBacklog(msg);
    }

    private boolean isRunning = true;

    /**
     * Returns once the queue is cleared. The loop exits at its next check of isRunning, and later
     * sendData calls return false.
     */
    public void stopSend() {
        DLog.e(TAG, "stopSend start");
        isRunning = false;

        //结束处理
        synchronized (mSync) {
            msgQuene.clear();
        }
        DLog.e(TAG, "stopSend end");
    }
}
