package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/** A JSON object. */
public final class ao extends an {
    public ao() {
        super(JsonNodeFactory.instance.objectNode());
    }

    private ObjectNode obj() {
        return (ObjectNode) node;
    }

    /** Adds a string member; null gives a JSON null. */
    public void ˏ(String name, String value) {
        obj().put(name, value);
    }

    /** Adds a number member; null gives a JSON null. */
    public void ॱ(String name, Number value) {
        if (value == null) {
            obj().putNull(name);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            obj().put(name, value.intValue());
        } else if (value instanceof Long) {
            obj().put(name, value.longValue());
        } else {
            obj().put(name, value.doubleValue());
        }
    }

    /** Adds a member holding another JSON value; null gives a JSON null. */
    public void ˎ(String name, an value) {
        obj().set(name, value == null ? JsonNodeFactory.instance.nullNode() : value.node);
    }
}
