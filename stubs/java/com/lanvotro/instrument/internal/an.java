package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal (obfuscated) class an, not in the tree: only what the package's own files call. */
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflective reads; any failure gives null. */
final class an {
    static Object a(Object target, String methodName) {
        if (target == null) return null;
        try {
            Method m = target.getClass().getMethod(methodName);
            m.setAccessible(true);
            return m.invoke(target);
        } catch (Throwable t) {
            return null;
        }
    }

    static Object b(Object target, String... fieldNames) {
        Object current = target;
        for (String name : fieldNames) {
            if (current == null) return null;
            try {
                Field f = current.getClass().getDeclaredField(name);
                f.setAccessible(true);
                current = f.get(current);
            } catch (Throwable t) {
                return null;
            }
        }
        return current;
    }
}
