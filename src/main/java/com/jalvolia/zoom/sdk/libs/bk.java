/*
 * Maps each Java primitive class, void included, to its wrapper class and returns any other class
 * unchanged, so Class.cast works on boxed values.
 */
package com.jalvolia.zoom.sdk.libs;

/** Primitive types to their boxes, so Class.cast works on mapper results. */
public final class bk {
    private bk() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> ˋ(Class<T> type) {
        if (type == int.class) return (Class<T>) Integer.class;
        if (type == long.class) return (Class<T>) Long.class;
        if (type == double.class) return (Class<T>) Double.class;
        if (type == float.class) return (Class<T>) Float.class;
        if (type == boolean.class) return (Class<T>) Boolean.class;
        if (type == short.class) return (Class<T>) Short.class;
        if (type == byte.class) return (Class<T>) Byte.class;
        if (type == char.class) return (Class<T>) Character.class;
        // void maps to Void, whose only value is null, and casting null succeeds for any class.
        if (type == void.class) return (Class<T>) Void.class;
        return type;
    }
}
