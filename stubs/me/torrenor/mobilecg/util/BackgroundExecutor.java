// Stand-in for the vendor SDK's background executor, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks on daemon threads and keeps them by id so they can be cancelled together.
 */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "BackgroundExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Map<String, List<Future<?>>> TASKS = new HashMap<>();

    public static synchronized void execute(Runnable task, String id) {
        List<Future<?>> futures = TASKS.get(id);
        if (futures == null) {
            futures = new ArrayList<>();
            TASKS.put(id, futures);
        }
        for (Iterator<Future<?>> it = futures.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        futures.add(EXECUTOR.submit(task));
    }

    /**
     * Cancels every task started with this id that has not finished.
     */
    public static synchronized void cancelAll(String id, boolean mayInterruptIfRunning) {
        List<Future<?>> futures = TASKS.remove(id);
        if (futures != null) {
            for (Future<?> future : futures) {
                future.cancel(mayInterruptIfRunning);
            }
        }
    }
}
