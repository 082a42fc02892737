package com.dalsalio.TrustDefender.internal;

/* Stand-in for the device-profiling SDK's internal Reflection (not in the tree): only what the package's own files call. */
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class Reflection {
    static Object invoke(Object target, Method method, Object... args) {
        if (method == null) return null;
        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }

    static Object staticValue(Field field) {
        if (field == null) return null;
        try {
            return field.get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    static Object newProxy(ClassLoader loader, Class<?>[] interfaces, InvocationHandler handler) {
        try {
            return Proxy.newProxyInstance(loader, interfaces, handler);
        } catch (Throwable t) {
            return null;
        }
    }
}
