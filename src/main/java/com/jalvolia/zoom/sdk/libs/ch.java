package com.jalvolia.zoom.sdk.libs;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/** Streaming JSON writer (over android.util.JsonWriter). */
public final class ch {
    final JsonWriter writer;

    public ch(Writer out) {
        this.writer = new JsonWriter(out);
    }

    public void ˏ() throws IOException {
        writer.beginObject();
    }

    /** Writes a string value (null gives a JSON null). */
    public void ˋ(String value) throws IOException {
        writer.value(value);
    }

    /** Writes a boolean value (null gives a JSON null). */
    public void ˊ(Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value.booleanValue());
        }
    }

    public void ˎ() throws IOException {
        writer.endObject();
    }

    public void name(String name) throws IOException {
        writer.name(name);
    }
}
