// Stand-in for BackgroundExecutor of the vendor SDK (absent from the tree): a named thread pool the reader
// runs its work on; members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.helpers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundExecutor implements Executor {
    private final int poolSize;
    private final String prefix;
    private ExecutorService service;

    public BackgroundExecutor(int poolSize, String prefix) {
        this.poolSize = poolSize;
        this.prefix = prefix;
    }

    @Override
    public synchronized void execute(Runnable task) {
        if (service == null) {
            AtomicInteger n = new AtomicInteger();
            service = Executors.newFixedThreadPool(poolSize, r -> new Thread(r, prefix + n.incrementAndGet()));
        }
        service.execute(task);
    }

    public synchronized void clear() {
        if (service != null) service.shutdownNow();
        service = null;
    }
}
