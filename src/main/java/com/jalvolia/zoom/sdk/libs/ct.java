package com.jalvolia.zoom.sdk.libs;

import java.io.IOException;

/**
 * Field-name table for writers: names are kept encoded in this copy and this helper decodes
 * NOTHING; it writes the field's index as its name.
 */
public final class ct {
    public ct() {
    }

    public void ˎ(ch writer, int index) throws IOException {
        writer.name(Integer.toString(index));
    }
}
