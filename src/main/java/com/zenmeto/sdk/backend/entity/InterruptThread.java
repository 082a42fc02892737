/*
 * Puts a hard limit on an HTTP connection: run sleeps for the given number of milliseconds and
 * then disconnects, whether or not the request has finished.
 */
package com.zenmeto.sdk.backend.entity;

import com.zenmeto.sdk.logger.AppLogger;

import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Waits for the timeout in a separate thread and then closes the http connection
 */
public class InterruptThread implements Runnable {

    private static final String TAG = "InterruptThread";
    private Thread parent;
    private URLConnection conn;
    private long timeout;

    public InterruptThread(Thread parent, URLConnection conn, long timeout) {
        this.parent = parent;
        this.conn = conn;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            // An interrupt only shortens the wait, and the disconnect below still runs right
            // after.
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
            AppLogger.getInstance().d(TAG, e.toString());
        }
        // The connection must be an HttpURLConnection; a failed cast or disconnect is logged and
        // swallowed, so the helper thread ends without throwing.
        try {
            ((HttpURLConnection) conn).disconnect(); // close connection
        } catch (Exception e) {
            AppLogger.getInstance().d(TAG, e.toString());
        }
    }

}
