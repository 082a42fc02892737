package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal NonceEncryptor (not in the tree): only what the package's own files call. */
import java.lang.reflect.InvocationHandler;

/** SafetyNet is not present here: nothing is sent and no result handle is ever set. */
final class NonceEncryptor {
    static volatile ResultHandle resultHandle = null;

    static void sendNonce(Object client, byte[] nonce, InvocationHandler callback) {
    }

    static boolean isSuccess(Object result) {
        return false;
    }
}
