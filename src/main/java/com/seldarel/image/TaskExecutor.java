/*
 * Runs submitted tasks on one process-wide thread pool, created when the class loads and reached
 * through getInstance.
 */
package com.seldarel.image;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    static TaskExecutor instance = null;

    private ThreadPoolExecutor executor;

    private final BlockingQueue<Runnable> workQueue;
    private static int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final TimeUnit timeUnit = TimeUnit.SECONDS;

    static {
        instance = new TaskExecutor();
    }

    private TaskExecutor() {
        workQueue = new LinkedBlockingQueue<>();
        // The queue is unbounded, so threads beyond the core count start only when it refuses a
        // task, which it never does; with 4 processors at most 4 threads run and later tasks wait
        // in the queue.
        executor = new ThreadPoolExecutor(cpuCount, Math.max(cpuCount, 8), 1, timeUnit, workQueue);
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}
