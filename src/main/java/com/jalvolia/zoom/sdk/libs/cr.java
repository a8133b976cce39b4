package com.jalvolia.zoom.sdk.libs;

import java.io.IOException;

/**
 * Field-name table for readers: names are kept encoded in this copy and this helper decodes
 * NOTHING; a name is its index (as ct writes it), anything else gives -1.
 */
public final class cr {
    public cr() {
    }

    public int ॱ(cd reader) throws IOException {
        String name = reader.nextName();
        try {
            return Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
