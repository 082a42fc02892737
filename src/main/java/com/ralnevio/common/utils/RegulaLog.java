/*
 * Writes debug and error messages to Android Logcat under a fixed tag. When a java.util.logging
 * Logger has been set, it also forwards each message to it as INFO or SEVERE on a background
 * thread. isEnableLog gates Logcat output for every method except e(String), which always writes.
 * Forwarding to the Logger does not depend on that flag. A null message is replaced by a fixed
 * placeholder before either output.
 */
package com.ralnevio.common.utils;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RegulaLog {
    /**
     * A single worker thread keeps forwarded entries in submission order and keeps Logger output
     * off the caller's thread.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private Logger logger;
    public boolean isEnableLog = false;

    public boolean isSaveLog = false;

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    private void dLogger(String tag, String message) {
        logger(Level.INFO, tag, message, null);
    }

    private void dLogger(String tag, String message, Exception e) {
        logger(Level.INFO, tag, message, e);
    }

    private void eLogger(String tag, String message) {
        logger(Level.SEVERE, tag, message, null);
    }

    private void eLogger(String tag, String message, Exception e) {
        logger(Level.SEVERE, tag, message, e);
    }

    /**
     * With no logger set at call time nothing is queued, so messages logged before setLogger are
     * not forwarded later.
     */
    private void logger(Level level, String tag, String message, Exception e) {
        if (logger != null) {
            executorService.submit(() -> {
                String payload = tag + ": " + message;
                if (e != null) {
                    logger.log(level, payload, e);
                } else {
                    logger.log(level, payload);
                }
            });
        }
    }

    public void d(String message, Exception e) {
        if (isEnableLog)
            Log.d(getTag(), getMessage(message), e);

        dLogger(getTag(), getMessage(message), e);
    }

    public void d(String message) {
        if (isEnableLog)
            Log.d(getTag(), getMessage(message));
        dLogger(getTag(), getMessage(message));
    }

    /**
     * Exception-only variants log an empty message together with the stack trace.
     */
    public void d(Exception e) {
        if (isEnableLog)
            Log.d(getTag(), getMessage(""), e);
        dLogger(getTag(), getMessage(""), e);
    }

    public void e(String message, Exception e) {
        if (isEnableLog)
            Log.e(getTag(), getMessage(message), e);
        eLogger(getTag(), getMessage(message), e);
    }

    public void e(Exception e) {
        if (isEnableLog)
            Log.e(getTag(), getMessage(""), e);
        eLogger(getTag(), getMessage(""), e);
    }

    /**
     * Unlike the other methods, this one writes to Logcat even when isEnableLog is false.
     */
    public void e(String message) {
        Log.e(getTag(), getMessage(message));
        eLogger(getTag(), getMessage(message));
    }

    private String getTag() {
        return "[RegulaSDK]";
    }

    private String getMessage(String message) {
        if (message == null)
            return "Incorrect message: null value";
        else return message;
    }

}
