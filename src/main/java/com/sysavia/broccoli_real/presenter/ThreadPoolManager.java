/*
 * Runs the SDK's background tasks on one shared pool of two threads, created lazily by
 * newInstance; any task submitted while both threads are busy waits in the executor's queue.
 */
package com.sysavia.broccoli_real.presenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's worker threads.
 */
public final class ThreadPoolManager {
    private static ThreadPoolManager instance;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static synchronized ThreadPoolManager newInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void addExecuteTask(Runnable task) {
        executor.execute(task);
    }
}
