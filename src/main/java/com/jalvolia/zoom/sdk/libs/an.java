/*
 * Wraps a Jackson JsonNode; subclasses supply the node, and toString gives its JSON text.
 */
package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.databind.JsonNode;

/** A JSON value (tree form). */
public class an {
    final JsonNode node;

    an(JsonNode node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return node.toString();
    }
}
