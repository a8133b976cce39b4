package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

/** Collects one value written by ah.ˊ as a JSON tree. */
public final class bp {
    JsonNode result = NullNode.getInstance();

    public bp() {
    }

    public an ॱ() {
        return new an(result);
    }
}
