// Stand-in for ApplicationExecutors of the vendor SDK (absent from the tree): base of CoreExecutor,
// giving it a main-thread and a background executor; members written from the tree's callers.
package com.ralnevio.documentreader.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ApplicationExecutors {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThread = mainHandler::post;
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    protected volatile boolean isInProcess;

    public Executor getMainThread() { return mainThread; }
    public Executor getBackground() { return background; }
    public boolean isInProcess() { return isInProcess; }
}
