/*
 * Wraps a Jackson ArrayNode in the inherited node field; ˎ appends strings in call order.
 */
package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

/** A JSON array. */
public final class ak extends an {
    public ak() {
        super(JsonNodeFactory.instance.arrayNode());
    }

    public void ˎ(String value) {
        ((ArrayNode) node).add(value);
    }
}
