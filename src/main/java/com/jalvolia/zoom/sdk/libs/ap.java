/*
 * Holds one shared instance wrapping Jackson's NullNode; the private constructor allows no others.
 */
package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.databind.node.NullNode;

/** JSON null. */
public final class ap extends an {
    public static final ap ˎ = new ap();

    private ap() {
        super(NullNode.getInstance());
    }
}
