// Stand-in for the Alipay security SDK's RPC factory (its obfuscated name, as the app names it):
// a(service, settings) gives an object of the service interface. There is no Alipay gateway
// here, so every call on it answers nothing: null, or 0/false for primitive results.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h_2 {
    public h_2(Context context) {
    }

    public <T> T a(Class<T> service, aa settings) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return service.getName() + " (no gateway)";
                }
            }
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            }
            if (type == void.class || !type.isPrimitive()) {
                return null;
            }
            if (type == char.class) {
                return (char) 0;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            return 0;
        });
        return service.cast(proxy);
    }
}
