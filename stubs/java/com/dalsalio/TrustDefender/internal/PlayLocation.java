package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal PlayLocation (not in the tree): only what the package's own files call. */
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Play-services location is not present here: bindings stay null and no request is sent. */
final class PlayLocation {
    static volatile Bindings bindings = null;

    interface TrackingLifecycle {
        void start();
        void stop();
    }

    static final class Bindings {
        Field apiField;
        Method removeUpdatesMethod;
        Method setCallbackMethod;
        Class<?> callbackInterface;
    }

    static class UpdateRequests {
        Object apiClient;
        Object locationRequest;
        Object settingsRequest;
        Method updatesCall;
        Method settingsCall;

        void enqueue(Method call, Object request, InvocationHandler callback, Looper looper) {
        }
    }

    static Object handleObjectMethod(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals": return args != null && args.length > 0 && self == args[0];
            case "hashCode": return System.identityHashCode(self);
            case "toString": return self.toString();
            default: return null;
        }
    }

    static boolean isSuccess(Object result) {
        return false;
    }
}
