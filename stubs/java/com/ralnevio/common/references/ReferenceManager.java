// Stand-in for ReferenceManager of the vendor SDK (absent from the tree): the reflection helper
// CoreWrapper and the data transceiver use to reach the native wrapper. Lookups that fail give null.
package com.ralnevio.common.references;

import java.lang.reflect.Method;

public class ReferenceManager {
    public static Method getExecutionCallbackMethod(Object target, String name, Class<?>... types) {
        if (target == null || name == null) return null;
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            return cls.getMethod(name, types);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object executeCallback(Object target, Method method, Object... args) {
        if (method == null) return null;
        try {
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
