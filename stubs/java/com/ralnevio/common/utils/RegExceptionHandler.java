// Stand-in for RegExceptionHandler of the vendor SDK (absent from the tree); members written from the tree's callers.
// Keeps the handler that was installed before it and hands uncaught exceptions on to it.
package com.ralnevio.common.utils;

public class RegExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler userHandler = Thread.getDefaultUncaughtExceptionHandler();

    public Thread.UncaughtExceptionHandler getUserUncaughtExceptionHandler() { return userHandler; }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (userHandler != null) userHandler.uncaughtException(t, e);
    }
}
