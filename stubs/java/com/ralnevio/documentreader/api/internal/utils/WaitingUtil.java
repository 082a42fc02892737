// Stand-in for WaitingUtil of the vendor SDK (absent from the tree); members written from the tree's callers:
// a flag that lock() raises and unlock() drops, and suspendOperation() waits while it is up.
package com.ralnevio.documentreader.api.internal.utils;

public class WaitingUtil {
    private boolean inProcess;

    public synchronized boolean isInProcess() { return inProcess; }

    public synchronized void lock() { inProcess = true; }

    public synchronized void suspendOperation() throws InterruptedException {
        while (inProcess) wait();
    }

    public synchronized void unlock() {
        inProcess = false;
        notifyAll();
    }
}
