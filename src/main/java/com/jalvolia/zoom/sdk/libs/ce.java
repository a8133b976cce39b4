package com.jalvolia.zoom.sdk.libs;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Type token: a subclass fixes T, or ˏ(Class) makes one for a plain class. */
public class ce<T> {
    final Type type;

    protected ce() {
        Type superclass = getClass().getGenericSuperclass();
        this.type = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    private ce(Type type) {
        this.type = type;
    }

    public static <T> ce<T> ˏ(Class<T> type) {
        return new ce<T>(type);
    }
}
