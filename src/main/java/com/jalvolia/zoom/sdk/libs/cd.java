/*
 * Wraps android.util.JsonReader and forwards each call to it, so callers step through tokens in
 * document order: begin, test hasNext, read names and values, then end.
 */
package com.jalvolia.zoom.sdk.libs;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** Streaming JSON reader (over android.util.JsonReader). */
public final class cd {
    final JsonReader reader;

    public cd(Reader in) {
        this.reader = new JsonReader(in);
    }

    /** Kind of the next token. */
    public cc ʽ() throws IOException {
        // Converts by enum name, so cc's constants must match JsonToken's names; all ten JsonToken
        // names have a match here, and valueOf throws IllegalArgumentException for any name
        // missing from cc.
        return cc.valueOf(reader.peek().name());
    }

    public boolean ॱॱ() throws IOException {
        return reader.nextBoolean();
    }

    public String ʼ() throws IOException {
        return reader.nextString();
    }

    /** Consumes a null. */
    public void ᐝ() throws IOException {
        reader.nextNull();
    }

    public void ˋॱ() throws IOException {
        reader.skipValue();
    }

    public void ˋ() throws IOException {
        reader.beginObject();
    }

    public boolean ॱ() throws IOException {
        return reader.hasNext();
    }

    public void ˊ() throws IOException {
        reader.endObject();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }
}
