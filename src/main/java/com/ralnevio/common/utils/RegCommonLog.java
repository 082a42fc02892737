/*
 * Provides one process-wide logger whose static shortcuts pass each debug or error call to a
 * replacement RegulaLog once setRegulaLog has supplied one. Until then, calls fall back to the
 * inherited behaviour with the Logcat switch turned off. Static callers go through Instance(), so
 * the delegate choice applies to every shortcut at once.
 */
package com.ralnevio.common.utils;

/**
 * Wrapper for RegulaLog
 */
public class RegCommonLog extends RegulaLog  {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static RegCommonLog regCommonLog = new RegCommonLog();

    private RegulaLog regulaLog;

    private RegCommonLog() {
        // Turns off Logcat output for the inherited methods that check isEnableLog; the inherited
        // e(String) still writes to Logcat.
        isEnableLog = false;
    }

    public static RegCommonLog Instance() {
        return regCommonLog;
    }

    public static void D(String message, Exception e) {
    	Instance().d(message, e);
    }

    public static void D(String message) {
    	Instance().d(message);
    }

    public static void E(String message, Exception e) {
    	Instance().e(message, e);
    }
    
    public static void E(String message) {
    	Instance().e(message);
    }

    public static void E(Exception e) {
    	Instance().e(e);
    }

    @Override
    public void d(String s, Exception e) {
        if (regulaLog != null) {
            regulaLog.d(s, e);
        } else {
            super.d(s, e);
        }
    }

    @Override
    public void d(String s) {
        if (regulaLog != null) {
            regulaLog.d(s);
        } else {
            super.d(s);
        }
    }

    @Override
    public void e(String s, Exception e) {
        if (regulaLog != null) {
            regulaLog.e(s, e);
        } else {
            super.e(s, e);
        }
    }

    @Override
    public void e(String s) {
        if (regulaLog != null) {
            regulaLog.e(s);
        } else {
            super.e(s);
        }
    }

    @Override
    public void e(Exception e) {
        if (regulaLog != null) {
            regulaLog.e(e);
        } else {
            super.e(e);
        }
    }

    /**
     * Replacing the delegate affects every later static call, and passing null returns to the
     * inherited behaviour.
     */
    public static void setRegulaLog(RegulaLog regulaLog) {
        RegCommonLog.Instance().regulaLog = regulaLog;
    }
}
