/*
 * Holds one process-wide set of executors, all built eagerly when the class loads: a one-thread
 * scheduler, a pool that runs tasks one at a time, and an unbounded cached pool. Callers reach
 * them through getInstance.
 */
package com.startapp.networkTest.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {

    private static final ExecutorHolder instance = new ExecutorHolder();

    private final ThreadPoolExecutor threadPool;
    public final ScheduledThreadPoolExecutor scheduledExecutor;
    public final ExecutorService cachedPool;

    private ExecutorHolder() {

        scheduledExecutor = new ScheduledThreadPoolExecutor(1);

        // With core size 0 and an unbounded queue, at most one worker ever starts, so tasks run
        // serially in submission order and the thread exits after 60 s idle.
        threadPool = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

        cachedPool = Executors.newCachedThreadPool();

        // allowCoreThreadTimeOut rejects a zero keep-alive, so the 60 s value must be set first.
        scheduledExecutor.setKeepAliveTime(60, TimeUnit.SECONDS);
        scheduledExecutor.allowCoreThreadTimeOut(true);
    }

    public static ExecutorHolder getInstance() {
        return instance;
    }
}
