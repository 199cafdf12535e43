package com.seldarel.xmdatasdk.storage;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide pool with core size equal to the CPU count, at most 8.
 */
public class TaskExecutor {

	private static int corePoolSize = Runtime.getRuntime().availableProcessors();
	static TaskExecutor instance = null;
	private ThreadPoolExecutor executor;
	private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
	private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

	private TaskExecutor() {
		try {
			// The unbounded queue keeps the pool at core size, at most 8.
			executor = new ThreadPoolExecutor(Math.min(corePoolSize, 8), 8, 1, keepAliveUnit,
                    workQueue);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static {
		instance = new TaskExecutor();
	}

	public static TaskExecutor getInstance() {
		return instance;
	}

	public void execute(Runnable command) {
		if (instance.executor != null) {
			instance.executor.execute(command);
		}
	}
}
