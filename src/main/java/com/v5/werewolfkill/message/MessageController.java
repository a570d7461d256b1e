/*
 * Serialises incoming messages onto one background thread and gates them by room. addMessage drops
 * messages while asleep and drops any whose id was already seen. It queues the rest and wakes the
 * worker, which drains the queue in arrival order and calls cope on each message. The current room
 * id is guarded by roomObject: getRoomId and isRoomId wait while it is empty, and setRoomId wakes
 * them. Because the controller starts asleep, wakeUp must be called before any message is
 * accepted.
 */
package com.v5.werewolfkill.message;

import android.text.TextUtils;

import com.v5.werewolfkill.util.MsgUtil;

import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import lombok.NonNull;

/**
 * 信息控制器
 */
public class MessageController extends Thread {
    /**
     * Created lazily on the first getInstance call. The constructor also starts the worker thread,
     * so that first call launches it.
     */
    private static MessageController instance;

    private String roomId;
    private static final String TAG = MessageController.class.getSimpleName();

    /**
     * Starts as true, so every message is discarded until wakeUp is called.
     */
    private boolean isSleep = true;


    Object roomObject = new Object();
    /**
     * Holds the ids of messages accepted since the last sleep or wake, and is used to drop
     * repeats.
     */
    private Set<String> messagePool;
    private Object queueLock;
    private Queue<BaseMessage> queue;

    /**
     * 单例
     */
    public static MessageController getInstance() {
        if (instance == null) {
            instance = new MessageController();
        }
        return instance;
    }

    private MessageController() {

        messagePool = new HashSet<>();
        queueLock = new Object();
        queue = new LinkedBlockingDeque<>();
        start();

    }

    /**
     * 获取房间id
     */
    public String getRoomId() {
        synchronized (roomObject) {
            // Waits at most once. Whatever roomId holds after the notify is returned.
            if (TextUtils.isEmpty(roomId)) {
                try {
                    roomObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return roomId;
        }
    }


    public void setRoomId(@NonNull String roomId) {
        synchronized (roomObject) {
            this.roomId = roomId;

            // 标记一直进行阻塞的步骤
            roomObject.notifyAll();
        }
    }

    /**
     * 是否是房间id
     */
    public boolean isRoomId(String roomId) {
        boolean result;
        synchronized (roomObject) {
            if (TextUtils.isEmpty(this.roomId)) {
                try {
                    //如果为空则在这阻塞知道等到不为空
                    roomObject.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //不为空则取消等待进行判断
            result = TextUtils.equals(this.roomId, roomId);
        }

        return result;
    }

    /**
     * 睡眠
     */
    public void mySleep() {
        synchronized (roomObject) {
            isSleep = true;
            messagePool.clear();

            // Wakes one thread waiting in getRoomId or isRoomId on the room lock.
            roomObject.notify();
        }
    }

    /**
     * 苏醒
     */
    public void wakeUp() {
        isSleep = false;
        // Clearing the pool means ids seen before this wake are accepted again.
        messagePool.clear();
    }

    public void addMessage(@NonNull BaseMessage message) {
        if (isSleep) {
            return;
        }
        String messageId = message.getMessageId();

        // A null id is stored like any other id, so only the first message without an id gets
        // through until the pool is cleared.
        if (!messagePool.contains(messageId)) {
            messagePool.add(messageId);
            queue.offer(message);
            MsgUtil.log(TAG, "queue size is " + queue.size() + " ; thread state is " + getState());
            // The notify is sent under queueLock, so it reaches the worker once it waits, even
            // when the worker has just drained the queue and not yet entered wait.
            synchronized (queueLock) {
                queueLock.notify();
            }
        }
    }

    @Override
    public void run() {
        while (true) {
            synchronized (queueLock) {
                // Drains the whole queue in order. Each cope runs while holding queueLock, so
                // addMessage notifies block until it finishes.
                while (this.queue.size() > 0) {
                    // The queue is first in, first out: poll takes the oldest message that
                    // addMessage offered.
                    BaseMessage message = this.queue.poll();
                    message.cope();
                }


                try {
                    queueLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
