package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal ReflectionUtils (not in the tree): only what the package's own files call. */
import java.lang.reflect.Method;

final class ReflectionUtils {
    static Method getMethod(Class<?> c, String name, Class<?>... params) {
        try {
            return c.getMethod(name, params);
        } catch (Throwable t) {
            return null;
        }
    }

    static Object invoke(Object target, Method method, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
