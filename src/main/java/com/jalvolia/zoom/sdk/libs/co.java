/*
 * Converts values to and from JSON through a Jackson tree. Writing turns a value into a JsonNode
 * with the mapper's ObjectMapper and walks it into a ch writer. Reading builds a JsonNode from a
 * cd reader token by token and converts it to a JavaType fixed at construction from a ce token or
 * a Class.
 */
package com.jalvolia.zoom.sdk.libs;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

/** Reads or writes one value of a given type through a mapper (ah). */
public final class co<T> {
    private final ah mapper;
    private final JavaType type;

    co(ah mapper, Type type) {
        this.mapper = mapper;
        // Resolved once, so every read converts to the same JavaType, including generic arguments
        // captured by a ce subclass.
        this.type = mapper.mapper.getTypeFactory().constructType(type);
    }

    public static <T> co<T> ˏ(ah mapper, ce<T> type, Object value) {
        return new co<T>(mapper, type.type);
    }

    public static co<Object> ˏ(ah mapper, Class<?> type, Object value) {
        // The runtime class of a non-null value takes precedence; type is used only when value is
        // null.
        return new co<Object>(mapper, value != null ? value.getClass() : type);
    }

    /** Writes value to the writer. */
    public void ˎ(ch writer, Object value) throws IOException {
        write(writer, mapper.mapper.valueToTree(value));
    }

    /** Reads the next value from the reader. */
    public T ˏ(cd reader) throws IOException {
        return mapper.mapper.convertValue(read(reader), type);
    }

    private static void write(ch out, JsonNode node) throws IOException {
        // A missing node and a JSON null both produce null output.
        if (node == null || node.isNull()) {
            out.writer.nullValue();
        } else if (node.isObject()) {
            out.writer.beginObject();
            Iterator<Map.Entry<String, JsonNode>> it = node.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                out.writer.name(e.getKey());
                write(out, e.getValue());
            }
            out.writer.endObject();
        } else if (node.isArray()) {
            out.writer.beginArray();
            for (JsonNode child : node) {
                write(out, child);
            }
            out.writer.endArray();
        } else if (node.isBoolean()) {
            out.writer.value(node.booleanValue());
        } else if (node.isNumber()) {
            // numberValue keeps the node's Number, so a long stays integral and a double keeps its
            // fraction.
            out.writer.value(node.numberValue());
        } else {
            // Any remaining node, such as text, is written as its asText string.
            out.writer.value(node.asText());
        }
    }

    private static JsonNode read(cd in) throws IOException {
        JsonNodeFactory f = JsonNodeFactory.instance;
        switch (in.reader.peek()) {
            case BEGIN_OBJECT: {
                ObjectNode obj = f.objectNode();
                in.reader.beginObject();
                while (in.reader.hasNext()) {
                    String name = in.reader.nextName();
                    obj.set(name, read(in));
                }
                in.reader.endObject();
                return obj;
            }
            case BEGIN_ARRAY: {
                ArrayNode arr = f.arrayNode();
                in.reader.beginArray();
                while (in.reader.hasNext()) {
                    arr.add(read(in));
                }
                in.reader.endArray();
                return arr;
            }
            case BOOLEAN:
                return f.booleanNode(in.reader.nextBoolean());
            case NUMBER: {
                // The number is read as text so its form picks the node type: 42 becomes a long
                // node, while 4.2 or 1e3 become doubles. An integer beyond long range makes
                // Long.parseLong throw NumberFormatException.
                String text = in.reader.nextString();
                return text.contains(".") || text.contains("e") || text.contains("E") ? f.numberNode(Double.parseDouble(text)) : f.numberNode(Long.parseLong(text));
            }
            case NULL:
                in.reader.nextNull();
                return f.nullNode();
            // STRING tokens end up here.
            default:
                return f.textNode(in.reader.nextString());
        }
    }
}
