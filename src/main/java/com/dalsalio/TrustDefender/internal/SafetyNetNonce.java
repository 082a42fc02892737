/*
 * Sends a caller's nonce through NonceEncryptor and keeps the string that a later result callback
 * delivers. setNonce starts the request and marks the nonce as set; the inner
 * ResultCallbackHandler stores the result on success or clears that mark on failure, and getResult
 * and getNonce read the fields. The fields are volatile, so values written in the callback are
 * seen by other threads that read them.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The management of the nonce associated with a safetynet request.
 */
public class SafetyNetNonce implements NonceSetter {
    private static final String logTag = LogTags.tagFor(SafetyNetNonce.class);

    @Nullable
    private volatile String result = null;

    private volatile boolean nonceSet = false;
    @Nullable
    private volatile String nonce = null;

    @Override
    public final void setNonce(NonceRequest request, String nonce) {
        // Once a nonce has been set, further attempts are ignored until a failed result clears it
        if (!nonceSet) {
            try {
                final byte[] nonceData = nonce.getBytes("UTF-8");
                // A nonce shorter than 16 bytes once encoded is rejected and leaves every field
                // unchanged; 16 ASCII characters are just enough.
                if (nonceData.length >= 16) {
                    NonceEncryptor.sendNonce(request.client, nonceData, new ResultCallbackHandler());
                    // The flag is set only after sendNonce returns, so an exception thrown from it
                    // still allows another attempt.
                    nonceSet = true;
                    this.nonce = nonce;
                } else {
                    LogTags.log(logTag, "SafetyNet failure: Invalid nonce format");
                }

            } catch (UnsupportedEncodingException ignore) {
            }
        }
    }

    @Override
    public final String getResult() {
        // Stays null until a successful onResult stores a string.
        return result;
    }

    @Override
    public final String getNonce() {
        // Keeps the last accepted nonce even after a failed result has allowed a new one to be
        // sent.
        return nonce;
    }

    /*
     * The success/failure callback handler for contacting the safetynet service
     */
    private final class ResultCallbackHandler implements InvocationHandler {
        /**
         * Serves as the body of a dynamic proxy, so every method of the proxied callback arrives
         * here, and each call returns null.
         */
        @Override
        @Nullable
        public final Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args) throws Throwable {
            // Calls other than onResult are ignored
            if ("onResult".equals(method.getName())) {
                // Without a result handle from NonceEncryptor the callback is dropped, and both
                // the result and the flag stay as they were.
                final ResultHandle h = NonceEncryptor.resultHandle;
                if (h != null) {
                    if (args != null && args.length > 0) {
                        if (NonceEncryptor.isSuccess(args[0])) {
                            // The result method held by the handle is called by reflection on the
                            // first argument, and a value that is not a String is ignored.
                            final Object result1response = ReflectionHelper.invokeMethod(args[0], h.resultMethod);
                            if (result1response != null && result1response instanceof String) {
                                result = (String) result1response;
                            }
                        } else {
                            // Clearing the flag lets the next setNonce call send a request again.
                            nonceSet = false;
                        }
                    }
                }
            }
            return null;
        }
    }
}
