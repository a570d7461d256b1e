// Stand-in for the vendor SDK's call event queue, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Runs call UI tasks one after another on the calling thread. After a task added with
 * async = false has run, the queue waits until lastSyncTaskOver is called with that task's name.
 */
public class CallEventQueue {
    private static final CallEventQueue INSTANCE = new CallEventQueue();

    private final Deque<Task> tasks = new ArrayDeque<>();
    private String waitingFor;
    private boolean running;

    public static CallEventQueue getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable runnable, String name, boolean async) {
        synchronized (this) {
            tasks.add(new Task(runnable, name, async));
        }
        runPending();
    }

    /**
     * Ends the wait for the sync task with this name; the next queued task runs.
     */
    public void lastSyncTaskOver(String name) {
        synchronized (this) {
            if (waitingFor == null || !waitingFor.equals(name)) {
                return;
            }
            waitingFor = null;
        }
        runPending();
    }

    private void runPending() {
        while (true) {
            Task next;
            synchronized (this) {
                if (running || waitingFor != null || tasks.isEmpty()) {
                    return;
                }
                next = tasks.poll();
                if (!next.async) {
                    waitingFor = next.name;
                }
                running = true;
            }
            try {
                next.runnable.run();
            } finally {
                synchronized (this) {
                    running = false;
                }
            }
        }
    }

    private static class Task {
        final Runnable runnable;
        final String name;
        final boolean async;

        Task(Runnable runnable, String name, boolean async) {
            this.runnable = runnable;
            this.name = name;
            this.async = async;
        }
    }
}
