package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal ReflectionHelper (not in the tree): only what the package's own files call. */
import java.lang.reflect.Method;

class ReflectionHelper {
    static Class<?> findClass(KnownClass known) {
        try {
            return Class.forName(known.className);
        } catch (Throwable t) {
            return null;
        }
    }

    static Method findMethod(Class<?> c, String name, Class<?>... params) {
        if (c == null) return null;
        try {
            return c.getMethod(name, params);
        } catch (Throwable t) {
            return null;
        }
    }

    static Object newInstance(Class<?> c, Class<?>[] types, Object[] args) {
        try {
            return c.getConstructor(types).newInstance(args);
        } catch (Throwable t) {
            return null;
        }
    }

    static Object invokeMethod(Object target, Method method, Object... args) {
        if (target == null || method == null) return null;
        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
