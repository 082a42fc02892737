package com.zenmeto.sdk.nfc.lib.jj2000.j2k.util;

/**
 * This class is a utility class, it provides platform/processor dependent
 * services that do not have a Java equivalent.
 */
public final class NativeServices {
    /**
     * This constructor throws even when reached through reflection, so the class only serves as a
     * holder for its static native methods.
     */
    private NativeServices() {
        throw new IllegalArgumentException("Class can not be instantiated");
    }

    /**
     * Returns the number of threads that can be run concurrently for this
     * process.
     *
     * @return the number of threads that can be run concurrently for this
     * process.
     */
    static private native int getThreadConcurrencyN();

    /**
     * Indicates the system able to handle at most 'thr' threads simultaneously.
     *
     * @param thr the number of threads that can the system can run
     * concurrently.
     */
    static private native void setThreadConcurrencyN(int thr);
}
